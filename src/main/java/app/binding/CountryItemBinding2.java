/*
 * Binds a country list item. The public constructor collects the layout's views into a six-slot
 * array and hands them to the superclass, setCountry stores the country and marks it dirty, and
 * executeBindings later writes the country's name into codeText. Dirty bits are set under the
 * object's lock by setCountry and invalidateAll, and are read and cleared under the same lock, so
 * a change made during a pass waits for the next one.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.torsabex.home.CountryInfo;


public class CountryItemBinding2 extends ItemCountryBinding {

  /**
   * Maps view IDs to array slots 2 to 5; slot 0 is the root layout and slot 1 is codeText, which
   * the private constructor reads directly.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  /**
   * Bit 0x1 means the country changed and 0x2 means everything is invalid; executeBindings acts
   * when either is set (mask 0x3).
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    VIEW_ID_MAP.put(R.id.cv_country_icon, 2);
    VIEW_ID_MAP.put(R.id.iv_country_icon, 3);
    VIEW_ID_MAP.put(R.id.iv_more_icon, 4);
    VIEW_ID_MAP.put(R.id.tv_country_name, 5);
  }

  public CountryItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable ID 3 belongs to this layout; any other ID returns false and changes nothing.
    if (3 == variableId) {
      setCountry((CountryInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCountry(CountryInfo Country) {
    this.country = Country;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountryInfo country = this.country;
    String countryCountryName = null;

    // Example: after setCountry(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and the name read
    // yields null, so codeText is given null.
    if ((dirtyFlags & 0x3L) != 0) {

        // read country.getCountryName()
        countryCountryName = country != null ? country.getCountryName() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.codeText, countryCountryName);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private CountryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.codeText.setTag(null);
    setRootTag(root);
    // Setting bit 0x2 here makes the first pass write codeText even if setCountry is never called.
    invalidateAll();
  }
}
