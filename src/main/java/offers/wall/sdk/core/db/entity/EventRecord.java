package offers.wall.sdk.core.db.entity;

/**
 * One stored event: app id, sdk user, offer, where it was seen from, the event kind, package and time.
 */
public class EventRecord {
    public long aid;
    public String sdkUid;
    public long oid;
    public int from;
    public int event;
    public String pkg;
    public String eventTime;
}
