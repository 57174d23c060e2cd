package com.torsabex.room.view;

/**
 * View of the room screen.
 */
public interface IAvRoomView {
}
