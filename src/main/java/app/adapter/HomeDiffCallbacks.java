/*
 * Builds one shared instance that creates DiffUtil item callbacks for the home room list and the
 * billboard list on first request and hands back the same callback afterwards. Rooms are matched
 * by uid plus room number, while their contents count as equal only when old and new are the same
 * object. The billboard callback reports every pair as different items.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.renlabex.live.data.bean.HomeBillboardTopBean;
import com.torsabex.home.HomeRoom;

public class HomeDiffCallbacks {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static HomeDiffCallbacks instance= new HomeDiffCallbacks();
    private String tag=getClass().getSimpleName();
    private HomeDiffCallbacks(){
    }

    public static HomeDiffCallbacks getInstance() {
        return instance;
    }

    public DiffUtil.ItemCallback<HomeRoom> getRoomDiff() {
        if(roomDiff==null){
            roomDiff = new DiffUtil.ItemCallback<HomeRoom>() {
                @Override
                public boolean areItemsTheSame(@NonNull HomeRoom oldItem, @NonNull HomeRoom newItem) {
                    // A row counts as the same room only when both the uid and the room number
                    // match, so a room whose number changes is diffed as a removal plus an
                    // insertion.
                    return oldItem.getUid() == newItem.getUid()
                            && oldItem.getRoomNo() == newItem.getRoomNo();
                }

                @Override
                public boolean areContentsTheSame(@NonNull HomeRoom oldItem, @NonNull HomeRoom newItem) {
                    // HomeRoom.equals compares erbanNo only, so a room that arrives again from the
                    // server counts as changed content and the row is rebound.
                    return oldItem == newItem;
                }
            };
        }
        // Later calls return this cached callback instead of building a new one.
        return roomDiff;
    }
    private DiffUtil.ItemCallback<HomeRoom> roomDiff;
    private DiffUtil.ItemCallback<HomeBillboardTopBean> billboardDiff;

    public DiffUtil.ItemCallback<HomeBillboardTopBean> getBillboardTopDiff() {
        if(billboardDiff==null){
            billboardDiff=new DiffUtil.ItemCallback<HomeBillboardTopBean>() {

                @Override
                public boolean areItemsTheSame(@NonNull HomeBillboardTopBean oldItem, @NonNull HomeBillboardTopBean newItem) {
                    // With no pair ever the same item, DiffUtil turns each billboard update into
                    // removals of all old rows and insertions of all new ones, with no moves or
                    // in-place changes.
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull HomeBillboardTopBean oldItem, @NonNull HomeBillboardTopBean newItem) {
                    return false;
                }
            };
        }
        return billboardDiff;
    }
}
