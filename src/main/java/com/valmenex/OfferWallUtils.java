package com.valmenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.webkit.WebView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import java.net.URISyntaxException;
import java.util.Random;

public final class OfferWallUtils {
    public static final int NOTIFICATION_ID = 1122338855;
    public static String currentUrl;
    public static Handler handler;
    public static Dialog permissionDialog;
    private static Dialog loadingDialog;
    private static Activity redirectActivity;

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static int randomNumber() {
        // Always six digits, 100000 to 999999: nextInt(900000) gives 0 to 899999, so 0 becomes
        // 100000.
        return 100000 + new Random().nextInt(900000);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 1 while the screen is on, else 0. */
    public static int getDeviceState(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive() ? 1 : 0;
    }

    public static boolean hasUsageAccessPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; any mode other than MODE_ALLOWED
        // counts as no access.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        // Showing a dialog on a finishing activity can throw BadTokenException, so the message is
        // dropped instead.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
        }
    }

    /**
     * A full-screen dialog that can't be cancelled. The texts are set only with a non-null title;
     * the loading bar passes null and keeps its layout text.
     */
    private static Dialog dialog(Context context, int layout, String title, String message) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        if (title != null) {
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
            ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        }
        return dialog;
    }

    public static void showConsentDialog(Context context, String title, String message) {
        Dialog dialog = dialog(context, R.layout.dialog_valmenex_terms, title, message);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new ConsentDialogClickListener(dialog, context));
        // Both buttons use ConsentDialogClickListener; only the trailing 1 sets them apart.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new ConsentDialogClickListener(dialog, context, 1));
        dialog.show();
    }

    public static void showPermissionDialog(PlaytimeOfferWallActivity activity, String message) {
        // Held in a static field so it can be dismissed from outside this method.
        permissionDialog = dialog(activity, R.layout.layout_valmenex_permission, "Usage Access", message);
        permissionDialog.findViewById(R.id.btnOk).setOnClickListener(new UsageAccessClickListener(activity));
        permissionDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> permissionDialog.dismiss());
        permissionDialog.show();
    }

    /** The intent of a store, intent or web link, limited to what a browser may open. */
    public static Intent linkIntent(String url) throws URISyntaxException {
        Intent intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    /** Opens a store, intent or other non-web link outside the WebView. */
    public static boolean openDeepLink(Context context, String url) {
        try {
            context.startActivity(linkIntent(url));
            return true;
        } catch (Exception e) {
            showToast(context, "No app found to open this link");
            return false;
        }
    }

    /** Follows an offer's tracking link in a hidden WebView until it reaches a store link. */
    public static void startRedirect(Activity activity, String url) {
        // These static fields hold one redirect at a time; a later call replaces the activity, URL
        // and dialog of an earlier one.
        redirectActivity = activity;
        currentUrl = url;
        loadingDialog = dialog(activity, R.layout.layout_valmenex_loadingbar, null, null);
        loadingDialog.show();
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DeepLinkWebViewClient());
        webView.loadUrl(url);
        handler = new Handler(Looper.getMainLooper());
        // Caps the redirect chain at 15 seconds (15000 ms), counted on the main looper.
        handler.postDelayed(new DispatchRunnable(2), 15000L);
    }

    /** Ends the redirect, also when the chain took too long: opens the last URL it reached. */
    public static void finishRedirect() {
        Activity activity = redirectActivity;
        // Cleared before anything else, so a second call (timeout after the chain ended, or the
        // reverse) returns at the null check and the link opens only once.
        redirectActivity = null;
        if (activity == null) {
            return;
        }
        // The dialog may already be gone; it is dismissed only while it still shows.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        openDeepLink(activity, currentUrl);
    }

    public static void updateNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
        int count = prefs.getInt("ONGOING_OFFER_COUNT", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no ongoing offer the notification is removed instead of showing a zero count.
        if (count == 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // From Android 8 (API 26) a notification needs a channel, or it is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(PlatformHelper.createDefaultChannel("Playtime offers"));
        }
        // For example, a count of 3 gives "3 ongoing playtime offer(s)".
        String title = count + " ongoing playtime offer(s)";
        String text = prefs.getString("LATEST_ONGOING_OFFER", "");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_playtime_ads_notification_offers);
        views.setTextViewText(R.id.tvTitle, title);
        views.setTextViewText(R.id.tvDesc, text);
        // NEW_TASK, since the notification starts the activity from outside any task.
        Intent intent = new Intent(context, PlaytimeOfferWallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12. Request code 0 with the
        // same intent matches the earlier PendingIntent on each update.
        Notification notification = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PlatformHelper.createDefaultNotificationBuilder(context) : new Notification.Builder(context))
                .setSmallIcon(R.drawable.playtime_ads_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setCustomContentView(views)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .build();
        // The fixed id makes each update replace the single notification.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
