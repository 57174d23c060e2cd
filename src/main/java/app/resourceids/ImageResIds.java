/*
 * Holds two resource reference ids as constants, assigned once in a static initializer.
 */
package app.resourceids;

public final class ImageResIds {

    // 资源引用 ID。
    public static final int firstDrawableResId;
    public static final int secondDrawableResId;

    static {
        firstDrawableResId = 2131493266;
        secondDrawableResId = 2131493361;
    }
}
