package offers.wall.sdk.core.network.tracking.model;

/**
 * An installed package, and the step id of the install task it belongs to (null if none).
 */
public class AppPackageInfo {
    private String packageName;
    private String versionName;
    /**
     * PackageListUploadTask reads a non-null value as "belongs to an install task" and may then
     * report its install step.
     */
    private String reportId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
