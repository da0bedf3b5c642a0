/*
 * Supplies device, OS and user facts to DeviceInfo, OsInfo, UserInfo and RemoteLogger. Getters
 * with boxed return types allow null, which the JSON builders skip. Screen width and height are
 * primitive ints, so they always have a value. The void load methods are hooks that DeviceInfo
 * calls just before it reads the matching value.
 */
package io.privonor.core.net;

public interface DeviceSource {
    Long getUsableMemory();

    Boolean isRooted();

    String getDeviceName();

    Double getBatteryLevel();

    String getHostName();

    String getScreenResolution();

    Boolean isCharging();

    Boolean isSimulator();

    String getInstallId();

    String getUsername();

    String getUserId();

    String getTimezone();

    String getBootTime();

    Long getFreeStorage();

    Long getStorageSize();

    Long getFreeMemory();

    Long getMemorySize();

    String getAppVersion();

    String getPackageName();

    String getLanguage();

    String getPlatform();

    Long getExternalFreeStorage();

    Long getExternalStorageSize();

    int getScreenWidth();

    int getScreenHeight();

    Integer getProcessorCount();

    String getDeviceType();

    void loadModelId();

    String getModelId();

    void loadCpuAbi();

    void loadManufacturer();

    void loadBrand();

    void loadModel();
}
