/*
 * Countdown timer that uploads the sensor readings held on a fragment. On every tick, and again
 * when the countdown ends, it checks the six reading strings and the report counter. If the check
 * passes, it sends the readings plus the page view count as parameters from
 * SdkUtils.buildSignedParams and keeps the request's disposable on the fragment.
 */
package offerwall.sdk.core.internal.base;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.valmenex.ErrorReportConsumer;
import com.valmenex.YoumiResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class ReportTimer extends CountDownTimer {
    public static final int IDLE_STATE = 0;
    /**
     * Supplies the readings and counters, and owns reportDisposable.
     */
    public final YoumiBaseFragment fragment;

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.i("rewardWallSdk", "onTick : ".concat(String.valueOf(millisUntilFinished)));
        // This class never changes reportCount or clears the readings, so while the condition
        // holds, each tick starts a new upload.
        YoumiBaseFragment youmiBaseFragment = this.fragment;
        // Upload once every sensor reading is present and the report limit is not reached
        if (!TextUtils.isEmpty(youmiBaseFragment.accelerometer) && !TextUtils.isEmpty(youmiBaseFragment.gyroscope)
                && !TextUtils.isEmpty(youmiBaseFragment.light) && !TextUtils.isEmpty(youmiBaseFragment.magneticField)
                && !TextUtils.isEmpty(youmiBaseFragment.orientation) && !TextUtils.isEmpty(youmiBaseFragment.rotationVector)
                && youmiBaseFragment.reportCount < youmiBaseFragment.maxReportCount) {
            // The previous upload is disposed first, so reportDisposable tracks at most one
            // request and an earlier one still running is cancelled.
            Disposable disposable = youmiBaseFragment.reportDisposable;
            if (disposable != null) {
                disposable.dispose();
                youmiBaseFragment.reportDisposable = null;
            }
            // Fields are sent under different names: the accelerometer text under "coordinate" and
            // the gyroscope text under "angle".
            HashMap<String, String> map = new HashMap<>();
            map.put("coordinate", youmiBaseFragment.accelerometer);
            map.put("angle", youmiBaseFragment.gyroscope);
            map.put("light", youmiBaseFragment.light);
            map.put("magnetic_field", youmiBaseFragment.magneticField);
            map.put("orientation", youmiBaseFragment.orientation);
            map.put("rotation_vector", youmiBaseFragment.rotationVector);
            map.put("page_view", String.valueOf(youmiBaseFragment.pageViewCount));
            HashMap<String, String> params = SdkUtils.buildSignedParams(map);
            // Both consumers receive this timer and 1, which marks a tick-driven upload. The error
            // consumer also gets the params that were sent.
            youmiBaseFragment.reportDisposable = SdkUtils.getApiService().reportSensorData(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new YoumiResultConsumer(this, 1), new ErrorReportConsumer(this, params, 1));
        }
    }

    @Override
    public final void onFinish() {
        cancel();
        YoumiBaseFragment youmiBaseFragment = this.fragment;
        // TextUtils.isEmpty treats null as empty, so a missing reading skips the upload instead of
        // throwing.
        if (!TextUtils.isEmpty(youmiBaseFragment.accelerometer) && !TextUtils.isEmpty(youmiBaseFragment.gyroscope)
                && !TextUtils.isEmpty(youmiBaseFragment.light) && !TextUtils.isEmpty(youmiBaseFragment.magneticField)
                && !TextUtils.isEmpty(youmiBaseFragment.orientation) && !TextUtils.isEmpty(youmiBaseFragment.rotationVector)
                && youmiBaseFragment.reportCount < youmiBaseFragment.maxReportCount) {
            Disposable disposable = youmiBaseFragment.reportDisposable;
            if (disposable != null) {
                disposable.dispose();
                youmiBaseFragment.reportDisposable = null;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("coordinate", youmiBaseFragment.accelerometer);
            map.put("angle", youmiBaseFragment.gyroscope);
            map.put("light", youmiBaseFragment.light);
            map.put("magnetic_field", youmiBaseFragment.magneticField);
            map.put("orientation", youmiBaseFragment.orientation);
            map.put("rotation_vector", youmiBaseFragment.rotationVector);
            map.put("page_view", String.valueOf(youmiBaseFragment.pageViewCount));
            HashMap<String, String> params = SdkUtils.buildSignedParams(map);
            // The consumers get 0 here, which marks the upload made when the countdown ends.
            youmiBaseFragment.reportDisposable = SdkUtils.getApiService().reportSensorData(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new YoumiResultConsumer(this, 0), new ErrorReportConsumer(this, params, 0));
        }
    }

    /**
     * For example, 30000 and 5000 produce a tick roughly every 5 seconds and onFinish after 30
     * seconds, once start() has been called.
     */
    public ReportTimer(YoumiBaseFragment youmiBaseFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = youmiBaseFragment;
    }
}
