/*
 * One fixed int constant, named for the red packet fetch-success string.
 */
package app.res;

public final class StringIds {
    public static final int redFetchSuccessString = 2131953517;
}
