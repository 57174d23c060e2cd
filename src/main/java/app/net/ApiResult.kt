package app.net

import com.renlabex.live.http.ApiException

/**
 * 接口数据返回结果统一模型
 * [requestType]请求类型
 * [resultType]结果返回类型
 * [data]数据
 * */
class ApiResult<T> constructor(
    val requestType: Int = 1000,      //默认
    val resultType: Int = 200,      //默认成功
    val exception: ApiException? = null,
    val data: T? = null
) {
    // The form the view models call for a failed request: the code is the result type.
    constructor(code: Int, exception: ApiException?) : this(resultType = code, exception = exception)

    /**
     * Prints only the two codes; exception and data are left out.
     */
    override fun toString(): String {
        return "requestType=$requestType ,resultType=$resultType"
    }
}
