package net.youmi.overseas.android.mvp.model;

/**
 * One row of /v1/task_records.
 */
public class TaskRecordEntity {
    private long oid;
    private String name;
    /**
     * time and floatPoints are kept as text and never parsed here.
     */
    private String time;
    private String floatPoints;
    private String stepTitle;
    private int step;

    public long getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getFloatPoints() {
        return floatPoints;
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public int getStep() {
        return step;
    }
}
