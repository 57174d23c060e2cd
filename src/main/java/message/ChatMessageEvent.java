package message;

/**
 * A message for the page shown in a room's web view (EventBus event).
 */
public class ChatMessageEvent {

    public final String message;

    public ChatMessageEvent(String message) {
        this.message = message;
    }
}
