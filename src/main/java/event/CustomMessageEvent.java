package event;

import com.torsabex.im.custom.bean.IMCustomAttachment;

/**
 * A custom IM message (a world notice, a game's result...) as the app receives it (EventBus event).
 */
public class CustomMessageEvent {

    private final IMCustomAttachment attachment;

    public CustomMessageEvent(IMCustomAttachment attachment) {
        this.attachment = attachment;
    }

    public IMCustomAttachment getAttachment() {
        return attachment;
    }
}
