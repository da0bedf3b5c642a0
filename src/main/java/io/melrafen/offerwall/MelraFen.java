/*
 * Sets up an offerwall client. The constructor stores the fixed ids and the given user id and
 * creates a single-thread executor and a main-looper handler. If a VPN is detected it shows a
 * toast and does nothing more; otherwise it renders the app's launcher icon to a bitmap, writes it
 * to the cache as a PNG and uploads it with the app id as a multipart request. init queues
 * background setup on the executor. openOfferwall later builds the offerwall URL from the stored
 * ids plus accountId and sessionToken, so those fields should be assigned before it is called.
 */
package io.melrafen.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.solvarex.reward.mgamer.ApplicationController;

import com.valmenex.MelraFenInitializer;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.callbacks.IconUploadCallback;
import io.melrafen.offerwall.ui.MelraFenOfferwallActivity;
import io.melrafen.offerwall.utils.VPNUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MelraFen {
    public final Context context;
    public final String userId;
    public final String offerwallId;
    public final String appId;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public boolean isInitialised = false;
    public String accountId;
    public String sessionToken;

    public MelraFen(ApplicationController inContext, String inUserId) {
        this.context = inContext;
        this.offerwallId = "1036";
        this.appId = "1035";
        this.userId = inUserId;

        inContext.getSharedPreferences(appId, Context.MODE_PRIVATE);

        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // With a VPN on, the icon is never uploaded, and the constructor still returns normally,
        // so callers cannot tell from the result that this branch ran.
        if (VPNUtil.isVpnEnabled(context)) {
            Toast.makeText(context, "You have been Connected To VPN!!!" + " Please turn it off to Continue", Toast.LENGTH_SHORT).show();
        } else {

            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            try {
                Drawable appIcon = packageManager.getApplicationIcon(packageName);
                Bitmap bitmap;
                // A bitmap drawable already holds pixels and is used as is; the other two branches
                // draw onto a fresh bitmap.
                if (appIcon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) appIcon).getBitmap();
                } else if (appIcon instanceof AdaptiveIconDrawable) {
                    Drawable background = ((AdaptiveIconDrawable) appIcon).getBackground();
                    Drawable foreground = ((AdaptiveIconDrawable) appIcon).getForeground();

                    // Intrinsic size is non-positive for drawables without a fixed size, so it
                    // falls back to 108: a background reporting -1 gives a 108 by 108 bitmap.
                    int width = background.getIntrinsicWidth() > 0 ? background.getIntrinsicWidth() : 108;
                    int height = background.getIntrinsicHeight() > 0 ? background.getIntrinsicHeight() : 108;

                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The background is drawn before the foreground, and both are stretched to the
                    // full bitmap, so the foreground layer ends up on top.
                    background.setBounds(0, 0, width, height);
                    background.draw(canvas);
                    foreground.setBounds(0, 0, width, height);
                    foreground.draw(canvas);
                } else if (appIcon instanceof VectorDrawable) {
                    VectorDrawable vectorDrawable = (VectorDrawable) appIcon;

                    int width = vectorDrawable.getIntrinsicWidth() > 0 ? vectorDrawable.getIntrinsicWidth() : 108;
                    int height = vectorDrawable.getIntrinsicHeight() > 0 ? vectorDrawable.getIntrinsicHeight() : 108;

                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                } else {
                    // Any other drawable type lands in the catch below, which only logs, so no
                    // upload happens.
                    throw new IllegalArgumentException("Unsupported drawable type");
                }

                // The same cache file name is reused, so each construction overwrites the previous
                // PNG.
                File file = new File(context.getCacheDir(), "app_icon.png");
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }

                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // The server receives the PNG under the form field "image", with the cache file
                // name as its file name.
                MultipartBody.Part appIconPart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

                RequestBody applicationId = RequestBody.create(MediaType.parse("text/plain"), appId);

                // enqueue returns at once; the upload result is handled only by
                // IconUploadCallback, on OkHttp's callback thread.
                RetrofitInstance.createScalarApiService().uploadAppIcon(appIconPart, applicationId)
                        .enqueue(new IconUploadCallback());

            } catch (Exception e) {
                // Icon lookup, drawing, file writing and request setup failures all end here and
                // are only logged, so construction never fails because of the upload.
                e.printStackTrace();
                Log.e("melrafen offerwall","Exception: " + e.getLocalizedMessage());
            }

        }

    }

    /**
     * Reads the advertising id and the device id off the main thread, then tells the listener.
     */
    public void init(InitialisationListener listener) {
        // The executor has one thread, so repeated init calls run one after another in the order
        // they were made.
        executor.execute(new MelraFenInitializer(this, listener, 0));
    }

    public void openOfferwall(Activity activity) {
        // Values are concatenated without URL encoding, and an unassigned accountId or
        // sessionToken is appended as the text null.
        activity.startActivity(new Intent(activity, MelraFenOfferwallActivity.class).putExtra("url",
                RetrofitInstance.baseUrl + "offerwall?offerwallId=" + offerwallId + "&appId=" + appId + "&userId=" + userId
                        + "&accountId=" + accountId + "&deviceId=" + sessionToken));
    }

    public interface InitialisationListener{
        void onInitialised();
    }

}
