/*
 * Abstract binding holder for a list item with an icon, a root LinearLayout, and name and
 * description labels. Its static inflate helpers build the binding from the adapter_room_game_item
 * layout, and the caller decides whether the new view is attached to the given parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public abstract class RoomGameItemBinding extends ViewDataBinding 
{
    
    
    // views
    public final ImageView mIvIcon;
    public final LinearLayout mLlRoot;
    public final TextView mTvName;
    public final TextView mTvDesc;
    
    protected RoomGameItemBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivIcon,
        LinearLayout llRoot,
        TextView tvName,
        TextView tvDesc
        ) 
    {
        super(bindingComponent, root, localFieldCount);
        this.mIvIcon = ivIcon;
        this.mLlRoot = llRoot;
        this.mTvName = tvName;
        this.mTvDesc = tvDesc;
    }


    /**
     * Passes the default binding component; with attachToRoot false, the parent only supplies
     * layout parameters and the returned root stays detached.
     */
    public static RoomGameItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot)
    { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); } 

    /**
     * The cast assumes the inflated layout produces a binding of this type.
     */
    @Deprecated
    public static RoomGameItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) 
    { return (RoomGameItemBinding) inflateInternal(inflater, R.layout.adapter_room_game_item, root, attachToRoot, bindingComponent ); }
}
