/*
 * Rebuilds TabLayout tabs from LiveData lists and, for right-to-left languages, scrolls the strip
 * to its start edge. The tab setters read the LiveData's current value once, when the binding
 * runs, so later changes show up only when the binding runs again. Each one clears all tabs and
 * then adds one tab per list entry, in list order.
 */
package app.binding.adapter;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.live.data.bean.mall.ErbanNoClassifyBean;
import com.renlabex.live.data.bean.mall.ErbanNoLevelBean;

import java.util.List;

public class TabLayoutBindingAdapters {


    /**
     * A null value returns before removeAllTabs, so the old tabs stay; an empty list clears them
     * all.
     */
    public static void setRuleTabs(TabLayout tabLayout, MutableLiveData<List<ErbanNoClassifyBean>> classifyBeansLiveData) {
        List<ErbanNoClassifyBean> value = classifyBeansLiveData.getValue();
        if (value == null) {
            return;
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < value.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(value.get(i).getRule());
            tabLayout.addTab(tab);
        }

        scrollToStart(tabLayout);
    }

    /**
     * Same as setRuleTabs, but each tab is labelled with getCreateRule.
     */
    public static void setLevelTabs(TabLayout tabLayout, MutableLiveData<List<ErbanNoLevelBean>> classifyBeansLiveData) {
        List<ErbanNoLevelBean> value = classifyBeansLiveData.getValue();
        if (value == null) {
            return;
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < value.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(value.get(i).getCreateRule());
            tabLayout.addTab(tab);
        }
        scrollToStart(tabLayout);

    }

    /**
     * Acts only for RTL languages. It reads the measured width of the first child, and a width of
     * 0 means nothing is scrolled. Otherwise the scroll is posted to run after the current layout
     * pass, moving the scroll x to that width.
     */
    public static void scrollToStart(final TabLayout tabLayout) {
        if (LanguageUtils.isRtlLanguage()) {
            int menuBtnWidth = tabLayout.getChildAt(0).getMeasuredWidth();
            if (menuBtnWidth != 0) {
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.scrollTo(menuBtnWidth, 0);
                    }
                });


            }
        }
    }

    public static void addOnTabSelectedListenerCompat(TabLayout view, TabLayout.OnTabSelectedListener listener) {
        view.addOnTabSelectedListener(listener);
    }
}
