package contract;

import com.renlabex.client.libcommon.base.BaseView;
import com.torsabex.pay.bean.WalletInfo;

/**
 * The diamonds (income) page of the wallet, as its presenter reports to it.
 */
public interface IncomeView extends BaseView {

    void showWallet(WalletInfo walletInfo);

    void onLoadFailed(String error);

    /** The phone check of a withdrawal found no bound phone; data is the server's message. */
    void onPhoneCheck(String data);
}
