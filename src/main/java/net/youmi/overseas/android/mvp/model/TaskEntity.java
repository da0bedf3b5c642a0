package net.youmi.overseas.android.mvp.model;

/**
 * One offer of /v1/ads and /v1/popup_ads.
 */
public class TaskEntity {
    private long id;
    private String name;
    /**
     * conversionFlow and payout are kept as text and never parsed into numbers here.
     */
    private String conversionFlow;
    private String payout;
    private String icon;
    /**
     * recordStatus is an int flag that is not interpreted here.
     */
    private int recordStatus;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getConversionFlow() {
        return conversionFlow;
    }

    public String getPayout() {
        return payout;
    }

    public String getIcon() {
        return icon;
    }

    public int getRecordStatus() {
        return recordStatus;
    }
}
