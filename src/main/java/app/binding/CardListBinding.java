/*
 * Base type for a data binding over a layout with a card, a relative container and a recycler
 * list. It keeps only the view references and three protected variable slots, which a concrete
 * subclass fills and reads; no setters for them are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.page.room.RoomGameModeDialogFragment;
import viewmodel.AdViewModel;

public abstract class CardListBinding extends ViewDataBinding {
  public final CardView card;

  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  protected AdViewModel mItemBinder;

  protected ListAdapter mListAdapter;

  protected RoomGameModeDialogFragment.RoomGameModeEmpty mRoomListener;

  /**
   * Stores the three views after the superclass records the root view and the local field count.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RelativeLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
