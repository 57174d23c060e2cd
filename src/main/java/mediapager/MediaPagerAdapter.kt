package mediapager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.galderia.su.utils.AvatarLoader

/**
 * The moment player's picture pager: one page per picture URL, each an ImageView filled from the
 * URL. fitCenter shows each whole picture; otherwise it fills the page, cropped.
 */
class MediaPagerAdapter(
    private val context: Context,
    private val images: List<String>?,
    private val fitCenter: Boolean,
) : PagerAdapter() {

    override fun getCount(): Int = images?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = if (fitCenter) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        AvatarLoader.loadNoAnimation(context, images!![position], imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
