package role;

/** Role levels of the current user in a room. */
public final class RoomRole {
    public static final int member = 0;
    public static final int admin = 1;
    public static final int owner = 2;

    private RoomRole() {
    }
}
