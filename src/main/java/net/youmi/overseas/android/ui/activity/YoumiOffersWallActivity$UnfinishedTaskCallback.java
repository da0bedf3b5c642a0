package net.youmi.overseas.android.ui.activity;

/**
 * Links the unfinished-task popup to the wall, whose presenter sends the "don't remind" request.
 */
public class YoumiOffersWallActivity$UnfinishedTaskCallback {
    public final YoumiOffersWallActivity activity;

    public YoumiOffersWallActivity$UnfinishedTaskCallback(YoumiOffersWallActivity activity) {
        this.activity = activity;
    }
}
