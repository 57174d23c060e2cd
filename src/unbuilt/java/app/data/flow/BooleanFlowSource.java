/*
 * Implements FlowSource by wrapping the given Boolean in an InternalFlowFactory, which is its only
 * field.
 */
package app.data.flow;

import io.realm.internal.coroutines.InternalFlowFactory;

public class BooleanFlowSource implements FlowSource {

    private final InternalFlowFactory delegate;

    public BooleanFlowSource(Boolean value) {
        this.delegate = new InternalFlowFactory(value);
    }

}
