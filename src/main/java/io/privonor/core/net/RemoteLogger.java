/*
 * Root logger that turns log calls into JSON events and posts them through NetUtils.send. The
 * error methods call log with no tags, while ContextLogger instances made by withContext pass a
 * copy of their context tags, which log merges into the event. Nothing is built or sent while
 * apiKey is empty, and any failure in building or sending is dropped.
 */
package io.privonor.core.net;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public final class RemoteLogger implements Logger {
    
    public final String apiKey;
    
    public final DeviceSource config;
    
    
    @Override
    public final void errorWithThrowable(String tag, String msg, Throwable throwable) {
        log(tag, msg, throwable, LogLevel.ERROR, null);
    }
    
    
    @Override
    public final void error(String tag, String msg) {
        log(tag, msg, null, LogLevel.ERROR, null);
    }
    
    
    
    
    @Override
    public final ContextLogger withContext(LogContext context) {
        return new ContextLogger(this, context);
    }
    
    
    public final void log(String tag, String msg, Throwable throwable, LogLevel level, HashMap<String, String> tags) {
        // Nothing is sent while no key is configured.
        if (!NetUtils.isEmpty(this.apiKey)) {
            // The tag argument is recorded only when a tags map is given, so plain error calls on
            // this logger carry no tag entry.
            if (tags != null) {
                tags.put("tag", tag);
            }
            LogMessage entryMessage = new LogMessage(msg);
            LogEvent event = new LogEvent(this.config, level, entryMessage, throwable);
            // The caller's tags are copied over the event's own tags, so a matching key takes the
            // caller's value.
            if (tags != null && event.tags != null) {
                event.tags.putAll(tags);
            }
            try {
                JSONObject eventJson = event.toJson();
                HashMap<String, String> headers = new HashMap<>(2);
                headers.put("Content-Type", "application/json");
                NetUtils.send(eventJson, Collections.emptyMap(), headers);
            } catch (Exception ignored) {
            
            }
        }
    }
    
    public RemoteLogger(DeviceSource config, String serverUrl) {
        this.config = config;
        this.apiKey = serverUrl;
    }
    
    @Override
    public final RemoteLogger getRoot() {
        return this;
    }
}
