/*
 * Runs the recharge screen, which shows a coin-balance banner, a promotional banner and a
 * three-column grid of charge products, and takes the user from tapping a product to a finished
 * purchase. Tapping a product selects it and calls createOrder, which asks the server for an order
 * and then hands the returned record id and amount to GooglePayManager to start the purchase.
 * Purchase and server outcomes come back through onPayResult and onChargeFail. Wallet updates
 * arrive through onWalletInfo and onWalletInfoUpdate, which refresh the coin banner and close the
 * loading dialog. initiate and registerEventObservers use the views that onFindViews looks up, so
 * those views must be assigned first. The listener that initData registers with the shared
 * GooglePayManager is removed again in onDestroyView.
 */
package charge;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.MyBaseUtils;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.home.BannerInfo;
import com.torsabex.home.IHomeServiceClient;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.ChargeBean;
import com.torsabex.pay.bean.ChargeInfoBean;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.user.IUserClient;
import com.torsabex.user.UserServiceImpl;
import com.torsabex.user.VersionsService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.bean.response.OrderBean;
import com.galderia.su.ui.me.UserInfoModel;
import com.galderia.su.ui.me.wallet.adapter.ChargeAdapter;
import com.galderia.su.ui.me.wallet.model.GooglePayManager;
import com.galderia.su.ui.widget.banner.Banner2;
import com.galderia.su.utils.AvatarLoader;
import com.zhpan.bannerview.BannerViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;

import app.banner.CoinBannerAdapter;
import app.presenter.CreatePresenter;
import app.state.RefreshEvent;
import app.widget.DialogManager;

import api.ApiRepository;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import com.renlabex.framework.util.liveeventbus.LiveEventBus;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.SingleObserver;

import ug.ChargeView;

import tg.ChargePresenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@CreatePresenter(ChargePresenter.class)
public class ChargeFragment
        extends BaseFragment2<ChargeView, ChargePresenter>
        implements ChargeView, GooglePayManager.PayCallback {

    /**
     * Holds two pages, set in updateWalletBanner: first the gold count, then the mcoin count.
     */
    private Banner2<Double> coinBanner;

    /**
     * Promotional pages. showBanners hides this banner when the list is null or empty, and a tap
     * forwards the clicked BannerInfo to home-service clients.
     */
    private Banner2<BannerInfo> banner;

    private RecyclerView recyclerView;
    private TextView pendingTip;

    private ChargeAdapter chargeAdapter;
    /**
     * Set by selectCharge. createOrder and doPay both read its chargeProdId, so it must be
     * non-null before an order is created, which payWithGoogle checks.
     */
    private ChargeBean selectedCharge;//选中的充值档位
    private UserInfo userInfo;
    /**
     * Holds the subscription of the latest createOrder call; each new order replaces it, and
     * onDestroyView disposes whichever one is current.
     */
    private Disposable disposable;
    /**
     * Created lazily by whichever of createOrder, showLoading or onPayResult first needs it, and
     * reused after that.
     */
    private DialogManager loadingDialog;

    private final String tag = getClass().getSimpleName();

    /**
     * Receives the empty message that onPayResult sends for code 202085 and turns it into a wallet
     * refresh.
     */
    private ChargeHandler handler = new ChargeHandler(this);
    /**
     * When true, the next onWalletInfoUpdate shows the charge_check_success toast. Both that
     * method and onChargeFail reset it to false.
     */
    private boolean chargePending;//是否有待到账的

    /**
     * Static, and holds the fragment only through a WeakReference, so a queued message does not
     * keep a destroyed fragment in memory. Any message, whatever its what value, posts
     * RefreshEvent(false) and asks the presenter to refresh.
     */
    private static class ChargeHandler extends Handler {
        private WeakReference<ChargeFragment> chargeFragmentRef;

        ChargeHandler(ChargeFragment chargeFragment) {
            chargeFragmentRef = new WeakReference<>(chargeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Skips the work when the fragment has already been garbage-collected.
            if (chargeFragmentRef != null && chargeFragmentRef.get() != null) {
                EventBus.getDefault().post(new RefreshEvent(false));
                chargeFragmentRef.get().getMvpPresenter().refresh(true);
            }
        }
    }

    /**
     * Both observers are bound to this fragment's lifecycle and ignore the posted value: any post
     * on "HAVE_PENDING_CHARGE" shows the tip, and any post on "ON_CHARGE_SUCCESS" hides it.
     */
    private void registerEventObservers() {

        LiveEventBus.get().with("HAVE_PENDING_CHARGE").observe(this, value -> showPendingTip(value));

        LiveEventBus.get().with("ON_CHARGE_SUCCESS").observe(this, value -> hidePendingTip(value));
    }

    private void showPendingTip(Object value) {
        //有待到账的充值
        pendingTip.setVisibility(View.VISIBLE);
    }

    private void hidePendingTip(Object value) {
        pendingTip.setVisibility(View.GONE);
    }

    /**
     * A tap goes straight to payment; there is no separate confirm step.
     */
    private void onChargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectCharge(position);
    }

    private void onWalletInfoUi(WalletInfo walletInfo) {
        updateWalletBanner(walletInfo);
    }

    private void onWalletInfoRefresh(WalletInfo walletInfo) {
        updateWalletBanner(walletInfo);
    }

    // 更新钱包信息
    private void updateWalletBanner(WalletInfo walletInfo) {
        // Updates that arrive before initiate has set the adapter are dropped. For example, gold
        // 120.0 and mcoin 3.5 become the list [120.0, 3.5], in that order.
        if (walletInfo != null && coinBanner.getAdapter() != null) {
            List<Double> titles = new ArrayList<>(2);
            titles.add(walletInfo.getGoldNum());
            titles.add(walletInfo.getMcoinNum());
            coinBanner.refreshData(titles);
        }
    }

    public static Fragment newInstance() {
        return new ChargeFragment();
    }

    private void selectCharge(int position) {
        List<ChargeBean> chargeBeans = chargeAdapter.getData();
        // Returns when the adapter has no data, so no product gets selected.
        if (CollectionUtils.isEmpty(chargeBeans)) {
            return;
        }
        selectedCharge = chargeBeans.get(position);
        payWithGoogle();
    }

    // 显示充值横幅
    private void showBanners(List<BannerInfo> bannerInfos) {
        // Null and empty lists are both treated as nothing to show.
        if (CollectionUtils.isEmpty(bannerInfos)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.refreshData(bannerInfos);
        }
    }

    /**
     * Shows the progress dialog, requests the order on the io scheduler and handles the reply on
     * the main thread. On a server reply it dismisses the dialog, decrypts the envelope and either
     * starts the purchase or reports the server's code and message through onPayResult.
     */
    private void createOrder(String payType) {
        if (loadingDialog == null) {
            loadingDialog = new DialogManager(getContext());
        }
        loadingDialog.showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
        ApiRepository.getInstance()
                .createOrder(selectedCharge.chargeProdId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<OrderBean>>() {
                    @Override
                    public void onSuccess(ServiceResult<OrderBean> result) {
                        loadingDialog.dismissDialog();
                        // The TypeToken keeps the full generic type, ServiceResult of OrderBean,
                        // so decryptEnvelope can rebuild the typed data.
                        Type type = new TypeToken<ServiceResult<OrderBean>>() {
                        }.getType();
                        result.decryptEnvelope(type);
                        if (result.isSuccess()) {
                            // The server-issued record id and getAmount2 go with the purchase, so
                            // the purchase can be matched to this order.
                            doPay(payType, result.getData().getChargeRecordId(), result.getData().getAmount2());
                        } else {
                            onPayResult(result.getCode(), result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissDialog();
                        // A network or parse failure is reported with code -1 and a fixed message,
                        // so it never enters the 202085 branch of onPayResult.
                        onPayResult(-1, getString(R.string.fetch_goodId_fail));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ChargeFragment.this.disposable = disposable;
                    }
                });

    }

    private void doPay(String payType, String chargeRecordId, double amount) {
        // Only "GooglePay" starts a purchase; "jodo" and any other value do nothing.
        switch (payType) {
            case "jodo": {
                break;
            }
            case "GooglePay": {
                GooglePayManager.getInstance().startPurchase(selectedCharge.chargeProdId, getActivity()
                        , chargeRecordId, amount);

                break;
            }
        }

    }

    private void payWithGoogle() {
        if (selectedCharge == null) {
            return;
        }
        createOrder("GooglePay");//走谷歌支付
    }

    @Override
    public void onChargeInfo(ChargeInfoBean chargeInfoBean) {
        // Returns early, leaving everything as it is, when the info or its product list is null.
        if (chargeInfoBean == null || chargeInfoBean.getProdList() == null) {
            return;
        }
        // An empty product list keeps the adapter's current data, but the banners and
        // billingEnabled below are still updated.
        if (chargeInfoBean.getProdList().size() > 0) {
            chargeAdapter.h5Url = chargeInfoBean.firstChargeRewardUrl;
            chargeAdapter.setNewData(chargeInfoBean.getProdList());
        }
        showBanners(chargeInfoBean.getBanner());

        // Set on the shared manager after every non-null product list, whether or not that list
        // was empty.
        GooglePayManager.getInstance().billingEnabled = true;
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the wallet, then registers this fragment as the PayCallback; the matching
        // removeListener is in onDestroyView.
        getMvpPresenter().refresh(true);
        GooglePayManager.getInstance().addListener(this);
    }

    /**
     * Dismisses any loading dialog, including the one onPayResult shows for code 202085, and
     * clears the pending flag.
     */
    @Override
    public void onChargeFail(String msg) {
        toast(msg);
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
        chargePending = false;
    }

    @Override
    public void showLoading() {
        // getString and getActivity need an attached fragment, so this returns while the fragment
        // is detached.
        if (!isAdded())
            return;
        if (loadingDialog == null) {
            loadingDialog = new DialogManager(getContext());
        }
        loadingDialog.showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    public void initiate() {
        ServiceManager.getService(VersionsService.class).getConfig();
        // Indicator colours shared by both banners: white for other pages and lavender for the
        // current one.
        int normalColor = Color.parseColor("#ffffff");
        int checkedColor = Color.parseColor("#d6cefe");
        banner.setLifecycleRegistry(getLifecycle())
                .setPageMargin(ScreenUtil.dip2px(5f))
                .setScrollDuration(500)
                .setIndicatorSliderColor(normalColor, checkedColor)
                .setAdapter(new BaseBannerAdapter<BannerInfo>() {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.banner_page_item;
                    }

                    @Override
                    protected void bindData(BannerViewHolder<BannerInfo> holder, BannerInfo data,
                                            int position, int pageSize) {
                        ImageView ivImage = (ImageView) holder.itemView;
                        AvatarLoader.loadWithPlaceholder(ivImage.getContext(), data.getBannerPic(), ivImage, R.drawable.ic_place_holder_banner);
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Sends the BannerInfo at the tapped position to every IHomeServiceClient
                        // through the "onAutoJump" notification.
                        ServiceManager.notifyClients(IHomeServiceClient.class, "onAutoJump", banner.getData().get(position));
                    }
                })
                .create();

        CoinBannerAdapter coinBannerAdapter = new CoinBannerAdapter();
        coinBanner.setLifecycleRegistry(getLifecycle())
                .setPageMargin(ScreenUtil.dip2px(5f))
                .setScrollDuration(500)
                .setIndicatorSliderColor(normalColor, checkedColor)
                .setAdapter(coinBannerAdapter)
                .create();

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        chargeAdapter = new ChargeAdapter();
        recyclerView.setAdapter(chargeAdapter);

        chargeAdapter.setOnItemClickListener((adapter, view, position) -> onChargeItemClick(adapter, view, position));

        // Product data comes back asynchronously through onChargeInfo.
        getMvpPresenter().loadChargeInfo();//拉取充值列表
        // Falls back to the cached login user when the current user is not available. level stays
        // 0 when neither source returns a user.
        userInfo = new UserInfoModel().getCurrentUserInfo();
        if (userInfo == null) {
            userInfo = new UserServiceImpl().getCacheLoginUserInfo();
        }
        int level = 0;
        if (userInfo != null) {
            level = userInfo.getExperLevel();
        }
        // getStringOrEmpty returns an empty string rather than null for keys that are missing.
        SafeJson localConfigData = ServiceManager.getService(VersionsService.class).getConfigData();
        String limitChargeLevel = localConfigData.getStringOrEmpty("limitChargeLevel");
        String googleChannel = localConfigData.getStringOrEmpty("googleChannel");
        LogUtil.info(tag, ": googleChannel=" + googleChannel);
    }

    @Override
    public void onWalletInfo(WalletInfo walletInfo) {
        // runOnUiThread makes the banner update run on the main thread, whichever thread calls
        // this method.
        getActivity().runOnUiThread(() -> onWalletInfoRefresh(walletInfo));
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo accountInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GooglePayManager singleton, which is shared beyond this fragment.
        GooglePayManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending order request stops its callbacks from using the dialog and views
        // after they are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        GooglePayManager.getInstance().removeListener(this);

        // A null token removes every queued message, so no refresh fires after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);

        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onFindViews() {
        coinBanner = (Banner2) mView.findViewById(R.id.banner_coin);
        banner = (Banner2) mView.findViewById(R.id.banner);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        pendingTip = (TextView) mView.findViewById(R.id.tvPendingChargeTip);
        // Must run after pendingTip is assigned, because both observers change its visibility.
        registerEventObservers();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfo(UserInfo userInfo) {
        long uid = userInfo.getUid();
        uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Billing is reconnected each time the fragment resumes.
        GooglePayManager.getInstance().connectBilling();
    }

    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onWalletInfoUpdate(WalletInfo walletInfo) {
        // Dispatched to pay-service clients. Besides refreshing the banner, it ends the pending
        // state: it toasts if a charge was pending and closes the dialog left open by onPayResult.
        LogUtil.warn(tag, ": onWalletInfoUpdate=");
        getActivity().runOnUiThread(() -> onWalletInfoUi(walletInfo));

        if (chargePending) {
            toast(getString(R.string.charge_check_success));
        }
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
        chargePending = false;
    }

    @Override
    public void hideLoading() {
        if (!isAdded())
            return;
        // Dismisses only a dialog that is actually showing.
        if (loadingDialog != null && loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the wallet each time the page becomes visible to the user.
        if (isVisibleToUser) {
            getMvpPresenter().refresh(true);
        }
    }

    @Override
    public void onPayResult(int code, String msg) {
        MyBaseUtils.INSTANCE.logStackTrace();
        LogUtil.info(tag, "onPayState: code:" + code + msg);
        if (!isAdded())
            return;
        // The message is toasted for every code. Only code 202085 also queues a refresh and opens
        // a loading dialog, which stays until onWalletInfoUpdate or onChargeFail dismisses it.
        ToastUtil.show(msg);
        if (code == 202085) {
            handler.sendEmptyMessage(0);

            if (loadingDialog == null) {
                loadingDialog = new DialogManager(getContext());
            }
            loadingDialog.showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
        }
    }

}
