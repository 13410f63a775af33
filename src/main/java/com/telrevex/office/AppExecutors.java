/*
 * Two static executors made of daemon threads, so pending work never keeps the process alive. File
 * jobs run one at a time in submission order, and at most three network jobs run at once.
 */
package com.telrevex.office;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work: one thread for file and database work, a small pool for network calls.
 */
public class AppExecutors {

    private static final ExecutorService DB_IO = Executors.newSingleThreadExecutor(AppExecutors::daemon);
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, AppExecutors::daemon);

    /**
     * Both executors make their threads here, which gives every worker the daemon flag.
     */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }

    public static void runDbIO(Runnable runnable) {
        DB_IO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
