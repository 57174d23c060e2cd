/*
 * Stand-in for the Agora RTC engine (served, but native code and Agora servers): a plain stand-in
 * device with the members that the app calls. No sound is taken or played; joining, leaving, role
 * and mute calls succeed and are reported to the app's event handler.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_INVALID_APP_ID = 101;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_LEAVE_CHANNEL_REJECTED = 18;
}
