package net.youmi.overseas.android.base;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import offerwall.sdk.core.internal.base.AccelerometerListener;
import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.base.GyroscopeListener;
import offerwall.sdk.core.internal.base.LightListener;
import offerwall.sdk.core.internal.base.MagneticFieldListener;
import offerwall.sdk.core.internal.base.OrientationListener;
import offerwall.sdk.core.internal.base.ReportTimer;
import offerwall.sdk.core.internal.base.RotationVectorListener;

/**
 * Base of the SDK's lists: layout, views and data, and the sensor readings the report timer sends.
 */
public abstract class YoumiBaseFragment extends Fragment {
    /**
     * Each reading starts empty, not null, because onSensorDataCollected treats an empty string as
     * not yet collected.
     */
    public String accelerometer = "";
    public String gyroscope = "";
    public String light = "";
    public String magneticField = "";
    public String orientation = "";
    public String rotationVector = "";
    public int reportCount;
    public int maxReportCount;
    public int reportState;
    public boolean reportingDone;
    public int pageViewCount;
    public Disposable reportDisposable;
    public ReportTimer reportTimer;
    /**
     * Managers pair with listeners by position: sensorManager with accelerometerListener,
     * sensorManager1 with gyroscopeListener, and so on to sensorManager5 with
     * rotationVectorListener. onDestroy relies on this order.
     */
    public SensorManager sensorManager, sensorManager1, sensorManager2, sensorManager3, sensorManager4, sensorManager5;
    public Sensor accelerometerSensor, gyroscopeSensor, lightSensor, magneticFieldSensor, orientationSensor, rotationVectorSensor;
    public AccelerometerListener accelerometerListener;
    public GyroscopeListener gyroscopeListener;
    public LightListener lightListener;
    public MagneticFieldListener magneticFieldListener;
    public OrientationListener orientationListener;
    public RotationVectorListener rotationVectorListener;

    public abstract int getContentLayoutId();

    public abstract void bindViews(View rootView);

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initData runs, so initData may use them.
        bindViews(view);
        initData();
    }

    /**
     * State 2 once all six readings are in.
     */
    public void onSensorDataCollected() {
        // While any reading is missing, reportState keeps its current value, and a later call can
        // still move it to 2.
        if (!TextUtils.isEmpty(accelerometer) && !TextUtils.isEmpty(gyroscope) && !TextUtils.isEmpty(light)
                && !TextUtils.isEmpty(magneticField) && !TextUtils.isEmpty(orientation) && !TextUtils.isEmpty(rotationVector)) {
            reportState = 2;
        }
    }

    public final void reportError(String path, String json, String message) {
        // A new presenter is created for each report.
        new BasePresenter<>().reportError(path, json, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and the subscription are stopped before the sensor listeners are released.
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        if (reportDisposable != null) {
            reportDisposable.dispose();
        }
        SensorManager[] managers = {sensorManager, sensorManager1, sensorManager2, sensorManager3, sensorManager4, sensorManager5};
        SensorEventListener[] listeners = {accelerometerListener, gyroscopeListener, lightListener, magneticFieldListener, orientationListener, rotationVectorListener};
        // Index i of managers has to match index i of listeners. Null managers are skipped, so
        // partly set-up sensors are fine.
        for (int i = 0; i < managers.length; i++) {
            if (managers[i] != null) {
                managers[i].unregisterListener(listeners[i]);
            }
        }
    }
}
