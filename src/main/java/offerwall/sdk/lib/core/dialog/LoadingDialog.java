package offerwall.sdk.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.youmi.overseas.android.R;

/**
 * Non-cancelable dialog that shows the loading GIF.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.Youmi_DialogTheme);

        setContentView(R.layout.dialog_youmi_requesting);

        ImageView requestingView = (ImageView) findViewById(R.id.iv_loading);

        // Load the GIF resource with the context theme and an app version / ui mode signature
        RequestManager manager = Glide.b(context).f(context);
        RequestBuilder builder = new RequestBuilder<>(manager.a, manager, GifDrawable.class, manager.b)
                .v(RequestManager.l);
        BaseRequestOptions options = builder.B(R.drawable.loading);
        Context builderContext = builder.E;
        BaseRequestOptions themedOptions = options.p(builderContext.getTheme());
        // Cache of per-package version keys, so the version lookup happens once per package.
        ConcurrentHashMap versionKeys = ApplicationVersionSignature.a;
        String packageName = builderContext.getPackageName();
        ConcurrentHashMap keyCache = ApplicationVersionSignature.a;
        Key key = (Key) keyCache.get(packageName);
        if (key == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            // If package info cannot be read, a random key is used, which makes that cache entry
            // unique for this process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent keeps whichever key was stored first when two threads race.
            key = (Key) keyCache.putIfAbsent(packageName, newKey);
            if (key == null) {
                key = newKey;
            }
        }
        // Keeps only the night-mode bits of uiMode, so the cached GIF is keyed separately for
        // light and dark themes.
        int uiMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        ((RequestBuilder) themedOptions.n(new AndroidResourceSignature(uiMode, key))).y(requestingView);

        setCancelable(false);
    }
}
