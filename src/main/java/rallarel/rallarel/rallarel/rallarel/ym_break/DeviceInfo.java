package rallarel.rallarel.rallarel.rallarel.ym_break;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

/**
 * Device facts sent at registration and for the risk check.
 */
public class DeviceInfo {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
    private static final String[] EMULATOR_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"};

    public static String getDeviceName(Context context) {
        // Falls back to Build.MODEL when the device name setting is unset or empty.
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isRooted() {
        // Build.TAGS can be null, so it is checked before contains.
        return (Build.TAGS != null && Build.TAGS.contains("test-keys")) || hasSuBinary();
    }

    public static boolean hasSuBinary() {
        return anyExists(SU_PATHS);
    }

    public static boolean hasEmulatorFiles() {
        return anyExists(EMULATOR_FILES);
    }

    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            // Stops at the first path that exists.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // No active network, or no capabilities for it, counts as no VPN.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isProxyEnabled(Context context) {
        // Reads only the JVM http.proxyHost property; the context is not used.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isHookFrameworkPresent() {
        for (String name : new String[]{"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"}) {
            try {
                // A class that loads means true. Only ClassNotFoundException is caught, so other
                // loading errors propagate to the caller.
                Class.forName(name);
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }
}
