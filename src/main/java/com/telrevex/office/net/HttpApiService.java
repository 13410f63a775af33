/*
 * The server's endpoints as Retrofit methods, resolved against Api.BASE_URL by HttpUtils. A method
 * returning an ApiResponse type runs synchronously through HttpUtils' call adapter and reports
 * failures as a non-success answer rather than an exception. convert returns a raw Call that the
 * caller must execute; DoChangeViewModel does so on the file thread.
 */
package com.telrevex.office.net;

import com.telrevex.office.net.data.ApiResponse;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.LoginReq;
import com.telrevex.office.net.res.ConfigRes;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.net.res.EmptyRes;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.net.res.OrderStatus;
import com.telrevex.office.net.res.ProductRes;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Server calls. Each one blocks until the answer arrives, so call them off the main thread.
 */
public interface HttpApiService {

    @GET("api/config")
    DataResponse<ConfigRes> findConfig();

    /**
     * The phone number goes in as a JSON object built from the map.
     */
    @POST("api/sms/send")
    ApiResponse getVerification(@Body Map<String, String> phone);

    /**
     * Sends username and password only; registeredByVerification also carries the code.
     */
    @POST("api/user/register")
    ApiResponse registered(@Body LoginReq req);

    @POST("api/user/registerByCode")
    ApiResponse registeredByVerification(@Body LoginReq req);

    @POST("api/user/login")
    DataResponse<LoginRes> login(@Body LoginReq req);

    @POST("api/user/delete")
    DataResponse<EmptyRes> logoutUser();

    @GET("api/product/list")
    DataResponse<ProductRes> queryProduct();

    /**
     * The order fields go out as a JSON object built from the map. The answer's id is a numeric
     * string that must be parsed before queryOrderStatus takes it as a long.
     */
    @POST("api/order/create")
    DataResponse<CreateOrderRes> createOrder(@Body Map<String, Object> order);

    /**
     * Sent as ?orderId=… on the URL.
     */
    @GET("api/order/status")
    DataResponse<OrderStatus> queryOrderStatus(@Query("orderId") long orderId);

    /**
     * Uploads a file for the server to convert to type (doc, xls, ppt or pdf). A successful
     * answer's body is the converted file.
     */
    @POST("api/convert")
    Call<ResponseBody> convert(@Query("type") String type, @Query("name") String name, @Body RequestBody file);
}
