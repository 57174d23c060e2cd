/*
 * Fetches the list of users who support one profile, on an IO thread, and publishes the outcome on
 * the main thread. Rows go to userListLiveData, an emptiness code goes to statusLiveData, and both
 * kinds of failure go to exceptionLiveData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.device.CommonParams
import app.network.ApiService
import app.network.RetrofitManager
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.data.bean.UserInfoBean
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.user.bean.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The users who sent the most gifts to one profile (user/supporter). statusLiveData gets 200 when
 * the list has rows and 100 when it is empty; a failed request goes to exceptionLiveData.
 */
class SupportViewModel : BaseViewModel() {

    val userListLiveData = MutableLiveData<List<UserInfoBean>>()

    private val responseHandler = ResponseHandler()

    fun loadSupportList(uid: Long) {
        val params = CommonParams.getDefaultParams()
        // The profile's uid is sent as text on top of the default parameters.
        params["queryUid"] = uid.toString()
        RetrofitManager.getService(ApiService::class.java).getSupporters(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ServiceResult<MutableList<UserInfo?>> ->
                if (result.isSuccess) {
                    // Null rows are dropped and missing data counts as no rows. So a reply of
                    // [null] and a reply with no data both end as an empty list with status 100.
                    val users = UserInfoBean.fromUserInfoList(result.data?.filterNotNull() ?: emptyList())
                    // The list is set before the status, so a status observer that reads
                    // userListLiveData already sees the new rows.
                    userListLiveData.value = users
                    statusLiveData.value = if (users.isEmpty()) 100 else 200
                } else {
                    // The server answered with a failing code: its code and message become the
                    // exception. Transport errors take the second lambda instead.
                    exceptionLiveData.value = responseHandler.getExceptionWithCode(result.code, result.message)
                }
            }, { e -> exceptionLiveData.value = responseHandler.getApiException(e) })
    }
}
