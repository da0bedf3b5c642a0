/*
 * Creates daemon threads for an executor. Because the only constructor sets namingMode to 1, every
 * thread gets the bare prefix as its name, and the shared counter is not touched.
 */
package com.valmenex;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

//Simple and named Thread factory class
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger counter;
    /**
     * Value 1 means every thread gets the plain prefix name; any other value means the name is the
     * prefix plus a dash and a counter value.
     */
    public final int namingMode;

    public NamedThreadFactory(String name, AtomicInteger counter) {
        this.namingMode = 1;

        this.prefix = name;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int namingMode = this.namingMode;
        String prefix = this.prefix;

        // Example: in mode 1 with prefix "io" every thread is named "io"; in another mode, with
        // the counter at 2, the name would be "io-3".
        String name = (namingMode != 1) ? (prefix + "-" + counter.incrementAndGet()) : prefix;
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM alive once all non-daemon threads finish.
        thread.setDaemon(true);

        return thread;
    }
}
