/*
 * Runs HTTP requests over HttpsURLConnection and turns every outcome into an HttpResponse instead
 * of an exception. openConnection appends the encoded query string, wraps the connection for
 * Firebase Performance monitoring and sets the timeouts and caching. executeRequest then requires
 * HTTPS, applies the method, headers and body through HttpUtils, and reads either the success body
 * or the error stream. executeAsync wraps the same request in a BackgroundCallable and runs it on
 * the network executor, delivering the result on the main thread.
 */
package io.privonor.protection.core;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valmenex.BackgroundTaskRunnable;
import com.valmenex.CommonUtils;
import com.valmenex.BackgroundCallable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequestExecutor {

    public static HttpResponse executeRequest(HttpRequest request) {
        HttpsURLConnection urlConnection = null;
        try {
            URLConnection openConnection = openConnection(request);
            // A plain http URL passes openConnection's prefix check but fails here, so it ends in
            // the catch with code -998.
            if (!(openConnection instanceof HttpsURLConnection)) {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            urlConnection = (HttpsURLConnection) openConnection;
            urlConnection.setRequestMethod(request.method);
            HttpUtils.setHeaders(request, urlConnection);
            HttpUtils.writeBody(request, urlConnection);
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Only 2xx counts as success: a 404, for example, returns a null body with an
            // HttpException carrying the error stream text and the code.
            if (responseCode < 200 || responseCode >= 300) {
                return new HttpResponse(responseCode, null, new HttpException(HttpUtils.readStream(urlConnection.getErrorStream()), responseCode));
            }
            return new HttpResponse(responseCode, readResponseBody(urlConnection), null);
        } catch (Exception e) {
            // -998 is not a real HTTP status, so callers can tell local failures, including the
            // HTTPS check above, from server replies.
            return new HttpResponse(-998, null, new HttpException("Exception", e));
        } finally {
            // The body has already been read into a String by this point, so disconnecting in
            // finally loses nothing.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public static String readResponseBody(HttpsURLConnection urlConnection) throws IOException {
        // Only an exact "gzip" Content-Encoding is unzipped; any other value is read as raw text.
        if ("gzip".equals(urlConnection.getContentEncoding())) {
            return HttpUtils.readStream(new GZIPInputStream(urlConnection.getInputStream()));
        }
        return HttpUtils.readStream(urlConnection.getInputStream());
    }

    public static URLConnection openConnection(HttpRequest request) throws HttpException, IOException {
        if (!request.url.startsWith("http")) {
            throw new HttpException(CommonUtils.concat("There is no HOST for the provided url: ", request.url));
        }
        StringBuilder urlFinal = CommonUtils.newBuilder(request.url);
        if (request.queryParams != null && !request.queryParams.isEmpty()) {
            int counter = 0;
            for (Map.Entry<String, String> key : request.queryParams.entrySet()) {
                try {
                    // The first entry adds "?" and later ones "&"; for example {a="x y"} gives
                    // "?a=x+y", since only values are URL-encoded, not keys.
                    if (counter == 0) {
                        urlFinal.append("?");
                    } else {
                        urlFinal.append("&");
                    }
                    urlFinal.append(String.format("%s=%s", key.getKey(), URLEncoder.encode(key.getValue(), "UTF-8")));
                    counter++;
                } catch (UnsupportedEncodingException e) {
                }
            }
        }
        String str = urlFinal.toString();
        URL url = new URL(str);
        // The instrumented wrapper keeps the URLConnection type, so the HTTPS check in
        // executeRequest still works on it.
        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        urlConnection.setConnectTimeout(request.connectTimeout);
        urlConnection.setReadTimeout(request.readTimeout);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(true);
        return urlConnection;
    }

    public static void executeAsync(HttpRequest request, HttpCallback callback) {
        try {
            ProtectionTaskDispatcher taskExecutor = ProtectionTaskDispatcher.getInstance();
            BackgroundCallable callable = new BackgroundCallable(request, 7);
            CallbackAdapter onSuccess = new CallbackAdapter(callback);
            ProtectionThreadType sourceThread = ProtectionThreadType.NETWORK;
            ProtectionThreadType resultThread = ProtectionThreadType.MAIN;
            InterruptSafeFutureTask task = new InterruptSafeFutureTask<>(callable);
            // runs the request on the network executor and hands the result to the main thread
            taskExecutor.executorFor(sourceThread).execute(new BackgroundTaskRunnable(taskExecutor, task, sourceThread, resultThread, onSuccess, 2));
        } catch (Exception e) {
            // Errors while building or submitting the task reach the callback at once, on the
            // calling thread, not on the main thread.
            callback.onError(e);
        }
    }
}
