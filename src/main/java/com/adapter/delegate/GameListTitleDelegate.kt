/*
 * Renders a section heading row in the same multi-type list. onCreate inflates the title layout
 * into a Holder, and onBind writes the item into its title view.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.binding.ItemGameListTitleBinding

class GameListTitleDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, GameListTitleDelegate.Holder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Holder {
        val root = ItemGameListTitleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return Holder(root)
    }

    override fun onBind(holder: Holder, position: Int, data: Any?) {
        if (data == null) return

        val titleView = holder.binding.title

        // The item must be a String, and any other type throws ClassCastException. A null item
        // leaves the previous text in place.
        titleView.setText(data as String)
    }

    class Holder(val binding: ItemGameListTitleBinding): RecyclerView.ViewHolder(binding.root)
}
