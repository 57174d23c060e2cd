/*
 * Implements a bottom-sheet style dialog that lists countries with flags and a side letter bar for
 * jumping through the list. `newInstance` stores the given `CountryInfo` list in the arguments.
 * `onCreateView` binds the layout, sizes the window, and then calls `initList`. `initList` reads
 * the arguments back, turns each entry with a non-empty code into a `CountryCode` row using
 * `CountryFlagManager`, and hands the rows to the inner `CountryAdapter`. Tapping a row dismisses
 * the dialog and reports the selection through `onCountrySelected`.
 */
package app.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.regionpick.IndexAdapter
import com.regionpick.SideBar
import com.torsabex.home.CountryInfo
import com.galderia.su.base.fragment.BaseDialogFragment
import com.galderia.su.model.CountryFlagManager
import countrylist.CountryCode
import countrylist.CountryViewHolder
import countrylist.LetterViewHolder
import com.regionpick.ListEntity
import app.binding.SideBarListBinding
import java.util.Locale

class CountrySelectDialog : BaseDialogFragment() {

    private val countries = ArrayList<CountryInfo>()
    private lateinit var mbinding: SideBarListBinding

    /**
     * Called with the bound position and the row's `locale` after the dialog is dismissed; while
     * null, a tap only closes the dialog.
     */
    var onCountrySelected: ((Int, String) -> Unit)? = null

    companion object Factory {
        /**
         * The list travels as a Parcelable array under "KEY", which is the same key `initList`
         * reads back, so the two must stay in step.
         */
        fun newInstance(countries: List<CountryInfo>): CountrySelectDialog {
            val instance = CountrySelectDialog()
            val args = Bundle()
            args.putParcelableArray("KEY", countries.toTypedArray())
            instance.arguments = args
            return instance
        }
    }

    /**
     * Must run only after `mbinding` is assigned, because it sets up the RecyclerView and side bar
     * through the binding.
     */
    private fun initList() {
        val data = java.util.ArrayList<ListEntity>()

        arguments?.getParcelableArray("KEY")?.forEach {
            // Array elements that are not `CountryInfo` are skipped silently.
            if (it is CountryInfo) {
                var countryCode = it.countryCode
                // A null code is mapped to "" so that the emptiness check below drops it; for
                // example, entries with code null or "" produce no row, while "US" produces one.
                if (countryCode == null) {
                    countryCode = ""
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    // The display name and flag resource come from `CountryFlagManager`, looked up
                    // by code, not from the `CountryInfo` itself.
                    val countryIcon =
                        CountryFlagManager.getInstance().getCountryInfo(requireContext(), it.countryCode)
                    data.add(
                        CountryCode(
                            -1,
                            countryIcon.country,
                            it.countryCode,
                            countryIcon.countryIcon
                        )
                    )
                }
            }
        }

        val adapter = CountryAdapter(data)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mbinding.recyclerView.layoutManager = linearLayoutManager
        mbinding.recyclerView.adapter = adapter
        // Dragging over the side bar shows the letter in the overlay and scrolls that letter's row
        // to the top; releasing hides the overlay.
        mbinding.sideBar.setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
            override fun onTouchReleased() {
                mbinding.overlayText.visibility = View.GONE
            }

            override fun onLetterChanged(letter: String) {
                mbinding.overlayText.visibility = View.VISIBLE
                mbinding.overlayText.text = letter
                val position = adapter.getLetterPosition(letter)
                // A result of -1 leaves the list where it is.
                if (position != -1) {
                    val layoutManager = mbinding.recyclerView.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        // The window content view is passed only for layout parameters; `attachToRoot` is false
        // because the dialog attaches the returned root itself.
        mbinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_country_sel,
            window?.findViewById<ViewGroup>(com.galbetro.aes.R.id.content),
            false
        )
        setCancelable(true)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 60% of the screen height and full width, anchored at the bottom; for
            // example, a 2000 px tall screen gives a 1200 px window.
            val screenHeight = (ScreenUtil.getScreenHeight(requireContext()) * 0.6).toInt()
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
            window.setGravity(Gravity.BOTTOM)
        }
        initList()
        return mbinding.root
    }

    inner class CountryAdapter(data: List<ListEntity>) : IndexAdapter<RecyclerView.ViewHolder>(data) {

        override fun onBindContentHolder(holder: RecyclerView.ViewHolder, data: ListEntity, position: Int) {
            // Content rows are created by `onCreateContentHolder`, so the casts here and in
            // `onBindLetterHolder` match the holder types built below.
            holder as CountryViewHolder
            val entity = data as CountryCode
            holder.flag.setImageResource(entity.icon)
            holder.nameText.text = entity.name
            holder.divider.visibility = View.GONE
            // `position` is the value handed to this bind call, captured when the row is bound.
            holder.itemView.setOnClickListener {
                dismiss()
                onCountrySelected?.invoke(position, entity.locale)
            }
        }

        override fun onBindLetterHolder(holder: RecyclerView.ViewHolder, data: IndexAdapter.LetterEntity, position: Int) {
            holder as LetterViewHolder
            holder.letterText.text = data.letter.uppercase(Locale.getDefault())
        }

        override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = layoutInflater.inflate(R.layout.item_country_large_padding, parent, false)
            return CountryViewHolder(inflate)
        }

        override fun onCreateLetterHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = layoutInflater.inflate(R.layout.item_letter, parent, false)
            return LetterViewHolder(inflate)
        }
    }
}
