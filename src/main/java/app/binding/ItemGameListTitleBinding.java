/*
 * Abstract data binding for a layout with a single TextView title. Both inflate methods go through
 * ViewDataBinding.inflateInternal with item_game_list_title, which inflates the layout and returns
 * its generated binding. The three-argument form only fills in the default component from
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public abstract class ItemGameListTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    protected ItemGameListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ItemGameListTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is currently set on DataBindingUtil, so a component
        // installed later affects later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameListTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding generated for this layout id. The cast succeeds only
        // while that binding extends this class, and fails with ClassCastException otherwise.
        return (ItemGameListTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_list_title, root, attachToRoot, component);
    }
}
