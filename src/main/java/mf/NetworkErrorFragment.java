package mf;

import com.linkedaudio.channel.R;

/**
 * Status page for a failed load: the network-error text; a click retries.
 */
public class NetworkErrorFragment extends EmptyStateFragment {

    @Override
    protected CharSequence defaultText() {
        return getString(R.string.network_error_reload);
    }
}
