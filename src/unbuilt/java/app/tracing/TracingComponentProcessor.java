/*
 * Returns a new list with one entry per registered component, in the same order. Each component
 * whose g() is non-null is replaced by the result of r, given a lambda that calls traceCall with
 * that string, the original component and the container passed in. Every other component is kept
 * as it is.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import o7.d_2;
import o7.e_2;
import o7.j_2;

/**
 * Wraps the factory of each named component with a trace section
 */
public class TracingComponentProcessor implements j_2 {

    @Override
    public List<d_2<?>> a(ComponentRegistrar registrar) {
        List<d_2<?>> result = new ArrayList<>();
        List<d_2<?>> components = registrar.getComponents();
        for (d_2<?> component : components) {
            String traceName = component.g();
            final d_2<?> origin = component;
            if (traceName != null) {
                component = component.r(originalContainer -> traceCall(traceName,
                        origin,
                        originalContainer));
            }
            result.add(component);
        }
        return result;
    }

    private static Object traceCall(String traceName, d_2<?> origin,
                                    e_2 originalContainer) {
        // endTrace runs in the finally block, so the trace section closes even if the call throws.
        try {
            Logger2.beginTrace(traceName);
            return origin.f().a(originalContainer);
        } finally {
            Logger2.endTrace();
        }
    }
}
