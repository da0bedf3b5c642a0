/*
 * Serializes the user's id and username from DeviceSource, plus any entries later put into extras,
 * into one JSON object.
 */
package io.privonor.core.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements JsonSerializable {
    public final String id;
    public final String username;
    
    public final HashMap<String, String> extras = new HashMap();

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = (new JSONObject()).put("id", this.id).put("username", this.username);
        // Extras are written after id and username, so an extras key named "id" or "username"
        // replaces those values.
        Iterator iterator = this.extras.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            json.put((String) entry.getKey(), entry.getValue());
        }
        return json;
    }
    
    
    public UserInfo(DeviceSource config) {
        this.id = config.getUserId();
        this.username = config.getUsername();
    }

    
}
