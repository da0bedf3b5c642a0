/*
 * Shows a reward animation with the point text taken from the launching intent's "point" extra,
 * then closes itself. onCreate plays rotation, scaling and star blinking for three seconds and
 * schedules DismissRunnable to finish the activity after five. On API 26 only, when the window
 * style is translucent or floating, the manifest orientation is reset by reflection before
 * super.onCreate, and later setRequestedOrientation calls are dropped. isTranslucentStyle supplies
 * that check to both places.
 */
package net.youmi.overseas.android.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.youmi.overseas.android.R;

public class YoumiReceivePointDialog extends Activity {
    public ImageView starImage;
    public ImageView rpImage;
    public TextView pointText;


    // Reads the hidden ActivityInfo.isTranslucentOrFloating flag for this activity's window style
    public final boolean isTranslucentStyle() {
        // Stays false if any reflective step fails, so both orientation workarounds are then
        // skipped and normal behaviour applies.
        boolean isTranslucent = false;
        try {
            Class<?> activityInfo = ActivityInfo.class;
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field window = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) window.get(null);
            // Resolves the internal Window attribute set against this activity's theme; that array
            // is the argument the reflected method inspects.
            TypedArray typedArray = obtainStyledAttributes(windowStyleable);
            Method method;
            method = activityInfo.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            Log.e("youmiOffersWall", "reflect activity style happen an exception.", e);
        }
        return isTranslucent;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // 针对 8.0系统修改
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentStyle()) {
            try {
                // Done before super.onCreate so the activity starts with an unspecified
                // orientation; a failure is only logged and creation continues.
                Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
                mActivityInfo.setAccessible(true);
                ActivityInfo info = (ActivityInfo) mActivityInfo.get(this);
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                mActivityInfo.setAccessible(false);
            } catch (Exception e) {
                Log.e("youmiOffersWall", "reflect activity screen orientation happen an exception.", e);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youmi_receive_point);
        // Touches outside the window do not close it; the delayed DismissRunnable does.
        setFinishOnTouchOutside(false);
        starImage = findViewById(R.id.img_star);
        rpImage = findViewById(R.id.img_rp);
        pointText = findViewById(R.id.tv_point);
        // A missing extra yields null, which the TextView shows as empty text.
        String point = getIntent().getStringExtra("point");
        pointText.setText(point);

        ObjectAnimator rotateAni = ObjectAnimator.ofFloat(rpImage, "rotation", 0f, 360f);
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(rpImage, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(rpImage, "scaleY", 0f, 1f);
        // Six keyframes make the star fade in and out three times over the shared duration.
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(starImage, "alpha", 0f, 1f, 0f, 1f, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotateAni).with(alphaAni).with(scaleXAni).with(scaleYAni);
        animatorSet.setDuration(3000);
        animatorSet.start();
        // Fires two seconds after the three-second animation ends; the Handler binds to the main
        // looper because onCreate runs there.
        new Handler().postDelayed(new DismissRunnable(this), 5000);
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating style the request is ignored entirely;
        // elsewhere it passes through unchanged.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentStyle()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
