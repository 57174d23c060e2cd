/*
 * Gives account screens shared handling for the ResetPasswordView callbacks they only pass on.
 * Each failure method closes the activity's progress dialog and toasts the given message when it
 * is non-empty, and each success method only closes the dialog. showLoading opens the progress
 * dialog that these methods close, through the same activity's DialogManager. The class holds no
 * state; every method works on the activity passed in.
 */
package qh;

import android.text.TextUtils;

import com.galderia.su.base.activity.BaseActivity;

/**
 * What the account screens do with the ResetPasswordView callbacks they only pass on: a failure
 * closes the progress dialog and shows the server's message; any other result closes the dialog.
 */
public final class BindPhoneViewHelper {

    /**
     * Private constructor: the class only has static methods and is not instantiated.
     */
    private BindPhoneViewHelper() {
    }

    /**
     * Opens the progress dialog over this activity; the result methods below close it through the
     * same activity's dialog manager.
     */
    public static void showLoading(BaseActivity activity) {
        activity.getDialogManager().showProgressDialog(activity);
    }

    /**
     * Closes whatever dialog the activity's dialog manager is showing; every success method below
     * calls this.
     */
    public static void hideLoading(BaseActivity activity) {
        activity.getDialogManager().dismissDialog();
    }

    /**
     * Shared by every failure method: it dismisses first, then toasts only a non-empty message, so
     * a null or empty message just closes the dialog with no toast.
     */
    private static void fail(BaseActivity activity, String message) {
        activity.getDialogManager().dismissDialog();
        if (!TextUtils.isEmpty(message)) {
            activity.toast(message);
        }
    }

    /**
     * Each method from here through showVerifyFail is a named entry for one failure callback and
     * behaves exactly like fail.
     */
    public static void getModifyPhoneSMSCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void getSmsCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onBinderPhoneFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onCheckPhoneFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onCheckSmsCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    /**
     * onError here is a failure entry like the others; it does not route to
     * onModifyPhoneRequestFail the way the ResetPasswordView default does.
     */
    public static void onError(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onModifyBinderPhoneFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onRequestFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onSmsCodeError(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onSmsCodeSendFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onUnbindPhoneFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onVerifyFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void onVerifySmsCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showBindPhoneFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showError(BaseActivity activity, String message) {
        fail(activity, message);
    }

    /**
     * showMessage also goes through fail, so even a plain message closes the progress dialog
     * before it is shown.
     */
    public static void showMessage(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showModifyCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showNetworkFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showRequestFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showSendCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showSmsCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showUnbindFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showVerifyCodeFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    public static void showVerifyFail(BaseActivity activity, String message) {
        fail(activity, message);
    }

    /**
     * Each method from here to the end only closes the progress dialog; no message is shown for
     * these results.
     */
    public static void getModifyPhoneSMSCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void getSmsCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onBindPhoneSmsSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onBindPhoneSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onBinderPhone(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onCheckPhoneSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onModifyBinderPhone(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onSmsCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onUnbindPhoneSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onUnbindSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void onVerifySmsCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showBindPhone(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showBindPhoneSmsSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showBindPhoneSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showCodeRequestStart(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showCodeSent(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showSendCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showSmsCodeSuccess(BaseActivity activity) {
        hideLoading(activity);
    }

    public static void showUnbindSuccess(BaseActivity activity) {
        hideLoading(activity);
    }
}
