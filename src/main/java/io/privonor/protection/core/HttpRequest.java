package io.privonor.protection.core;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
    public String url;
    public String method = "GET";
    public Map<String, String> queryParams = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
    public String body;
    /**
     * 30000 each, which is 30 seconds when applied as HttpURLConnection milliseconds.
     */
    public int connectTimeout = 30000;
    public int readTimeout = 30000;

    public HttpRequest(String url) {
        this.url = url;
    }
}
