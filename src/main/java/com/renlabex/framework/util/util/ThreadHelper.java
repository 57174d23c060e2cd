package com.renlabex.framework.util.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on one shared pool.
 */
public class ThreadHelper {

    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void runOnBackground(Runnable task) {
        background.execute(task);
    }
}
