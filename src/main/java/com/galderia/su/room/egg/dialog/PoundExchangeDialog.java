/*
 * Shows a dialog where the user picks or types an amount and exchanges it through a wallet
 * endpoint. onCreateView inflates and binds the layout, styles the window, and then runs initView.
 * initView asks for fresh wallet data, fills the two balance labels from the cached wallet, and
 * wires the clicks. Each preset tile stores its amount in selectedAmount, and selectBubble writes
 * that amount into the input, whose text watcher copies it into the mirror label. The buy button
 * posts the input text. Wallet events reaching onGetWalletInfo and onWalletInfoUpdate refresh the
 * labels through updateWalletInfo.
 */
package com.galderia.su.room.egg.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.WalletInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import app.device.CommonParams;

import java.util.Map;

import app.titleview.SimpleTextWatcher;

public class PoundExchangeDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bubble_exchange1)
    LinearLayout bubble_exchange1;
    @BindView(R.id.bubble_exchange2)
    LinearLayout bubble_exchange2;
    @BindView(R.id.bubble_exchange3)
    LinearLayout bubble_exchange3;
    @BindView(R.id.et_bubble)
    EditText etBubble;
    @BindView(R.id.et_bubble_gold)
    TextView etGold;
    @BindView(R.id.tv_bubble_buy)
    TextView tvBuy;
    @BindView(R.id.tv_bubble_gold)
    TextView tvGold;
    @BindView(R.id.tv_bubble_magic)
    TextView tvMagic;
    /**
     * Last balances read from a WalletInfo; they are only used to format the two balance labels.
     */
    private double goldNum;
    private double currencyNum;
    /**
     * Amount of the last preset tile tapped (1000, 5000 or 10000), zero until one is tapped. It
     * reaches the request only through the input text.
     */
    private int selectedAmount;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can clear the view
     * fields.
     */
    Unbinder binding;

    private void initView() {
        // Requests the current user's wallet. The result arrives later through the wallet events,
        // so the lines below read whatever wallet is cached now. If that is null, the labels stay
        // unset until an event arrives.
        ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
        ServiceManager.getService(IPayService.class).loadDianDianCoinInfos();
        WalletInfo walletInfo = ServiceManager.getService(IPayService.class).getCurrentWalletInfo();
        if (walletInfo != null) {
            goldNum = walletInfo.getGoldNum();
            // Both labels use the gold_num_text format with a double argument.
            tvGold.setText(getContext().getString(R.string.gold_num_text, goldNum));
            currencyNum=walletInfo.getCurrencyNum();
            tvMagic.setText(getContext().getString(R.string.gold_num_text, currencyNum));
        }
        ivClose.setOnClickListener(view -> this.onCloseClick(view));
        bubble_exchange1.setOnClickListener(view -> this.onBubble1Click(view));
        bubble_exchange2.setOnClickListener(view -> this.onBubble2Click(view));
        bubble_exchange3.setOnClickListener(view -> this.onBubble3Click(view));
        tvBuy.setOnClickListener(view -> this.onBuyClick(view));
        // Copies every edit into the mirror label, whether the user typed it or selectBubble set
        // it.
        etBubble.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGold.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


    private void onBubble1Click(View view) {
        selectedAmount = 1000;
        selectBubble(bubble_exchange1);
    }

    private void onBubble2Click(View view) {
        selectedAmount = 5000;
        selectBubble(bubble_exchange2);
    }

    private void onBubble3Click(View view) {
        selectedAmount = 10000;
        selectBubble(bubble_exchange3);
    }

    private void onBuyClick(View view) {
        exchangeGold();
    }

    private void exchangeGold() {
        // The raw input text is sent as goldCost without parsing. An empty input returns at once,
        // with no request and no message.
        String goldCost = etBubble.getText().toString();
        if (StringUtils2.isEmpty(goldCost)) {
            return;
        }
        // The POST body is the default params plus uid, goldCost and ticket.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("goldCost", goldCost);
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        RxNetClient.getInstance().post(UriProvider.JAVA_WEB_URL + "/purse/currencyExchange", params, new RxNetClient.ResponseCallback<SafeJson>() {

            @Override
            public void onError(Exception e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(SafeJson response) {
                // Only code 200 counts as success. In that case the wallet is requested again so
                // the wallet events refresh the balances, then a toast shows and the dialog
                // closes. Any other code shows the server's message, and a null response is
                // ignored.
                if (response != null && response.getIntOrMinusOne("code") == 200) {
                    ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
                    ToastUtil.show(RenlaBexApplication.getAppContext().getString(R.string.exchange_gold_success));
                    PoundExchangeDialog.this.dismiss();
                } else if (response != null) {
                    ToastUtil.show(response.getStringOrEmpty("message"));
                }
            }

        });
    }

    /**
     * Resets all three tiles to the normal background, marks the given tile as selected, and then
     * writes selectedAmount into the input, which fires the watcher. For example, tapping the
     * second tile sets 5000, highlights bubble_exchange2, and shows 5000 in both the input and the
     * mirror.
     */
    private void selectBubble(LinearLayout linearLayout) {
        bubble_exchange1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bubble_exchange_nor));
        bubble_exchange2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bubble_exchange_nor));
        bubble_exchange3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bubble_exchange_nor));
        linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bubble_exchange_sel));
        etBubble.setText(selectedAmount + "");
    }

    /**
     * A null wallet is ignored and the previous labels stay.
     */
    private void updateWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            goldNum = walletInfo.getGoldNum();
            tvGold.setText(getContext().getString(R.string.gold_num_text, goldNum));
            currencyNum=walletInfo.getCurrencyNum();
            tvMagic.setText(getContext().getString(R.string.gold_num_text, currencyNum));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog must already exist here because its window is styled before the view is
        // returned. The content container only supplies layout params; the inflated view is not
        // attached to it.
        Window window = this.getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_pound_egg_exchange, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Binding must come before initView, which uses the bound views.
        this.binding = ButterKnife.bind(this, view);
        // The transparent background lets the layout's own shape show. The window is full width,
        // wraps its height and is centred.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields; a second unbind would throw.
        this.binding.unbind();
    }

    /**
     * Both event handlers are subscribed to the pay client through the framework annotation and
     * route to updateWalletInfo, so they share its null check.
     */
    @CoreEvent(
            coreClientClass = IPayServiceClient.class
    )
    public void onGetWalletInfo(WalletInfo walletInfo) {
        updateWalletInfo(walletInfo);
    }

    @CoreEvent(
            coreClientClass = IPayServiceClient.class
    )
    public void onWalletInfoUpdate(WalletInfo walletInfo) {
        updateWalletInfo(walletInfo);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adding to the back stack lets Back pop the dialog, and the commit id is returned.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }

}
