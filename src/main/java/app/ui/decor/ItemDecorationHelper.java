/*
 * Draws one child view onto a canvas at a given offset, used by decoration code. When the layout
 * manager clips to padding, the drawing is clipped to the parent's padded area minus the child's
 * trailing margin on the cross axis: the right margin for vertical lists, the bottom margin
 * otherwise.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import offset.ItemOffsetCalculator;
import app.sticky2.StickyOrientation;

public class ItemDecorationHelper {
    /**
     * A scratch rect that each drawItem overwrites, so no Rect is allocated per draw.
     */
    private final Rect clipBounds = new Rect();
    private final StickyOrientation directionHelper;
    private final ItemOffsetCalculator offsetHelper;

    public ItemDecorationHelper(StickyOrientation orientationHelper) {
        this(orientationHelper, new ItemOffsetCalculator());
    }

    private ItemDecorationHelper(StickyOrientation orientationHelper, ItemOffsetCalculator offsetHelper) {
        this.directionHelper = orientationHelper;
        this.offsetHelper = offsetHelper;
    }

    /**
     * Reuses out: computeMargins fills it first, then only its right margin (vertical) or its
     * bottom margin is kept, to shrink the padded parent bounds.
     */
    private void computeClipBounds(Rect out, RecyclerView parent, View child) {
        this.offsetHelper.computeMargins(out, child);
        if (this.directionHelper.getOrientation(parent) == RecyclerView.VERTICAL) {
            // Example: width 1080, padding 20 on each side and a right margin of 16 give a clip
            // from left 20 to right 1080 - 20 - 16 = 1044.
            out.set(parent.getPaddingLeft(), parent.getPaddingTop(), (parent.getWidth() - parent.getPaddingRight()) - out.right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            out.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), (parent.getHeight() - parent.getPaddingBottom()) - out.bottom);
        }
    }

    public void drawItem(RecyclerView parent, Canvas c, View child, Rect offset) {
        // The save and restore pair undoes the clip and the translation, so later drawing on c is
        // not shifted or clipped.
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            computeClipBounds(this.clipBounds, parent, child);
            c.clipRect(this.clipBounds);
        }
        // The translation comes after the clip, so the clip stays in parent coordinates while the
        // child draws at the offset.
        c.translate(offset.left, offset.top);
        child.draw(c);
        c.restore();
    }
}
