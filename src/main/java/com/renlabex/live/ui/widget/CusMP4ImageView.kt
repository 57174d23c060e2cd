/*
 * Plain EvaAnimViewV3 subclass whose single constructor needs XML attributes.
 */
package com.renlabex.live.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.yy.yyeva.view.EvaAnimViewV3

class CusMP4ImageView(con: Context, attr: AttributeSet):EvaAnimViewV3(con, attr) {

}
