/*
 * Two fixed int constants, named for the accent and primary colors.
 */
package app.res;

public final class ColorIds {
    public static final int accentColor = 2131493299;
    public static final int primaryColor = 2131493598;
}
