/*
 * Asks the server to delete the current account on a network thread and hands the response to the
 * UI through LiveData.
 */
package com.telrevex.office.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.res.EmptyRes;

/**
 * For screens without data of their own; the user manager deletes the account through it.
 */
public class EmptyViewModel extends BaseViewModel {

    /**
     * Set with postValue from the network thread, so observers get the response on the main thread
     * and read success or failure from the DataResponse.
     */
    public MutableLiveData<DataResponse<EmptyRes>> logoutUserLiveData = new MutableLiveData<>();

    /**
     * Deletes the account of the current token on the server.
     */
    public void logoutUser() {
        AppExecutors.runNetworkIO(() ->
                logoutUserLiveData.postValue(HttpUtils.getService(HttpApiService.class).logoutUser()));
    }
}
