/*
 * Stand-in for the Agora RTC engine (served, but native code and Agora servers): a plain stand-in
 * device with the members that the app calls. No sound is taken or played; joining, leaving, role
 * and mute calls succeed and are reported to the app's event handler.
 */
package io.agora.rtc;

/** What the engine tells the app; each callback does nothing unless the app overrides it. */
public abstract class IRtcEngineEventHandler {
    /** Figures of a finished call; the stand-in keeps only its length. */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioMixingFinished() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
