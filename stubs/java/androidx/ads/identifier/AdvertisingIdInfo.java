package androidx.ads.identifier;

/** Stand-in for androidx.ads:ads-identifier's id holder (not served). */
public final class AdvertisingIdInfo {
    private final String id;

    AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
