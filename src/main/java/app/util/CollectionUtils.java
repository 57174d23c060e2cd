/*
 * A null-safe emptiness check: a null collection counts as empty, just like one with no elements.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() <= 0;
    }
}
