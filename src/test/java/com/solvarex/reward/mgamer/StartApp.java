package com.solvarex.reward.mgamer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.solvarex.reward.mgamer.network.WebApisClient;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import standin.backend.BackendServer;

/**
 * The README's start: Robolectric plays the host. It starts the manifest's launcher activity with the
 * backend replacement on 127.0.0.1, opens each screen the app starts, and prints the screen it reaches.
 * -Dstart.tap=ID,... taps the views with those ids there in turn (e.g. cbAgree,layoutSkip) and goes on.
 * Google's account chooser answers with the account of {@link #googleAccount}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs the app from its launcher activity and prints the screen it settles on; -Dstart.tap
     * clicks views there first.
     */
    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // Every id is looked up on the screen reached by launch, even if an earlier tap starts
        // another screen; only after all taps does follow move on.
        String tap = System.getProperty("start.tap");
        if (tap != null) {
            for (String id : tap.split(",")) {
                // An unknown id resolves to 0, findViewById then returns null, and the click
                // throws.
                screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())).performClick();
            }
            screen = follow(screen);
        }
        System.out.println(describe(screen));
    }

    /**
     * Starts the backend, points the client at it and opens the launcher activity, following it to
     * the screen it settles on.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames come as the clock moves, so endless animations (a shine loop) do not hold the looper
        ShadowChoreographer.setPaused(true);
        // The base URL must be set before the first activity is built, since that activity may
        // call the backend while it is created.
        WebApisClient.baseUrl = BackendServer.start(app);
        // Each call starts from fresh backend data, so tests do not see what earlier tests
        // changed.
        BackendServer.reset();
        return follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Lets the screen run (timers, the backend's replies) and opens each screen that it starts. */
    public static Activity follow(Activity screen) throws Exception {
        // At most 60 rounds of 100 ms looper time each, about 6 s per screen; opening a new screen
        // resets the count, so a chain of screens gets 6 s each.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real sleep lets the backend's replies, which arrive on other threads, land before
            // the next round.
            Thread.sleep(20);
            // getNextStartedActivity removes the intent, so an intent with neither a sign-in
            // action nor a component is dropped and never opened.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Google sign-in is never opened as a screen; its caller gets the fixed account back
            // as if one had been picked.
            if (next != null && next.getAction() != null && next.getAction().startsWith("com.google.android.gms.auth.")) {
                shadowOf(screen).receiveResult(next, Activity.RESULT_OK, googleAccount("ravi.kumar@example.com", "Ravi Kumar"));
            } else if (next != null && next.getComponent() != null) {
                screen = open(next);
                i = 0;
            }
        }
        return screen;
    }

    /** The chooser's result as Google Play services hands it back: the account, with an ID token naming it. */
    public static Intent googleAccount(String email, String name) throws Exception {
        // The claims end up as the middle part of a three-part token, e.g. h.<base64 of
        // {"email":…,"name":…}>.s; only that middle part carries data.
        String claims = new JSONObject().put("email", email).put("name", name).toString();
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are read back by id, so each id here must be the one GoogleSignInAccount reads;
        // ids not written keep their defaults.
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 3, "h." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".s", false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewind so createFromParcel reads from the header just written, not from the end.
        parcel.setDataPosition(0);
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.CREATOR.createFromParcel(parcel));
    }

    /**
     * Requires an explicit component; setup() runs the activity through create, start and resume,
     * so it is on screen when returned.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lists the text of visible views top-down, then the latest dialog if it is still showing; a
     * dismissed dialog is left out.
     */
    public static String describe(Activity screen) {
        StringBuilder text = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("Dialog:\n");
            texts(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // isShown is false when this view or any ancestor is hidden, so the whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews (including empty buttons and fields) add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
