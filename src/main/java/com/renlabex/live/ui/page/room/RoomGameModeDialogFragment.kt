/*
 * Shows a bottom-anchored, full-screen dialog that lists ActionDialogInfo entries through
 * GameModeAdapter and hands the tapped entry's skipUrl to a registered OnSkipUrlListener before
 * dismissing. The adapter is created inside getBindingConfig and passed to the layout as binding
 * variable 1, and the AdViewModel is fetched in initView. Once the view exists, initViews asks the
 * view model's adHolder to load the dialog entries. Tapping the outer container or any row closes
 * the dialog, and onStart makes the window cancelable.
 */
package com.renlabex.live.ui.page.room

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService
import com.torsabex.redpacket.bean.ActionDialogInfo
import com.galderia.su.utils.AvatarLoader
import app.binding.ActionDialogBinding
import app.binding.CardListBinding
import viewmodel.AdViewModel

class RoomGameModeDialogFragment : BaseDialogFragment() {

    private val tag = "RoomGameModeDialogFragment"
    private var viewModel: AdViewModel? = null
    private var adapter: GameModeAdapter? = null

    /** The page's click handler (binding variable 5); the page has no click of its own. */
    inner class RoomGameModeEmpty

    interface OnSkipUrlListener {
        fun onSkipUrl(url: String)
    }

    /**
     * Optional receiver of the chosen entry's URL; it stays null unless setSkipListener is called
     * before a row is tapped.
     */
    private var skipListener: OnSkipUrlListener? = null

    override fun getBindingConfig(): DataBindingConfig {
        // The adapter is null when the fragment has no context yet, and the binding parameter then
        // receives null as well.
        adapter = context?.let { GameModeAdapter(it) }
        adapter?.setOnItemClickListener { item, position ->
            onItemSelected(item, position)
        }
        // Binding variable 1 of fragment_room_game_mode receives the adapter; the view model is
        // passed as the config's model.
        return DataBindingConfig(R.layout.fragment_room_game_mode, viewModel).addBindingParam(1, adapter)

    }

    override fun loadData() {
        // The window is stretched to the full screen with a tinted background colour, and its
        // content is pinned to the bottom.
        dialog?.window?.let { window ->
            window.setAttributes(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black_transparent_50)))
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initView() {
        viewModel = getFragmentViewModel(AdViewModel::class.java)
    }

    fun initViews() {
        ServiceManager.getService(IAuthService::class.java).currentUid.toString()

        // Asks the view model's adHolder to load the dialog entries; nothing happens if initView
        // has not set the view model.
        viewModel?.adHolder?.loadDialogInfo()
        (getBinding() as CardListBinding).container.setOnClickListener {
            dismiss()
        }
    }

    private fun onItemSelected(item: ActionDialogInfo, position: Int) {
        // With no listener registered the URL is dropped, but the dialog still closes.
        skipListener?.onSkipUrl(item.skipUrl)
        dismiss()
    }

    fun setSkipListener(listener: OnSkipUrlListener) {
        skipListener = listener
    }

    class GameModeAdapter(private val context: Context) : 
        BaseBindingAdapter<ActionDialogInfo, ActionDialogBinding>(
            context,
            R.layout.adapter_room_game_mode_item,
            object : DiffUtil.ItemCallback<ActionDialogInfo>() {
                override fun areItemsTheSame(oldItem: ActionDialogInfo, newItem: ActionDialogInfo): Boolean {
                    return newItem == oldItem
                }

                override fun areContentsTheSame(oldItem: ActionDialogInfo, newItem: ActionDialogInfo): Boolean {
                    return oldItem.actName == newItem.actName
                }
            }
        ) {
        // Each row publishes the whole item to its binding, loads alertWinPic into the icon
        // without animation, and writes actName into the label.
        override fun onBindItem(binding: ActionDialogBinding, item: ActionDialogInfo, holder: RecyclerView.ViewHolder) {
            binding.setActionInfo(item)
            AvatarLoader.loadNoAnimation(binding.iconView.context ,item.alertWinPic ,binding.iconView)
            binding.actionText.text = item.actName
        }
    }

    companion object {
        fun newInstance(): RoomGameModeDialogFragment {
            return RoomGameModeDialogFragment().apply {
                // An empty arguments bundle is attached because the dialog needs no parameters.
                arguments = Bundle()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Fragment_dialog_style2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped with the view and rebuilt the next time getBindingConfig runs.
        adapter = null
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams?.dimAmount = 0f // Set no dimming (fully transparent background)
            // FLAG_DIM_BEHIND stays on, but with dimAmount at 0 the dim has no visible effect.
            layoutParams?.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = layoutParams
        }
        // Back presses and outside taps may close the dialog.
        isCancelable = true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
