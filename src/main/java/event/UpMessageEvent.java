package event;

/**
 * Posted on the EventBus when the wallet's balances should be shown again.
 */
public class UpMessageEvent {
}
