package offerwall.sdk.lib.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;

/**
 * Opens target apps, store pages and links; each method says whether something was opened.
 */
public class AppLaunchUtils {

    /**
     * NEW_TASK lets callers pass a non-Activity context. Returns false only when no activity
     * handles the intent; other exceptions reach the caller.
     */
    private static boolean start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openByIntentUri(Context context, String url) throws URISyntaxException {
        return start(context, Intent.parseUri(url, url.startsWith("android-app://") ? Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME));
    }

    public static boolean isInstalled(Context context, String pkg) {
        try {
            // Flags 0: only existence is checked.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean openByPackage(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // The launch intent is null when the package is absent or has no launcher activity; false
        // is returned then.
        return intent != null && start(context, intent);
    }

    /**
     * Play Store app first, any browser otherwise.
     */
    public static boolean openGooglePlayWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.vending");
        // Falls back to any viewer for the same URL when the Play Store app is missing or cannot
        // handle it.
        return start(context, intent) || openFallback(context, url);
    }

    public static boolean openFallback(Context context, String url) {
        // A null or empty URL returns false without trying a start.
        return !TextUtils.isEmpty(url) && start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean openDeepLink(Context context, String link) {
        return openFallback(context, link);
    }

    public static boolean openApkLink(Context context, String url) {
        return openFallback(context, url);
    }
}
