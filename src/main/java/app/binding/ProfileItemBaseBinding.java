/*
 * Holds the views of a profile list item for a data binding subclass: a drawable text view, a
 * container, three image views, a level view, a divider and two text views. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view as given in a public final field, which callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;
import com.galderia.su.ui.widget.LevelView;

public abstract class ProfileItemBaseBinding extends ViewDataBinding {
    public final DrawableTextView drawableTextView;
    public final RelativeLayout container;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final ImageView iconExtra;
    public final LevelView levelView;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ProfileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableTextView drawableTextView, RelativeLayout container, ImageView iconStart, ImageView iconEnd, ImageView iconExtra, LevelView levelView, View divider, TextView titleText, TextView subtitleText) {
        // Must come first; after it, each field is assigned exactly its argument, so a null
        // argument stays null.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawableTextView = drawableTextView;
        this.container = container;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconExtra = iconExtra;
        this.levelView = levelView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
