/*
 * Plain view binding for a shared refreshable list layout: it finds a recycler list, a
 * SmartRefreshLayout, an SVGA image view and a title text under a FrameLayout root and exposes
 * them as final fields. inflate creates the layout and hands it to bind. bind either returns a
 * binding with all four views or throws, so a caller never receives one with a null view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshRecyclerBinding {

    private final FrameLayout root;
    public final RecyclerView recyclerList;
    public final SmartRefreshLayout refreshLayout;
    public final SVGAImageView svgaContent;
    public final TextView titleText;

    private CommonRefreshRecyclerBinding(FrameLayout rootView, RecyclerView recyclerList, SmartRefreshLayout refreshLayout,
                                         SVGAImageView svgaContent, TextView titleText) {
        this.root = rootView;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.svgaContent = svgaContent;
        this.titleText = titleText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static CommonRefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the inflated view is always
        // the layout's own root, which bind then casts to FrameLayout; with attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.common_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonRefreshRecyclerBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception after the block
        // names the first child that was not found.
        int id;
        // A break leaves the labeled block, skips the return and falls through to the throw. For
        // example, if srl_base_refresh is absent, id still holds R.id.srl_base_refresh when the
        // block is left.
        missingId: {
            id = R.id.rv_base_list;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_base_list);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.srl_base_refresh;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl_base_refresh);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.svg_content;
            SVGAImageView svgaContent = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svg_content);
            if (svgaContent == null) {
                break missingId;
            }

            id = R.id.tv_list_data_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_data_title);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a FrameLayout fails
            // here with ClassCastException after all four children were found.
            return new CommonRefreshRecyclerBinding((FrameLayout) rootView, recyclerList, refreshLayout,
                      svgaContent, titleText);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
