package listener;

/**
 * Clicks of the room's bottom bar (BottomView).
 */
public interface BottomViewListener {
    void onVoiceClick();

    /** open is the state the user asks for. */
    void onOpenMicClick(boolean open);

    void onPublicMsgClick();

    void onFaceClick();

    void onMsgClick();

    void onMicInListClick();

    void onMoreGameClick();

    void onSendGiftClick();
}
