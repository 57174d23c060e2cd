/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer.proto;

/** The parsed movie of an animation file; the stand-in parses none. */
public final class MovieEntity {
    private MovieEntity() {
    }
}
