/*
 * Wraps the root RemoteLogger with a fixed set of context tags. Each logging call forwards to the
 * root along with its own copy of those tags. withContext returns a new logger built from this
 * context plus the given one and leaves this logger unchanged.
 */
package io.privonor.core.net;

import java.util.HashMap;

public final class ContextLogger implements Logger {
    
    public final LogContext context;
    
    public final RemoteLogger logger;
    
    
    
    public final void log(String tag, String msg, Throwable throwable, LogLevel level) {
        // A fresh map per call matters because RemoteLogger.log puts a "tag" entry into the map it
        // receives, and that entry must not land in the stored context.
        this.logger.log(tag, msg, throwable, level, new HashMap<>(this.context.tags));
    }
    
    
    @Override
    public final void errorWithThrowable(String tag, String msg, Throwable throwable) {
        this.logger.log(tag, msg, throwable, LogLevel.ERROR, new HashMap<>(this.context.tags));
    }
    
    
    @Override
    public final void error(String tag, String msg) {
        this.logger.log(tag, msg, null, LogLevel.ERROR, new HashMap<>(this.context.tags));
    }
    
    @Override
    public final ContextLogger withContext(LogContext context) {
        // This logger's entries are added first and the argument's second, and neither source
        // context is modified.
        LogContext mergedContext = new LogContext();
        mergedContext.addAll(this.context);
        mergedContext.addAll(context);
        return new ContextLogger(this.logger, mergedContext);
    }
    
    public ContextLogger(Logger logger, LogContext context) {
        // getRoot unwraps any ContextLogger passed in, so wrapping a context logger does not stack
        // wrappers.
        this.logger = logger.getRoot();
        this.context = new LogContext(context);
    }
    
    @Override
    public final RemoteLogger getRoot() {
        return this.logger;
    }
}
