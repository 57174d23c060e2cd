/*
 * Three fixed int constants, named for the close, open and top banner drawables.
 */
package app.res;

public final class DrawableIds {
    public static final int closeButtonDrawable = 2131232273;
    public static final int openButtonDrawable = 2131232274;
    public static final int topBannerDrawable = 2131232275;
}
