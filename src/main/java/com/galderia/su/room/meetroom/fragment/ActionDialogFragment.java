/*
 * Abstract base fragment that receives a list of ActionDialogInfo items to show as dialogs;
 * subclasses must implement showActionDialogs, and onPositionChanged does nothing by default.
 */
package com.galderia.su.room.meetroom.fragment;

import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.galderia.su.base.fragment.BaseFragment;

import java.util.List;

public abstract class ActionDialogFragment extends BaseFragment{

    /**
     * 显示弹窗
     *
     * @param list
     */
    public abstract void showActionDialogs(List<ActionDialogInfo> list);

    /**
     * 当弹窗的位置变化
     *
     * @param position 当前显示的位置
     */
    public void onPositionChanged(int position) {

    }
}
