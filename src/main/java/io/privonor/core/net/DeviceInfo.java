/*
 * Takes a snapshot of device facts in an immutable record and serializes it to JSON for log
 * events. The constructor reads identity values from android.os.Build, each right after calling
 * the matching DeviceSource load hook. It takes every other value from DeviceSource getters.
 * toJson then writes each field under a snake_case key and skips the ones that are null.
 */
package io.privonor.core.net;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo implements JsonSerializable {
    public final String deviceName;
    public final String family;
    public final String model;
    public final String modelId;
    public final String arch;
    public final Double batteryLevel;
    public final String manufacturer;
    public final String screenResolution;
    public final Integer screenHeightPixels;
    public final Integer screenWidthPixels;
    public final Boolean online;
    public final Boolean charging;
    public final Boolean simulator;
    public final Long memorySize;
    public final Long freeMemory;
    public final Long usableMemory;
    public final Long storageSize;
    public final Long freeStorage;
    public final Long externalStorageSize;
    public final Long externalFreeStorage;
    public final String bootTime;
    public final String timezone;
    public final String language;
    public final Integer processorCount;
    public final String deviceType;

    @Override
    public final JSONObject toJson() throws JSONException {
        // The name key is written unconditionally. Android's org.json removes a key when it is put
        // with a null value, so a null model leaves name out rather than storing null.
        JSONObject json = (new JSONObject()).put("name", this.deviceName);
        if (this.family != null) {
            json.put("family", this.family);
        }
        if (this.model != null) {
            json.put("model", this.model);
        }
        if (this.modelId != null) {
            json.put("model_id", this.modelId);
        }
        if (this.arch != null) {
            json.put("arch", this.arch);
        }
        if (this.batteryLevel != null) {
            json.put("battery_level", this.batteryLevel);
        }
        if (this.manufacturer != null) {
            json.put("manufacturer", this.manufacturer);
        }
        if (this.screenResolution != null) {
            json.put("screen_resolution", this.screenResolution);
        }
        // Screen sizes come from getters that return int and are boxed here, so these two keys are
        // always present.
        if (this.screenHeightPixels != null) {
            json.put("screen_height_pixels", this.screenHeightPixels);
        }
        if (this.screenWidthPixels != null) {
            json.put("screen_width_pixels", this.screenWidthPixels);
        }
        // The constructor sets online to TRUE, so this key is always written as true.
        if (this.online != null) {
            json.put("online", this.online);
        }
        if (this.charging != null) {
            json.put("charging", this.charging);
        }
        if (this.simulator != null) {
            json.put("simulator", this.simulator);
        }
        if (this.memorySize != null) {
            json.put("memory_size", this.memorySize);
        }
        if (this.freeMemory != null) {
            json.put("free_memory", this.freeMemory);
        }
        if (this.usableMemory != null) {
            json.put("usable_memory", this.usableMemory);
        }
        if (this.storageSize != null) {
            json.put("storage_size", this.storageSize);
        }
        if (this.freeStorage != null) {
            json.put("free_storage", this.freeStorage);
        }
        if (this.externalStorageSize != null) {
            json.put("external_storage_size", this.externalStorageSize);
        }
        if (this.externalFreeStorage != null) {
            json.put("external_free_storage", this.externalFreeStorage);
        }
        if (this.bootTime != null) {
            json.put("boot_time", this.bootTime);
        }
        if (this.timezone != null) {
            json.put("timezone", this.timezone);
        }
        if (this.language != null) {
            json.put("language", this.language);
        }
        if (this.processorCount != null) {
            json.put("processor_count", this.processorCount);
        }
        if (this.deviceType != null) {
            json.put("device_type", this.deviceType);
        }
        return json;
    }
    
    /**
     * Each load hook on config is called just before the value that follows it is taken: a Build
     * field, or getModelId in the case of loadModelId. Keep these pairs together if you reorder
     * the steps.
     */
    public DeviceInfo(DeviceSource config) {
        config.loadModel();
        this.deviceName = Build.MODEL;
        config.loadBrand();
        this.family = Build.BRAND;
        config.loadModelId();
        // model repeats deviceName, and both are Build.MODEL, so the JSON carries the same string
        // under name and under model.
        this.model = this.deviceName;
        this.modelId = config.getModelId();
        config.loadCpuAbi();
        this.arch = Build.CPU_ABI;
        this.batteryLevel = config.getBatteryLevel();
        config.loadManufacturer();
        // manufacturer reuses family, which is Build.BRAND, so the manufacturer and family keys
        // carry the same brand string.
        this.manufacturer = this.family;
        this.screenResolution = config.getScreenResolution();
        this.screenHeightPixels = config.getScreenHeight();
        this.screenWidthPixels = config.getScreenWidth();
        // online is fixed at TRUE rather than read from config.
        this.online = Boolean.TRUE;
        this.charging = config.isCharging();
        this.simulator = config.isSimulator();
        this.memorySize = config.getMemorySize();
        this.freeMemory = config.getFreeMemory();
        this.usableMemory = config.getUsableMemory();
        this.storageSize = config.getStorageSize();
        this.freeStorage = config.getFreeStorage();
        this.externalStorageSize = config.getExternalStorageSize();
        this.externalFreeStorage = config.getExternalFreeStorage();
        this.bootTime = config.getBootTime();
        this.timezone = config.getTimezone();
        this.language = config.getLanguage();
        this.processorCount = config.getProcessorCount();
        this.deviceType = config.getDeviceType();
    }
}
