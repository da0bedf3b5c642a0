package io.privonor.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import io.privonor.core.net.DeviceSource;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device and app facts for the remote error log, read from the platform when asked.
 */
final class AndroidDeviceSource implements DeviceSource {
    private final Context context;
    private final String userId;

    AndroidDeviceSource(Context context, String userId) {
        // Kept for the object's lifetime; Privonor.initialize passes the application context.
        this.context = context;
        this.userId = userId;
    }

    /**
     * A new MemoryInfo is filled on each call, so each getter reads current values.
     */
    private ActivityManager.MemoryInfo memory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /**
     * A null receiver returns the sticky battery broadcast without registering anything; the
     * result is null if none was sent.
     */
    private Intent battery() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private DisplayMetrics display() {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The app's heap limit, not device RAM.
     */
    public Long getUsableMemory() { return Runtime.getRuntime().maxMemory(); }
    /**
     * Only these two su paths are checked.
     */
    public Boolean isRooted() { return new File("/system/xbin/su").exists() || new File("/system/bin/su").exists(); }
    public String getDeviceName() { return Build.MODEL; }
    public Double getBatteryLevel() {
        Intent b = battery();
        // Percent from level and scale: for example, level 45 of scale 50 gives 90.0. A missing
        // level gives -1 over scale, which is negative.
        return b == null ? null : 100.0 * b.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / b.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }
    public String getHostName() { return Build.HOST; }
    /**
     * For example, "1080x2340"; both values come from the current display metrics, so they swap on
     * rotation.
     */
    public String getScreenResolution() { return getScreenWidth() + "x" + getScreenHeight(); }
    public Boolean isCharging() {
        Intent b = battery();
        // Any non-zero plugged value counts as charging, whatever the source.
        return b == null ? null : b.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
    /**
     * An emulator guess based on two build strings only.
     */
    public Boolean isSimulator() { return Build.FINGERPRINT.contains("generic") || Build.HARDWARE.contains("ranchu"); }
    public String getInstallId() { return null; }
    public String getUsername() { return null; }
    public String getUserId() { return userId; }
    public String getTimezone() { return TimeZone.getDefault().getID(); }
    /**
     * Wall-clock time minus uptime, in epoch milliseconds as a string; the value shifts if the
     * clock is changed.
     */
    public String getBootTime() { return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()); }
    /**
     * Bytes on the data partition, free and total.
     */
    public Long getFreeStorage() { return Environment.getDataDirectory().getFreeSpace(); }
    public Long getStorageSize() { return Environment.getDataDirectory().getTotalSpace(); }
    public Long getFreeMemory() { return memory().availMem; }
    public Long getMemorySize() { return memory().totalMem; }
    /**
     * Any lookup failure gives null rather than an exception.
     */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
    public String getPackageName() { return context.getPackageName(); }
    public String getLanguage() { return Locale.getDefault().toString(); }
    public String getPlatform() { return "android"; }
    /**
     * Bytes of the external storage directory, free and total.
     */
    public Long getExternalFreeStorage() { return Environment.getExternalStorageDirectory().getFreeSpace(); }
    public Long getExternalStorageSize() { return Environment.getExternalStorageDirectory().getTotalSpace(); }
    public int getScreenWidth() { return display().widthPixels; }
    public int getScreenHeight() { return display().heightPixels; }
    public Integer getProcessorCount() { return Runtime.getRuntime().availableProcessors(); }
    public String getDeviceType() { return "phone"; }
    public void loadModelId() { }
    public String getModelId() { return Build.ID; }
    public void loadCpuAbi() { }
    public void loadManufacturer() { }
    public void loadBrand() { }
    public void loadModel() { }
}
