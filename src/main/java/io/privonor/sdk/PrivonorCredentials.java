/*
 * Immutable value carrying the user id, app id and token, with the platform field always set to
 * "android".
 */
package io.privonor.sdk;

final class PrivonorCredentials extends BasePrivonorModel {

    public final String userId;

    public final String appId;

    public final String token;

    public final String platform;

    public PrivonorCredentials(String inUserID, String inAppId, String inToken) {
        this.userId = inUserID;
        this.appId = inAppId;
        this.token = inToken;
        this.platform = "android";
    }
}
