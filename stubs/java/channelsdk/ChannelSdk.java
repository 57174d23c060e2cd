/*
 * Stand-in for the distribution-channel (install attribution) SDK that the app starts for some
 * build flavors. That service can't be had here, so starting it does nothing.
 */
package channelsdk;

import android.app.Application;

public final class ChannelSdk {

    private ChannelSdk() {
    }

    public static void init(Application app) {
    }
}
