package offers.wall.sdk.core.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.entity.EventRecord;

public class EventDao {

    public static void insert(EventRecord event) {
        // Each call opens and closes through DbManager, so the shared handle stays open only while
        // another caller still holds it.
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("aid", event.aid);
            values.put("sdkUid", event.sdkUid);
            values.put("oid", event.oid);
            // The field from is stored in the column fromType.
            values.put("fromType", event.from);
            values.put("event", event.event);
            values.put("pkg", event.pkg);
            values.put("eventTime", event.eventTime);
            db.insert("youmi_event_data", null, values);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }

    /**
     * Matches rows on sdkUid and returns an empty list when none match.
     */
    public static ArrayList<EventRecord> queryAll(String userId) {
        ArrayList<EventRecord> list = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        // try-with-resources closes the cursor before the finally block releases the database.
        try (Cursor c = db.query("youmi_event_data", null, "sdkUid=?", new String[]{userId}, null, null, null)) {
            while (c.moveToNext()) {
                EventRecord e = new EventRecord();
                // Columns are read by position and must follow the CREATE TABLE order: aid,
                // sdkUid, oid, fromType, event, pkg, eventTime.
                e.aid = c.getLong(0);
                e.sdkUid = c.getString(1);
                e.oid = c.getLong(2);
                e.from = c.getInt(3);
                e.event = c.getInt(4);
                e.pkg = c.getString(5);
                e.eventTime = c.getString(6);
                list.add(e);
            }
        } finally {
            DbManager.getInstance().closeDatabase();
        }
        return list;
    }
}
