/*
 * Creates threads through Executors.defaultThreadFactory and renames each one prefix-th-N, with N
 * counting from 1 for each factory. The atomic counter keeps the numbers unique when threads are
 * created at the same time. For example, the prefix "net" yields net-th-1, then net-th-2.
 */
package io.privonor.core.net;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final ThreadFactory delegate;
    public final AtomicInteger counter;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = this.delegate.newThread(r);
        t.setName(this.prefix + "-th-" + this.counter.incrementAndGet());

        return t;
    }

}
