package ab;

/**
 * Holds the one service instance that the app runs with; install replaces it with a new instance
 * of the given class.
 */
public final class ServiceLocator {

    private static Object current;

    private ServiceLocator() {
    }

    public static Object current() {
        return current;
    }

    public static void install(Class<?> serviceClass) {
        try {
            current = serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
        }
    }
}
