/*
 * Shows the user's diamond balance and lets them exchange diamonds for gold, refresh the balance,
 * or open settlement and charge-management web pages. initiate starts the flow: it observes client
 * config for the exchange tips, asks the presenter to load the wallet, and registers with
 * EventBus. The presenter answers through showWallet, onLoadFailed and onPhoneCheck. The cached
 * walletInfo is shared by exchangeGold and the settlement link. The chargeChecking flag and
 * loadingDialog tie a refresh click to the next wallet result, and needBindPhone gates the
 * phone-check callback.
 */
package charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FragmentWithDrawBinding;
import app.device.CommonParams;
import app.presenter.CreatePresenter;
import app.widget.DialogManager;

import com.blankj.utilcode.util.ClickUtils;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.vm.MainActivityVm;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.bean.BeanClientConfigure;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.LanguageUtils;
import com.torsabex.UriProvider;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.bean.ExchangeAwardInfo;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.torsabex.withdraw.IWithdrawServiceClient;
import com.torsabex.withdraw.bean.ExchangerInfo;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.ui.me.setting.activity.account.BindPhoneNumberActivity;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.NumberFormatUtils;

import java.util.Map;

import contract.IncomeView;

import event.UpMessageEvent;

import org.greenrobot.eventbus.ThreadMode;

import income.IncomePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@CreatePresenter(IncomePresenter.class)
public class IncomeFragment extends BaseFragment2<IncomeView, IncomePresenter> implements View.OnClickListener, IncomeView {

    /**
     * Set in createContentView; every method that touches views goes through it, so they need the
     * view to exist first.
     */
    private FragmentWithDrawBinding binding;
    /**
     * True only from a refresh click until the next showWallet or onLoadFailed; it decides whether
     * showWallet toasts success.
     */
    private boolean chargeChecking;
    /**
     * Null until the first wallet arrives; while null, exchangeGold and the settlement link do
     * nothing.
     */
    private WalletInfo walletInfo;
    /**
     * Created on the first refresh click and reused after that.
     */
    private DialogManager loadingDialog;
    /**
     * Set by the withdraw click; onPhoneCheck opens the bind-phone screen only once this is true.
     */
    private boolean needBindPhone;
    private MainActivityVm viewModel;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWithDrawBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onLoadFailed(String error) {
        // A failure shows a zero balance and ends any refresh in progress, as showWallet does;
        // messages containing "502" are not toasted.
        binding.tvDiamond.setText("0.00");
        if (!error.contains("502")) {
            toast(error);
        }
        if (loadingDialog != null) loadingDialog.dismissDialog();
        this.chargeChecking = false;
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * 提交兑换
     */
    public void submitExchange(String diamondNum) {
        // The request carries the default params plus uid, the diamond count and the auth ticket.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("diamondNum", diamondNum);
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        RxNetClient.getInstance().request(UriProvider.changeGold(), params, new RxNetClient.ResponseCallback<ServiceResult<ExchangeAwardInfo>>() {
            @Override
            public void onError(Exception e) {
                // A null exception is ignored; otherwise code -1 goes to handleExchangeError, so
                // its message is toasted.
                if (e != null) {
                    handleExchangeError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<ExchangeAwardInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // The returned award info is shown as the new wallet, so it also replaces
                    // walletInfo for later balance checks; the input is cleared only on success.
                    showWallet(response.getData());
                    toast(R.string.exchange_gold_success);
                    binding.edDrawInput.setText("");
                } else if (response != null) {
                    handleExchangeError(response.getCode(), response.getErrorMessage());
                }
            }
        });
    }

    public void handleExchangeError(int code, String message) {
        // This closes the dialog from getDialogManager, which is separate from loadingDialog.
        getDialogManager().dismissDialog();
        // For code 401, a bind-phone prompt appears only when the cached phone is empty or not 11
        // characters long; other codes toast the server message.
        if (code == 401) {
            String phone = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo().getPhone();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                toast(getString(R.string.bind_phone_num));
                return;
            }
        } else {
            toast(message);
        }
    }

    public void exchangeGold(String inputText) {
        long diamondExchange = 0;
        if (StringUtil.isEmpty(inputText)) {
            toastRes(R.string.exchange_gold_error_empty_input);
            return;
        }
        try {
            // Fractions are cut off: "125.9" becomes 125 and fails the ten check, and "120.5"
            // becomes 120 and passes. Text that does not parse gets the same not-ten-multiple
            // toast.
            Double inputDiamond = Double.parseDouble(inputText);
            diamondExchange = inputDiamond.longValue();
        } catch (Exception e) {
            toastRes(R.string.exchange_gold_error_is_not_ten_multiple);
            return;
        }
        // 整10检查
        if (!isTenMultiple(diamondExchange)) {
            toastRes(R.string.exchange_gold_error_is_not_ten_multiple);
            return;
        }
        // Without a loaded wallet there is nothing to compare against, so the exchange is silently
        // dropped.
        if (walletInfo == null) {
            return;
        }
        if (diamondExchange > walletInfo.getDiamondNum()) {
            toastRes(R.string.exchange_gold_error_diamond_less);
            return;
        }

        // Sent as a whole-number string, such as "120".
        submitExchange(diamondExchange + "");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_with_draw;
    }

    @Override
    public void initiate() {
        viewModel = new MainActivityVm();

        // The observer is attached before the query so that the config result fills in the tips
        // text.
        observeConfig();

        viewModel.queryClientConfig();

        getMvpPresenter().loadWallet();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            // The coin-send section is shown only when the cached user has isProxy == 1.
            binding.clCoinSend.setVisibility(userInfo.getIsProxy() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upMessage(UpMessageEvent event) {
        TextView diamondView = binding.tvDiamond;
        throw null;
    }

    @Override
    public void onFindViews() {
    }

    @Override
    public void onSetListener() {
        // Each of these views goes to onClick, which branches on the view id.
        binding.withdrawGold.setOnClickListener(this);
        binding.withdraw.setOnClickListener(this);
        binding.llWithdrawUpdate.setOnClickListener(this);
        binding.tvDraw01.setOnClickListener(this);
        binding.tvDraw02.setOnClickListener(this);
        binding.tvSend02.setOnClickListener(this);

        // The balance-exchange link uses a debounced listener instead of onClick, so quick
        // repeated taps open only one web view.
        binding.tvExchangeBalance.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ActivityNavigator.openFullScreenWebView(UriProvider.getDiamond());
            }
        });
    }

    /**
     * 获取钱包
     */
    @Override
    public void showWallet(WalletInfo walletInfo) {
        // The value is stored even when null, which disables the exchange checks until the next
        // load.
        this.walletInfo = walletInfo;
        if (walletInfo != null) {
            binding.tvDiamond.setText(NumberFormatUtils.formatDoubleTwoBitsDecimals(walletInfo.diamondNum));
            binding.tvExchangeBalance.setVisibility(walletInfo.balanceStatus ? View.VISIBLE : View.GONE);
        }
        if (chargeChecking)
            toast(getString(R.string.charge_check_success));
        if (loadingDialog != null) loadingDialog.dismissDialog();
        this.chargeChecking = false;
    }

    @CoreEvent(coreClientClass = IWithdrawServiceClient.class)
    public void onRequestExchange(ExchangerInfo exchangerInfo) {
        // Only the label changes here; walletInfo keeps the earlier amount for exchangeGold's
        // balance check.
        if (exchangerInfo != null)
            binding.tvDiamond.setText(NumberFormatUtils.formatDoubleTwoBitsDecimals(exchangerInfo.diamondNum));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.withdraw) {
            // The flag lets the presenter's phone-check result open the binding screen.
            needBindPhone = true;
            getMvpPresenter().checkPhone();
        } else if (id == R.id.ll_withdraw_update) {
            // The flag is set before loading so that the result shows the success toast and closes
            // the progress dialog.
            chargeChecking = true;
            getMvpPresenter().loadWallet();
            if (loadingDialog == null) {
                loadingDialog = new DialogManager(getContext());
            }
            loadingDialog.showProgressDialog(getActivity(), getString(R.string.charge_checking));
        } else if (id == R.id.tv_draw_01) {
            // Empty input is ignored here, so exchangeGold's empty-input toast is not reached from
            // this button.
            if (!TextUtils.isEmpty(binding.edDrawInput.getText().toString()))
                exchangeGold(binding.edDrawInput.getText().toString());
        } else if (id == R.id.tv_draw_02) {
            // The settlement page needs the loaded wallet for its diamond amount.
            if (walletInfo == null) return;
            // Query string carries uid, erbanNo, ticket, the wallet amounts and the current
            // language code, joined by plain string concatenation.
            String url = WebUrl.INCOME_SETTLE + "?uid=" + ServiceManager.getService(IAuthService.class).getCurrentUid() + "&erbanNo=" + ServiceManager.getService(IUserService.class).getCacheLoginUserInfo().getErbanNo() + "&ticket=" + ServiceManager.getService(IAuthService.class).getTicket()
                    + "&diamondNum=" + walletInfo.getDiamondNum() + "&goldNum=" + walletInfo.getDiamondNum() + "&language=" + LanguageUtils.getLanguageCode();
            WSWebViewActivity.start(getContext(), url);
        } else if (id == R.id.tv_send_02) {
            // The charge-manager page needs no wallet, only identity, ticket and language.
            String url = WebUrl.CHARGE_MANAGER + "?uid=" + ServiceManager.getService(IAuthService.class).getCurrentUid() + "&erbanNo=" + ServiceManager.getService(IUserService.class).getCacheLoginUserInfo().getErbanNo() + "&ticket=" + ServiceManager.getService(IAuthService.class).getTicket()
                    + "&language=" + LanguageUtils.getLanguageCode();
            WSWebViewActivity.start(getContext(), url);
        }
    }

    /**
     * 手机号检查
     */
    @Override
    public void onPhoneCheck(String data) {
        // The data argument is not used; only the flag decides whether the bind screen opens.
        if (!needBindPhone) return;
        startActivity(new Intent(getActivity(), BindPhoneNumberActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call comes after super.onDestroy and matches the registration in initiate.
        EventBus.getDefault().unregister(this);
    }

    private boolean isTenMultiple(long num) {
        // For example, 120 gives true and 125 gives false.
        return num % 10 == 0;
    }

    //监听配置刷新
    private void observeConfig(){
        // The observer follows this fragment's lifecycle, and each config emission rewrites the
        // tips.
        viewModel.getClientConfig().observe(this,(c)->{
            showExchangeTips(c);
        });
    }

    private void showExchangeTips(BeanClientConfigure clientConfigure){
        // The ratio becomes a percentage cut to an int: 0.5 gives 50 in the tips string.
        float ratio = clientConfigure.getDiamondExchangeGoldRatio();
        binding.tvDrawDesc.setText(getString(R.string.income_exchange_tips,(int)(ratio * 100)));
    }

    public static Fragment newInstance() {
        return new IncomeFragment();
    }

    public void toastRes(int resId) {
        toast(resId);
    }
}
