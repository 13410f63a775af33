/*
 * Fetches the product list and creates orders on a network thread, posting each server response to
 * its LiveData. The other three LiveData fields are never set here; the pay screen posts to them,
 * so they carry its state between observers.
 */
package com.telrevex.office.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.ApiResponse;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.net.res.ProductRes;

import java.util.HashMap;
import java.util.Map;

/**
 * Products and orders; the pay screen posts the pay result, order state and wait dialog here.
 */
public class PayViewModel extends BaseViewModel {

    public MutableLiveData<DataResponse<ProductRes>> queryProductLiveData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CreateOrderRes>> createOrderLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> payResultLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> orderStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dialogLiveData = new MutableLiveData<>();

    private HttpApiService service() {
        return HttpUtils.getService(HttpApiService.class);
    }

    public void queryProduct() {
        AppExecutors.runNetworkIO(() -> queryProductLiveData.postValue(service().queryProduct()));
    }

    /**
     * @param type 0 Alipay, 1 WeChat
     */
    public void createOrder(ProductRes.ListBean product, String remark, String payDesc, int type) {
        // The order body is built on the caller's thread, so product must be non-null there; the
        // network thread only sends the finished map.
        Map<String, Object> order = new HashMap<>();
        order.put("productId", product.getId());
        order.put("remark", remark);
        order.put("payDesc", payDesc);
        order.put("type", type);
        // The order response is posted whether it succeeded or not, and the observer decides what
        // to do with it.
        AppExecutors.runNetworkIO(() -> createOrderLiveData.postValue(service().createOrder(order)));
    }
}
