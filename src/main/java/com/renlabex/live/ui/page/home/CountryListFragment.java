/*
 * Lists countries for the user to pick. initData obtains the activity-scoped CountryViewModel.
 * getDataBindingConfig builds a CountryAdapter and binds it, the view model and a back handler to
 * the layout. onViewCreated fills viewModel.countries on an io thread from viewModel.countryList,
 * behind a progress dialog. Picking a country writes its code into the shared view model and asks
 * MainActivity for fragment 5; back asks for fragment 0.
 */
package com.renlabex.live.ui.page.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;
import app.viewmodel2.CountryViewModel;

import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.live.LiveApplication;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import com.galderia.su.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import countrylist.CountryCode;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CountryListFragment extends BaseFragment {

    private CountryViewModel viewModel;

    /**
     * Bound as BR.proxy. It assumes the host activity is a MainActivity.
     */
    public class CloseHandler {
        public void onBackClick() {
            ((MainActivity) getActivity()).showFragment(0);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        CountryAdapter countryAdapter = new CountryAdapter(getContext());
        // A new adapter is built each time the config is requested. The method reference matches
        // the listener's (CountryInfo, int) callback.
        countryAdapter.setOnItemClickListener(this::onCountryClick);
        // The adapter is passed under binding variable id 4, next to the view model and the
        // handler.
        return new DataBindingConfig(R.layout.fragment_country_list, viewModel).addBindingParam(BR.proxy, new CloseHandler())
                .addBindingParam(4, countryAdapter);
    }

    @Override
    protected void initData() {
        viewModel = getActivityViewModel(CountryViewModel.class);

    }

    private void onCountryClick(CountryInfo countryInfo, int position) {
        // The code is stored before the fragment switch. CountryRoomListFragment reads
        // countryViewModel.countryCode in onLazyLoad, so the room list sees the new choice.
        viewModel.countryCode.set(countryInfo.getCountryCode());
        ((MainActivity) getActivity()).showFragment(5);
    }

    public class CountryAdapter extends BaseBindingAdapter<CountryInfo, ItemCardBinding> {
        public CountryAdapter(Context context) {
            // Identity uses CountryInfo.equals. Contents count as unchanged when the country codes
            // match, so a row redraws only when its code differs.
            super(context, R.layout.adapter_country_list_item_layout, new DiffUtil.ItemCallback<CountryInfo>() {
                @Override
                public boolean areItemsTheSame(@NonNull CountryInfo oldItem, @NonNull CountryInfo newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull CountryInfo oldItem, @NonNull CountryInfo newItem) {
                    return oldItem.getCountryCode().equals(newItem.getCountryCode());
                }
            });
        }

        @Override
        protected void onBindItem(ItemCardBinding binding, CountryInfo item, RecyclerView.ViewHolder holder) {
            // getCountryIcon supplies a drawable resource id, so it is set with setImageResource
            // and not as a bitmap.
            binding.icon.setImageResource(item.getCountryIcon());
            binding.label.setText(item.getCountry());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is shown before the background work starts. It is dismissed in onCompleted or
        // onError, whichever ends the stream.
        getDialogManager().showProgressDialog(getContext(), getString(R.string.loading_toast_02));

        // The empty string only triggers the stream, and the lambda parameter is never read.
        // subscribeOn(Schedulers.io()) runs the list building off the main thread.
        Observable.just("")
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String list_countryCode) {
                        List<com.torsabex.home.CountryInfo> countryList = viewModel.countryList.get();
                        // A null or empty countryList leaves viewModel.countries as it was.
                        if (countryList != null && countryList.size() > 0) {
                            List<CountryInfo> countries = new ArrayList<>();
                            String enabledCountryCodes = CountryFlagManager.getInstance().getEnabledCountryCodes();
                            // The map is loaded once before the loop and reused for each
                            // parseCountryInfo call.
                            Map<String, CountryCode> countryMap = CountryFlagManager.getInstance().loadCountryMap(LiveApplication.Companion.getInstance());
                            for (int i = 0; i < countryList.size(); i++) {
                                // This is a substring test on the whole enabled-codes string. For
                                // example, with "US,GB" the codes US and GB are skipped. An empty
                                // or null string skips nothing.
                                if (!TextUtils.isEmpty(enabledCountryCodes) && enabledCountryCodes.contains(countryList.get(i).getCountryCode())) {
                                    continue;
                                }
                                CountryInfo bean = CountryFlagManager.getInstance().parseCountryInfo(LiveApplication.Companion.getInstance(), countryList.get(i).getCountryCode(), countryMap, false);
                                // Codes that parseCountryInfo cannot resolve come back null and
                                // are left out, so the list can be shorter than countryList.
                                if (bean != null) {
                                    countries.add(bean);
                                }
                            }
                            viewModel.countries.set(countries);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError dismiss the dialog, so it closes whether or
                        // not the list was built.
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });


    }
}
