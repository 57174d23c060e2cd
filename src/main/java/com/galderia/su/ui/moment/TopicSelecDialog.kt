/*
 * Lets the user pick up to five topics in a bottom-anchored dialog and returns the chosen ids and
 * names through TopicListener on confirm. Selections are kept in three parallel places in the same
 * slot order: topicIdArray, lastTopicStr and the tag views in flexTags. Adding appends to all
 * three, and deleting shifts all three down. MomentViewModel supplies topics: loadData sends
 * requests, topicListLiveData fills the adapter, and listLiveData closes the progress dialog and
 * ends refresh or load-more. applyData restores earlier selections from arguments before wiring
 * the list, search and observers and firing the first load.
 */
package com.galderia.su.ui.moment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.widget.DialogManager

import com.google.android.flexbox.FlexboxLayout
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.util.util.ToastUtil
import com.galderia.su.base.fragment.BaseDialogFragment
import com.galderia.su.ui.moment.adapter.TopicAdapter

import app.binding.TopicSelectBinding

class TopicSelecDialog : BaseDialogFragment() {
    private val tag = TopicSelecDialog::class.java.simpleName
    private var keyword: String? = null
    private lateinit var viewModel: MomentViewModel
    private lateinit var dialogManager: DialogManager
    private lateinit var topicAdapter: TopicAdapter
    private lateinit var mBind: TopicSelectBinding
    /**
     * Page last requested by loadData; nextPage asks for one more than this.
     */
    private var pages = 1
    private var topicSelectListener: TopicListener? = null
    /**
     * Maps slots 0 to 4 onto topic ids. Keys stay contiguous from 0, so a value's index equals its
     * slot and size() is the next free slot.
     */
    private val topicIdArray: SparseIntArray = SparseIntArray()
    /**
     * Topic name per slot, each ending in a space; an empty string marks a free slot.
     */
    private val lastTopicStr: Array<String> = arrayOf("", "", "", "", "")

    /**
     * Appends a single-line tag with a trailing delete icon to flexTags and refreshes the count
     * text from the new child count. Tapping anywhere on the tag deletes that topic by id.
     */
    private fun addTopicTextView(text: String, id: Int) {
        val keyTxt = TextView(requireContext())
        keyTxt.setBackgroundResource(R.drawable.bg_search_tag)
        val ph = ScreenUtil.dip2px(10f)
        val pv = ScreenUtil.dip2px(8f)
        val gp = ScreenUtil.dip2px(5f)
        val delDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_x_grey_48)
        // Bounds must be set because the relative compound-drawable setter draws with the
        // drawable's existing bounds.
        delDrawable?.setBounds(0, 0, delDrawable.intrinsicWidth.orZero(), delDrawable.intrinsicHeight.orZero())
        keyTxt.setCompoundDrawablesRelative(null, null, delDrawable, null)
        keyTxt.compoundDrawablePadding = gp
        keyTxt.setSingleLine(true)
        keyTxt.setPaddingRelative(ph, gp, ph, gp)
        val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = pv
        params.marginEnd = ph
        keyTxt.text = text
        keyTxt.setOnClickListener { onClick(id, it) }
        mBind.flexTags.addView(keyTxt, params)
        val topicValue = String.format(getString(R.string.info_topic_has), mBind.flexTags.childCount)
        mBind.textView.text = topicValue
    }

    private fun onClick(id: Int, view: View?) {
        deleteTopic(id)
    }

    /**
     * True shows the selected-tags group and hides the topic list; false does the reverse.
     */
    private fun showContentView(show: Boolean) {
        if (show) {
            mBind.group.visibility = View.VISIBLE
            mBind.refreshLayout.visibility = View.GONE
        } else {
            mBind.group.visibility = View.GONE
            mBind.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun cleanAllTopicData() {
        keyword = null
        topicIdArray.clear()
        mBind.flexTags.removeAllViews()
        lastTopicStr[0] = ""
        lastTopicStr[1] = ""
        lastTopicStr[2] = ""
        lastTopicStr[3] = ""
        lastTopicStr[4] = ""
    }

    /**
     * Removes a topic's tag, then closes the gap so slots stay contiguous. An id that is not
     * present gives index -1 and changes nothing.
     */
    private fun deleteTopic(id: Int) {
        val index = topicIdArray.indexOfValue(id)
        if (index in 0..4) {
            mBind.flexTags.removeViewAt(index)
            val topicValue = String.format(getString(R.string.info_topic_has), mBind.flexTags.childCount)
            mBind.textView.text = topicValue
            val size = topicIdArray.size()
            // Example: with slots 0:11, 1:22, 2:33, deleting 22 gives index 1 and size 3. At i=1,
            // slot 2 is copied into slot 1; at i=2, j=3 is past the end, so slot 2 is cleared. The
            // result is 0:11, 1:33.
            if (index < size - 1) {
                // Shift the following topics down one slot and drop the last one
                for (i in index until size) {
                    val j = i + 1
                    if (j >= size) {
                        lastTopicStr[i] = ""
                        topicIdArray.delete(i)
                    } else {
                        lastTopicStr[i] = lastTopicStr[j]
                        topicIdArray.put(i, topicIdArray.get(j))
                    }
                }
            } else {
                lastTopicStr[index] = ""
                topicIdArray.delete(index)
            }
        }
    }

    /**
     * Starts on the list view and requests page 1 with request type 1000, the same type that
     * search uses.
     */
    private fun initListeners() {
        mBind.setTopicSelect(DialogActions())
        showContentView(false)
        loadData(1, 1000)
    }

    /**
     * Rebuilds the selection from the arguments written by newInstance. Ids are read first so each
     * restored tag can look up its id by slot.
     */
    private fun getParams() {
        val topicId_array = arguments?.getIntArray("topicId_array")
        val topicStr_array = arguments?.getStringArray("topicStr_array")
        cleanAllTopicData()
        if (topicId_array != null && topicId_array.isNotEmpty()) {
            for (i in topicId_array.indices) {
                val topicId = topicId_array[i]
                // newInstance pads ids to five with zeros, so the first 0 ends the used slots. For
                // ids 7 and 9 the array is 7, 9, 0, 0, 0, and two slots are filled.
                if (topicId == 0) {
                    break
                }
                topicIdArray.put(i, topicId)
            }
        }
        if (topicStr_array != null && topicStr_array.isNotEmpty()) {
            for (i in topicStr_array.indices) {
                val topicName = topicStr_array[i]
                if (topicName.isNullOrEmpty()) {
                    break
                } else {
                    lastTopicStr[i] = topicName
                    // Stored names carry a trailing separator that is not shown in the tag
                    val topicValue = topicName.substring(0, topicName.length - 1)
                    addTopicTextView(topicValue, topicIdArray.get(i))
                }
            }
        }
    }

    private fun addTopicData() {
        val context: Context = requireContext()
        mBind.recyclerView.layoutManager = LinearLayoutManager(context)
        topicAdapter = TopicAdapter(context)
        topicAdapter.setOnItemClickListener { data, adapterPosition -> onItemClick(data!!, adapterPosition) }
        mBind.recyclerView.adapter = topicAdapter
    }

    /**
     * A tapped row returns the dialog to the selected-tags view and adds the topic, unless it is
     * already chosen or five are selected.
     */
    private fun onItemClick(data: TopicData, adapterPosition: Int) {
        showContentView(true)
        addTopic(data)
    }

    private fun addTopicSearch() {
        // Handles only the keyboard search action, but returns true for every action, so the
        // editor never applies its own default handling.
        mBind.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mBind.editText.text.toString()
                // An empty keyword or a full set of five sends nothing. Otherwise a progress
                // dialog shows until the next listLiveData result dismisses it.
                if (!StringUtil.isEmpty(keyword)) {
                    if (topicIdArray.size() >= 5) {
                        ToastUtil.show(getString(R.string.info_topic_max))
                    } else {
                        dialogManager.showProgressDialog(requireContext(), getString(R.string.loading_toast_02))
                        loadTopicData(1, 1000)
                    }
                }
            }
            true
        }
    }

    private fun loadTopicData(page: Int, requestType: Int) {
        // A first-page request empties the current list in place and shows the list view before
        // new results arrive.
        if (page == 1) {
            val list = viewModel.topicListLiveData.value
            list?.clear()
            showContentView(false)
        }
        loadData(page, requestType)
    }

    private fun loadData(page: Int, requestType: Int) {
        pages = page
        viewModel.getTopicList(requestType, pages, keyword)
    }

    private fun liveDataObserve() {
        // Every result closes the progress dialog. Type 1000 needs nothing more, 2000 ends the
        // refresh and 3000 ends load-more. For 2000 and 3000, a resultType of 300 marks that no
        // more data remains.
        viewModel.listLiveData.observe(this) { result ->
            dialogManager.dismissDialog()
            when (result.requestType) {
                1000 -> {
                }

                2000 -> {
                    if (result.resultType == 300) {
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBind.refreshLayout.finishRefresh()
                }

                3000 -> {
                    if (result.resultType == 300) {
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBind.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
        viewModel.topicListLiveData.observe(this) { result ->
            if (result != null) {
                topicAdapter.submitList(result)
            }
        }
    }

    /**
     * Appends the topic at the next free slot, using the current count x; an id already present is
     * ignored.
     */
    private fun addTopic(data: TopicData) {
        val idx = topicIdArray.indexOfValue(data.id)
        if (idx == -1) {
            val x = topicIdArray.size()
            if (x >= 5) {
                ToastUtil.show(getString(R.string.info_topic_max))
            } else {
                topicIdArray.put(x, data.id)
                // The trailing space is the character that getParams strips when the names come
                // back through newInstance.
                lastTopicStr[x] = "${data.localName} "
                addTopicTextView(data.localName, data.id)
            }
        }
    }

    interface TopicListener {
        fun onTopicsSelected(ids: SparseIntArray, names: Array<String>)
    }

    fun setTopicListener(listener: TopicListener) {
        this.topicSelectListener = listener
    }

    inner class DialogActions {
        fun close() {
            dismiss()
        }

        fun nextPage() {
            loadData(pages + 1, 3000)
        }

        fun refresh() {
            loadData(1, 2000)
        }

        fun confirm() {
            topicSelectListener?.let {
                // Passes the dialog's own SparseIntArray and name array, not copies, and always
                // dismisses, whether or not a listener is set.
                it.onTopicsSelected(topicIdArray, lastTopicStr)
            }
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val window = dialog!!.window
        val parent = window!!.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_topic_list, parent, false)
        isCancelable = true
        // A transparent background, full width, wrap-content height and bottom gravity make the
        // dialog sit as a sheet along the bottom of the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        viewModel = ViewModelProvider(this).get(MomentViewModel::class.java)
        dialogManager = DialogManager(requireContext())
        // Runs after viewModel and dialogManager are set, since the observers and the first load
        // use both.
        applyData()
        return mBind.root
    }

    /**
     * Order matters: tags are restored first, the adapter is created before the observer that
     * feeds it, and the observers are attached before initListeners fires the first request.
     */
    private fun applyData() {
        getParams()
        addTopicData()
        addTopicSearch()
        liveDataObserve()
        initListeners()
    }


    companion object Factory {
        /**
         * Bundles the names as given. Only when some topics exist, it also copies the ids by slot
         * into a five-element array whose unused slots stay 0, where getParams stops reading.
         */
        fun newInstance(data: SparseIntArray, topics: Array<String>): TopicSelecDialog {
            val bundle = Bundle()
            bundle.putStringArray("topicStr_array", topics)
            if (data.size() > 0) {
                val topicIdArray = IntArray(5)
                for (i in 0 until data.size()) {
                    topicIdArray[i] = data.get(i)
                }
                bundle.putIntArray("topicId_array", topicIdArray)
            }
            val fragment = TopicSelecDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
