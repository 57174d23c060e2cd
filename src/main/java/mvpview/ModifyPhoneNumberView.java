package mvpview;

/**
 * View of ModifyPhoneNumberPresenter. Each screen implements the results of the requests it
 * makes: a phone change (onSuccess / onError), feedback (onSubmitSuccess / showMessage) or a
 * password (onPasswordSetSuccess / onRequestFailed).
 */
public interface ModifyPhoneNumberView {

    /** The phone request succeeded; the second step of a change takes it as onPhoneModified. */
    default void onSuccess() {
        onPhoneModified();
    }

    /** The phone request failed; the second step of a change takes it as showError. */
    default void onError(String error) {
        showError(error);
    }

    default void onPhoneModified() {
    }

    default void showError(String error) {
    }

    default void onSubmitSuccess() {
    }

    default void showMessage(String msg) {
    }

    default void onPasswordSetSuccess() {
    }

    default void onRequestFailed(String msg) {
    }
}
