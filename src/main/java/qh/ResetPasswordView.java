package qh;

/**
 * View of BindPhonePresenter, shared by the account screens (bind or change the phone, reset or
 * set the password). Each screen implements the callbacks of the requests it makes; the rest do
 * nothing.
 */
public interface ResetPasswordView {

    default void getModifyPhoneSMSCodeFail(String message) {
    }

    default void getModifyPhoneSMSCodeSuccess() {
    }

    default void getSmsCodeFail(String message) {
    }

    default void getSmsCodeSuccess() {
    }

    default void hideLoading() {
    }

    default void onBindPhoneSmsSuccess() {
    }

    /** The phone is bound; a screen that changes the phone takes it as onModifyPhoneSuccess. */
    default void onBindPhoneSuccess() {
        onModifyPhoneSuccess();
    }

    default void onBinderPhone() {
    }

    default void onBinderPhoneFail(String message) {
    }

    default void onCheckPhoneFail(String message) {
    }

    default void onCheckPhoneSuccess() {
    }

    default void onCheckSmsCodeFail(String message) {
    }

    default void onCodeFail(String message) {
    }

    default void onCodeRequestStart() {
    }

    /** The phone request failed; a screen that changes the phone takes it as onModifyPhoneRequestFail. */
    default void onError(String message) {
        onModifyPhoneRequestFail(message);
    }

    default void onModifyBinderPhone() {
    }

    default void onModifyBinderPhoneFail(String message) {
    }

    default void onModifyPhoneRequestFail(String message) {
    }

    default void onModifyPhoneSuccess() {
    }

    default void onNetworkFail(String message) {
    }

    default void onRequestFail(String message) {
    }

    default void onResetPasswordFail(String message) {
    }

    default void onResetPasswordSuccess() {
    }

    default void onSendCodeFail(String message) {
    }

    default void onSendCodeSuccess() {
    }

    default void onSetPasswordFail(String message) {
    }

    default void onSetPasswordSuccess() {
    }

    default void onSmsCodeError(String message) {
    }

    default void onSmsCodeFail(String message) {
    }

    default void onSmsCodeSendFail(String message) {
    }

    default void onSmsCodeSuccess() {
    }

    default void onSmsSent() {
    }

    default void onUnbindFail(String message) {
    }

    default void onUnbindPhoneFail(String message) {
    }

    default void onUnbindPhoneSuccess() {
    }

    default void onUnbindSuccess() {
    }

    default void onVerifyCodeFail(String message) {
    }

    default void onVerifyFail(String message) {
    }

    default void onVerifySmsCodeFail(String message) {
    }

    default void onVerifySmsCodeSuccess() {
    }

    default void showBindPhoneDialog() {
    }

    default void showLoading() {
    }

    default void showMessage(String message) {
    }
}
