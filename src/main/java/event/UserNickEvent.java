package event;

/**
 * A user's nickname picked from a room's user card, for the room's chat input (EventBus event).
 */
public class UserNickEvent {

    public final String nick;

    public UserNickEvent(String nick) {
        this.nick = nick;
    }
}
