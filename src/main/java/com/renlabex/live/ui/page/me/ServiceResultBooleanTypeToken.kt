/*
 * Gson type token that loadFollowStatus uses to decode a Boolean ServiceResult.
 */
package com.renlabex.live.ui.page.me

import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult

class ServiceResultBooleanTypeToken : TypeToken<ServiceResult<Boolean?>?>()
