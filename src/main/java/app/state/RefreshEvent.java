package app.state;

/**
 * EventBus event posted after a purchase so that wallet views reload; refresh tells whether the
 * reload is forced.
 */
public class RefreshEvent {

    private final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
