/*
 * Keeps a LiveData label in step with an edit field, writing its current length over a fixed
 * maximum after every edit, such as "37/200"; a null Editable counts as 0.
 */
package com.renlabex.live.ui.page.report

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

class CounterTextWatcher(
    private val counter: MutableLiveData<String>,
    private val maxLength: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val currentLength = s?.length ?: 0
        counter.value = "$currentLength/$maxLength"
    }
}
