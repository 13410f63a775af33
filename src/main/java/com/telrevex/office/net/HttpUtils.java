/*
 * Holds the one Retrofit client shared by every service. It is built on the first getService call
 * with a 60-second read timeout, a token header and Gson parsing. A custom call adapter makes each
 * call that returns an ApiResponse type run synchronously and turns a missing body or a thrown
 * exception into a failed answer of the declared type. Other return types, such as convert's Call,
 * keep Retrofit's usual behaviour.
 */
package com.telrevex.office.net;

import com.telrevex.office.APPConfig;
import com.telrevex.office.net.data.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server client. Every request carries the login token; a call that fails on the
 * network or with an empty body answers a failure instead of throwing.
 */
public class HttpUtils {

    private static Retrofit retrofit;

    public static synchronized <T> T getService(Class<T> service) {
        // Runs under the method's lock, so concurrent first calls still build only one client.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", APPConfig.getToken()).build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(new BlockingCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Each call makes a new service proxy over the shared client.
        return retrofit.create(service);
    }

    private static class BlockingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Returning null tells Retrofit this factory doesn't handle the type, so a
            // Call<ResponseBody> falls through to the built-in adapter.
            if (!ApiResponse.class.isAssignableFrom(raw)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The full generic type, e.g. DataResponse<ConfigRes>, so Gson fills data with
                    // the right class.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    String message;
                    try {
                        // Blocks the calling thread until the answer arrives.
                        Response<Object> response = call.execute();
                        // Retrofit gives a null body for any non-2xx status.
                        if (response.body() != null) {
                            return response.body();
                        }
                        // e.g. a 404 becomes "服务器错误404".
                        message = "服务器错误" + response.code();
                    } catch (Exception e) {
                        // Covers network errors and Gson parse failures thrown by execute.
                        message = "网络错误";
                    }
                    try {
                        // Needs a no-argument constructor on the declared type. For DataResponse
                        // this yields a failure whose data is null.
                        ApiResponse fail = (ApiResponse) raw.getDeclaredConstructor().newInstance();
                        fail.setFail(message);
                        return fail;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }
}
