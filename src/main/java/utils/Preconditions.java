/*
 * Throws IllegalArgumentException with the given message when the value is null.
 */
package utils;

public class Preconditions {
    public static void checkNotNull(Object data, String message) {
        if (data == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
