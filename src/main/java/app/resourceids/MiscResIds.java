/*
 * Holds two resource reference ids, assigned once in the static initializer.
 */
package app.resourceids;

public final class MiscResIds {

    // 资源引用 ID。
    public static final int firstMiscResId;
    public static final int secondMiscResId;

    static {
        firstMiscResId = 2132018347;
        secondMiscResId = 2132018368;
    }
}
