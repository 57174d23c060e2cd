/*
 * Adapts a Retrofit Callback to a ResultListener, passing each outcome on with the request tag
 * fixed at construction. Retrofit calls onResponse for any HTTP reply and onFailure for transport
 * or conversion errors. When the listener is null, both outcomes are dropped.
 */
package app.net2;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback<T> implements Callback<T> {

    private ResultListener<T> callback;

    private RxNetClient.ResponseCallback requestTag;

    public ApiCallback(RxNetClient.ResponseCallback requestTag, ResultListener<T> callback) {
        this.requestTag = requestTag;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (this.callback != null) {
            this.callback.onError(call, t, requestTag);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (this.callback != null) {
            // Error status codes also arrive here, so listeners must check response.isSuccessful()
            // themselves.
            this.callback.onSuccess(call, response, requestTag);
        }
    }

    public interface ResultListener<T> {

        void onSuccess(Call<T> call, Response<T> response, RxNetClient.ResponseCallback requestTag);

        void onError(Call<T> call, Throwable t, RxNetClient.ResponseCallback requestTag);

    }
}
