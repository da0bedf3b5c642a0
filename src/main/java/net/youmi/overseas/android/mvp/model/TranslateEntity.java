package net.youmi.overseas.android.mvp.model;

import offerwall.sdk.internal.core.data.style.StyleConfig;

/**
 * Reply of /v1/lang: the locale and the texts of the screens.
 */
public class TranslateEntity {
    private String locale;
    private Lang lang;

    /**
     * The locale is returned as given and is not validated here.
     */
    public String getLocale() {
        return locale;
    }

    public Lang getLang() {
        return lang;
    }

    /**
     * Lang is also a StyleConfig, so it can be passed wherever a StyleConfig is expected.
     */
    public static class Lang extends StyleConfig {
        /**
         * Each text is null unless the reply set it, so callers need their own fallback.
         */
        private String task;
        private String record;
        private String customerService;
        private String userAgreement;
        private String continueTasks;
        private String pleaseClickToContinue;
        private String notRecommendingInOneDay;
        private String confirm;

        public String getTask() {
            return task;
        }

        public String getRecord() {
            return record;
        }

        public String getCustomerService() {
            return customerService;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public String getContinueTasks() {
            return continueTasks;
        }

        public String getPleaseClickToContinue() {
            return pleaseClickToContinue;
        }

        public String getNotRecommendingInOneDay() {
            return notRecommendingInOneDay;
        }

        public String getConfirm() {
            return confirm;
        }
    }
}
