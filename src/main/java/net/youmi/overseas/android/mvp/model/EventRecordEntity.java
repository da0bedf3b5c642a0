/*
 * Carries one event record as seven mutable fields, with getters and setters named after them and
 * a toString that prints every field. Nothing is validated or derived, so unset numbers read as 0
 * and unset strings as null, and event_time is kept as text without parsing.
 */
package net.youmi.overseas.android.mvp.model;

public class EventRecordEntity {

    private long aid;

    private long sdk_uid;

    private long oid;

    private int from;

    private int event;

    private String pkg;

    private String event_time;

    /**
     * Quotes pkg and event_time but not the numeric fields, so a null string prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "EventRecordEntity{" +
                "aid=" + aid +
                ", sdk_uid=" + sdk_uid +
                ", oid=" + oid +
                ", from=" + from +
                ", event=" + event +
                ", pkg='" + pkg + '\'' +
                ", event_time='" + event_time + '\'' +
                '}';
    }

    public long getAid() {
        return aid;
    }

    public int getEvent() {
        return event;
    }

    public String getEvent_time() {
        return event_time;
    }

    public int getFrom() {
        return from;
    }

    public long getOid() {
        return oid;
    }

    public String getPkg() {
        return pkg;
    }

    public long getSdk_uid() {
        return sdk_uid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setSdk_uid(long sdk_uid) {
        this.sdk_uid = sdk_uid;
    }
}
