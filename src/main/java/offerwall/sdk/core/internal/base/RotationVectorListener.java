/*
 * Saves the first rotation vector event on the shared fragment as its first three components,
 * comma-joined to two decimals. The fragment is then signalled, and any further events are
 * skipped.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import com.valmenex.StringHelpers;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class RotationVectorListener implements SensorEventListener {
    /**
     * Fragment whose rotationVector string is both the guard and the target.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Events from other sensors are ignored.
        if (sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            YoumiBaseFragment youmiBaseFragment = this.fragment;
            // Only the empty string passes, so just the first reading is stored; a null field
            // would throw.
            if (youmiBaseFragment.rotationVector.equals("")) {
                // Only indices 0 to 2 are read, even if the event carries more values.
                float[] values = event.values;
                StringBuilder sb = new StringBuilder();
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[0])}, sb, ",");
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[1])}, sb, ",");
                // Produces e.g. "0.12,-0.50,0.98" for values 0.123, -0.5 and 0.981. Locale.US
                // keeps the decimal mark a dot.
                youmiBaseFragment.rotationVector = sb.append(String.format(Locale.US, "%.2f", Float.valueOf(values[2]))).toString();
                Log.i("rewardWallSdk", "mRotationVector : " + this.fragment.rotationVector);
                // Fires once, right after the field is filled.
                this.fragment.onSensorDataCollected();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public RotationVectorListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
