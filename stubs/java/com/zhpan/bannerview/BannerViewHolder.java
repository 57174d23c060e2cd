/* Stand-in for BannerViewPager (com.zhpan.bannerview, not served): only the members the app calls. */
package com.zhpan.bannerview;

import android.view.View;

public class BannerViewHolder<T> extends BaseViewHolder<T> {
    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
