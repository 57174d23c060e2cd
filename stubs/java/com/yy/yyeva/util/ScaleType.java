/*
 * Stand-in for the YYEVA MP4 animation player (not served; it decodes with GL and MediaCodec): the
 * classes and members that the app calls, written from those calls. Nothing is decoded or drawn:
 * the view is a plain placeholder that reports its playing to the listener.
 */
package com.yy.yyeva.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
