/*
 * An empty final class holding no fields, methods or state.
 */
package com.torsabex.im.avroom;

public final class AVRoomHelper {
}
