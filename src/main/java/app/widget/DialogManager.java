/*
 * Builds and shows the app's dialogs with AppCompat builders and keeps at most one of them in the
 * dialog field. Every show path ends in show(next), which first dismisses the tracked dialog and
 * then tracks and shows the new one. The many differently named methods forward to a few builders
 * (progress, ok/cancel, ok-only, input and popup menu) or to dismissDialog. The stored cancelable
 * and outside-touch settings are read later, when a dialog is built, by the paths that take no
 * flag of their own. Every builder first checks canShow, so nothing is shown over a finishing
 * activity.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galderia.su.ui.message.model.UserModel;

import java.util.List;

import menu.ChatMenuItem;

/**
 * The screens' dialogs: a progress dialog, ok/cancel confirmations, an information dialog, a
 * one-line input and the popup menus of {@link CommonPopupDialog}. One dialog shows at a time; a
 * new one replaces the one showing. The differently named show and dismiss methods that the
 * screens call all reach the same dialogs.
 */
public class DialogManager {

    /** What a confirmation tells its caller. OK is required, cancel is optional. */
    public interface OkCancelDialogListener {
        /**
         * Called from the positive button, which closes the dialog itself.
         */
        void onOk();

        /**
         * The default does nothing, so a caller may implement only onOk. It runs only from the
         * negative button, never when back or an outside touch cancels the dialog.
         */
        default void onCancel() {
        }
    }

    /**
     * Adds no methods, so any ConfirmDialogListener can be passed wherever an
     * OkCancelDialogListener is taken.
     */
    public interface ConfirmDialogListener extends OkCancelDialogListener {
    }

    /**
     * Makes both callbacks no-ops, so an anonymous subclass can override just the one it needs,
     * even only onCancel.
     */
    public abstract static class DialogCallback implements OkCancelDialogListener {
        @Override
        public void onOk() {
        }

        @Override
        public void onCancel() {
        }
    }

    /** Gets the text entered in an input dialog when OK is pressed. */
    public abstract static class EditConfirmListener {
        /**
         * Receives the whole field text, and only when its length is at least the minLength given
         * to showEditDialog.
         */
        public abstract void onConfirm(String text);
    }

    /**
     * The context used by the confirmation, information, input and popup dialogs; the progress
     * dialog is built on the ctx passed to it instead.
     */
    private final Context context;
    /**
     * The tracked dialog, or null. A button handler clears it when its dialog closes; a back press
     * or outside touch leaves it set but no longer showing.
     */
    private android.app.Dialog dialog;
    /**
     * Defaults to true. It is read by the progress overloads that take no flag, by the input
     * dialog and by the popup menus.
     */
    private boolean cancelable = true;
    /**
     * Defaults to true and is read only by the popup menus, because the progress dialog always
     * turns outside touches off.
     */
    private boolean canceledOnTouchOutside = true;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnClickOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public boolean isDialogShowing() {
        // Tests isShowing as well as null, because a dialog cancelled by back or an outside touch
        // stays in the field.
        return dialog != null && dialog.isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    public void dismissDialog() {
        // Skips dismiss when the dialog's own context is a finishing activity, but the reference
        // is dropped either way, so the next show starts clean.
        if (dialog != null && dialog.isShowing() && canShow(dialog.getContext())) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * This method and the five after it are other names for dismissDialog.
     */
    public void dismissLoading() {
        dismissDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void dismiss() {
        dismissDialog();
    }

    public void dismissProgressDialog() {
        dismissDialog();
    }

    public void hideProgressDialog() {
        dismissDialog();
    }

    public void dismissWaitDialog() {
        dismissDialog();
    }

    // ---- progress ----

    public void showProgressDialog(Context ctx, String message) {
        // Uses the stored cancelable setting; the one-argument overload and every progress alias
        // below end up here.
        showProgressDialog(ctx, message, cancelable);
    }

    public void showProgressDialog(Context ctx) {
        // A null message leaves the text line beside the spinner empty.
        showProgressDialog(ctx, null);
    }

    public void showProgressDialog(Context ctx, String message, boolean cancelable) {
        // Checks ctx rather than the stored context, because this dialog is built on the one
        // passed in.
        if (!canShow(ctx)) {
            return;
        }
        LinearLayout content = new LinearLayout(ctx);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of padding converted to pixels and truncated: at density 2.0 it is 32 px, and at
        // 1.5 it is 24 px.
        int padding = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(ctx));
        TextView text = new TextView(ctx);
        // Only a left padding, to space the text away from the spinner.
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        content.addView(text);
        AlertDialog progress = new AlertDialog.Builder(ctx).setView(content).setCancelable(cancelable).create();
        // Outside touches never close the progress dialog, whatever setCanceledOnClickOutside
        // holds; the cancelable flag governs only the back key.
        progress.setCanceledOnTouchOutside(false);
        show(progress);
    }

    /**
     * This method and the six after it forward unchanged to the two-argument showProgressDialog.
     */
    public void showLoading(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void show(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void showLoadingDialog(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void showProgressDialogWithMessage(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void showProgressDialogWithText(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void showProgressMessageDialog(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    public void showWaitDialog(Context ctx, String message) {
        showProgressDialog(ctx, message);
    }

    // ---- ok / cancel ----

    /**
     * Asks for a confirmation. The style number that callers pass picks the look of the dialog in
     * the original; here all confirmations share one look.
     */
    public void showOkCancelDialog(String title, String message, String okText, String cancelText, boolean cancelable,
                                   int style, OkCancelDialogListener listener) {
        // Checks the stored context, the one the dialog is built on.
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    // The reference is dropped before the listener runs, so a dialog the listener
                    // shows becomes the tracked one and this closing dialog stops being tracked.
                    dialog = null;
                    if (listener != null) {
                        listener.onOk();
                    }
                })
                .setNegativeButton(cancelText, (d, which) -> {
                    // Only this negative button reaches onCancel; a back press gives no callback.
                    dialog = null;
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
        // A null or empty title leaves the dialog without a title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder.create());
    }

    public void showOkCancelDialog(String message, boolean cancelable, int style, OkCancelDialogListener listener) {
        // Uses the platform's localised OK and Cancel labels and no title.
        showOkCancelDialog(null, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), cancelable, style, listener);
    }

    public void showOkCancelDialog(String message, boolean cancelable, OkCancelDialogListener listener) {
        // Passes style 0 for callers that give none.
        showOkCancelDialog(message, cancelable, 0, listener);
    }

    /**
     * This method and the three after it forward unchanged to showOkCancelDialog.
     */
    public void showConfirmDialog(String title, String message, String okText, String cancelText, boolean cancelable,
                                  int style, OkCancelDialogListener listener) {
        showOkCancelDialog(title, message, okText, cancelText, cancelable, style, listener);
    }

    public void showConfirmDialog(String message, boolean cancelable, int style, OkCancelDialogListener listener) {
        showOkCancelDialog(message, cancelable, style, listener);
    }

    public void showConfirm(String title, String message, String okText, String cancelText, boolean cancelable,
                            int style, OkCancelDialogListener listener) {
        showOkCancelDialog(title, message, okText, cancelText, cancelable, style, listener);
    }

    public void showConfirm(String message, boolean cancelable, int style, OkCancelDialogListener listener) {
        showOkCancelDialog(message, cancelable, style, listener);
    }

    /** Asks to send something titled title to the chosen user. */
    public void showShareUserDialog(String title, UserModel user, String okText, OkCancelDialogListener listener) {
        // The user's nick becomes the message under the given title; the dialog is always
        // cancelable and uses the platform's Cancel label.
        showOkCancelDialog(title, user.getNick(), okText, context.getString(android.R.string.cancel), true, 0, listener);
    }

    // ---- information ----

    /** Shows a message, and under it the extra line (a contact, a date) when there is one. */
    public void showOkDialog(String title, String message, String extra, String okText, boolean cancelable,
                             OkCancelDialogListener listener) {
        if (!canShow(context)) {
            return;
        }
        // Example: message "Saved" with extra "today" shows "Saved" and "today" on two lines,
        // while a null or empty extra shows the message alone.
        String text = TextUtils.isEmpty(extra) ? message : message + "\n" + extra;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    // There is no negative button, so onCancel is never called from this dialog;
                    // if cancelable, back closes it with no callback.
                    dialog = null;
                    if (listener != null) {
                        listener.onOk();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        show(builder.create());
    }

    /**
     * Passes no extra line, as showInfoDialog below also does, while showDialog passes its extra
     * on.
     */
    public void showOkDialog(String title, String message, String okText, boolean cancelable,
                             OkCancelDialogListener listener) {
        showOkDialog(title, message, null, okText, cancelable, listener);
    }

    public void showDialog(String title, String message, String extra, String okText, boolean cancelable,
                           OkCancelDialogListener listener) {
        showOkDialog(title, message, extra, okText, cancelable, listener);
    }

    public void showInfoDialog(String title, String message, String okText, boolean cancelable,
                               OkCancelDialogListener listener) {
        showOkDialog(title, message, null, okText, cancelable, listener);
    }

    // ---- input ----

    /** A one-line input of at most maxLength characters; OK hands over the text. */
    public void showEditDialog(String title, String text, String okText, int minLength, int maxLength,
                               EditConfirmListener listener) {
        // Checks the stored context, the one the field and dialog are built on.
        if (!canShow(context)) {
            return;
        }
        EditText input = new EditText(context);
        // The text is set before the length filter, so a longer starting text is kept whole and
        // the filter limits only later edits.
        input.setText(text);
        // A maxLength of 0 or less sets no limit.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        AlertDialog edit = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    dialog = null;
                    // Example: with minLength 2, "a" closes the dialog without a callback and "ab"
                    // reaches onConfirm. A minLength of 0 or less always passes.
                    if (input.getText().length() >= minLength && listener != null) {
                        listener.onConfirm(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> dialog = null)
                .create();
        show(edit);
    }

    // ---- popup menus ----

    public void showCommonPopupDialog(List<ChatMenuItem> items, String cancelText) {
        // No title or tips, and keepOpen true.
        showCommonPopupDialog(null, null, items, cancelText, true);
    }

    /** A bottom menu of items with a title, a line of tips under it and a cancel row. */
    public void showCommonPopupDialog(String title, String tips, List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        if (!canShow(context)) {
            return;
        }
        // The constructor used with tips takes no keepOpen, so keepOpen counts only when tips is
        // null or empty.
        CommonPopupDialog popup = TextUtils.isEmpty(tips)
                ? new CommonPopupDialog(context, title, items, cancelText, keepOpen)
                : new CommonPopupDialog(context, title, tips, items, cancelText);
        // The popup is the only dialog here that reads the stored outside-touch setting.
        popup.setCancelable(cancelable);
        popup.setCanceledOnTouchOutside(canceledOnTouchOutside);
        show(popup);
    }

    /**
     * Like it, every menu, list, action, option, popup and button-list method below forwards to
     * showCommonPopupDialog, some through its two-argument form or through showMenuDialog(title,
     * items).
     */
    public void showMenu(List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(items, cancelText);
    }

    public void showMenu(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showMenuDialog(List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(items, cancelText);
    }

    public void showMenuDialog(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showMenuDialog(String title, List<ChatMenuItem> items) {
        // Uses the platform's Cancel label, no tips and keepOpen true.
        showCommonPopupDialog(title, null, items, context.getString(android.R.string.cancel), true);
    }

    public void showMenuDialog(String title, String tips, List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(title, tips, items, cancelText, true);
    }

    public void showListDialog(List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(items, cancelText);
    }

    public void showListDialog(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showActionDialog(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showOptionListDialog(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showPopupDialog(List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        showCommonPopupDialog(null, null, items, cancelText, keepOpen);
    }

    public void showOptionsDialog(String title, List<ChatMenuItem> items) {
        showMenuDialog(title, items);
    }

    public void showTitlePopupDialog(String title, String tips, List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(title, tips, items, cancelText, true);
    }

    public void showButtonListDialog(String title, String tips, List<ChatMenuItem> items, String cancelText) {
        showCommonPopupDialog(title, tips, items, cancelText, true);
    }

    private void show(android.app.Dialog next) {
        // Dismisses the tracked dialog first, so at most one dialog is tracked at a time.
        dismissDialog();
        dialog = next;
        dialog.show();
    }

    private static boolean canShow(Context ctx) {
        // Any non-Activity context passes; an Activity passes only while it is not finishing.
        return !(ctx instanceof Activity) || !((Activity) ctx).isFinishing();
    }
}
