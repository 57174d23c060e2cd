/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.proto.MovieEntity;

/** A loaded animation file: its source and size in bytes; its movie is not decoded. */
public class SVGAVideoEntity {
    private final String source;
    private final int byteCount;

    public SVGAVideoEntity(String source, int byteCount) {
        this.source = source;
        this.byteCount = byteCount;
    }

    public String getSource() {
        return source;
    }

    public int getByteCount() {
        return byteCount;
    }

    /** The decoded movie: none, as the stand-in decodes nothing. */
    public MovieEntity getMovieItem() {
        return null;
    }
}
