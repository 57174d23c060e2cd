/*
 * Lets the user pick a friend and give them an item, with the kind of item and the server request
 * chosen by the "from" intent extra. onCreate reads the item details from the intent and shows one
 * FriendGiftListFragment page, and each friend picked there goes to sendGoods. sendGoods sends
 * info cards through PropertyVm and VIP gifts through MemberRequest. It sends mall numbers through
 * GiftRequest, approach items through ApiService, and other goods through the presenter's
 * giveGift. Every request stores its Disposable in one shared field, which onStop disposes, and
 * onDestroy clears the approach item held in the shared RoomViewModel.
 */
package com.galderia.su.ui.me.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.GiveGoodsBinding;
import app.device.CommonParams;
import app.dialog.ChargeEnterRoomDialog;
import app.syvinex.SyviNexCallback;
import app.member.GiftRequest;
import app.member.MemberRequest;
import app.network.ApiService;
import app.network.RetrofitManager;
import app.presenter.CreatePresenter;
import app.viewmodel.RoomViewModel;
import app.vip.VipBuySuccessFragment;
import app.widget.DialogManager;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.vm.PropertyVm;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.LiveApplication;
import com.renlabex.live.data.bean.ContentMessageBean;
import com.renlabex.live.ui.page.mall.ApproachItem;
import com.renlabex.live.ui.page.mall.BuyInfoCardSuccessDialog;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.home.TabInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.presenter.shopping.SyviNexFragmentPresenter;
import com.galderia.su.ui.me.shopping.fragment.FriendGiftListFragment;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.TaskToast;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

/**
 * The presenter is created from this annotation, and the activity is its view, so presenter
 * results come back through onNameUpdated and onRefresh.
 */
@CreatePresenter(SyviNexFragmentPresenter.class)
public class GiveGoodsActivity extends BaseMvpActivity<SyviNexCallback, SyviNexFragmentPresenter> implements SyviNexCallback {
    private GiveGoodsBinding binding;
    /**
     * These are the pages of the ViewPager2; the adapter returns these exact instances, and
     * onCreate adds only one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Defaults to 1 when the intent has no "type". It goes to giveGift, is used as the VIP level
     * in confirmVipPurchase, and is passed to the car and number success dialogs.
     */
    private int type;
    /**
     * Selects the branch in sendGoods; any value other than "INFO_CARD", "vip" or "mall", null
     * included, takes the approach or plain-gift branch.
     */
    private String from;
    private int effectiveTime;
    /**
     * The media URLs are read only when "from" is "car" or "INFO_CARD"; for every other source
     * they stay null.
     */
    private String headWearPicUrl;
    private String headWearSvgaUrl;
    private String headWearPagUrl;
    private String headUrl;
    private String carName;
    private String mp4Url;
    /**
     * Must be numeric on the INFO_CARD path, where it is parsed with Long.parseLong.
     */
    private String goodsId;
    /**
     * Holds only the latest subscription: each request overwrites it, so onStop can dispose just
     * the most recent one.
     */
    private Disposable disposable;
    /**
     * Taken from the application-level ViewModelProvider, so its mallItem is shared with other
     * screens that use the same provider.
     */
    private RoomViewModel liveService;
    private String rightNum;
    private PropertyVm propertyVm = new PropertyVm();
    /**
     * Read by VipConfirmCallback for logging, which is why it is not private.
     */
    final String TAG = GiveGoodsActivity.class.getSimpleName();

    /**
     * The observer is bound to this activity's lifecycle and shows the success dialog each time
     * sendCard publishes a new value.
     */
    private void observeSendResult() {
        propertyVm.getSendCardMessage().observe(this, s -> showSuccessDialog(s));
    }

    /**
     * Builds the dialog from the media URLs and effectiveTime that onCreate read from the intent.
     */
    private void showSuccessDialog(String message) {
        BuyInfoCardSuccessDialog dialog = BuyInfoCardSuccessDialog.newInstance(getString(R.string.send_success),
                headWearPicUrl, headWearSvgaUrl, headWearPagUrl, mp4Url, effectiveTime);
        dialog.show(getSupportFragmentManager(), "buy");
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Needs a non-empty uid and goodsId; if either is empty it shows an error toast instead of a
     * request. The progress dialog opened here is dismissed by onNameUpdated and onRefresh.
     */
    private void sendGift(String uid) {
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(goodsId)) {
            getDialogManager().showProgressDialog(this);
            getMvpPresenter().giveGift(type, uid, goodsId);
        } else {
            toast(getString(R.string.toast_fetch_data_error));
        }
    }

    /**
     * Called by the friend list with the chosen friend's uid and nickname; every branch asks for
     * confirmation or starts a request.
     */
    private void sendGoods(String uid, String nikename) {
        if ("INFO_CARD".equals(from)){
            // Builds the prompt from the two string resources, carName and the nickname, and ends
            // with a full-width question mark.
            String msg = getString(R.string.give_goods_send01) + " " + carName + getString(R.string.give_goods_send02) + " " + nikename + "？";
            getDialogManager().showOkCancelDialog(msg,
                    true, 1, new DialogManager.DialogCallback() {
                        @Override
                        public void onOk() {
                            // Long.parseLong throws NumberFormatException if goodsId or uid is not
                            // a decimal number. The result arrives through getSendCardMessage,
                            // which observeSendResult watches.
                            propertyVm.sendCard(Long.parseLong(goodsId), Long.parseLong(uid));
                        }
                    });
        }else if ("vip".equals(from)) {
            getDialogManager().showProgressDialogWithMessage(this, getString(R.string.loading_toast_02));
            // This is the first of two VIP requests. Only when giftMember succeeds does the user
            // get the second confirmation, whose OK button sends buyMember.
            new MemberRequest().giftMember(goodsId, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ServiceResult>() {
                        @Override
                        public void onSuccess(ServiceResult response) {
                            getDialogManager().dismissDialog();
                            // Each response handler in this class calls decryptEnvelope before it
                            // reads isSuccess, getCode or getMessage.
                            response.decryptEnvelope(new TypeToken<ServiceResult>() {
                            }.getType());
                            if (response.isSuccess()) {
                                confirmVipPurchase(type, uid);
                            } else if (!TextUtils.isEmpty(response.getMessage())) {
                                TaskToast.getInstance().showTaskToast(GiveGoodsActivity.this, response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A network error only closes the progress dialog, with no message for
                            // the user.
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }
                    });
        } else if ("mall".equals(from)) {
            // Mall items skip the nickname prompt: requestNumberPurchase shows carName as its own
            // confirmation.
            requestNumberPurchase(type, uid);
        } else {
            // A pending approach item in the shared RoomViewModel takes priority over the plain
            // gift confirmation for every source not matched above. onDestroy clears it, so a stale
            // item cannot redirect a later visit.
            if (liveService.mallItem.getValue() != null) {
                requestApproachPurchase(uid);
                return;
            }
            String msg = getString(R.string.give_goods_send01) + " " + carName + getString(R.string.give_goods_send02) + " " + nikename + "？";
            getDialogManager().showOkCancelDialog(msg,
                    true, 1, new DialogManager.DialogCallback() {
                        @Override
                        public void onOk() {
                            sendGift(uid);
                        }
                    });
        }
    }


    /**
     * Closes any progress dialog from sendGift and shows the name it receives as a toast.
     */
    @Override
    public void onNameUpdated(String name) {
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
        toast(name);
    }

    @Override
    public void onRefresh() {
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
        // The success dialog uses the current user's cached avatar, looked up by the uid from
        // IAuthService.
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(ServiceManager.getService(IAuthService.class).getCurrentUid(), true);
        BuySuccessDialog dialog = BuySuccessDialog.newCarInstance(getString(R.string.send_success),
                headWearSvgaUrl, headWearPagUrl, headWearPicUrl, userInfo.getAvatar(), null, "car", type);
        dialog.show(getSupportFragmentManager(), "buy");
    }

    /**
     * Reads the pending approach item, confirms with a type-3 dialog, and on OK posts approachId
     * and targetUid to giveApproach. Code 2013 offers a recharge that opens the wallet. The
     * progress dialog closes after whichever result branch runs.
     */
    public void requestApproachPurchase(String uid) {
        // The item is captured by the onOk closure, so clearing mallItem in onDestroy does not
        // affect a dialog that is already open.
        ApproachItem item = liveService.mallItem.getValue();
        String msg = getString(R.string.send_into_tips) + item.getApproachName();
        getDialogManager().showOkCancelDialog(msg,
                true, 3, new DialogManager.DialogCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().showProgressDialogWithMessage(GiveGoodsActivity.this, getString(R.string.loading_toast_02));
                        // The headers are built from this same map after approachId and targetUid
                        // are added, so both entries must be in place before buildHeaders.
                        Map params = CommonParams.getDefaultParams();
                        // Appending "" turns the approach id into the string value the map holds.
                        params.put("approachId", item.getApproachId() + "");
                        params.put("targetUid", uid);
                        Map<String, String> header = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/approach/purse", null, params);
                        RetrofitManager.Companion.getService(ApiService.class)
                                .giveApproach(params, header)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<ServiceResult>() {
                                    @Override
                                    public void onSuccess(ServiceResult t) {
                                        t.decryptEnvelope(new TypeToken<ServiceResult>() {
                                        }.getType());
                                        if (t.isSuccess()) {
                                            // On success a BuySuccessDialog is shown with its
                                            // default arguments, not built from this item's
                                            // details.
                                            new BuySuccessDialog().show(getSupportFragmentManager(), "numberBuy");
                                        } else if (t.getCode() == 2013) {
                                            // offer to recharge
                                            ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
                                            dialog.show(getSupportFragmentManager(), "chargeEnterRoom");
                                            dialog.setTitleAndContent(getString(R.string.charm_gold_tips),
                                                    getString(R.string.recharge));
                                            dialog.setListener(() -> openRechargePage());

                                        } else if (!TextUtils.isEmpty(t.getMessage())) {
                                            TaskToast.getInstance().showTaskToast(GiveGoodsActivity.this, t.getMessage());
                                        }
                                        // Runs after every branch of onSuccess, so the progress
                                        // dialog closes after the result dialog or toast is shown.
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                    }

                                    private void openRechargePage() {
                                        ActivityNavigator.openWallet(GiveGoodsActivity.this);
                                    }
                                });
                    }
                });
    }

    /**
     * Confirms with carName alone, then sends goodsId through GiftRequest.sendGift with the
     * constant 2. The outer result says whether the call worked, and the inner data code picks the
     * outcome. For example, an outer success with data code 2103 shows the recharge offer, not the
     * success dialog.
     */
    public void requestNumberPurchase(int type, String uid) {
        getDialogManager().showOkCancelDialog(
                carName,
                true, 1, new DialogManager.DialogCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().showProgressDialogWithMessage(GiveGoodsActivity.this, getString(R.string.loading_toast_02));
                        new GiftRequest().sendGift(goodsId, 2, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<ServiceResult<ContentMessageBean>>() {
                                    @Override
                                    public void onSuccess(ServiceResult<ContentMessageBean> t) {
                                        // Unlike the approach and VIP callbacks, this one closes
                                        // the progress dialog before any result dialog is shown.
                                        getDialogManager().dismissDialog();
                                        t.decryptEnvelope(new TypeToken<ServiceResult<ContentMessageBean>>() {
                                        }.getType());
                                        if (t.isSuccess()) {
                                            if (t.getData() != null && t.getData().getCode() == 2103) {
                                                // offer to recharge
                                                ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
                                                dialog.show(getSupportFragmentManager(), "chargeEnterRoom");
                                                dialog.setTitleAndContent(getString(R.string.charm_gold_tips),
                                                        getString(R.string.recharge));
                                                dialog.setListener(() -> openRechargePage());
                                            } else if (t.getData() != null && t.getData().getCode() == 1333) {
                                                // For code 1333 the server's own message is shown,
                                                // and OK opens MemberActivity.
                                                getDialogManager().showOkCancelDialog(t.getData().getMessage(),
                                                        true, 1, new DialogManager.DialogCallback() {
                                                            @Override
                                                            public void onOk() {
                                                                Intent intent = new Intent(GiveGoodsActivity.this, MemberActivity.class);
                                                                startActivity(intent);
                                                            }
                                                        });
                                            } else {
                                                // Any other successful result counts as a completed
                                                // number purchase for goodsId and type.
                                                BuySuccessDialog dialog = BuySuccessDialog.newNumberInstance(goodsId, type, "number");
                                                dialog.show(getSupportFragmentManager(), "numberBuy");
                                            }
                                        } else if (!TextUtils.isEmpty(t.getMessage())) {
                                            TaskToast.getInstance().showTaskToast(GiveGoodsActivity.this, t.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                    }

                                    private void openRechargePage() {
                                        ActivityNavigator.openWallet(GiveGoodsActivity.this);
                                    }
                                });
                    }
                });


    }

    /**
     * With type 3 the prompt reads ensure_vip_member, then "VIP3", then send_vip_tips. The static
     * listener class keeps the activity, uid and level for the OK click.
     */
    public void confirmVipPurchase(int type, String uid) {
        String msg = getString(R.string.ensure_vip_member) + "VIP" + type + getString(R.string.send_vip_tips);
        VipConfirmDialogListener dialogListener = new VipConfirmDialogListener(this, uid, type);
        getDialogManager().showOkCancelDialog(msg, true, 3, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding and presenter attachment come first, so the views and presenter are
        // ready before the friend list can call sendGoods.
        binding = GiveGoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getMvpPresenter().attachMvpView(this);
        // liveService must be set before any selection, because the default branch of sendGoods
        // reads its mallItem.
        liveService = ((LiveApplication) getApplicationContext()).getViewModelProvider(this).get(RoomViewModel.class);
        type = getIntent().getIntExtra("type", 1);
        from = getIntent().getStringExtra("from");
        // Defaults to 0 when the extra is missing; only the info card success dialog reads it.
        effectiveTime = getIntent().getIntExtra("effectiveTime", 0);
        if ("car".equals(from) || "INFO_CARD".equals(from)) {
            headWearPicUrl = getIntent().getStringExtra("headWearPicUrl");
            headWearSvgaUrl = getIntent().getStringExtra("headWearSvgaUrl");
            headWearPagUrl = getIntent().getStringExtra("headWearPagUrl");
            headUrl = getIntent().getStringExtra("headUrl");
            mp4Url = getIntent().getStringExtra("mp4Url");
        }
        carName = getIntent().getStringExtra("carName");
        goodsId = getIntent().getStringExtra("goodsId");
        rightNum = getIntent().getStringExtra("rightNum");//会员次数接受

        FriendGiftListFragment listFragment = new FriendGiftListFragment();
        // Routes each friend chosen in the list to sendGoods with that friend's uid and nickname.
        listFragment.adapterListener = (uid, nickName) -> sendGoods(uid, nickName);
        fragments.add(listFragment);
        // The adapter serves the prebuilt fragments list, so its item count and pages follow that
        // list's contents.
        FragmentStateAdapter pageAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        List<TabInfo> list = new ArrayList<>();
        list.add(new TabInfo(1, getString(R.string.give_good_friend)));
        binding.giveGoodsPager.setAdapter(pageAdapter);
        binding.toolbar.setOnBackBtnListener(this::onBackClicked);
        observeSendResult();
    }

    /**
     * Confirmation callback for a VIP gift. It holds the activity, the friend's uid and the VIP
     * level that confirmVipPurchase passed as type.
     */
    static class VipConfirmDialogListener extends DialogManager.DialogCallback {

        final GiveGoodsActivity activity;
        final String uid;
        final int level;

        VipConfirmDialogListener(GiveGoodsActivity activity, String uid, int level) {
            this.activity = activity;
            this.uid = uid;
            this.level = level;
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        @Override
        public void onOk() {
            // The progress dialog opened here is closed by VipConfirmCallback on both success and
            // error.
            activity.getDialogManager().showProgressDialogWithMessage(activity, activity.getString(R.string.loading_toast_02));
            // The purchase uses the activity's goodsId, the constant "4" and the friend's uid, and
            // the result goes to VipConfirmCallback.
            new MemberRequest().buyMember(activity.goodsId, "4", uid)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VipConfirmCallback(this));
        }
    }

    /**
     * Handles the buyMember result through the listener's activity reference. On success it shows
     * the VIP success fragment with the level and rightNum; code 2013 offers a recharge; any other
     * failure toasts the server message when there is one.
     */
    static class VipConfirmCallback implements SingleObserver<ServiceResult> {

        final VipConfirmDialogListener dialogListener;

        VipConfirmCallback(VipConfirmDialogListener dialogListener) {
            this.dialogListener = dialogListener;
        }

        @Override
        public void onSuccess(ServiceResult t) {
            // The typed token gives the raw ServiceResult type, the same as the anonymous
            // TypeToken used in the other callbacks.
            t.decryptEnvelope(new ServiceResultTypeToken(this).getType());
            if (t.isSuccess()) {
                LogUtil.warn(dialogListener.activity.TAG, ":vipLevel=== " + dialogListener.level);
                VipBuySuccessFragment dialog = VipBuySuccessFragment.newInstance(dialogListener.level, dialogListener.activity.rightNum, dialogListener.activity.getString(R.string.send_success));
                dialog.show(dialogListener.activity.getSupportFragmentManager(), "buy");
            } else if (t.getCode() == 2013) {
                // offer to recharge
                ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
                dialog.show(dialogListener.activity.getSupportFragmentManager(), "chargeEnterRoom");
                dialog.setTitleAndContent(dialogListener.activity.getString(R.string.charm_gold_tips),
                        dialogListener.activity.getString(R.string.recharge));
                dialog.setListener(() -> openRechargePage());
            } else if (!TextUtils.isEmpty(t.getMessage())) {
                TaskToast.getInstance().showTaskToast(dialogListener.activity, t.getMessage());
            }
            // Runs after every result branch, so the progress dialog closes whatever the outcome.
            dialogListener.activity.getDialogManager().dismissDialog();
        }

        @Override
        public void onError(Throwable t) {
            dialogListener.activity.getDialogManager().dismissDialog();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the subscription in the activity's shared field, so the activity's onStop
            // disposes this request as well.
            dialogListener.activity.disposable = d;
        }

        private void openRechargePage() {
            ActivityNavigator.openWallet(dialogListener.activity);
        }
    }

    /**
     * A named TypeToken subclass: Gson reads the type from the generic superclass, so getType
     * returns ServiceResult.
     */
    static class ServiceResultTypeToken extends TypeToken<ServiceResult> {
        final VipConfirmCallback callback;

        ServiceResultTypeToken(VipConfirmCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Disposes the last stored request. The pending approach item stays, so a friend picked after
     * returning to this screen still gets the approach.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop before any request was made, and isDisposed skips a
        // subscription that is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Clears the pending approach item once this screen is gone, so a later visit falls back to
     * the non-approach paths.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setValue is called here on the main thread, where onDestroy runs, and RoomViewModel
        // observers elsewhere see the null.
        liveService.mallItem.setValue(null);
    }
}
