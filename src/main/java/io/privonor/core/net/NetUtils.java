package io.privonor.core.net;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetUtils {
    /** Where log events are posted and whether plain http is allowed; set by Privonor.initialize. */
    public static String logUrl;
    /**
     * Both fields are read on every send, so they must be set before the first log goes out.
     */
    public static boolean allowHttp;

    /**
     * True for null and for "", but not for whitespace.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Keeps the collection's order; the first item that fails aborts the whole array with
     * JSONException.
     */
    public static JSONArray toJsonArray(Collection<? extends JsonSerializable> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonSerializable item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    /**
     * Posts the JSON off the calling thread; the result is not awaited.
     */
    public static void send(JSONObject json, Map<String, String> params, Map<String, String> headers) {
        Request request = new Request(logUrl);
        request.method = "POST";
        // putAll throws NullPointerException on a null map, so callers must pass empty maps
        // instead.
        request.params.putAll(params);
        request.headers.putAll(headers);
        request.body = json.toString();
        request.allowHttp = allowHttp;
        HttpClient.requestAsync(request, null);
    }
}
