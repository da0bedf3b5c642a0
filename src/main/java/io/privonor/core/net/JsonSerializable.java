package io.privonor.core.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    /**
     * May throw JSONException, for example on NaN numbers; toJsonArray passes it on.
     */
    JSONObject toJson() throws JSONException;
}
