/*
 * Marker view interface with no members, used as AudioRecordPresenter's view type.
 */
package com.torsabex.audio;

public interface IAudioRecordView {

}
