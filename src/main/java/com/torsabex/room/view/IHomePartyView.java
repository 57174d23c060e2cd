package com.torsabex.room.view;

/**
 * View of the party room's content.
 */
public interface IHomePartyView {
}
