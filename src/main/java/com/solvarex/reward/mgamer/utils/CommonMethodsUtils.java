package com.solvarex.reward.mgamer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvarex.reward.mgamer.ApplicationController;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ContactUsActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EarnedPointHistoryActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EarnedWalletBalanceActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EarningOptionsActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EverydayCheckinActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EverydayRewardActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_HelpQAActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsListActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ReferPointHistoryActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ReferUsersActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanDetailsActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_SigninActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskInfoActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskListActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_UserProfileActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_WalletGiveawayCodeActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_WebViewActivity;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_TopAds;
import com.valmenex.DialogActionListener;
import com.valmenex.DismissAndFinishClickListener;
import com.valmenex.OfferWallUtils;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.fentavio.appsprize.AppsPrize;
import com.valmenex.ValmeNex;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import com.alvarel.sdkone.offerwall.OfferWallConfig;

import io.melrafen.offerwall.MelraFen;
import io.privonor.sdk.Privonor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.regex.Pattern;

/**
 * Shared helpers of the app's screens: server-driven navigation, dialogs, the progress loader,
 * media loading, sharing and small formatting helpers.
 */
public class CommonMethodsUtils {
    /**
     * Set after the first Youmi init, so later opens of screen 50 only show the wall. resetAppData
     * leaves it set.
     */
    public static boolean youmiInitialized;
    /**
     * Ten digits with the first from 6 to 9, e.g. 9876543210. Use matches(), since find() also
     * accepts longer strings that contain such a run.
     */
    public static final Pattern mobilePattern = Pattern.compile("[6-9][0-9]{9}");
    /**
     * Read and cleared by handlePendingUrl, so a stored link opens at most once.
     */
    public static String pendingUrl;
    /**
     * Replaced on every followRedirects call, and a callback already posted on an earlier handler
     * is not cancelled.
     */
    public static Handler timeoutHandler;
    /**
     * Only one loader at a time: showProgressLoader dismisses the old one before replacing it.
     */
    public static Dialog progressDialog;
    /**
     * Kept across opens and rebuilt when the stored userId changes.
     */
    public static MelraFen melraFen;

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Opens the screen that a server item names by its screen number; an unknown number does
     * nothing.
     */
    public static void handleNavigation(Activity activity, String screenNo, String title, String url, String id, String taskId, String image) {
        if (isEmpty(screenNo)) {
            return;
        }
        // Entries 46 and 48 to 63 act directly and leave intent null.
        Intent intent = null;
        // Matched as exact strings, so "01" or " 1" match nothing.
        switch (screenNo) {
            case "1":
                intent = new Intent(activity, P_Pro_TaskListActivity.class);
                break;
            case "2":
                intent = new Intent(activity, P_Pro_EarningOptionsActivity.class);
                break;
            case "3":
                intent = new Intent(activity, P_Pro_ReferUsersActivity.class);
                break;
            case "4":
                intent = new Intent(activity, P_Pro_UserProfileActivity.class);
                break;
            case "5":
                intent = new Intent(activity, P_Pro_EarnedWalletBalanceActivity.class);
                break;
            case "6":
                // Here id is passed as the history type.
                intent = new Intent(activity, P_Pro_EarnedPointHistoryActivity.class).putExtra("type", id).putExtra("title", title);
                break;
            case "7":
                intent = new Intent(activity, P_Pro_RedeemOptionsListActivity.class);
                break;
            case "9":
                intent = new Intent(activity, P_Pro_WalletGiveawayCodeActivity.class).putExtra("url", url);
                break;
            case "10":
                intent = new Intent(activity, P_Pro_HelpQAActivity.class);
                break;
            case "11":
                intent = new Intent(activity, P_Pro_ContactUsActivity.class).putExtra("title", title);
                break;
            case "12":
                // A missing taskId falls back to id, so an item may carry the task in either
                // field.
                intent = new Intent(activity, P_Pro_TaskInfoActivity.class).putExtra("taskId", isEmpty(taskId) ? id : taskId);
                break;
            case "13":
                intent = new Intent(activity, P_Pro_EverydayCheckinActivity.class).putExtra("title", title);
                break;
            case "14":
                intent = new Intent(activity, P_Pro_EverydayRewardActivity.class).putExtra("title", title);
                break;
            case "15":
                intent = new Intent(activity, P_Pro_ReferPointHistoryActivity.class);
                break;
            case "16":
                intent = new Intent(activity, P_Pro_SigninActivity.class);
                break;
            case "17":
                intent = new Intent(activity, P_Pro_ScanDetailsActivity.class).putExtra("withdrawID", id);
                break;
            case "41":
                intent = new Intent(activity, P_Pro_ScanActivity.class).putExtra("url", url).putExtra("title", title);
                break;
            case "46":
                openLink(activity, url);
                break;
            case "47":
                // These extra keys are capitalised, "URL" and "Title", unlike the other screens.
                intent = new Intent(activity, P_Pro_WebViewActivity.class).putExtra("URL", url).putExtra("Title", title);
                break;
            case "48":
                followRedirects(activity, url);
                break;
            case "49":
                // Init runs on every open; the wall opens only after a successful init, and a
                // failure's message is toasted.
                ValmeNex.getInstance().init(activity, id, SharePreference.getInstance().getString("userId"), new ValmeNex.InitListener() {
                    @Override
                    public void onInitSuccess() {
                        ValmeNex.getInstance().openOfferWall(activity);
                    }

                    @Override
                    public void onInitFailed(String message) {
                        showToast(activity, message);
                    }
                });
                break;
            case "50":
                // Initialised once per process with the ids stored at that time; a later sign-in
                // keeps the earlier ids.
                if (!youmiInitialized) {
                    YoumiOffersWallSdk.init(activity, activity.getString(R.string.youmi_app_id), SharePreference.getInstance().getString("AdID"), SharePreference.getInstance().getString("userId"));
                    youmiInitialized = true;
                }
                YoumiOffersWallSdk.showOffersWall(activity);
                break;
            case "51":
                AppsPrize.launchActivity(activity);
                break;
            case "61":
                openAlvarelOfferwall(activity);
                break;
            case "62":
                openMelrafenOfferwall(activity);
                break;
            case "63":
                initPrivonor(activity, true);
                break;
            // Unknown numbers are only logged and nothing opens.
            default:
                Log.d("handleNavigation", "unknown screen " + screenNo);
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** Follows a tracking link's redirects in a hidden WebView and opens where it ends. */
    private static void followRedirects(Activity activity, String url) {
        // Stored for handlePendingUrl, which opens whatever it holds when the timeout fires,
        // unless it has already been taken.
        pendingUrl = url;
        // Never attached to a window, so nothing is shown while it loads.
        WebView webView = new WebView(activity);
        // JavaScript is needed because some redirects are done by script rather than by HTTP
        // status.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new RedirectFollowingWebViewClient());
        timeoutHandler = new Handler(Looper.getMainLooper());
        // After 5000 ms the link opens even if redirects are still running.
        timeoutHandler.postDelayed(CommonMethodsUtils::handlePendingUrl, 5000);
        webView.loadUrl(url);
    }

    public static void handlePendingUrl() {
        // Read and clear first, so a second call opens nothing.
        String url = pendingUrl;
        pendingUrl = null;
        if (isEmpty(url)) {
            return;
        }
        try {
            Intent intent = OfferWallUtils.linkIntent(url);
            // Started from the application context, which needs NEW_TASK outside an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only writes to logcat; context is not used.
     */
    public static void logFeatureEvent(Context context, String category, String action) {
        Log.d("FeatureEvent", category + ": " + action);
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static Dialog createDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // A transparent window background means only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static void showProgressLoader(Activity activity) {
        // Showing a dialog for a finishing Activity can throw, so it is skipped.
        if (activity.isFinishing()) {
            return;
        }
        // Drops any loader still up, so no dialog is left showing that nothing can dismiss.
        dismissProgressLoader();
        progressDialog = createDialog(activity, R.layout.pro_popup_progress_loader);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressLoader() {
        // dismiss can throw once the Activity's window is gone; the field is cleared either way.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /** A message with an OK button; finishOnOk also closes the screen. */
    public static void showMessageDialog(Activity activity, String title, String message, boolean finishOnOk) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = createDialog(activity, R.layout.pro_popup_message_notify);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new DismissAndFinishClickListener(dialog, finishOnOk, activity, 0));
        dialog.show();
    }

    public static void showLoginDialog(Activity activity) {
        Dialog dialog = createDialog(activity, R.layout.pro_popup_login);
        dialog.findViewById(R.id.btnLogin).setOnClickListener(new DialogActionListener(dialog, activity, 1));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogActionListener(activity, dialog));
        dialog.show();
    }

    private static void showConfirmDialog(Activity activity, String title, String message, int action) {
        Dialog dialog = createDialog(activity, R.layout.pro_popup_logout);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new DialogActionListener(dialog, activity, action));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new DialogActionListener(activity, dialog));
        dialog.show();
    }

    public static void showLogoutDialog(Activity activity, Object unused) {
        showConfirmDialog(activity, "Logout", "Are you sure you want to logout?", 2);
    }

    public static void showDeleteAccountDialog(Activity activity) {
        showConfirmDialog(activity, "Delete Account", "Your account, points and history will be deleted permanently. Are you sure?", 0);
    }

    /** Logout confirmed. */
    public static void onDialogAction(Activity activity) {
        resetAppData(activity);
    }

    /** A redeem result confirmed: the screen returns to the one that opened it. */
    public static void handleDialogConfirm(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Wipes the stored user and starts the app again from the splash. */
    public static void resetAppData(Activity activity) {
        // The loader belongs to the Activity that is about to finish.
        dismissProgressLoader();
        // commit() writes synchronously, so the splash started next already sees empty prefs.
        SharePreference.getInstance().prefs.e.edit().clear().commit();
        Intent intent = new Intent(activity, P_Pro_MySplashActivity.class);
        // CLEAR_TASK with NEW_TASK removes every screen of the task, so Back cannot return to the
        // signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showUpdateDialog(Activity activity, String isForce, String appUrl, String message) {
        // Only the exact string "1" forces the update; null or any other value lets the user
        // dismiss.
        boolean force = "1".equals(isForce);
        Dialog dialog = createDialog(activity, R.layout.pro_popup_update_app);
        dialog.setCancelable(!force);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Update Available");
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        Button cancel = dialog.findViewById(R.id.btnCancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            // A forced dialog stays up while the store opens, so it still blocks the app when the
            // user returns.
            if (!force) {
                dialog.dismiss();
            }
            openLink(activity, appUrl);
        });
        dialog.show();
    }

    public static void applyWindowStyleSafely(Activity activity) {
        try {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getColor(R.color.white));
            // This replaces all system UI flags on the decor view, not only the light status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int generateGuestId() {
        // nextInt(900000) gives 0 to 899999, so the result is six digits, 100000 to 999999. Calls
        // are not unique.
        return 100000 + new Random().nextInt(900000);
    }

    public static String currentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" as "dd MMM yyyy, hh:mm a"; other text is returned as it is. */
    public static String formatDate(String date) {
        try {
            // Null input throws and is returned as null. The parser is lenient, so out-of-range
            // fields roll over.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /** The rupee value of the points, pointValue points making one rupee. */
    public static String formatRupee(String points, String pointValue) {
        try {
            // E.g. points "250" with pointValue "100" gives "₹ 2.50". A zero pointValue gives
            // Infinity or NaN text, not the fallback, since double division does not throw.
            return String.format(Locale.ENGLISH, "\u20b9 %.2f", Double.parseDouble(points) / Double.parseDouble(pointValue));
        } catch (Exception e) {
            return "\u20b9 0.00";
        }
    }

    public static void openLink(Activity activity, String url) {
        try {
            // Any failure, including no app for the link, becomes a toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast(activity, "No app found to open this link");
        }
    }

    public static void openInChrome(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Chrome is tried first; without it the same intent goes to any handler, and that second
        // start can still throw.
        intent.setPackage("com.android.chrome");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Null when there is no active network.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInstalledFromStore(Activity activity) {
        // A sideloaded install has no installer name, which gives false.
        return "com.android.vending".equals(activity.getPackageManager().getInstallerPackageName(activity.getPackageName()));
    }

    /** Ad networks put their loaded interstitials in ApplicationController.adList. */
    public static boolean isAppLovinAdShown() {
        // True when adList holds any entry; it does not check whether an ad is on screen.
        return !ApplicationController.instance.adList.isEmpty();
    }

    /** Initialises the sdkone offer wall on first use, then opens it. */
    public static void openAlvarelOfferwall(Activity activity) {
        if (OfferWall.isSDKInitialized()) {
            OfferWall.launch(activity, new AlvarelOfferWallOpenedLogListener(activity));
            return;
        }
        OfferWall.init(new OfferWallConfig(activity.getApplicationContext(), activity.getString(R.string.alvarel_app_key),
                SharePreference.getInstance().getString("userId")), new LaunchAlvarelOfferWallInitListener(activity));
    }

    /** The MelraFen wall is built for the current user, again after another signs in, and opened after its ids are read. */
    public static void openMelrafenOfferwall(Activity activity) {
        String userId = SharePreference.getInstance().getString("userId");
        if (melraFen == null || !melraFen.userId.equals(userId)) {
            melraFen = new MelraFen(ApplicationController.instance, userId);
        }
        // init runs on every open, and the wall opens from its callback.
        melraFen.init(() -> melraFen.openOfferwall(activity));
    }

    public static void initPrivonor(Activity activity, boolean openOfferwall) {
        if (openOfferwall) {
            // Only a request to open the wall shows the loader.
            showProgressLoader(activity);
        }
        // With no stored HomeData, fromJson returns null, and a null key hash is passed on.
        P_MainResponseModel home = new Gson().fromJson(SharePreference.getInstance().getString("HomeData"), P_MainResponseModel.class);
        Privonor.initialize(activity, home == null ? null : home.getPrivonorKeyHash(),
                SharePreference.getInstance().getString("userId"), new OpenPrivonorOfferWallInitialisationListener(activity, openOfferwall));
    }

    /** Stops repeated taps: the view is enabled again after a second. */
    public static void disableTemporarily(Activity activity, View view) {
        view.setEnabled(false);
        // Each call creates its own Timer, whose task runs off the main thread with the Activity
        // and the view.
        new Timer().schedule(new ReEnableViewTimerTask(activity, view), 1000);
    }

    public static void loadLottieFromUrl(LottieAnimationView view, String url) {
        if (isEmpty(url)) {
            return;
        }
        // Lottie's default failure listener throws on a load error; this one replaces it.
        view.setFailureListener(new IgnoreLottieFailureListener());
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }

    /** A banner is a Lottie animation when jsonImage is set, else an image (a GIF in its own view). */
    public static void loadBannerMedia(Activity activity, String jsonImage, String image, LottieAnimationView lottieView, ImageView banner, ImageView gifView, ProgressBar progressBar) {
        boolean lottie = !isEmpty(jsonImage);
        // Only a URL that ends in ".gif" counts, so a query string after the extension does not.
        boolean gif = !lottie && !isEmpty(image) && image.endsWith(".gif");
        lottieView.setVisibility(lottie ? View.VISIBLE : View.GONE);
        gifView.setVisibility(gif ? View.VISIBLE : View.GONE);
        banner.setVisibility(lottie || gif ? View.GONE : View.VISIBLE);
        if (lottie) {
            // Listeners are added, not replaced, so each call on the same view adds one more.
            lottieView.addAnimatorListener(new HideProgressOnAnimationStartListener(progressBar));
            loadLottieFromUrl(lottieView, jsonImage);
        } else {
            // An empty image fails in Glide, and the progress bar then stays visible.
            Glide.with(activity).load(image).listener(new BannerImageReadyListener(progressBar)).into(gif ? gifView : banner);
        }
    }

    public static void showTopBanner(Activity activity, LinearLayout layout, P_TopAds topAds) {
        View view = activity.getLayoutInflater().inflate(R.layout.pro_layout_banner_ads, layout, false);
        // Cleared first so repeated calls show a single banner.
        layout.removeAllViews();
        layout.addView(view);
        layout.setVisibility(View.VISIBLE);
        view.setOnClickListener(new TopBannerClickListener(activity, topAds));
        Glide.with(activity).load(topAds.getImage()).listener(new TopBannerImageLoadListener(layout, (ProgressBar) view.findViewById(R.id.probrBanner)))
                .into((ImageView) view.findViewById(R.id.imgTopBanner));
    }

    public static Bitmap captureLayout(View view, int backgroundColor) {
        // Sizes are at least 1 because createBitmap throws for 0; a view not yet laid out gives a
        // 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled first so transparent parts of the view get the given color instead of staying
        // transparent in the PNG.
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /** Saves the image to the app's Pictures folder and returns its content Uri of the app's FileProvider. */
    public static Uri saveShareImage(Activity activity, Bitmap bitmap) {
        try {
            // The timestamp gives each file its own name; files are not deleted here.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a provider declared as the package name plus ".provider".
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shareImage(Activity activity, Uri uri, String text) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the chosen app read the content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    /** Copies the picked content to the app's cache and returns the copy's path. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Always named .jpg, whatever type was picked.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // A null stream throws inside the try, so the method returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
