/*
 * Defines five fixed statuses whose codes 0 to 4 match their index in STATUSES, and the private
 * constructor keeps these the only instances. STATUS_2 is the only one with enabled false, and the
 * deprecated STATUS_1 is the only one with flagged true.
 */
package app.levels;

public class Status {
    public static final Status STATUS_0 = new Status(0, true, false);
    @Deprecated
    public static final Status STATUS_1 = new Status(1, true, true);
    public static final Status STATUS_2 = new Status(2, false, false);
    public static final Status STATUS_3 = new Status(3, true, false);
    public static final Status STATUS_4 = new Status(4, true, false);
    /**
     * 所有状态
     */
    public static final Status[] STATUSES = {STATUS_0, STATUS_1, STATUS_2, STATUS_3, STATUS_4};

    public final int code;

    /**
     * 启用状态
     */
    public final boolean enabled;

    public final boolean flagged;

    private Status(int code, boolean enabled, boolean flagged) {
        this.code = code;
        this.enabled = enabled;
        this.flagged = flagged;
    }
}
