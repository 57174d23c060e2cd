/*
 * Subclass of BannerViewPager with only the XML-inflation constructor and no behavior of its own.
 */
package com.galderia.su.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;

public class Banner2<T> extends BannerViewPager<T> {
    public Banner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
