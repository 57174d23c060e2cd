/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the app puts into an animation's named slots: images, texts and click areas. */
public class SVGADynamicEntity {
    private final Map<String, Object> images = new HashMap<>();
    private final Map<String, Object> texts = new HashMap<>();
    private final List<String> clickKeys = new ArrayList<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        images.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }

    public void setDynamicText(StaticLayout layout, String forKey) {
        texts.put(forKey, layout.getText());
    }

    public void setClickArea(String clickKey) {
        clickKeys.add(clickKey);
    }

    public void setClickArea(List<String> clickKeys) {
        this.clickKeys.addAll(clickKeys);
    }
}
