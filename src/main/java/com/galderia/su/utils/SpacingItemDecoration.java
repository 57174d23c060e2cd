package com.galderia.su.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Spaces every item of a list by the pixel amounts in the map, under the keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration"; a missing key leaves that side
 * at 0.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<String, Integer> spacing;

    public SpacingItemDecoration(Map<String, Integer> spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.top = side("top_decoration");
        outRect.bottom = side("bottom_decoration");
        outRect.left = side("left_decoration");
        outRect.right = side("right_decoration");
    }

    private int side(String key) {
        Integer value = spacing.get(key);
        return value == null ? 0 : value;
    }
}
