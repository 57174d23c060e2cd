/*
 * Lets Retrofit wrap each call in a ServiceResultCall and reports the given type as the body type
 * to convert.
 */
package app.network2

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ServiceResultCallAdapter<R : Any>(private val responseType: Type) :
    CallAdapter<R, ServiceResultCall<R>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): ServiceResultCall<R> = ServiceResultCall(call, responseType)
}
