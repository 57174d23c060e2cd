/*
 * Applies named drawable resources to views, with a mirroring path that depends on
 * LanguageUtils.isRtlLanguage(). Each public method resolves the resource name to an id in the
 * app's own package, then picks how to apply it from the language direction. The flip helper
 * creates a new mirrored bitmap and leaves its source unchanged.
 */
package com.galderia.su.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.renlabex.framework.util.util.LanguageUtils;

public class ResourceImageUtil {
    /**
     * 设置按语言反转的grawable资源的背景
     *
     * @param context      上下文
     * @param name         图片资源名
     * @param defType      d文件夹属性
     * @param view         需要设置的view
     */
    public static void setBackgroundByName(Context context, String name, String defType, View view) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource with this name and type exists in the package.
        int drawableId = resources.getIdentifier(name, defType, context.getPackageName());
        if (LanguageUtils.isRtlLanguage()) {
            Drawable originalDrawable = ResourcesCompat.getDrawable(resources, drawableId, null);
            // With auto-mirroring enabled, the drawable flips itself whenever its layout direction
            // is RTL, so the same resource serves both directions without a separate mirrored
            // asset.
            DrawableCompat.setAutoMirrored(originalDrawable, true);
            view.setBackground(originalDrawable);
        } else {
            view.setBackgroundResource(drawableId);
        }
    }

    /**
     * 设置按语言反转的grawable资源的图片
     *
     * @param context      上下文
     * @param name         图片资源名
     * @param defType      d文件夹属性
     * @param imageView         需要设置的view
     */
    public static void setMirroredImageByName(Context context, String name, String defType, ImageView imageView) {
        Resources resources = context.getResources();
        int drawableId = resources.getIdentifier(name, defType, context.getPackageName());
        // decodeResource returns null for resources that are not bitmaps, such as vector or XML
        // drawables, so this method only suits bitmap files.
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (LanguageUtils.isRtlLanguage()) {
            imageView.setImageBitmap(originalBitmap);
        } else {
            Bitmap mirroredBitmap = flipHorizontal(originalBitmap);
            imageView.setImageBitmap(mirroredBitmap);
        }
    }

    /**
     * 设置按语言反转的grawable资源的图片
     *
     * @param context      上下文
     * @param name         图片资源名
     * @param defType      d文件夹属性
     * @param imageView         需要设置的view
     */
    public static void setImageByName(Context context, String name, String defType, ImageView imageView) {
        Resources resources = context.getResources();
        // Same lookup as setBackgroundByName, but the result is applied as the ImageView content
        // rather than as the background.
        int drawableId = resources.getIdentifier(name, defType, context.getPackageName());
        if (LanguageUtils.isRtlLanguage()) {
            Drawable originalDrawable = ResourcesCompat.getDrawable(resources, drawableId, null);
            DrawableCompat.setAutoMirrored(originalDrawable, true);
            imageView.setImageDrawable(originalDrawable);
        } else {
            imageView.setImageResource(drawableId);
        }
    }

    /**
     * 实现图片的翻转
     */
    private static Bitmap flipHorizontal(Bitmap source) {
        // Flip horizontally
        int width = source.getWidth();
        int height = source.getHeight();
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale(-1, 1); // Flip horizontally
        // createBitmap maps the scaled bounds back to the origin, so the result keeps the source
        // width and height with its columns reversed. The final true enables filtering while the
        // matrix is applied.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
