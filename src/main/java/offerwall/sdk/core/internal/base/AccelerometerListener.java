/*
 * Saves the first accelerometer event on the shared fragment as text: the x, y and z values, each
 * to two decimals, joined by commas. The fragment is then told that a reading has arrived, and
 * later events change nothing.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import com.valmenex.StringHelpers;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class AccelerometerListener implements SensorEventListener {
    /**
     * Owning fragment; its accelerometer string serves both as the once-only guard and as the slot
     * for the result.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // The empty check keeps only the first reading, and a null field would throw.
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER && this.fragment.accelerometer.equals("")) {
            float[] values = event.values;
            StringBuilder sb = new StringBuilder();
            // The x and y values go through StringHelpers.appendFormatted with "," as the
            // separator argument, and z is appended separately.
            StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[0])}, sb, ",");
            StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[1])}, sb, ",");
            // For example, 0, 9.81 and 0.004 give "0.00,9.81,0.00" in every locale.
            this.fragment.accelerometer = sb.append(String.format(Locale.US, "%.2f", Float.valueOf(values[2]))).toString();
            Log.i("rewardWallSdk", "mAccelerometer : " + this.fragment.accelerometer);
            // Runs only on the event that filled the empty field.
            this.fragment.onSensorDataCollected();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public AccelerometerListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
