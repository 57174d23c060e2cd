/*
 * Loads the current user's action-dialog entries from the server and publishes them to observers
 * through dialogInfo. loadDialogInfo starts from the common request parameters, adds the user id
 * and a fixed type, and posts them to the red-bag dialog endpoint. The callback writes to
 * dialogInfo only when the response is successful and carries data; a failed call or an
 * unsuccessful response shows a toast instead.
 */
package app.room.extras

import androidx.lifecycle.MutableLiveData
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.redpacket.bean.ActionDialogInfo
import app.device.CommonParams

/**
 * 红包对话框数据加载
 * 负责加载和保存红包相关的动作对话框信息
 * 
 * @property dialogInfo 对话框信息列表
 */
class RedBagDialogViewModel {

    private val errorMessage = "Cannot invoke method length() on null object"

    // 存储对话框信息列表
    val dialogInfo: MutableLiveData<List<ActionDialogInfo>> = MutableLiveData()

    /**
     * 加载对话框信息
     * 向服务器请求类型为 3 的红包对话框信息
     * 
     * 参数说明：
     * - uid: 当前登录用户的 ID
     * - type: 对话框类型
     */
    fun loadDialogInfo() {
        val map = CommonParams.getDefaultParams()
        // 获取当前用户 ID
        val uid = ServiceManager.getService(IAuthService::class.java).currentUid
        // The parameter map takes string values, so the numeric uid is converted here, just as the
        // type is given as the string "3".
        map["uid"] = uid.toString()
        // 设置请求的对话框类型为 3
        map["type"] = "3"
        // 发起请求获取红包对话框类型
        RxNetClient.getInstance().post(
            UriProvider.getRedBagDialogType(),
            map,
            object : RxNetClient.ResponseCallback<ServiceResult<List<ActionDialogInfo>>>() {
                // 请求失败回调
                override fun onError(e: Exception) {
                    // 显示错误信息
                    ToastUtil.show(e.message)
                }

                // 请求成功回调
                override fun onResponse(response: ServiceResult<List<ActionDialogInfo>>?) {
                    // 判断请求是否成功
                    val requestSuccess = response?.isSuccess == true
                    // A null response also makes requestSuccess false, so it takes the toast
                    // branch. A successful response with null data leaves dialogInfo unchanged and
                    // shows nothing.
                    if (requestSuccess) {
                        // 检查返回数据是否为空
                        if (response?.data != null) {
                            // 更新对话框信息
                            dialogInfo.setValue(response.data)
                        }
                    } else {
                        // 显示错误信息
                        ToastUtil.show(response?.message)
                    }
                }

            })
    }
}
