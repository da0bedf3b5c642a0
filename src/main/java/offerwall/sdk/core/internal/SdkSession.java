package offerwall.sdk.core.internal;

/**
 * The SDK's settings and session: set by init, sdk_register and config, read by every screen.
 */
public class SdkSession {
    private static final SdkSession INSTANCE = new SdkSession();

    /**
     * ErrorReporter parses accountId and userId as longs, so they must be numeric once set.
     */
    public String accountId = "";
    public String gaid = "";
    public String thirdUid = "";
    public String appId = "";
    public String userId = "";
    public String signKey = "";
    public String token = "";
    public boolean newUser;
    public String locale = "";
    public String currencyName = "";
    public boolean openWithBrowser;
    public boolean checkVpn;
    public boolean checkProxy;
    public boolean newUserGuidePopup;
    public boolean clientCallback;
    public String titleBackgroundColor = "";
    public String titleTextColor = "";
    public String titleText = "";
    public String btnTextColor = "";
    public String btnBackgroundColor = "";
    public String btnCurrencyIcon = "";
    public boolean enableCollectDevSnap;
    public int collectInterval;
    public int dailyLimit;
    public int isCheckDebugging;
    public String guideTitle = "";
    /**
     * GuideTaskCloseClickListener sets this back to false on close, so that another guide dialog
     * may be shown.
     */
    public boolean guideDialogShowing;

    public static SdkSession getInstance() {
        return INSTANCE;
    }
}
