/*
 * Reads type, uid and myPage from the bundle that newInstance builds, fills a two-column grid
 * through CarAdapter and asks SyviNexFragmentPresenter for the goods. The presenter answers
 * through the SyviNexCallback methods. The adapter's select listener stores the tapped item in
 * selected, which confirmBuy and give read later, so both do nothing until an item has been
 * tapped. Buy and give open a progress dialog before calling the presenter, and the callbacks
 * close it. The presenter is attached in onCreateView and detached in onDestroyView, and each
 * successful change reloads the list.
 */
package com.galderia.su.ui.me.shopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galderia.su.presenter.shopping.SyviNexFragmentPresenter;
import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity;
import com.galderia.su.ui.me.shopping.adapter.CarAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.SyviNexBean;
import com.torsabex.user.bean.UserInfo;

import java.util.List;

import app.binding.MyRecyclerBinding;
import app.syvinex.SyviNexCallback;
import app.widget.DialogManager;
import xd.MallViewModel;

/**
 * One page of the shop: headwear (type 0) or cars (type 1). In the mall a tap on an item shows
 * its price with buy and give; on the user's own page (myPage) the arrow of an owned item picks
 * the one to wear, which is put on when the page is left.
 */
public class SyviNexFragment extends Fragment implements SyviNexCallback {

    private final SyviNexFragmentPresenter presenter = new SyviNexFragmentPresenter();
    private MyRecyclerBinding binding;
    private CarAdapter adapter;
    private DialogManager dialogManager;
    private int type;
    private long uid;
    private boolean myPage;
    private SyviNexBean selected;

    /**
     * With useAuthUid the uid argument is ignored and the signed-in user's uid is stored instead.
     */
    public static SyviNexFragment newInstance(int type, boolean useAuthUid, long uid, boolean myPage) {
        SyviNexFragment fragment = new SyviNexFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("uid", useAuthUid ? ServiceManager.getService(IAuthService.class).getCurrentUid() : uid);
        args.putBoolean("myPage", myPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without a bundle; missing keys read as
        // 0 and false.
        Bundle args = requireArguments();
        type = args.getInt("type");
        uid = args.getLong("uid");
        myPage = args.getBoolean("myPage");
        dialogManager = new DialogManager(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_info_card, container, false);
        adapter = new CarAdapter(type, myPage, myPage, getContext());
        adapter.setSelectListener(this::showSelected);
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recycler.setAdapter(adapter);
        // The price bar and the tip start hidden; they are shown by showSelected or by an empty
        // list.
        binding.container.setVisibility(View.GONE);
        binding.textView2.setVisibility(View.GONE);
        binding.button1.setOnClickListener(v -> confirmBuy());
        binding.button2.setOnClickListener(v -> give());
        presenter.attachMvpView(this);
        // loadGoods runs after attachMvpView, so the answer has a view to reach.
        presenter.loadGoods(type, myPage, uid);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The arrow's choice (-1 = none) is sent once, when the page is left.
        if (myPage && adapter.purseItemId != -2) {
            presenter.use(type, adapter.purseItemId);
            adapter.resetIds();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachMvpView();
        super.onDestroyView();
    }

    /**
     * Both helpers treat only type 0 as headwear; any other type reads the car fields. idOf turns
     * the numeric id into the string that the presenter and the give screen take.
     */
    private String nameOf(SyviNexBean item) {
        return type == 0 ? item.getHeadwearName() : item.getCarName();
    }

    private String idOf(SyviNexBean item) {
        return String.valueOf(type == 0 ? item.getHeadwearId() : item.getCarId());
    }

    private void showSelected(SyviNexBean item) {
        selected = item;
        // On the own page the selection is only remembered, and the price bar is left as it was.
        if (myPage) {
            return;
        }
        binding.container.setVisibility(View.VISIBLE);
        // A discountGold of 0 means no discount. For example, goldPrice 500, discountGold 0 and
        // effectiveTime 30 show "500 / 30" plus the day word with imageView hidden, while
        // discountGold 400 shows 400 and makes imageView visible.
        int price = item.getDiscountGold() == 0 ? item.getGoldPrice() : item.getDiscountGold();
        binding.textView1.setText(price + " / " + item.getEffectiveTime() + getString(R.string.shop_day));
        binding.imageView.setVisibility(item.getDiscountGold() != 0 ? View.VISIBLE : View.GONE);
        // Items that can't be bought hide both buttons and show the shop tip in their place.
        int buttons = item.isAllowPurse() ? View.VISIBLE : View.GONE;
        binding.button1.setVisibility(buttons);
        binding.button2.setVisibility(buttons);
        // An isPurse of 0 labels the first button buy, and any other value labels it renew;
        // confirmBuy puts the same word into its question.
        binding.button1.setText(item.getIsPurse() == 0 ? R.string.shop_buy : R.string.shop_renew);
        binding.textView2.setVisibility(item.isAllowPurse() ? View.GONE : View.VISIBLE);
        binding.textView2.setText(R.string.shop_tips);
    }

    private void confirmBuy() {
        // The item is copied to a local, so the dialog callback acts on the item that was tapped
        // before the dialog opened, even if another item is tapped meanwhile.
        SyviNexBean item = selected;
        if (item == null) {
            return;
        }
        String action = getString(item.getIsPurse() == 0 ? R.string.shop_buy : R.string.shop_renew);
        dialogManager.showOkCancelDialog(getString(R.string.shop_ensure_buy_03) + " " + action + " " + nameOf(item) + "?",
                true, 1, new DialogManager.DialogCallback() {
                    @Override
                    public void onOk() {
                        dialogManager.showProgressDialog(getContext(), getString(R.string.loading_toast_02));
                        presenter.buy(type, idOf(item));
                    }
                });
    }

    /** To the user the shop was opened for, else to a friend picked on the give screen. */
    private void give() {
        SyviNexBean item = selected;
        if (item == null) {
            return;
        }
        // The receiver comes from the activity-scoped MallViewModel, so every page in the same
        // activity sees the same send uid and nick.
        MallViewModel shop = new ViewModelProvider(requireActivity()).get(MallViewModel.class);
        Long receiver = shop.getSendUid().getValue();
        String receiverName = shop.getSendNick().getValue();
        // A direct gift needs a positive uid and a non-empty nick; a uid of 0 or a blank nick
        // falls through to GiveGoodsActivity.
        if (receiver != null && receiver > 0 && !TextUtils.isEmpty(receiverName)) {
            dialogManager.showOkCancelDialog(getString(R.string.shop_ensure_buy_01) + nameOf(item) + getString(R.string.shop_ensure_buy_02) + receiverName + " ？",
                    true, 1, new DialogManager.DialogCallback() {
                        @Override
                        public void onOk() {
                            dialogManager.showProgressDialog(getContext(), getString(R.string.loading_toast_02));
                            presenter.giveGift(type, String.valueOf(receiver), idOf(item));
                        }
                    });
            return;
        }
        // The sender's cached avatar goes along as headUrl; with no cached profile it is null.
        UserInfo me = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(ServiceManager.getService(IAuthService.class).getCurrentUid(), true);
        Intent intent = new Intent(getContext(), GiveGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("carName", nameOf(item));
        intent.putExtra("goodsId", idOf(item));
        intent.putExtra("effectiveTime", item.getEffectiveTime());
        intent.putExtra("headWearPicUrl", item.getPicUrl());
        intent.putExtra("headWearSvgaUrl", item.getVggUrl());
        intent.putExtra("headWearPagUrl", item.getPagUrl());
        intent.putExtra("mp4Url", item.getVapUrl());
        intent.putExtra("headUrl", me == null ? null : me.getAvatar());
        startActivity(intent);
    }

    @Override
    public void onSyviNexListLoaded(List<SyviNexBean> syviNexBeans) {
        // A null list is replaced by an empty one, so the adapter never receives null.
        adapter.setNewData(syviNexBeans == null ? new java.util.ArrayList<>() : syviNexBeans);
        if (syviNexBeans == null || syviNexBeans.isEmpty()) {
            // Nothing to show: the bar carries only the tip.
            binding.container.setVisibility(View.VISIBLE);
            binding.textView1.setText(null);
            binding.button1.setVisibility(View.GONE);
            binding.button2.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.VISIBLE);
            binding.textView2.setText(R.string.shop_tips);
        }
    }

    /** A purchase, gift or change went through. */
    @Override
    public void onRefresh() {
        dialogManager.dismissDialog();
        SyviNexBean item = selected;
        // The success dialog appears only in the mall, only for the last selected item and only
        // while the fragment is attached, since getString and getChildFragmentManager need that.
        if (item != null && !myPage && isAdded()) {
            UserInfo me = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(ServiceManager.getService(IAuthService.class).getCurrentUid(), true);
            // The dialog is built with newCarInstance and the "car" tag whatever the page shows;
            // type is passed so that headwear (type 0) goes through the same dialog.
            BuySuccessDialog.newCarInstance(getString(R.string.shop_buy_success), item.getVggUrl(), item.getPagUrl(),
                    item.getPicUrl(), me == null ? null : me.getAvatar(), String.valueOf(item.getEffectiveTime()), "car", type)
                    .show(getChildFragmentManager(), "buy");
        }
        // Reloads the list so the new state of the goods is shown; this is skipped once the
        // fragment is detached.
        if (isAdded()) {
            presenter.loadGoods(type, myPage, uid);
        }
    }

    /** The server's refusal or a failed request. */
    @Override
    public void onNameUpdated(String name) {
        // An empty message falls back to the generic fetch error text.
        dialogManager.dismissDialog();
        ToastUtil.show(TextUtils.isEmpty(name) ? getString(R.string.toast_fetch_data_error) : name);
    }
}
