package io.privonor.core.net;

import java.util.HashMap;
import java.util.Map;

public final class Request {
    public String url;
    public String method = "GET";
    /**
     * params and headers start out empty and mutable, so callers fill them in place.
     */
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
    public String body;
    public boolean useCaches;
    public boolean allowHttp;

    public Request(String url) {
        this.url = url;
    }
}
