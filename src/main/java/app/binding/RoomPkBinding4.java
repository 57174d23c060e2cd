/*
 * Exposes no views and holds only a PkViewModel variable; no setter for it is declared here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.room.pk.PkViewModel;

public abstract class RoomPkBinding4 extends ViewDataBinding {
  protected PkViewModel mPkHandler;

  protected RoomPkBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
