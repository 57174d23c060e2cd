package app.resourceids;

public final class StringResIds {

    // 资源引用 ID。
    public static final int firstStringResId;
    public static final int secondStringResId;
    public static final int thirdStringResId;
    /** Toast of an account that is banned (BanChecker). */
    public static final int bannedTip;
    /** Toast of a 502 answer (ViewModelExt). */
    public static final int serverUnavailable;

    static {
        // Assigned at class init rather than at declaration, so they are not inlined as constants.
        firstStringResId = 2131952486;
        secondStringResId = 2131953517;
        thirdStringResId = 2131954005;
        bannedTip = com.linkedaudio.channel.R.string.banned_tip;
        serverUnavailable = com.linkedaudio.channel.R.string.server_busy_try_later;
    }
}
