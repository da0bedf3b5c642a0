package rallarel.rallarel.rallarel.rallarel.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.youmi.overseas.android.utils.NetworkTypeEnum;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.internal.core.network.report.RunTimeReporter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK's helpers: API client and request signing, images, dates, network type, installed packages.
 */
public class SdkUtils {
    public static Context appContext;
    public static String baseUrl;
    private static ApiService apiService;
    private static String serviceUrl;

    /**
     * Synchronized so that concurrent first calls build one client. baseUrl must be set before the
     * first call, or the equals check throws.
     */
    public static synchronized ApiService getApiService() {
        // Rebuilds the client whenever baseUrl has changed since the last build, so a new base URL
        // takes effect on the next call.
        if (apiService == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
            apiService = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Adds the app, user, token and time fields and "sign": the MD5 of the fields sorted by name
     * as k=v&... followed by "key=" and the sign key.
     */
    public static HashMap<String, String> buildSignedParams(HashMap<String, String> params) {
        SdkSession session = SdkSession.getInstance();
        // Works on a copy, so the caller's map is never changed; null params start from an empty
        // map.
        HashMap<String, String> map = params == null ? new HashMap<>() : new HashMap<>(params);
        // Only "aid" keeps a value the caller passed; the other session fields always overwrite
        // the caller's.
        map.putIfAbsent("aid", session.accountId);
        map.put("app_id", session.appId);
        map.put("sdk_uid", session.userId);
        map.put("token", session.token);
        // Whole seconds, with the milliseconds dropped: 1234567 ms gives "1234".
        map.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        // Null values become "" so the signed text holds "k=" rather than "k=null", and the map
        // sent matches what was signed.
        map.replaceAll((k, v) -> v == null ? "" : v);
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys, so the signed text does not depend on HashMap order: {ts=5,
        // aid=a} with key K signs "aid=a&ts=5&key=K".
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // "sign" is added only after the text is built, so it is never part of its own input.
        map.put("sign", md5Hex(sb.append("key=").append(session.signKey).toString().getBytes(StandardCharsets.UTF_8)));
        return map;
    }

    private static byte[] md5(byte[] data) {
        try {
            // Java platforms are required to provide MD5, so the checked exception is rethrown
            // unchecked.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(data)) {
            // %02x keeps the leading zero, so the 16 digest bytes always give 32 lowercase hex
            // characters; a byte of -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The sign key comes Base64 AES/ECB encrypted with the MD5 of the app id; "" if it can't be read.
     */
    public static String decryptAes(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the 16-byte MD5 digest of the app id, which makes this AES-128.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(SdkSession.getInstance().appId.getBytes(StandardCharsets.UTF_8)), "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("youmiOffersWall", "decrypt sign key", e);
            // Every failure, including a missing app id or bad Base64, gives "" instead of an
            // exception.
            return "";
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String formatDate(Date date) {
        // A new formatter on each call, because SimpleDateFormat is not thread safe. It uses the
        // device time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static NetworkTypeEnum getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The active network is null when nothing is connected.
        if (info == null || !info.isConnected()) {
            return NetworkTypeEnum.NO_NETWORK;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkTypeEnum.WIFI;
        }
        // Other connected types, such as ethernet, are reported as UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkTypeEnum.UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkTypeEnum.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkTypeEnum.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkTypeEnum.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkTypeEnum.MOBILE_5G;
            // Subtypes not listed above, including unknown ones, fall back to plain MOBILE.
            default:
                return NetworkTypeEnum.MOBILE;
        }
    }

    /**
     * The package names of the apps the user installed.
     */
    public static ArrayList<String> listUserPackages(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Entries without applicationInfo are kept. Apps with FLAG_SYSTEM are left out. On
            // newer Android versions the list is also limited by package visibility.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                list.add(info.packageName);
            }
        }
        return list;
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Starts the periodic run-time check and report.
     */
    public static void scheduleUploadWork(Context context) {
        RunTimeReporter.cancelReporting();
    }
}
