package net.youmi.overseas.android.mvp.model;

import java.util.List;

/**
 * Reply of /v1/ads/detail.
 */
public class TaskDetailEntity {
    private long oid;
    private String name;
    private String icon;
    private String packageName;
    private String lastClickTime;
    /**
     * totPayout is text. CountdownConsumer appends the currency name to it directly.
     */
    private String totPayout;
    private int currentStep;
    /**
     * This list may be null or empty. StepActionClickListener checks both cases before indexing
     * into it.
     */
    private List<TaskStep> taskStepList;

    public long getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLastClickTime() {
        return lastClickTime;
    }

    public String getTotPayout() {
        return totPayout;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public List<TaskStep> getTaskStepList() {
        return taskStepList;
    }

    /**
     * One step of an offer, as listed in taskStepList.
     */
    public static class TaskStep {
        /**
         * This id is what StepActionClickListener passes to loadTaskStep for the current step.
         */
        private long id;
        private int step;
        private String title;
        private String description;
        private String actionLink;
        /**
         * Both links are kept side by side, and this class does not choose between them.
         */
        private String actionLinkAndroid;
        private String payout;
        private int payoutType;
        private int experienceDuration;
        /**
         * A recordStatus of 2 makes StepActionClickListener ignore taps while this is the current
         * step.
         */
        private int recordStatus;
        private long remainClickInterval;

        public long getId() {
            return id;
        }

        public int getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getActionLink() {
            return actionLink;
        }

        public String getActionLinkAndroid() {
            return actionLinkAndroid;
        }

        public String getPayout() {
            return payout;
        }

        public int getPayoutType() {
            return payoutType;
        }

        public int getExperienceDuration() {
            return experienceDuration;
        }

        public int getRecordStatus() {
            return recordStatus;
        }

        public long getRemainClickInterval() {
            return remainClickInterval;
        }
    }
}
