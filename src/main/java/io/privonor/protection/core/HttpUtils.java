package io.privonor.protection.core;

import io.privonor.core.net.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpUtils {
    /**
     * Same rules as StreamUtils.setHeaders: later values replace earlier ones, and this must run
     * before connecting.
     */
    public static void setHeaders(HttpRequest request, HttpURLConnection connection) {
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
    }

    public static void writeBody(HttpRequest request, HttpURLConnection connection) throws IOException {
        // Output is enabled only when there is a body; on a GET, that makes HttpURLConnection send
        // a POST.
        if (request.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static String readStream(InputStream in) throws IOException {
        // Delegates, so it also returns null for a null stream and decodes the bytes as UTF-8.
        return StreamUtils.readStream(in);
    }
}
