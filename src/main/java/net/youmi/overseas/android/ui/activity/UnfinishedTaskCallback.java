package net.youmi.overseas.android.ui.activity;

/**
 * Links the unfinished-task popup to the wall, whose presenter sends the "don't remind" request.
 */
public class UnfinishedTaskCallback {
    public final YoumiOffersWallActivity activity;

    public UnfinishedTaskCallback(YoumiOffersWallActivity activity) {
        // Holds the wall activity for as long as this callback lives.
        this.activity = activity;
    }
}
