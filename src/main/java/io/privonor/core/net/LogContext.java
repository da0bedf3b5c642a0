package io.privonor.core.net;

import java.util.HashMap;
import java.util.Map;

public final class LogContext {
    public final Map<String, String> tags = new HashMap<>();

    public LogContext() {
    }

    /**
     * Copies the other's tags into this map, so later changes to either one stay separate.
     */
    public LogContext(LogContext other) {
        addAll(other);
    }

    /**
     * Keys already present are overwritten by the other's values.
     */
    public void addAll(LogContext other) {
        tags.putAll(other.tags);
    }
}
