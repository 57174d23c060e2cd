/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): the entry point; it hands out controller builders.
 */
package com.facebook.drawee.backends.pipeline;

public final class Fresco {

    private Fresco() {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
