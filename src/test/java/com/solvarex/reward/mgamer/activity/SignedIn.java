package com.solvarex.reward.mgamer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** The seed user (1200 points) signed in; StartApp.launch gives a fresh backend; taps go the program's way. */
final class SignedIn {

    /**
     * Login state and user details go into preferences before launch, so the splash sees a
     * signed-in user.
     */
    static Activity home() throws Exception {
        SharePreference.getInstance().setBoolean("isLogin", true);
        SharePreference.getInstance().setString("userToken", "seed-token-1");
        SharePreference.getInstance().setString("userId", "1");
        SharePreference.getInstance().setString("UserDetails", "{\"userId\":\"1\",\"emailId\":\"asha.rao@example.com\",\"mobileNumber\":\"9876543210\"}");
        // FileProvider keeps the roots of the first test's temporary folders: drop them before a share
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        return StartApp.launch();
    }

    /** Runs the main looper, without opening it, until the screen starts something (a share). */
    static Intent started(Activity screen) throws Exception {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Clicks, then follows the screen, returning whichever screen it settles on.
     */
    static Activity tap(Activity screen, View view) throws Exception {
        view.performClick();
        return StartApp.follow(screen);
    }

    static Activity tap(Activity screen, int id) throws Exception {
        return tap(screen, screen.findViewById(id));
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * A list measured at 0×0 binds no rows; a 1000×10000 layout is tall enough for the rows these
     * tests use, so their holders exist.
     */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
