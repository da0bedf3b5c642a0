package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import io.privonor.core.net.HttpResultCallback;
import io.privonor.core.net.HttpClient;
import io.privonor.core.net.HttpResult;
import io.privonor.core.net.NetUtils;
import io.privonor.core.net.RemoteLogger;
import io.privonor.core.net.Request;

import org.json.JSONObject;

/**
 * Entry point: initialise with the app key and user id, then open the offerwall.
 */
public final class Privonor {
    /** The Privonor server; plain http is allowed only for the local stand-in. */
    public static String baseUrl = "http://127.0.0.1:8093/privonor/";

    /**
     * Static state shared by every call; a later initialize replaces it.
     */
    static String appKey;
    static String userId;
    static String offerwallUrl;
    static String unavailableReason;
    static RemoteLogger logger;

    public static void initialize(Activity activity, String apiKey, String inUserId, PrivonorInitialisationListener listener) {
        // Cleared first, so a rejected or failed initialize leaves getOfferwallIntent and
        // sendUserEvent refusing to run.
        offerwallUrl = null;
        // Bad arguments are reported synchronously through the listener, before key, user id or
        // logger are set.
        if (apiKey == null || apiKey.isEmpty() || inUserId == null || inUserId.isEmpty()) {
            listener.onInitialisationError(new PrivonorException("api key and user id are required"));
            return;
        }
        appKey = apiKey;
        userId = inUserId;
        // Set before the logger is built, so log posts go to this server under the same http rule.
        NetUtils.logUrl = baseUrl + "logs";
        NetUtils.allowHttp = allowHttp();
        // Built before the request, so onError always has a logger.
        logger = new RemoteLogger(new AndroidDeviceSource(activity.getApplicationContext(), inUserId), apiKey);
        // request reads appKey and userId, so they must be assigned above.
        Request request = request("init");
        HttpClient.requestAsync(request, new HttpResultCallback() {
            @Override
            public void onResponse(HttpResult result) {
                try {
                    if (!result.isSuccess()) {
                        // Rethrowing sends failed results to onError as well; throwing a null
                        // error gives a NullPointerException, which is also caught.
                        throw result.errorResponse;
                    }
                    JSONObject config = new JSONObject(result.response);
                    // The null fallback means an absent "error" leaves the offerwall available.
                    unavailableReason = config.optString("error", null);
                    // getString throws if the key is missing, so offerwallUrl stays null and the
                    // failure goes to onError.
                    offerwallUrl = config.getString("offerwall_url");
                    listener.onInitialisationFinished();
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Exception exception) {
                // Logs remotely before telling the listener.
                logger.errorWithThrowable("Privonor", "initialisation failed", exception);
                listener.onInitialisationError(exception);
            }
        });
    }

    public static boolean canShowOfferwall(Context context) {
        // True only after a successful init with no server error and while connected; these are
        // the same checks getOfferwallIntent throws on.
        return offerwallUrl != null && unavailableReason == null && isOnline(context);
    }

    public static Intent getOfferwallIntent(Activity activity) throws PrivonorException {
        if (offerwallUrl == null) {
            throw new PrivonorNotInitializedException();
        }
        if (!isOnline(activity)) {
            throw new PrivonorException("cannot display the offerwall without a network connection");
        }
        if (unavailableReason != null) {
            throw new PrivonorException(unavailableReason);
        }
        // offerwallUrl must have no query of its own, because "?key=" is appended, giving
        // <offerwallUrl>?key=K&user_id=U.
        return new Intent(activity, PrivonorOfferwallActivity.class).putExtra("url",
                offerwallUrl + "?key=" + appKey + "&user_id=" + userId);
    }

    /**
     * Reports a user event (for example 14, the offerwall opened) with two optional values.
     */
    public static void sendUserEvent(Activity activity, int type, String value1, String value2) throws PrivonorException {
        // Needs a successful initialize. Only non-null values are sent, next to key and user_id.
        if (offerwallUrl == null) {
            throw new PrivonorNotInitializedException();
        }
        Request request = request("event");
        request.method = "POST";
        request.params.put("type", String.valueOf(type));
        if (value1 != null) {
            request.params.put("value1", value1);
        }
        if (value2 != null) {
            request.params.put("value2", value2);
        }
        // No callback, so the caller is never told whether the event arrived.
        HttpClient.requestAsync(request, null);
    }

    /**
     * Every request carries key and user_id and stays a GET unless the caller changes the method.
     */
    private static Request request(String path) {
        Request request = new Request(baseUrl + path);
        request.params.put("key", appKey);
        request.params.put("user_id", userId);
        request.allowHttp = allowHttp();
        return request;
    }

    private static boolean allowHttp() {
        return "127.0.0.1".equals(Uri.parse(baseUrl).getHost());
    }

    private static boolean isOnline(Context context) {
        // A null active network counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
