/*
 * Binds the medal screen. The constructor collects 23 view slots, hands them to the superclass,
 * creates six click callbacks and requests a full pass. executeBindings attaches callbacks 1 to 5
 * to the five medal layouts and callback 6 to the medal list layout, then runs any pending
 * bindings of the inflated empty-state stub. onClick reads the current medal handler when a click
 * arrives, so changing the handler needs no new listeners; the medal model is stored but not read
 * by this binding's code.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.medal.MyMedalActivity;
import com.galderia.su.ui.me.medal.model.MedalViewModel;


public class MyMedalBinding extends ActivityMedalBinding implements ClickHandler.ClickCallback {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  /**
   * Bit 0x2 marks a new medal handler and 0x4 a full invalidation; only 0x4 is tested in
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout4;
  /**
   * The six listeners are ClickHandler instances created in the constructor with this binding and
   * IDs 1 to 6, the same IDs onClick switches on.
   */
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  static {
    // Maps view IDs to slots 7 to 22; slot 0 is the root layout and slots 1 to 6 are the medal
    // layouts, which the private constructor reads directly.
    VIEW_ID_MAP.put(R.id.toolbar, 7);
    VIEW_ID_MAP.put(R.id.show_layout, 8);
    VIEW_ID_MAP.put(R.id.t, 9);
    VIEW_ID_MAP.put(R.id.iv_1_empty, 10);
    VIEW_ID_MAP.put(R.id.iv_1, 11);
    VIEW_ID_MAP.put(R.id.iv_2_empty, 12);
    VIEW_ID_MAP.put(R.id.iv_2, 13);
    VIEW_ID_MAP.put(R.id.iv_3_empty, 14);
    VIEW_ID_MAP.put(R.id.iv_3, 15);
    VIEW_ID_MAP.put(R.id.iv_4_empty, 16);
    VIEW_ID_MAP.put(R.id.iv_4, 17);
    VIEW_ID_MAP.put(R.id.iv_5_empty, 18);
    VIEW_ID_MAP.put(R.id.iv_5, 19);
    VIEW_ID_MAP.put(R.id.magicIndicator, 20);
    VIEW_ID_MAP.put(R.id.viewPager, 21);
    VIEW_ID_MAP.put(R.id.vs_error_or_no_data_container, 22);
  }

  public MyMedalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_ID_MAP));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ID 24 is the medal model and 5 the medal handler; any other ID returns false.
    if (24 == variableId) {
      setMedalModel((MedalViewModel) variable);
    }
    else if (5 == variableId) {
      setMedalHandler((MyMedalActivity.PanelController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMedalHandler(MyMedalActivity.PanelController MedalHandler) {
    this.medalHandler = MedalHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setMedalModel(MedalViewModel MedalModel) {
    // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings does
    // not read it.
    this.medalModel = MedalModel;
  }

  // callbacks 1-5 open the matching medal panel, callback 6 hides it
  @Override
  public final void onClick(int callbackId, View view) {
    switch (callbackId) {
      case 1: {
        // The handler is read once per click, so a null handler makes the click do nothing, and a
        // handler set later is used by the next click.
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.showPanel(1);
        }
        break;
      }
      case 2: {
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.showPanel(2);
        }
        break;
      }
      case 3: {
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.showPanel(3);
        }
        break;
      }
      case 4: {
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.showPanel(4);
        }
        break;
      }
      case 5: {
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.showPanel(5);
        }
        break;
      }
      case 6: {
        MyMedalActivity.PanelController MedalHandler = this.medalHandler;
        boolean MedalHandlerJavaLangObjectNull = false;

        MedalHandlerJavaLangObjectNull = (MedalHandler) != (null);
        if (MedalHandlerJavaLangObjectNull) {

          MedalHandler.hidePanel();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full pass, which the constructor requests; a later
    // setMedalHandler sets only 0x2, so this block is skipped and the attached listeners stay,
    // reaching the new handler through onClick.
    if ((dirtyFlags & 0x4L) != 0) {
      this.layoutMedal1.setOnClickListener(mCallback1);
      this.layoutMedal2.setOnClickListener(mCallback2);
      this.layoutMedal3.setOnClickListener(mCallback3);
      this.layoutMedal4.setOnClickListener(mCallback4);
      this.layoutMedal5.setOnClickListener(mCallback5);
      this.layoutMedalList.setOnClickListener(mCallback6);
    }
    // The stub's binding exists only after the stub is inflated; until then there is nothing to
    // run.
    if (emptyStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private MyMedalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For each medal the filled icon (slots 11, 13, 15, 17, 19) is passed before its empty icon
    // (slots 10, 12, 14, 16, 18), so the superclass's parameter order, not slot order, decides
    // which view each field gets.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.renlabex.library_ui.widget.AppToolBar) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[21]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
    );
    this.layoutMedal1.setTag(null);
    this.layoutMedal2.setTag(null);
    this.layoutMedal3.setTag(null);
    this.layoutMedal4.setTag(null);
    this.layoutMedal5.setTag(null);
    this.layoutMedalList.setTag(null);
    this.rootLayout4 = (RelativeLayout) bindings[0];
    this.rootLayout4.setTag(null);
    // Ties the stub proxy to this binding, which the proxy needs before it can create a binding
    // for the layout it inflates.
    this.emptyStub.setContainingBinding(this);
    setRootTag(root);
    // The callbacks are created before invalidateAll, so they are set by the time the first pass
    // attaches them.
    mCallback6 = new ClickHandler(this, 6);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }
}
