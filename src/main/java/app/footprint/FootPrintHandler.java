/*
 * Shows a paged list of visited rooms. load asks the view model's repository for one page off the
 * main thread, then merges it into footPrints on the main thread. finishLoad closes out each load
 * by setting the state flags. The pull handlers are bound into the layout and call load with page
 * 1 or the next page. pageNum is shared between these paths and is what load-more counts from.
 */
package app.footprint;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.utils.ActivityNavigator;
import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.data.bean.FootPrintBean;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The rooms the user visited (footprintRoom/getList with the "type" argument, 2), 20 a page.
 * Pulling down reloads the first page, pulling up adds the next one; tapping a room enters it.
 */
public class FootPrintHandler extends BaseFragment {

    /**
     * A page shorter than this is taken as the last one.
     */
    static final int PAGE_SIZE = 20;

    protected FootPrintViewModel viewModel;
    private int type;
    /**
     * The last page that loaded successfully; it starts at 1 because the first load is page 1.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        // Without arguments, or without a "type" key, the list uses type 2.
        type = getArguments() == null ? 2 : getArguments().getInt("type", 2);
        viewModel = getFragmentViewModel(FootPrintViewModel.class);
    }

    @NonNull
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // variable 14 is the list adapter and 5 the pull handlers
        return new DataBindingConfig(R.layout.fragment_footprint_item, viewModel)
                .addBindingParam(14, new FootprintAdapter(requireContext(), R.layout.adapter_footprint_list_item))
                .addBindingParam(BR.proxy, new FootPrintEventListener());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is fetched on every view creation, so recreating the view reloads from
        // the start.
        load(1);
    }

    void load(int page) {
        viewModel.repository.fetchFootprints(String.valueOf(type), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed answer or null data counts as an empty page, so the code below
                    // still runs.
                    List<FootPrintBean> items = result.isSuccess() && result.getData() != null
                            ? result.getData() : new ArrayList<>();
                    List<FootPrintBean> list = new ArrayList<>();
                    // Only later pages keep the rows already shown; page 1 replaces them, so a
                    // refresh that fails leaves the list empty.
                    if (page > 1 && viewModel.footPrints.getValue() != null) {
                        list.addAll(viewModel.footPrints.getValue());
                    }
                    list.addAll(items);
                    viewModel.footPrints.setValue(list);
                    // For example, 12 items on a page give true; a failed page, with 0 items, also
                    // gives true.
                    viewModel.emptyState.setValue(items.size() < PAGE_SIZE);
                    // pageNum only moves on success, so a failed load-more asks for the same page
                    // again next time.
                    if (result.isSuccess()) {
                        pageNum = page;
                    }
                    // An error thrown by the request skips the merge entirely, so the list keeps
                    // what it had.
                    finishLoad(!result.isSuccess());
                }, e -> finishLoad(true));
    }

    private void finishLoad(boolean failed) {
        hideProgressBar();
        viewModel.errorState.setValue(!failed);
        viewModel.loadingState.setValue(true);
        viewModel.refreshState.setValue(true);
        viewModel.initialLoad.setValue(false);
        // getString needs the fragment attached, so the toast is skipped once it has been
        // detached.
        if (failed && isAdded()) {
            ToastUtil.show(getString(R.string.network_error_reload));
        }
    }

    /** Reached from the layout's pull-to-refresh and load-more. */
    public class FootPrintEventListener {
        public void onRefresh() {
            load(1);
        }

        public void onLoadMore() {
            // Counts from the last successful page, not from the last one requested.
            load(pageNum + 1);
        }
    }

    static class FootprintAdapter extends BaseBindingAdapter<FootPrintBean, ViewDataBinding> {
        FootprintAdapter(Context context, int layoutId) {
            super(context, layoutId, new DiffUtil.ItemCallback<FootPrintBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull FootPrintBean oldItem, @NonNull FootPrintBean newItem) {
                    // Rows are matched by reference, so the rows copied over on load-more still
                    // match themselves and only the new page shows as inserted.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull FootPrintBean oldItem, @NonNull FootPrintBean newItem) {
                    return oldItem == newItem;
                }
            });
            // A tap opens the room of the tapped row by its uid.
            setOnItemClickListener((item, position) -> ActivityNavigator.INSTANCE.openMeetRoom(item.getUid()));
        }

        @Override
        protected void onBindItem(ViewDataBinding binding, FootPrintBean item, RecyclerView.ViewHolder holder) {
            // variable 9 is footPrint in both item layouts (collected rooms and footprints)
            binding.setVariable(9, item);
        }
    }
}
