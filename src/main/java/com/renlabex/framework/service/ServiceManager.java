package com.renlabex.framework.service;

import android.os.Handler;
import android.os.Looper;

import com.renlabex.framework.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry of the core services and their clients.
 * <p>
 * A service interface is bound to its implementation class with {@link #register(Class, Class)};
 * the implementation is created on the first {@link #getService(Class)} and kept from then on.
 * <p>
 * Any object (an activity, a fragment, a view or a service) can be added as a client. Its methods
 * annotated {@link CoreEvent} are then called by {@link #notifyClients(Class, String, Object...)}
 * when the client interface named in the annotation and the method name match. Calls made on the
 * main thread are delivered at once; calls from other threads are posted to the main thread.
 */
public final class ServiceManager {

    private static final String TAG = "ServiceManager";

    private static final Map<Class<?>, Class<?>> implementations = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final List<Object> clients = new CopyOnWriteArrayList<>();
    private static volatile String logDir;
    private static Handler mainHandler;

    private ServiceManager() {
    }

    /** Binds a service interface to the class that implements it; a bound interface is rebound. */
    public static <T> void register(Class<T> serviceClass, Class<? extends T> implClass) {
        implementations.put(serviceClass, implClass);
        services.remove(serviceClass);
    }

    public static boolean isRegistered(Class<?> serviceClass) {
        return implementations.containsKey(serviceClass);
    }

    /** The one instance of the service, created on the first call; null when nothing is bound. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service != null) {
            return (T) service;
        }
        Class<?> implClass = implementations.get(serviceClass);
        if (implClass == null) {
            LogUtil.warn(TAG, "no service registered for " + serviceClass.getName());
            return null;
        }
        synchronized (ServiceManager.class) {
            service = services.get(serviceClass);
            if (service == null) {
                try {
                    service = implClass.getDeclaredConstructor().newInstance();
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("cannot create " + implClass.getName(), e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + implClass.getName(), e);
                }
                services.put(serviceClass, service);
            }
        }
        return (T) service;
    }

    public static <T> T get(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    public static <T> T getBean(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    /** Adds a client whose @CoreEvent methods receive the notifications; an added one stays once. */
    public static void addClient(Object client) {
        if (client != null && !clients.contains(client)) {
            clients.add(client);
        }
    }

    public static void removeClient(Object client) {
        clients.remove(client);
    }

    public static void register(Object client) {
        addClient(client);
    }

    public static void unregister(Object client) {
        removeClient(client);
    }

    public static void registerClient(Object client) {
        addClient(client);
    }

    public static void unregisterClient(Object client) {
        removeClient(client);
    }

    /**
     * Calls methodName with args on each client whose method of that name is annotated
     * {@code @CoreEvent(coreClientClass = clientClass)} and takes these arguments.
     */
    public static void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        final Object[] values = args == null ? new Object[0] : args;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(clientClass, methodName, values);
        } else {
            mainHandler().post(() -> deliver(clientClass, methodName, values));
        }
    }

    public static void callService(Class<?> clientClass, String methodName, Object... args) {
        notifyClients(clientClass, methodName, args);
    }

    public static void sendEvent(Class<?> clientClass, String methodName, Object... args) {
        notifyClients(clientClass, methodName, args);
    }

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    public static String getLogDir() {
        return logDir;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void deliver(Class<?> clientClass, String methodName, Object[] args) {
        for (Object client : clients) {
            for (Method method : findMethods(client.getClass(), clientClass, methodName, args)) {
                try {
                    method.invoke(client, args);
                } catch (InvocationTargetException e) {
                    LogUtil.error(TAG, methodName + " failed on " + client, e.getCause());
                } catch (IllegalAccessException e) {
                    LogUtil.error(TAG, methodName + " not callable on " + client, e);
                }
            }
        }
    }

    private static List<Method> findMethods(Class<?> type, Class<?> clientClass, String methodName, Object[] args) {
        List<Method> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                CoreEvent event = method.getAnnotation(CoreEvent.class);
                if (event == null || event.coreClientClass() != clientClass
                        || !method.getName().equals(methodName) || !accepts(method.getParameterTypes(), args)) {
                    continue;
                }
                String signature = Arrays.toString(method.getParameterTypes());
                if (seen.contains(signature)) {
                    continue; // overridden in a subclass already found
                }
                seen.add(signature);
                method.setAccessible(true);
                found.add(method);
            }
        }
        return found;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
