/*
 * Tells Retrofit which return types get a ServiceResultCallAdapter; returning null leaves the
 * method to other factories.
 */
package app.network2

import com.renlabex.framework.http_image.result.ServiceResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ServiceResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when(getRawType(returnType)) {
            // A bare ServiceResult return type means the method is not suspend, and it is
            // rejected.
            ServiceResult::class.java -> {
                throw IllegalArgumentException("Method must be declare suspend, please check function declaration at API interface")
            }

            Call::class.java -> {
                check(returnType is ParameterizedType) { "return type must be ServiceResult<*> or ServiceResult<out *> for Call<*> check" }
                // Check Call<T> if the first type parameter need to be ServiceResult
                val upperBounds = getParameterUpperBound(0, returnType)
                if (getRawType(upperBounds) != ServiceResult::class.java) return null
                check(upperBounds is ParameterizedType) { "return type must be ServiceResult<*> or ServiceResult<out *> for ServiceResult<*> check" }
                // For Call<ServiceResult<User>>, the bound is ServiceResult<User>, which becomes
                // the adapter's response type. Call<User> has already returned null at the
                // raw-type test, and a raw ServiceResult with no type argument fails the check
                // above.
                return ServiceResultCallAdapter<Any>(getParameterUpperBound(0, returnType))

            }
        }

        return null
    }

    companion object {
        fun create(): ServiceResultCallAdapterFactory = ServiceResultCallAdapterFactory()
    }

}
