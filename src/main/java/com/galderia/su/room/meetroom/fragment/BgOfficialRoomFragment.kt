package com.galderia.su.room.meetroom.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.linkedaudio.channel.R
import app.binding.ListStubBinding as FragmentBgRoomOfficialBinding
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.UriProvider
import com.torsabex.room.bean.ChatSelectBgBean
import com.galderia.su.room.meetroom.activity.MeetBgSelActivity
import app.room.bg.OfficialRoomBgAdapter
import app.device.CommonParams
import utils.CollectionUtils

/**
 * Shows a two-column grid of room backgrounds loaded from the server and hands the tapped item to
 * the host activity, which is cast to MeetBgSelActivity both here and when building the request.
 */
class BgOfficialRoomFragment : BaseFragment() {
    private lateinit var mBinding: FragmentBgRoomOfficialBinding
    private lateinit var adapter: OfficialRoomBgAdapter
    private var type: Int = 0
    private val tag = BgOfficialRoomFragment::class.java.simpleName
    /**
     * Holds the last non-empty list received, so an empty or null successful response leaves the
     * previous backgrounds on screen.
     */
    private val bgList = ArrayList<ChatSelectBgBean>()
    /**
     * Passed to the adapter as the selected id; becomes "0" when the bundle has no "DATA" entry.
     */
    private var picId: String = ""

    companion object {
        /**
         * The "DATA" and "TYPE" keys written here are read back in onViewCreated, so both sides
         * must change together.
         */
        fun newInstance(picId: String, type: Int): BgOfficialRoomFragment {
            val fragment = BgOfficialRoomFragment()
            val bundle = Bundle()
            bundle.putString("DATA", picId)
            bundle.putInt("TYPE",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_bg_room_official, null)
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentBgRoomOfficialBinding
        if (arguments != null) {
            picId = requireArguments().getString("DATA", "0")
            // getInt yields 0 when "TYPE" is absent, matching the field's default.
            type = requireArguments().getInt("TYPE")
        }
        // Runs after the arguments are read because initView uses picId for the selection and
        // requestBgList sends type.
        initView()
    }

    private fun initView() {
        mBinding.list.layoutManager = GridLayoutManager(context, 2)
        adapter = OfficialRoomBgAdapter(requireContext())
        mBinding.list.adapter = adapter
        adapter.setSelectedId(picId)
        adapter.setItemAction {
            val activity = activity as MeetBgSelActivity
            activity.bindBgItem(it)
        }
        requestBgList()
    }

    private fun requestBgList() {
        val params = CommonParams.getDefaultParams()
        // Each id is sent only when non-null and above zero; for example, a roomUid of 0 leaves
        // "roomUid" out of the params.
        val roomUid = (activity as MeetBgSelActivity).getRoomUid()
        val roomId = (activity as MeetBgSelActivity).getRoomId()
        if (null != roomUid) {
            if (roomUid > 0L) {
                params["roomUid"] = roomUid.toString()
            }
        }

        if (null != roomId) {
            if (roomId > 0L) {
                params["roomId"] = roomId.toString()
            }
        }

        params["type"] = type.toString()

        RxNetClient.getInstance().request(UriProvider.getRoomBgList(),params,object : RxNetClient.ResponseCallback<ServiceResult<List<ChatSelectBgBean>>>(){
            override fun onResponse(result: ServiceResult<List<ChatSelectBgBean>>?) {
                // Both the response and the error callbacks close the dialog.
                this@BgOfficialRoomFragment.dialogManager.dismissDialog()
                if (null != result && result.isSuccess) {
                    submitBgList(result.data)
                } else {
                    // Covers a null result as well as an unsuccessful one; with a null result the
                    // toast receives a null message.
                    ToastUtil.showToast(result?.message)
                }
            }

            override fun onError(e: Exception) {
                this@BgOfficialRoomFragment.dialogManager.dismissDialog()
                LogUtil.debug(this@BgOfficialRoomFragment.tag, "createRoomBg fail=>>${e.message}")
                // The retry listener calls requestBgList again, so the params are rebuilt from the
                // activity's current ids.
                this@BgOfficialRoomFragment.showFetchError(
                    View.OnClickListener {
                        requestBgList()
                    }
                )
            }

        })
    }

    private fun submitBgList(list: List<ChatSelectBgBean>?) {
        // Only a non-empty list replaces the stored one; otherwise bgList keeps its earlier items.
        if (!CollectionUtils.isEmpty(list)) {
            bgList.clear()
            bgList.addAll(list!!)
        }

        // Runs in both cases, so the grid always shows the current contents of bgList.
        adapter.submitList(bgList)
    }
}
