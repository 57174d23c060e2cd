/*
 * Read-only protobuf accessor contract shared by a message and its builder. Each of the three
 * sub-message getters is paired with a has-check that tells whether that field was set.
 */
package app.perf;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NetworkRequestMetricOrBuilder extends MessageLiteOrBuilder {

    boolean hasNetworkRequestMetric();

    boolean hasClientInfo();

    NetworkRequestMetric getNetworkRequestMetric();

    boolean hasDetails();

    i_2 getClientInfo();

    f_2 getDetails();
}
