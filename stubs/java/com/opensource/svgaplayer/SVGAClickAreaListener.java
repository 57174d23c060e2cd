/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
