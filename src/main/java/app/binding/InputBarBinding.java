/*
 * Abstract data-binding holder for an input bar layout. A subclass supplies ten views, from the
 * divider and two DrawableTextView buttons to the EditText and the counter text. The constructor
 * stores each view in a public final field after initialising ViewDataBinding. No variables are
 * declared, so the class only gives typed access to the views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;

public abstract class InputBarBinding extends ViewDataBinding {
    public final View divider;

    public final DrawableTextView leftButton;

    public final DrawableTextView rightButton;

    public final RelativeLayout panelLayout;

    public final ConstraintLayout rootLayout;

    public final EditText inputEdit;

    public final TextView sendText;

    public final TextView hintText;

    public final LinearLayout extraLayout;

    public final TextView counterText;

    /**
     * Views arrive in a fixed order that the subclass must match. Several share a type, so a swap
     * would still compile and fill the wrong field.
     */
    protected InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, DrawableTextView leftButton, DrawableTextView rightButton,
        RelativeLayout panelLayout, ConstraintLayout rootLayout, EditText inputEdit,
        TextView sendText, TextView hintText, LinearLayout extraLayout, TextView counterText) {
        // Super runs first to set up the component, the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.panelLayout = panelLayout;
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.sendText = sendText;
        this.hintText = hintText;
        this.extraLayout = extraLayout;
        this.counterText = counterText;
    }
}
