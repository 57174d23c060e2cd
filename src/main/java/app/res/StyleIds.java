/*
 * One fixed int constant, named for the dialog style, and nothing else.
 */
package app.res;

public final class StyleIds {
    public static final int dialogStyle = 2132017615;
}
