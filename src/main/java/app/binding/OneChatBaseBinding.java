/*
 * Abstract binding base with no views of its own. It carries an optional OneChatViewModel for
 * subclasses, and that field starts out null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.onechat.OneChatViewModel;

public abstract class OneChatBaseBinding extends ViewDataBinding {

    protected OneChatBaseBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected OneChatViewModel viewModel;

}
