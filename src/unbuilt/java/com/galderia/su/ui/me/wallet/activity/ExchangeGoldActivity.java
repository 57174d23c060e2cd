/*
 * Converts a typed diamond amount into gold. Every edit passes the text to the presenter's
 * calculateGold, and the preview is shown through onExchangeResult. The confirm button sends the
 * amount to checkExchange, and onExchangeConfirm then starts exchangeGold behind a progress
 * dialog. On a 401 failure a verification dialog opens; its code goes with the amount to
 * verifyExchange, and onExchangeVerified retries through exchangeGoldWithCode. Wallet balances
 * reload on each resume and are also posted on the EventBus.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.torsabex.pay.bean.ExchangeAwardInfo;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.user.IUserService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.widget.dialog.ExchangeAwardsDialog;
import com.galderia.su.ui.widget.dialog.ExchangeVerificationDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import exchangepresenter.ExchangeGoldPresenter;
import exchangeview.IExchangeGoldView;
import app.presenter.CreatePresenter;
import walletevent.DiamondBalanceEvent;

@CreatePresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldActivity extends BaseMvpActivity<IExchangeGoldView, ExchangeGoldPresenter> implements IExchangeGoldView, View.OnClickListener, TextWatcher {


    @BindView(R.id.et_exchange_gold_diamond_amount)
    EditText inputEditText;
    @BindView(R.id.tv_exchange_gold_diamond_balance)
    TextView diamondBalanceTextView;
    @BindView(R.id.tv_exchange_gold_result)
    TextView resultTextView;
    @BindView(R.id.tv_exchange_gold_gold_balance)
    TextView goldBalanceTextView;

    @BindView(com.netease.nim.uikit.R.id.toolbar)
    AppToolBar mToolBar;
    @BindView(R.id.btn_exchange_gold_confirm)
    DrawableTextView confirmButton;
    /**
     * Kept so that a success or a new 401 can dismiss the earlier dialog; null until the first
     * 401.
     */
    private ExchangeVerificationDialog verificationDialog;

    private void initListeners() {
        confirmButton.setOnClickListener(this);
        inputEditText.addTextChangedListener(this);
        mToolBar.setOnBackBtnListener(v -> onBackButtonClick(v));
    }

    /**
     * Callback for the verification dialog: it re-reads the input, so the amount sent is whatever
     * is typed when the code is submitted.
     */
    private void submitExchange(String code) {
        String diamondAmount = inputEditText.getText().toString();
        getMvpPresenter().verifyExchange(diamondAmount, code);
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void onGetWalletInfo(WalletInfo info) {
        // Locale.US keeps a dot as the decimal separator, so 12.5 shows as "12.50"; the same
        // formatted diamond string is posted so other subscribers show matching text.
        diamondBalanceTextView.setText(String.format(Locale.US, "%.2f", info.diamondNum));
        goldBalanceTextView.setText(String.format(Locale.US, "%.2f", info.goldNum));
        EventBus.getDefault().post(new DiamondBalanceEvent(String.format(Locale.US, "%.2f", info.diamondNum)));
    }

    @Override
    public void onExchangeAward(ExchangeAwardInfo result) {
        String drawMsg = result.getDrawMsg();
        String drawUrl = result.getDrawUrl();

        // The awards dialog appears only when both message and link are non-empty; otherwise the
        // result is dropped without notice.
        if (!TextUtils.isEmpty(drawMsg) && !TextUtils.isEmpty(drawUrl)) {
            ExchangeAwardsDialog dialog = ExchangeAwardsDialog.newInstance();
            dialog.setAwardInfo(result);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onExchangeConfirm(long num) {
        // The progress dialog is closed again in onExchangeSuccess or onExchangeFail.
        getDialogManager().showProgressDialog(this);
        getMvpPresenter().exchangeGold(String.valueOf(num));
    }

    @Override
    public void showTip(int network) {
        toast(network);
    }

    @Override
    public void onExchangeResult(String num_gold) {
        resultTextView.setText(num_gold);
    }

    @Override
    public void onGetWalletInfoFail(String result) {
        toast(result);
        diamondBalanceTextView.setText("0");
        goldBalanceTextView.setText("0");
    }

    @Override
    public void onExchangeVerified(long num, String code) {
        getDialogManager().showProgressDialog(this);
        getMvpPresenter().exchangeGoldWithCode(String.valueOf(num), code);
    }

    @Override
    public void onExchangeSuccess(WalletInfo info) {
        getDialogManager().dismissDialog();

        toast(R.string.exchange_gold_success);
        inputEditText.setText(""); // 清空输入框

        // The preview is reset to 0 because the input was just cleared.
        resultTextView.setText("0");

        // Closes the verification dialog when the success came from a code-confirmed exchange.
        if (verificationDialog != null) {
            verificationDialog.dismiss();
        }
    }

    @Override
    public void onExchangeFail(int code, String message) {
        getDialogManager().dismissDialog();
        // On code 401 any earlier verification dialog is closed and a fresh one is opened, but
        // only if the cached login phone has exactly 11 characters; otherwise a bind-phone toast
        // is shown and no dialog appears.
        if (code == 401) {
            if (verificationDialog != null) {
                verificationDialog.dismiss();
            }

            String phone = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo().getPhone();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                toast("请先绑定手机");
                return;
            }
            verificationDialog = ExchangeVerificationDialog.newInstance();
            verificationDialog.onCodeListener = this::submitExchange;
            verificationDialog.show(getSupportFragmentManager(), null);
        } else {
            toast(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gold);
        // Views are bound before initListeners attaches to them, and before the presenter can call
        // back into them.
        ButterKnife.bind(this);
        initListeners();
        getMvpPresenter().attachMvpView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balances refresh after returning from other screens.
        getMvpPresenter().loadWalletInfo(false);
    }

    @Override
    public void onClick(View v) {
        String diamondAmount = inputEditText.getText().toString();
        getMvpPresenter().checkExchange(diamondAmount);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 检测输入框的值是否等于 "0"
        if (inputEditText.getText().toString().equals("0")) {
            inputEditText.setText(""); // 如果是 "0"，则清空输入框
        }

        // Clearing "0" re-enters this method with an empty string, so calculateGold("") runs in
        // the nested call and again here; values such as "05" are left as typed.
        String diamondAmount = inputEditText.getText().toString();
        getMvpPresenter().calculateGold(diamondAmount);
    }

}
