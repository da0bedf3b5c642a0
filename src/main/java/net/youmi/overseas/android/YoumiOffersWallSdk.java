package net.youmi.overseas.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonParser;

import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;

import offers.wall.sdk.core.network.tracking.InstallTracker;
import offers.wall.sdk.core.network.tracking.RunTimeRecordRemover;
import offers.wall.sdk.core.network.tracking.UninstalledPackageRemover;
import offerwall.sdk.core.internal.SdkSession;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Entry of the offer wall: init with the app id, the advertising id and the host's user id, then
 * show the wall. Rewards are posted on EventBus as OfferWallCallbackEntity.
 */
public class YoumiOffersWallSdk {
    private static Context app;

    public static Context getApp() {
        return app;
    }

    public static void init(Context context, String appId, String gaid, String userId) {
        // Only the application context is kept, so this static field never holds an activity
        // alive.
        app = context.getApplicationContext();
        SdkUtils.appContext = app;
        // The server address comes from a string resource, so it can differ per build.
        SdkUtils.baseUrl = app.getString(R.string.youmi_base_url);
        SdkSession session = SdkSession.getInstance();
        session.accountId = appId;
        session.gaid = gaid;
        session.thirdUid = userId;
        // Removal broadcasts carry a package: URI; without this scheme the filter matches none of
        // them.
        IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        removed.addDataScheme("package");
        // Registered on the application context and never unregistered, so calling init again adds
        // a second receiver.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An app update removes and re-adds the package with EXTRA_REPLACING set; skipping
                // keeps the records of updated apps.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                // For package:com.example.app this gives com.example.app.
                String pkg = intent.getData().getSchemeSpecificPart();
                // Both cleanups go to the tracker's executor rather than running inside onReceive.
                InstallTracker.INSTANCE.executor.execute(new UninstalledPackageRemover(InstallTracker.INSTANCE, pkg));
                // Uses the session's userId, not the thirdUid set in init.
                InstallTracker.INSTANCE.executor.execute(new RunTimeRecordRemover(SdkSession.getInstance().userId, pkg));
            }
        }, removed);
    }

    public static void showOffersWall(Activity activity) {
        activity.startActivity(new Intent(activity, YoumiOffersWallActivity.class));
    }

    /**
     * The member named key of a JSON reply.
     */
    public static Object mapResponse(String key, String json) {
        // Returns a JsonElement, or null if the key is absent; it throws if json is not a JSON
        // object.
        return JsonParser.parseString(json).getAsJsonObject().get(key);
    }
}
