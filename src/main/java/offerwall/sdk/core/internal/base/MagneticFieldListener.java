/*
 * Saves the first magnetic field event on the shared fragment as its three axis values,
 * comma-joined and rounded to two decimals. The fragment is then signalled, and any event after
 * that is ignored.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import com.valmenex.StringHelpers;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class MagneticFieldListener implements SensorEventListener {
    /**
     * Fragment whose magneticField string is both the guard and the destination.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Readings from other sensors are ignored.
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            YoumiBaseFragment youmiBaseFragment = this.fragment;
            // Runs only while the field is the empty string; a null field would throw instead of
            // being filled.
            if (youmiBaseFragment.magneticField.equals("")) {
                float[] values = event.values;
                StringBuilder sb = new StringBuilder();
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[0])}, sb, ",");
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[1])}, sb, ",");
                // For example, 12.345, -3 and 40.1 become "12.35,-3.00,40.10" in every locale.
                youmiBaseFragment.magneticField = sb.append(String.format(Locale.US, "%.2f", Float.valueOf(values[2]))).toString();
                Log.i("rewardWallSdk", "mMagneticField : " + this.fragment.magneticField);
                // Signals the fragment once, after the field stops being empty.
                this.fragment.onSensorDataCollected();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public MagneticFieldListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
