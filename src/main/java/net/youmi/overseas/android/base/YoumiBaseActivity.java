package net.youmi.overseas.android.base;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;

import net.youmi.overseas.android.utils.NetworkTypeEnum;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.lib.core.dialog.CheckVpnDialog;
import offerwall.sdk.lib.core.dialog.DisableDevModeDialog;
import offerwall.sdk.lib.core.dialog.LoadingDialog;
import offerwall.sdk.lib.core.dialog.NetErrorDialog;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import rallarel.rallarel.rallarel.rallarel.ym_break.DeviceInfo;

/**
 * Base of the SDK's screens: layout, views and data in onCreate, the status bar, the device checks
 * and one sensor snapshot of the screen.
 */
public abstract class YoumiBaseActivity extends AppCompatActivity implements SensorEventListener {
    public Activity activity;
    public LoadingDialog helper;
    public int pageViewCount;
    public int reportedCount;
    public boolean reportingDone;
    /**
     * An empty string means that sensor has not reported yet; the report waits until none is
     * empty.
     */
    public String accelerometerReading = "";
    public String gyroscopeReading = "";
    public String lightReading = "";
    public String magneticFieldReading = "";
    public String orientationReading = "";
    public String rotationVectorReading = "";
    public SensorManager sensorManager;

    public abstract int getContentLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is always this, set before the subclass hooks run.
        activity = this;
        // Order: the layout before initViews so views can be found, and views before initData.
        setContentView(getContentLayoutId());
        initViews();
        initData();
    }

    /**
     * 4 colours the status bar like the title bar; 0 leaves the theme's colour.
     */
    public final void setStatusBarStyle(int style) {
        // Any other style changes nothing. The session colour must be a string parseColor accepts,
        // such as "#RRGGBB", or this throws.
        if (style == 4) {
            getWindow().setStatusBarColor(Color.parseColor(SdkSession.getInstance().titleBackgroundColor));
        }
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showNetErrDialog() {
        new NetErrorDialog(this).show();
    }

    public final void checkDeveloperOptions() {
        // Reads the global developer-options flag; a missing setting counts as off.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            new DisableDevModeDialog(this).show();
        }
    }

    public final void checkNetworkAndProxy() {
        // No network takes precedence. The VPN or proxy dialog shows only when online and when the
        // session enables that check.
        if (SdkUtils.getNetworkType(this) == NetworkTypeEnum.NO_NETWORK) {
            showNetErrDialog();
        } else if ((SdkSession.getInstance().checkVpn && DeviceInfo.isVpnActive(this))
                || (SdkSession.getInstance().checkProxy && DeviceInfo.isProxyEnabled(this))) {
            new CheckVpnDialog(this).show();
        }
    }

    /**
     * Listens to the six sensors until each gave one reading, then sends them once with pageViewCount.
     */
    public final void startSensorReporting() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT,
                Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_ROTATION_VECTOR}) {
            // A sensor the device lacks is null; registerListener then returns false, that reading
            // stays empty, and the report is never sent.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        // Missing axes count as 0, so values {1.234} give "1.23,0.00,0.00"; Locale.US keeps the
        // decimal point a dot.
        String reading = String.format(Locale.US, "%.2f,%.2f,%.2f", v[0], v.length > 1 ? v[1] : 0f, v.length > 2 ? v[2] : 0f);
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: accelerometerReading = reading; break;
            case Sensor.TYPE_GYROSCOPE: gyroscopeReading = reading; break;
            // Light keeps only its first value.
            case Sensor.TYPE_LIGHT: lightReading = String.format(Locale.US, "%.2f", v[0]); break;
            case Sensor.TYPE_MAGNETIC_FIELD: magneticFieldReading = reading; break;
            case Sensor.TYPE_ORIENTATION: orientationReading = reading; break;
            // The default case is the rotation vector, the only other registered type.
            default: rotationVectorReading = reading;
        }
        // Fires once, when all six readings are present. Unregistering first stops later events
        // from sending again; pageViewCount is read at this moment.
        if (!accelerometerReading.isEmpty() && !gyroscopeReading.isEmpty() && !lightReading.isEmpty()
                && !magneticFieldReading.isEmpty() && !orientationReading.isEmpty() && !rotationVectorReading.isEmpty()) {
            sensorManager.unregisterListener(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("coordinate", accelerometerReading);
            map.put("angle", gyroscopeReading);
            map.put("light", lightReading);
            map.put("magnetic_field", magneticFieldReading);
            map.put("orientation", orientationReading);
            map.put("rotation_vector", rotationVectorReading);
            map.put("page_view", String.valueOf(pageViewCount));
            // The request runs on the io scheduler, and its result is handled on the main thread.
            SdkUtils.getApiService().reportSensorData(SdkUtils.buildSignedParams(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiDispatcher(this, 5), new ErrorConsumer(26));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening if the screen closes before all six readings arrived; unregistering
        // again after a send does nothing.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
