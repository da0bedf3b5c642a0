/*
 * Performs blocking HTTP(S) calls and turns each outcome into an HttpResult instead of throwing.
 * openConnection2 builds the URL with its query parameters and opens an instrumented connection.
 * request uses that connection for a full exchange and reads the body. download streams a 200
 * response into a file and reports progress. requestAsync schedules request-style work on the
 * network executor and delivers the result through CallbackAdapter. Local failures use code 701
 * for download and 702 for request.
 */
package io.privonor.core.net;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valmenex.BackgroundCallable;
import com.valmenex.BackgroundTaskRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClient {
    
    /**
     * Blocking call that writes the response body to dirPath/fileName and returns code 200 with a
     * null response on success. Because the connection is cast to HttpsURLConnection, a plain http
     * URL fails the cast and ends as a 701 result.
     */
    public static HttpResult download(Request request, String dirPath, String fileName, ProgressListener progressListener) {
        InputStream instream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection connection = null;
        try {
            HttpsURLConnection urlConnection = (HttpsURLConnection) openConnection2(request);
            connection = urlConnection;
            StreamUtils.setHeaders(request, urlConnection);
            // This 1 s connect timeout replaces the 60 s one set by openConnection2, while the 60
            // s read timeout still applies.
            urlConnection.setConnectTimeout(1000);
            StreamUtils.writeBody(request, urlConnection);
            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            // Only an exact 200 counts as success. Any other status, including other 2xx codes,
            // returns an error result and writes no file.
            if (statusCode != 200) {
                HttpResult httpResult = new HttpResult(statusCode, (String) null, new HttpError("Http Error", StreamUtils.readStream(urlConnection.getErrorStream()), statusCode));
                urlConnection.disconnect();
                return httpResult;
            }
            File storePath = new File(dirPath);
            // The result of mkdirs is not checked. If the directory is still missing, the
            // FileOutputStream constructor throws and the 701 branch handles it.
            if (!storePath.exists()) {
                storePath.mkdirs();
            }
            File file = new File(storePath, fileName);
            fileOutputStream = new FileOutputStream(file);
            instream = urlConnection.getInputStream();
            byte[] buffer = new byte[32768];
            // getContentLength returns -1 when the length is unknown, so a listener may receive -1
            // as the total.
            int totalSize = urlConnection.getContentLength();
            int totalRead = 0;
            while (true) {
                int readBytes = instream.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, readBytes);
                totalRead += readBytes;
                
                if (progressListener != null) {
                    // Called after every chunk with the running byte count. For example, a
                    // 70000-byte body read in full 32 KiB chunks reports 32768, 65536 and then
                    // 70000.
                    progressListener.onProgress(totalRead, totalSize);
                }
            }
            
            // Report completion once anything was read.
            if (progressListener != null && totalRead > 0) {
                progressListener.onProgress(totalSize, totalSize);
            }
            
            fileOutputStream.flush();
            HttpResult httpResult2 = new HttpResult(statusCode, (String) null, (HttpError) null);
            // This method has no finally block, so the success path closes the stream, the file
            // and the connection itself.
            StreamUtils.closeQuietly(instream);
            StreamUtils.closeQuietly(fileOutputStream);
            urlConnection.disconnect();
            return httpResult2;
        } catch (Exception e) {
            // Any exception, including a failed cast, missing directory or I/O error, becomes code
            // 701 after cleanup. A partly written file is left in place.
            HttpResult httpResult3 = new HttpResult(701, (String) null, new HttpError("Unable To Download a request", e, 701));
            StreamUtils.closeQuietly(instream);
            StreamUtils.closeQuietly(fileOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
            return httpResult3;
        } catch (Throwable th) {
            StreamUtils.closeQuietly(instream);
            StreamUtils.closeQuietly(fileOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
    }
    
    public static String readBody(HttpURLConnection urlConnection) throws IOException {
        // The body is decompressed only when Content-Encoding equals "gzip" exactly, because the
        // comparison is case-sensitive. Any other encoding is read as is.
        return "gzip".equals(urlConnection.getContentEncoding()) ? StreamUtils.readStream(new GZIPInputStream(urlConnection.getInputStream())) : StreamUtils.readStream(urlConnection.getInputStream());
    }
    
    /**
     * A URL not starting with "http" throws HttpError 700 before any connection is opened.
     * Otherwise the connection gets 60 s connect and read timeouts, Firebase Performance
     * instrumentation and the request's cache setting.
     */
    public static URLConnection openConnection2(Request request) throws HttpError, IOException {
        URLConnection urlConnection;
        if (request.url.startsWith("http")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(request.url);
            Map<String, String> params = request.params;
            boolean hasParams = false;
            if (params != null && !params.isEmpty()) {
                hasParams = true;
            }
            if (hasParams) {
                int counter = 0;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    try {
                        if (counter == 0) {
                            stringBuilder.append("?");
                        } else {
                            stringBuilder.append("&");
                        }
                        stringBuilder.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8")));
                        counter++;
                    } catch (UnsupportedEncodingException e) {
                        Log.e("PrivonorNetwork", "Unable to encode params");
                    }
                }
            }
            String urlWithQueryParams2 = stringBuilder.toString();
            URL url = new URL(urlWithQueryParams2);
            // instrument returns a plain Object, hence the cast back to URLConnection.
            URLConnection urlConnection2 = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection2.setConnectTimeout(60000);
            urlConnection2.setReadTimeout(60000);
            urlConnection2.setDoInput(true);
            urlConnection2.setUseCaches(request.useCaches);
            urlConnection = urlConnection2;
        } else {
            String urlWithQueryParams3 = request.url;
            throw new HttpError(Strings.newBuilder("There is no HOST for the provided url: ").append(urlWithQueryParams3).toString(), 700);
        }
        return urlConnection;
    }
    
    /**
     * Returns immediately and hands back no result object, because the outcome arrives only
     * through callback. An exception thrown while scheduling goes to callback.onError on the
     * calling thread.
     */
    public static void requestAsync(Request request, HttpResultCallback callback) {
        try {
            TaskDispatcher dispatcher = TaskDispatcher.getInstance();
            BackgroundCallable callable = new BackgroundCallable(request, 6);
            CallbackAdapter adapter = new CallbackAdapter(callback);
            ThreadType networkType = ThreadType.NETWORK;
            ThreadType mainType = ThreadType.MAIN;
            TaskFuture future = new TaskFuture<>(callable);
            // Runs the request on the network executor and reports back on the main one.
            dispatcher.executorFor(networkType).execute(new BackgroundTaskRunnable(dispatcher, future, networkType, mainType, adapter, 1));
        } catch (Exception exc) {
            callback.onError(exc);
        }
    }
    
    /**
     * Blocking exchange. A 2xx status returns the body, gzip-decoded when needed. Any other status
     * returns an HttpError built from the error stream. Any exception becomes code 702. The
     * finally block disconnects only once the connection has passed the HTTPS check and been
     * assigned.
     */
    public static HttpResult request(Request request) {
        HttpURLConnection urlConnection = null;
        try {
            URLConnection urlConnection2 = openConnection2(request);
            // A non-HTTPS connection is refused unless request.allowHttp is set, and the resulting
            // IllegalStateException ends as a 702 result.
            if (!(urlConnection2 instanceof HttpsURLConnection) && !request.allowHttp) {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            urlConnection = (HttpURLConnection) urlConnection2;
            urlConnection.setRequestMethod(request.method);
            StreamUtils.setHeaders(request, urlConnection);
            StreamUtils.writeBody(request, urlConnection);
            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            if (statusCode < 200 || statusCode >= 300) {
                return new HttpResult(statusCode, (String) null, new HttpError("Http Error", StreamUtils.readStream(urlConnection.getErrorStream()), statusCode));
            }
            return new HttpResult(statusCode, readBody(urlConnection), (HttpError) null);
        } catch (Exception e) {
            return new HttpResult(702, (String) null, new HttpError("HTTP request failed", e, 702));
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
    
}
