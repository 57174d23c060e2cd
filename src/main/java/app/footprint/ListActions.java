package app.footprint;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.base.DataBindingConfig;

/**
 * The rooms the user collected: the footprint list of the given type (1), in its own layout.
 */
public class ListActions extends FootPrintHandler {

    public static ListActions newInstance(int type) {
        ListActions fragment = new ListActions();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_collect_item, viewModel)
                .addBindingParam(14, new FootprintAdapter(requireContext(), R.layout.adapter_collect_list_item))
                .addBindingParam(BR.proxy, new ItemActions());
    }

    /** Reached from the layout's pull-to-refresh and load-more. */
    public class ItemActions extends FootPrintEventListener {
    }
}
