/*
 * Holds search state: room results, a repository for each instance, and a keyword LiveData that
 * only this class can replace.
 */
package com.galderia.su.ui.search

import androidx.lifecycle.MutableLiveData
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.home.HomeRoom

class SearchViewModel : BaseViewModel() {
    val roomListLiveData = MutableLiveData<List<HomeRoom>>()
    val repository = SearchRepository()
    var keywordLiveData = MutableLiveData<String>()
        private set
}
