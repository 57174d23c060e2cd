/*
 * View binding for the wallet screen layout. inflate builds the view tree from
 * R.layout.activity_my_wallet, optionally adds it to a parent, and passes the result to bind. bind
 * finds the indicator, toolbar and view pager by id and wraps them with the RelativeLayout root.
 * The lookups run in order and stop at the first missing view, which is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public final class MyWalletBinding {
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final RtlViewPager viewPager;
    /**
     * Private and exposed only through getRoot, so the root always matches the view the other
     * fields were found in.
     */
    @NonNull
    private final RelativeLayout rootView;

    private MyWalletBinding(@NonNull RelativeLayout rootView, @NonNull MagicIndicator indicator, @NonNull AppToolBar toolbar, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root element's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new view itself, and bind gets the wallet
        // root rather than the parent; attaching happens separately below.
        View rootView = inflater.inflate(R.layout.activity_my_wallet, root, false);
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static MyWalletBinding bind(@NonNull View rootView) {
        // The indicator field is filled from R.id.magicIndicator. id is updated before each lookup
        // so the exception can name whichever view was not found, such as viewPager when only it
        // is absent.
        int id = R.id.magicIndicator;
        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
        if (magicIndicator != null) {
            id = R.id.toolbar;
            AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
            if (appToolBar != null) {
                id = R.id.viewPager;
                RtlViewPager rtlViewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
                if (rtlViewPager != null) {
                    // The root is cast to RelativeLayout; a layout with another root type fails
                    // here with ClassCastException.
                    return new MyWalletBinding((RelativeLayout) rootView, magicIndicator, appToolBar, rtlViewPager);
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the remembered id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
