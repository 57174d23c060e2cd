/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

/** The text of one of a file's text layers, as the app sets it. */
public class PAGText {
    public String text = "";
    public float fontSize;
    public int strokeColor;
    public String fontFamily = "";
    public String fontStyle = "";
    public boolean fauxBold;
}
