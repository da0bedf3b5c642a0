package io.privonor.core.net;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log entry with the device, os and user sections and, when given, the exception's frames.
 */
public final class LogEvent implements JsonSerializable {
    public final HashMap<String, String> tags = new HashMap<>();
    private final DeviceSource source;
    private final LogLevel level;
    private final LogMessage message;
    private final Throwable throwable;
    /**
     * Seconds since the epoch, fixed when the event is created rather than when it is serialised.
     */
    private final long timestamp = System.currentTimeMillis() / 1000;

    public LogEvent(DeviceSource source, LogLevel level, LogMessage message, Throwable throwable) {
        this.source = source;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
        // These three tags are set here, but callers can overwrite them through the public map
        // afterwards.
        tags.put("platform", source.getPlatform());
        tags.put("package", source.getPackageName());
        tags.put("app_version", source.getAppVersion());
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Device, os and user are read fresh on each toJson call, so they reflect send time, while
        // timestamp stays at creation.
        JSONObject json = new JSONObject()
                .put("level", level.name().toLowerCase())
                .put("message", message.message)
                .put("timestamp", timestamp)
                .put("tags", new JSONObject(tags))
                .put("device", new DeviceInfo(source).toJson())
                .put("os", new OsInfo(source).toJson())
                .put("user", new UserInfo(source).toJson());
        if (throwable != null) {
            // type and value are put after ExceptionInfo's JSON, so they replace any keys of the
            // same name.
            json.put("exception", new ExceptionInfo(throwable).toJson().put("type", throwable.getClass().getName())
                    .put("value", throwable.getMessage()));
        }
        return json;
    }
}
