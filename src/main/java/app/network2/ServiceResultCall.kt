/*
 * Wraps a Retrofit call so that callers always get onResponse. A body becomes a new success
 * response, while a missing body or a failure becomes a ServiceResult that holds an error code and
 * message.
 */
package app.network2

import com.renlabex.framework.http_image.result.ServiceResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class ServiceResultCall<R : Any>(
    private var delegate: Call<R>,
    private var responseType: Type
) : Call<Any> {

    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                // Retrofit leaves the body null for non-2xx replies. An HTTP 500 therefore arrives
                // here and is delivered with code 500 and the HTTP status message.
                if (response.body() == null) {
                    deliverError(response.code(), Throwable(response.message()), callback)
                    return
                }
                callback.onResponse(this@ServiceResultCall, Response.success(response.body()))
            }
            override fun onFailure(call: Call<R>, t: Throwable) {
                // Transport failures, such as timeouts, are reported with code -1 and the
                // exception message.
                deliverError(-1, t, callback)
            }
        })
    }

    fun deliverError(code: Int, t: Throwable, callback: Callback<Any>) {
        callback.onResponse(
            this@ServiceResultCall, Response.success(
                ServiceResult<Any>().apply {
                    message = t.message
                    this.code = code
                }
            )
        )
    }

    override fun clone(): Call<Any> = ServiceResultCall(delegate, responseType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Only asynchronous use through enqueue is supported.
     */
    override fun execute(): Response<Any> = throw UnsupportedOperationException("CustomCall doesn't support execute")
}
