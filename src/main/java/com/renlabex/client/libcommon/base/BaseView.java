package com.renlabex.client.libcommon.base;

/**
 * Marker for the views of the MVP screens.
 */
public interface BaseView {
}
