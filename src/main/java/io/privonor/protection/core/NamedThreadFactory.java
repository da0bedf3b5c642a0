/*
 * Creates threads through the default factory and renames each with the prefix plus "-th-" and a
 * counter. The counter starts at 1 and is atomic, so with prefix "net" concurrent calls yield
 * distinct names "net-th-1", "net-th-2" and so on.
 */
package io.privonor.protection.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String str) {
        this.namePrefix = str;
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread threadNewThread = this.defaultFactory.newThread(runnable);
        threadNewThread.setName(this.namePrefix + "-th-" + this.threadCount.incrementAndGet());
        return threadNewThread;
    }
}
