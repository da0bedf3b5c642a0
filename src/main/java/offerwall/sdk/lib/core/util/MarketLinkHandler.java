/*
 * Opens an app store style link and returns true only when one of its attempts reports success.
 * Only four URL forms are accepted: market details, Play web details, android-app and intent.
 * Anything else, null or empty returns false. For android-app and intent links it tries the URI
 * itself, then launching the installed package, then the Play web page if the package is not
 * installed. Market links go straight to the Play Store app, and Play web links go to
 * AppLaunchUtils.openGooglePlayWeb. extractPackage supplies the package name that the fallbacks
 * need. Each attempt catches and logs its own exception, so a failure moves on to the next step or
 * ends in false.
 */
package offerwall.sdk.lib.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valmenex.StringHelpers;

public class MarketLinkHandler {

    public static boolean openTarget(Context context, String targetUrl) {
        boolean ret = false;
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }

        // The prefix checks here must match the branches below; a URL that passes them always
        // enters one of the two branches.
        if (!targetUrl.startsWith("market://details?") && !targetUrl.startsWith("https://play.google.com/store/apps/details?")
                && !targetUrl.startsWith("android-app://") && !targetUrl.startsWith("intent://")) {
            return false;
        }

        // It is computed for every accepted URL, but the two store URL branches only log it and
        // never use it.
        String pkg = extractPackage(targetUrl);
        Log.i("offersWallSdk", "Target pkg: " + pkg + ", target url: " + targetUrl);

        // Try the link itself, then the installed app, then the Google Play web page
        if (targetUrl.startsWith("android-app://") || targetUrl.startsWith("intent://")) {
            try {
                ret = AppLaunchUtils.openByIntentUri(context, targetUrl);
            } catch (Exception e) {
                Log.e("offersWallSdk", "Open app by intent fail: " + targetUrl, e);
            }

            // This step runs only when the URI launch failed and a package was extracted and is
            // installed.
            if (!ret && !TextUtils.isEmpty(pkg) && AppLaunchUtils.isInstalled(context, pkg)) {
                try {
                    ret = AppLaunchUtils.openByPackage(context, pkg);
                } catch (Exception e) {
                    Log.e("offersWallSdk", "Open app by package: " + targetUrl, e);
                }
            }

            // 应用未安装时打开 Google Play 网页
            if (!ret && !TextUtils.isEmpty(pkg) && !AppLaunchUtils.isInstalled(context, pkg)) {
                String gpWebUrl = StringHelpers.concat2("https://play.google.com/store/apps/details?id=", pkg);
                try {
                    ret = AppLaunchUtils.openGooglePlayWeb(context, gpWebUrl);
                } catch (Exception e) {
                    Log.e("offersWallSdk", "Open app by custom google play fail: " + gpWebUrl, e);
                }
            }
        } else if (targetUrl.startsWith("market://details?") || targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
            if (targetUrl.startsWith("market://details?")) {
                try {
                    // 特殊处理 GP 链接
                    if (null != context && !TextUtils.isEmpty("com.android.vending")
                            && !TextUtils.isEmpty(targetUrl)
                            && targetUrl.startsWith("market://details?")) {

                        // The intent is pinned to the Play Store package and given
                        // FLAG_ACTIVITY_NEW_TASK so it can start from a context that is not an
                        // activity.
                        Intent localIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(targetUrl));
                        localIntent.setPackage("com.android.vending");
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // When no Play Store activity handles the URI, ret stays false, and market
                        // links get no web fallback.
                        if (localIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(localIntent);
                            ret = true;
                        }
                    }
                } catch (Exception e) {
                    Log.e("offersWallSdk", "Open app by market fail: " + targetUrl, e);
                }
            } else if (targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
                try {
                    ret = AppLaunchUtils.openGooglePlayWeb(context, targetUrl);
                } catch (Exception e) {
                    Log.e("offersWallSdk", "Open app by google play fail: " + targetUrl, e);
                }
            }
        }

        return ret;
    }

    /**
     * Returns null for an unrecognised prefix or for a store URL without id=.
     */
    public static String extractPackage(String url) {
        String pkg = null;

        if (url.startsWith("market://details?")) {
            int idx = url.indexOf("id=");
            if (idx == -1) {
                return null;
            }

            pkg = url.substring(idx);
            idx = pkg.indexOf("&");
            if (idx == -1) {
                idx = pkg.length();
            }

            int len = "id=".length();
            pkg = pkg.substring(len, idx);
        } else if (url.startsWith("https://play.google.com/store/apps/details?")) {
            int idx = url.indexOf("id=");
            if (idx == -1) {
                return null;
            }

            // This repeats the market case. Without an & the package runs to the end of the URL.
            pkg = url.substring(idx);
            idx = pkg.indexOf("&");
            if (idx == -1) {
                idx = pkg.length();
            }

            int len = "id=".length();
            pkg = pkg.substring(len, idx);
        } else if (url.startsWith("android-app://")) {
            int len = "android-app://".length();
            pkg = url.substring(len, url.length());
            int idx = pkg.indexOf("/");
            if (idx == -1) {
                return pkg;
            }
            pkg = pkg.substring(0, idx);
        } else if (url.startsWith("intent://")) {
            int idx = url.indexOf(";package=");
            int len = ";package=".length();

            pkg = url.substring(idx + len, url.length());
            int end = pkg.indexOf(";");
            if (end == -1) {
                end = pkg.length();
            }

            pkg = pkg.substring(0, end);
        }

        return pkg;
    }
}
