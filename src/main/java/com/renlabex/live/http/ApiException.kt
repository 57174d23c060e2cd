package com.renlabex.live.http

/**
 * 通讯异常统一s处理
 */
class ApiException(val errorMessage: String, val errorCode: Int, var requestType: Int = 1000) : Throwable()
