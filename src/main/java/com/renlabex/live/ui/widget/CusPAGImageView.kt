/*
 * Plain PAGImageView subclass whose single constructor needs XML attributes.
 */
package com.renlabex.live.ui.widget

import android.content.Context
import android.util.AttributeSet

import org.libpag.PAGImageView

class CusPAGImageView(con: Context, attr: AttributeSet): PAGImageView(con, attr) {

}
