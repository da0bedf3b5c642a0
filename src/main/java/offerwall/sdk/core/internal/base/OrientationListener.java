/*
 * Saves the first orientation event on the shared fragment as three comma-joined values with two
 * decimals each. The fragment is then signalled, and later events leave the stored text as it is.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import com.valmenex.StringHelpers;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class OrientationListener implements SensorEventListener {
    /**
     * Fragment whose orientation string receives the text.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Other sensor types are ignored.
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            YoumiBaseFragment youmiBaseFragment = this.fragment;
            // The empty-string check limits this to the first reading. A null field would throw.
            if (youmiBaseFragment.orientation.equals("")) {
                float[] values = event.values;
                StringBuilder sb = new StringBuilder();
                // The first two values are passed to StringHelpers.appendFormatted with "," as the
                // separator argument.
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[0])}, sb, ",");
                StringHelpers.appendFormatted("%.2f", new Object[]{Float.valueOf(values[1])}, sb, ",");
                // For example, 90, 0.5 and -1.234 give "90.00,0.50,-1.23" in every locale.
                youmiBaseFragment.orientation = sb.append(String.format(Locale.US, "%.2f", Float.valueOf(values[2]))).toString();
                Log.i("rewardWallSdk", "mOrientation : " + this.fragment.orientation);
                // Fires only on the event that wrote the field.
                this.fragment.onSensorDataCollected();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public OrientationListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
