package net.youmi.overseas.android.mvp.model;

/**
 * Body of an error report: which request failed and why.
 */
public class ErrorRecordEntity {
    private final long aid;
    /**
     * The field name sdk_uid differs from the parameter sdkUid. Renaming the field changes any
     * name-based serialized key.
     */
    private final long sdk_uid;
    private final String source;
    private final String message;
    private final String detail;

    public ErrorRecordEntity(long aid, long sdkUid, String source, String message, String detail) {
        this.aid = aid;
        this.sdk_uid = sdkUid;
        this.source = source;
        this.message = message;
        this.detail = detail;
    }
}
