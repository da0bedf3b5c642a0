/*
 * Captures Android OS details for log events: the build id and release from android.os.Build, the
 * kernel version from the os.version system property, and the rooted flag from DeviceSource.
 * toJson writes only string values that NetUtils.isEmpty accepts, plus rooted when it is non-null.
 */
package io.privonor.core.net;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class OsInfo implements JsonSerializable {
    
    public final String buildId = Build.ID;

    public final String kernelVersion;

    public final String release = Build.VERSION.RELEASE;

    public final Boolean rooted;

    public OsInfo(DeviceSource config) {
        String kernelVersion = null;
        try {
            // Any exception from the property lookup is ignored, which leaves kernelVersion null
            // and keeps its key out of the JSON.
            kernelVersion = System.getProperty("os.version");
        } catch (Exception ignored) {
        }
        this.kernelVersion = kernelVersion;
        this.rooted = config.isRooted();
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (!NetUtils.isEmpty("Android")) {
            json.put("name", "Android");
        }
        if (!NetUtils.isEmpty(this.release)) {
            json.put("version", this.release);
        }
        if (!NetUtils.isEmpty(this.buildId)) {
            json.put("build", this.buildId);
        }
        if (!NetUtils.isEmpty(this.kernelVersion)) {
            json.put("kernel_version", this.kernelVersion);
        }
        if (this.rooted != null) {
            json.put("rooted", this.rooted.booleanValue());
        }
        return json;
    }
}
