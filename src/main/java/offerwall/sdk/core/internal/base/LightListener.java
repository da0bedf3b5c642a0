/*
 * Saves the first ambient light reading on the shared fragment as a single number to two decimals,
 * then signals the fragment. Later events leave it unchanged.
 */
package offerwall.sdk.core.internal.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.Locale;

import net.youmi.overseas.android.base.YoumiBaseFragment;

public class LightListener implements SensorEventListener {
    public final YoumiBaseFragment fragment;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Other sensor types are ignored.
        if (sensor.getType() == Sensor.TYPE_LIGHT) {
            YoumiBaseFragment youmiBaseFragment = this.fragment;
            // Only an empty field is filled, and a null one would throw.
            if (youmiBaseFragment.light.equals("")) {
                // A light event carries one value, so only values[0] is read; for example 12.5
                // becomes "12.50".
                youmiBaseFragment.light = String.format(Locale.US, "%.2f", Float.valueOf(event.values[0]));
                Log.i("rewardWallSdk", "mLight : " + this.fragment.light);
                this.fragment.onSensorDataCollected();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public LightListener(YoumiBaseFragment youmiBaseFragment) {
        this.fragment = youmiBaseFragment;
    }
}
