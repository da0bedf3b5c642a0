package io.privonor.core.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class StreamUtils {
    /**
     * setRequestProperty replaces an earlier value of the same header, and it must run before the
     * connection connects.
     */
    public static void setHeaders(Request request, HttpURLConnection connection) {
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
    }

    public static void writeBody(Request request, HttpURLConnection connection) throws IOException {
        // Returning early keeps doOutput off. Turning it on for a GET makes HttpURLConnection send
        // a POST.
        if (request.body == null) {
            return;
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads in 8 KB chunks; -1 marks the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The stream is closed only on success; an IOException while reading leaves it open.
        in.close();
        // Decodes as UTF-8, whatever charset the response declares.
        return out.toString("UTF-8");
    }

    /**
     * Ignores null and swallows close errors.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
