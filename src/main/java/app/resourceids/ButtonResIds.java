/*
 * Holds one resource reference id, assigned once in a static block.
 */
package app.resourceids;

public final class ButtonResIds {

    // 资源引用 ID。
    public static final int drawableResId;

    static {
        drawableResId = 2131231762;
    }
}
