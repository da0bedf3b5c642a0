package net.youmi.overseas.android.mvp.model;

/**
 * Posted on EventBus when points are rewarded: the host's user id and the points.
 */
public class OfferWallCallbackEntity {
    private final String userId;
    private final float points;

    /**
     * The object is immutable once built. Points are a float, so fractional rewards pass through
     * unchanged.
     */
    public OfferWallCallbackEntity(String userId, float points) {
        this.userId = userId;
        this.points = points;
    }

    public String getUserId() {
        return userId;
    }

    public float getPoints() {
        return points;
    }
}
