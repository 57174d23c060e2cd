/*
 * Binds a layout to a CpViewModel and a MyCpDialogFragment.DialogClickHandler. executeBindings
 * reads the CpInfoBean held in the view model's LiveData and writes its nicknames, avatars, love
 * value, love day and level into the views. Two ClickHandler listeners send taps back through
 * onClick to the handler. Setters and the LiveData observer record work as bits in dirtyFlags
 * under this object's lock and then call requestRebind: 1 means the data changed, 2 a view model
 * was set, 4 a handler was set and 8 a full invalidation. Each pass re-registers the LiveData as
 * local field 0, so its later changes return through onFieldChange.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding.adapter.ImageBindingAdapters;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.me.cp.CpInfoBean;
import com.renlabex.live.ui.page.me.cp.CpViewModel;
import com.renlabex.live.ui.page.me.cp.MyCpDialogFragment;

public class CpInfoBinding2 extends CpBinding implements ClickHandler.ClickCallback {

    /**
     * Ids of views that carry no binding expression, mapped to slots 10 to 13 of the bindings
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cp_bg, 10);
        sViewsWithIds.put(R.id.iv_cp_tips, 11);
        sViewsWithIds.put(R.id.tv_remove_cp_time, 12);
        sViewsWithIds.put(R.id.g_remove_cp, 13);
    }

    private final android.view.View.OnClickListener callback2Listener;
    private final android.view.View.OnClickListener callback1Listener;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public CpInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private CpInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 13 is cast to Group, and slots 1 to 12 are cast to images and texts in the order
        // that CpBinding's constructor takes them.
        super(bindingComponent, view, 1, (Group) bindings[13], (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[12]);
        dirtyFlags = -1L;
        ivCover.setTag(null);
        ivAvatar.setTag(null);
        ivAction.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        tvName.setTag(null);
        tvDesc.setTag(null);
        tvDays.setTag(null);
        tvScore.setTag(null);
        tvRank.setTag(null);
        tvStatus.setTag(null);
        setRootTag(view);
        // These ints come back as sourceId in onClick: 1 for ivCover and 2 for tvStatus, as
        // attached in executeBindings.
        callback2Listener = new ClickHandler(this, 2);
        callback1Listener = new ClickHandler(this, 1);
        // Leaves only bit 8 set, so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; any other id changes nothing.
     */
    private boolean onCpInfoChanged(androidx.lifecycle.MutableLiveData<CpInfoBean> cpInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCpInfoChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((CpViewModel) variable);
        } else if (5 == variableId) {
            setClickHandler((MyCpDialogFragment.DialogClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4, which executeBindings ignores, because onClick reads mCpHandler at tap time.
     */
    public void setClickHandler(MyCpDialogFragment.DialogClickHandler dialogclickhandler) {
        mCpHandler = dialogclickhandler;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 2 is in the 11 mask, so the next pass reads the new model's LiveData and re-registers
     * it.
     */
    public void setViewModel(CpViewModel cpviewmodel) {
        mCpViewModel = cpviewmodel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MyCpDialogFragment.DialogClickHandler handler;
        switch (sourceId) {
            case 1:
                handler = mCpHandler;
                if (handler != null) {
                    handler.onCloseClick();
                }
                break;

            case 2:
                CpViewModel cpviewmodel = mCpViewModel;
                handler = mCpHandler;
                // Source 2 needs the handler, the view model and the LiveData all present; the
                // bean passed on is the LiveData's current value and may itself be null.
                if (handler != null && cpviewmodel != null) {
                    LiveData cpInfoData = cpviewmodel.getCpInfoLiveData();
                    if (cpInfoData != null) {
                        handler.onRemoveClick((CpInfoBean) cpInfoData.getValue());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CpViewModel cpviewmodel = mCpViewModel;
        String avatarLeft = null;
        String nickLeft = null;
        String avatarRight;
        String loveValue;
        String loveDay;
        String cpLevelText;
        String nickRight;
        // Mask 11 is bits 1, 2 and 8. Example: after only setClickHandler, flags is 4, 4 & 11 is
        // 0, and no view is touched.
        if ((flags & 11L) != 0L) {
            LiveData cpInfoData;
            if (cpviewmodel != null) {
                cpInfoData = cpviewmodel.getCpInfoLiveData();
            } else {
                cpInfoData = null;
            }
            // Registering on each such pass moves the observer to the new LiveData when the view
            // model is replaced.
            updateLiveDataRegistration(0, cpInfoData);
            CpInfoBean bean;
            if (cpInfoData != null) {
                bean = (CpInfoBean) cpInfoData.getValue();
            } else {
                bean = null;
            }
            int cpLevel;
            if (bean != null) {
                nickLeft = bean.getNickLeft();
                loveValue = bean.getLoveValue();
                loveDay = bean.getLoveDay();
                cpLevel = bean.getCpLevel();
                nickRight = bean.getNickRight();
                avatarLeft = bean.getAvatarLeft();
                avatarRight = bean.getAvatarRight();
            } else {
                avatarRight = null;
                loveDay = null;
                nickRight = null;
                cpLevel = 0;
                loveValue = null;
            }
            // Example: a null bean gives cpLevel 0, so tvDesc shows "0" rather than nothing.
            cpLevelText = "" + cpLevel;
        } else {
            avatarRight = null;
            loveValue = null;
            loveDay = null;
            cpLevelText = null;
            nickRight = null;
        }
        // Only a full invalidation attaches the listeners; later passes from the setters leave
        // them in place.
        if ((8L & flags) != 0L) {
            ivCover.setOnClickListener(callback1Listener);
            tvStatus.setOnClickListener(callback2Listener);
        }
        if ((flags & 11L) != 0L) {
            // Bean values map to views as written here: tvName gets loveDay, tvDesc the level,
            // tvDays loveValue, and tvScore and tvRank the two nicknames.
            ImageBindingAdapters.loadAvatar(ivAvatar, avatarLeft, true);
            ImageBindingAdapters.loadAvatar(ivAction, avatarRight, true);
            TextViewBindingAdapter.setText(tvName, loveDay);
            TextViewBindingAdapter.setText(tvDesc, cpLevelText);
            TextViewBindingAdapter.setText(tvDays, loveValue);
            TextViewBindingAdapter.setText(tvScore, nickLeft);
            TextViewBindingAdapter.setText(tvRank, nickRight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8, which both checks in executeBindings accept, so
            // nothing pending is skipped.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
