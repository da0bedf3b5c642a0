package offers.wall.sdk.core.network.tracking;

import offers.wall.sdk.core.db.DbManager;

/**
 * Deletes the uploaded events of one sdk user.
 */
public class DeleteEventDataTask implements Runnable {
    public final String userId;

    public DeleteEventDataTask(String userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        // Deletes every event row of this sdkUid. The database is closed even when the delete
        // throws.
        try {
            DbManager.getInstance().openWritableDatabase().delete("youmi_event_data", "sdkUid=?", new String[]{userId});
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
