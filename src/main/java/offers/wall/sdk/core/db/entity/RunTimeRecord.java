package offers.wall.sdk.core.db.entity;

/**
 * A row of youmi_app_running_time: how long the target app ran since startTime (ms) and how long it must.
 */
public class RunTimeRecord {
    public String userId;
    public String packageName;
    /**
     * Foreground time in ms. It is 0 when saved and is overwritten by UsageStatsHelper.update.
     */
    public long runTime;
    public long requiredRunTime;
    public long startTime;
    public String reportId;
    public long taskId;
    public long stepId;
    public int step;
}
