package io.privonor.core.net;

/**
 * Logger contract; getRoot returns the RemoteLogger that does the actual sending.
 */
public interface Logger {
    void errorWithThrowable(String tag, String msg, Throwable throwable);

    void error(String tag, String msg);

    ContextLogger withContext(LogContext context);

    RemoteLogger getRoot();
}
