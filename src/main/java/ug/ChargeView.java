package ug;

import com.renlabex.client.libcommon.base.BaseView;
import com.torsabex.pay.bean.ChargeInfoBean;
import com.torsabex.pay.bean.WalletInfo;

/**
 * The recharge (gold) page of the wallet, as its presenter reports to it.
 */
public interface ChargeView extends BaseView {

    void onChargeInfo(ChargeInfoBean chargeInfoBean);

    void onWalletInfo(WalletInfo walletInfo);

    void onChargeFail(String msg);

    void showToast(String msg);
}
