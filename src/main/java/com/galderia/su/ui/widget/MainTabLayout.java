/*
 * A bar of four badge tabs in which one index is selected at a time: 0 is home, 1 moment, 2
 * message and 3 me. A click on a tab is mapped to its index and routed through selectTab, which
 * restyles all four tabs, notifies the listener and records the index. Callers may also call
 * selectTab directly. setMsgNum sets the message tab's count.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.linkedaudio.channel.R;

public class MainTabLayout extends LinearLayout implements View.OnClickListener {
    private MainRedPointTab homeTab, msgTab, meTab, momentTab;

    /**
     * -1 means no tab has been selected yet, so the first selectTab call takes effect for any
     * index.
     */
    private int currentIndex = -1;
    private TabClickListener tabClickListener;

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        View view = View.inflate(context, R.layout.main_tab_layout, this);
        homeTab = view.findViewById(R.id.main_home_tab);
        msgTab = view.findViewById(R.id.main_msg_tab);
        meTab = view.findViewById(R.id.main_me_tab);
        momentTab = view.findViewById(R.id.main_moment_tab);

        homeTab.setOnClickListener(this);
        msgTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        momentTab.setOnClickListener(this);
    }

    public boolean selectTab(int index) {
        // Selecting the current tab again does nothing and returns false, so the listener is not
        // told twice.
        if (currentIndex == index) return false;
        // Each tab gets true only if its index matches. An index outside 0 to 3 deselects all four
        // tabs and is still passed to the listener and stored.
        homeTab.applySelected(index == 0);
        momentTab.applySelected(index == 1);
        msgTab.applySelected(index == 2);
        meTab.applySelected(index == 3);
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(index);
        }
        currentIndex = index;
        return true;
    }

    @Override
    public void onClick(View v) {
        // Note that the moment tab maps to index 1 and the message tab to index 2.
        int i = v.getId();
        if (i == R.id.main_home_tab) {
            selectTab(0);
        } else if (i == R.id.main_msg_tab) {
            selectTab(2);
        } else if (i == R.id.main_me_tab) {
            selectTab(3);
        } else if (i == R.id.main_moment_tab) {
            selectTab(1);
        }
    }

    public void setMsgNum(int count) {
        msgTab.setNumber(count);
    }

    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabSelected(int index);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
