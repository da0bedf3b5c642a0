package net.youmi.overseas.android.mvp.model;

/**
 * Reply of /v1/ad/success: the points rewarded since the last call.
 */
public class GetAdSuccessEntity {
    /**
     * Points arrive both as text and as a float, and the two are kept independently.
     */
    private String pointsFloatStr;
    private float points;

    public String getPointsFloatStr() {
        return pointsFloatStr;
    }

    public float getPoints() {
        return points;
    }
}
