/*
 * Runs each login-screen request on a network thread and posts its response to a LiveData that the
 * screens observe. Only login has a side effect: on success it writes the user data, the token and
 * the credentials through SPUtils before posting, so an observer of loginLiveData can read them at
 * once.
 */
package com.telrevex.office.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.ApiResponse;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.LoginReq;
import com.telrevex.office.net.res.ConfigRes;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.utils.SPUtils;

import java.util.Collections;

/**
 * Config, login, registration and verification codes.
 */
public class LoginViewModel extends BaseViewModel {

    public MutableLiveData<DataResponse<ConfigRes>> configLiveData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginRes>> loginLiveData = new MutableLiveData<>();
    /**
     * Shared by both registration calls, so an observer cannot tell from the value which of the
     * two answered.
     */
    public MutableLiveData<ApiResponse> registeredLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> verificationLiveData = new MutableLiveData<>();

    private HttpApiService service() {
        return HttpUtils.getService(HttpApiService.class);
    }

    public void findConfig() {
        AppExecutors.runNetworkIO(() -> configLiveData.postValue(service().findConfig()));
    }

    /**
     * A successful login stores the user, the token and the credentials for the next auto-login.
     */
    public void login(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginRes> response = service().login(new LoginReq(username, password));
            if (response.isSuccess()) {
                // The whole login data is stored as JSON under logininfo; getData() is read only
                // when isSuccess() is true.
                SPUtils.setParam("logininfo", new Gson().toJson(response.getData()));
                SPUtils.setParam("token", response.getData().getUserVo().getToken());
                SPUtils.setParam("username", username);
                SPUtils.setParam("userpassword", password);
            }
            // Posted after the writes, whether or not the login succeeded, so the screen also sees
            // failures.
            loginLiveData.postValue(response);
        });
    }

    public void registered(String username, String password) {
        AppExecutors.runNetworkIO(() ->
                registeredLiveData.postValue(service().registered(new LoginReq(username, password))));
    }

    public void registeredByVerification(String username, String password, String code) {
        AppExecutors.runNetworkIO(() -> registeredLiveData.postValue(
                service().registeredByVerification(new LoginReq(username, password, code))));
    }

    public void getVerification(String phone) {
        // The server gets the phone number as the only entry of a map, under the key phone.
        AppExecutors.runNetworkIO(() -> verificationLiveData.postValue(
                service().getVerification(Collections.singletonMap("phone", phone))));
    }
}
