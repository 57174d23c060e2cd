/*
 * One fixed int constant, named for the open red packet layout.
 */
package app.res;

public final class LayoutIds {
    public static final int openRedPacketLayout = 2130968578;
}
