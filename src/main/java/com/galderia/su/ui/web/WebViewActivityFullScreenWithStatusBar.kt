/*
 * Marks the inherited status bar view invisible and sets its height to the system status bar
 * height, after the base onCreate has run.
 */
package com.galderia.su.ui.web

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.renlabex.framework.extentions.invisible

class WebViewActivityFullScreenWithStatusBar : WSWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarView.invisible()
        statusBarView.layoutParams.height = BarUtils.getStatusBarHeight()
    }

}
