/*
 * Saves the first gyroscope event's three values on the shared fragment as comma-joined text to
 * two decimals, then signals the fragment. Once the field holds text, later events are skipped.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import com.valmenex.StringHelpers;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class GyroscopeListener implements SensorEventListener {
    /**
     * Fragment whose gyroscope string receives the result.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Other sensor types are ignored.
        if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            YoumiBaseFragment youmiBaseFragment = this.fragment;
            // A non-empty string means a reading was already taken. A null field would throw here.
            if (youmiBaseFragment.gyroscope.equals("")) {
                float[] values = event.values;
                StringBuilder sb = new StringBuilder();
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[0])}, sb, ",");
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[1])}, sb, ",");
                // Only z is formatted with Locale.US here, so for example 2.5 ends the text as
                // "2.50" with a dot.
                youmiBaseFragment.gyroscope = sb.append(String.format(Locale.US, "%.2f", Float.valueOf(values[2]))).toString();
                Log.i("rewardWallSdk", "mGyroscope : " + this.fragment.gyroscope);
                // The fragment hears about this reading once, right after the field is set.
                this.fragment.onSensorDataCollected();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public GyroscopeListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
