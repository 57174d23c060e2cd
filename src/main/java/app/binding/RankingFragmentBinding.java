/*
 * Binds a ranking layout of 44 views by handing 43 of them to the UserProfileBinding constructor
 * and keeping the LinearLayout root as its own field. The layout carries no variables and no
 * observed fields. setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the dirty bits. As a result, each binding pass empties the pending
 * state without touching any view. Any view content must therefore be set through the superclass
 * fields by other code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.linkedaudio.channel.R;

public class RankingFragmentBinding extends UserProfileBinding {

    /**
     * Each entry maps a layout id to a slot from 1 to 43; slot 0 is the root and is not listed.
     */
    private static final SparseIntArray sViewIdsRanking = new SparseIntArray();
    private final LinearLayout mRoot;

    static {
        sViewIdsRanking.put(R.id.head_layout, 1);
        sViewIdsRanking.put(R.id.rank_count_down, 2);
        sViewIdsRanking.put(R.id.tv_time_cd1, 3);
        sViewIdsRanking.put(R.id.tv_time_cd2, 4);
        sViewIdsRanking.put(R.id.tv_time_cd3, 5);
        sViewIdsRanking.put(R.id.tv_time_cd4, 6);
        sViewIdsRanking.put(R.id.avatar_top3, 7);
        sViewIdsRanking.put(R.id.iv_header_third, 8);
        sViewIdsRanking.put(R.id.third_layout, 9);
        sViewIdsRanking.put(R.id.nickname_third, 10);
        sViewIdsRanking.put(R.id.iv_country_third, 11);
        sViewIdsRanking.put(R.id.level_view_third, 12);
        sViewIdsRanking.put(R.id.id_third, 13);
        sViewIdsRanking.put(R.id.third_value, 14);
        sViewIdsRanking.put(R.id.avatar_top2, 15);
        sViewIdsRanking.put(R.id.iv_header_second, 16);
        sViewIdsRanking.put(R.id.second_layout, 17);
        sViewIdsRanking.put(R.id.nickname_second, 18);
        sViewIdsRanking.put(R.id.iv_country_second, 19);
        sViewIdsRanking.put(R.id.level_view_second, 20);
        sViewIdsRanking.put(R.id.id_second, 21);
        sViewIdsRanking.put(R.id.second_value, 22);
        sViewIdsRanking.put(R.id.avatar_top1, 23);
        sViewIdsRanking.put(R.id.iv_header_first, 24);
        sViewIdsRanking.put(R.id.first_layout, 25);
        sViewIdsRanking.put(R.id.nickname_first, 26);
        sViewIdsRanking.put(R.id.iv_country_first, 27);
        sViewIdsRanking.put(R.id.level_view_first, 28);
        sViewIdsRanking.put(R.id.id_first, 29);
        sViewIdsRanking.put(R.id.first_value, 30);
        sViewIdsRanking.put(R.id.refresh_layout, 31);
        sViewIdsRanking.put(R.id.recycler_view, 32);
        sViewIdsRanking.put(R.id.ll_empty, 33);
        sViewIdsRanking.put(R.id.ll_content, 34);
        sViewIdsRanking.put(R.id.ranking_number, 35);
        sViewIdsRanking.put(R.id.avatar, 36);
        sViewIdsRanking.put(R.id.nickname, 37);
        sViewIdsRanking.put(R.id.iv_country_icon, 38);
        sViewIdsRanking.put(R.id.tv_age, 39);
        sViewIdsRanking.put(R.id.tv_id, 40);
        sViewIdsRanking.put(R.id.level_view, 41);
        sViewIdsRanking.put(R.id.tv_medal_list, 42);
        sViewIdsRanking.put(R.id.number, 43);
    }


    public RankingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 44 slots are the 43 listed ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewIdsRanking));
    }

    private RankingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 43 is passed exactly once, in the order of the superclass
        // constructor's parameters rather than in slot order, so a new view needs both a table
        // entry and an argument in the matching position.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[36]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[30]
                , (ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[8]
                , (com.galderia.su.ui.widget.LevelView) bindings[41]
                , (com.galderia.su.ui.widget.LevelView) bindings[28]
                , (com.galderia.su.ui.widget.LevelView) bindings[20]
                , (com.galderia.su.ui.widget.LevelView) bindings[12]
                , (ConstraintLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[43]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[35]
                , (RecyclerView) bindings[32]
                , (SwipeRefreshLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Slot 0 is the root, kept here because the superclass receives none of it; its tag is
        // cleared after mapping.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed field, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bits: no view receives a value here, so a pass just ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: after invalidateAll the bits are 1, so this reports true until a pass resets
        // them to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the single bit 1; the initial all-ones value is replaced the first time this
            // runs in the constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
