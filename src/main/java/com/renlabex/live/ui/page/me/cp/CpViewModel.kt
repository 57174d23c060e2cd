/*
 * Holds the CP list, the selected CP and the remove/keep result for the screen. Loads and actions
 * are forwarded to a CpRepository that reports errors and status through the base model's
 * LiveData.
 */
package com.renlabex.live.ui.page.me.cp

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renlabex.live.ui.base.BaseViewModel

class CpViewModel : BaseViewModel() {
    var cpListLiveData = MutableLiveData<MutableList<CpInfoBean>>()
    var cpInfoLiveData = MutableLiveData<CpInfoBean>()
    private val repository: CpRepository
    val removeResultLiveData = MutableLiveData<Int>()

    init {
        repository = CpRepository(
            exceptionLiveData,
            statusLiveData
        )
    }

    /**
     * type defaults to 1000, which the repository merges through handleRefresh.
     */
    fun loadCpList(pageNum: Int, type: Int = 1000) {
        repository.loadFootprintList(pageNum,type,cpListLiveData)
    }

    /**
     * A null or empty removeCpTime sends the CP to removal; otherwise it is restored. Both paths
     * report into removeResultLiveData.
     */
    fun removeOrKeepCp(cpInfo: CpInfoBean){
        if (TextUtils.isEmpty(cpInfo.removeCpTime)){
            repository.removeCp(cpInfo,removeResultLiveData)
        }else{
            repository.keepCp(cpInfo, removeResultLiveData)
        }
    }
}
