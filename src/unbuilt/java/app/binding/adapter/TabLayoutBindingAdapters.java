package app.binding.adapter;

import androidx.lifecycle.f0;

import com.google.android.material.tabs.TabLayout;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.live.data.bean.mall.ErbanNoClassifyBean;
import com.renlabex.live.data.bean.mall.ErbanNoLevelBean;

import java.util.List;

public class TabLayoutBindingAdapters {


    /**
     * A null list returns and leaves the current tabs. Otherwise the tabs are rebuilt in list
     * order from each item's rule text.
     */
    public static void setRuleTabs(TabLayout tabLayout, f0<List<ErbanNoClassifyBean>> classifyBeansLiveData) {
        List<ErbanNoClassifyBean> value = classifyBeansLiveData.f();
        if (value == null) {
            return;
        }
        tabLayout.H();
        for (int i = 0; i < value.size(); i++) {
            TabLayout.Tab tab = tabLayout.E().r(value.get(i).getRule());
            tabLayout.i(tab);
        }

        scrollToStart(tabLayout);
    }

    /**
     * Same as setRuleTabs, but labels come from getCreateRule.
     */
    public static void setLevelTabs(TabLayout tabLayout, f0<List<ErbanNoLevelBean>> classifyBeansLiveData) {
        List<ErbanNoLevelBean> value = classifyBeansLiveData.f();
        if (value == null) {
            return;
        }
        tabLayout.H();
        for (int i = 0; i < value.size(); i++) {
            TabLayout.Tab tab = tabLayout.E().r(value.get(i).getCreateRule());
            tabLayout.i(tab);
        }
        scrollToStart(tabLayout);

    }

    /**
     * Only acts for right-to-left languages. It scrolls by the first child's measured width,
     * posted so it runs later on the UI thread, and a width of 0 skips the scroll.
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

    public static void addOnTabSelectedListenerCompat(TabLayout view, TabLayout.d_2 listener) {
        view.h(listener);
    }
}
