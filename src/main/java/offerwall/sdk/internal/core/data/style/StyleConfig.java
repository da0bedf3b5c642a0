package offerwall.sdk.internal.core.data.style;

/**
 * Texts of the screens in the server's language, filled from the stored translations.
 */
public class StyleConfig {
    /**
     * Gson fills this from the stored JSON by field name, so renaming a field drops its stored
     * text.
     */
    public String titlePrefix;
    public String payoutPrefix;
    public String taskDetailTitle;
    public String taskDetailSubtitle;
    public String ongoingTabText;
    public String rewardedTabText;
    public String ongoingEmptyText;
    public String rewardedEmptyText;
    public String vpnDialogTitle;
    public String vpnDialogContent;
    public String vpnDialogConfirm;
    public String guideStep1Text;
    public String guideStep2Text;
    public String guideStep3Text;
    public String guideClickText;
    public String guideTitleText;
    public String whatToDoText;
    public String ongoingText;
    public String rewardedText;
}
