/*
 * Binds a login and password form whose root is a LinearLayout, collecting a toolbar, layouts,
 * edit texts, image views and text views and handing them to the SettingsFormBinding superclass.
 * The public constructor maps the root into a 21-slot array using the id table. The private
 * constructor casts each slot and passes it on in the superclass's parameter order. A click
 * listener can be set through setVariable with id 5. executeBindings writes nothing to views and
 * only clears the dirty flags, which are guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class LoginBinding4 extends SettingsFormBinding  {

    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        // Slot 0 is reserved for the root layout, so ids run from 1 to 20, matching the count of
        // 21 passed to mapBindings.
        viewIdMap.put(R.id.tb_login_pwd, 1);
        viewIdMap.put(R.id.ll_login, 2);

        viewIdMap.put(R.id.iv_county_icon, 3);
        viewIdMap.put(R.id.iv_login_area_code, 4);
        viewIdMap.put(R.id.et_phone, 5);
        viewIdMap.put(R.id.iv_forget_phone, 6);

        viewIdMap.put(R.id.ll_login_email, 7);
        viewIdMap.put(R.id.et_mail, 8);
        viewIdMap.put(R.id.iv_clear_mail, 9);

        viewIdMap.put(R.id.ll_pwd, 10);
        viewIdMap.put(R.id.et_code, 11);
        viewIdMap.put(R.id.iv_is_show1, 12);
        viewIdMap.put(R.id.btn_get_code, 13);

        viewIdMap.put(R.id.oldPw, 14);
        viewIdMap.put(R.id.et_password, 15);
        viewIdMap.put(R.id.iv_pw_is_show, 16);
        viewIdMap.put(R.id.pd_rule, 17);
        viewIdMap.put(R.id.et_password2, 18);
        viewIdMap.put(R.id.iv_pw_is_show2, 19);

        viewIdMap.put(R.id.btn_modify, 20);
    }
    public LoginBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves one bit set so hasPendingBindings stays true until the next executeBindings
            // clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LoginBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order: slot 13 comes
        // first, then 20, 11, 8 and so on. A view added to the layout must be placed where the
        // superclass expects it, not appended.
        super(bindingComponent, root, 0, (TextView) bindings[13],
                (TextView) bindings[20],
                (EditText) bindings[11],
                (EditText) bindings[8],
                (EditText) bindings[15],
                (EditText) bindings[18],
                (EditText) bindings[5],
                (ImageView) bindings[9],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[12],
                (TextView) bindings[4],
                (ImageView) bindings[16],
                (ImageView) bindings[19],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[10],
                (EditText) bindings[14],
                (TextView) bindings[17],
                (AppToolBar) bindings[1]
                );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // the binding can later be looked up from the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
