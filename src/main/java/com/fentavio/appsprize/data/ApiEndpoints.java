package com.fentavio.appsprize.data;

public final class ApiEndpoints {

    // Alternative endpoint sets are constructed but not kept
    static {
        new EndpointConstants("http://192.168.1.35:8000/campaign/campaign-new.json", "http://192.168.1.35:8000/reward_apps", "http://192.168.1.35:8000/reward");
        new EndpointConstants("http://api.qa.rewardsdk.example/playtime/sdk/v1.0/campaigns", "https://api.rewardsdk.example/playtime/sdk/1.0/apps", "http://192.168.1.35:8000/reward");
    }

    /**
     * The only endpoint set kept: campaigns, apps and reward URLs, in that order. A setting: it
     * points at the ad service on this machine, and a test points it at its stand-in.
     */
    public static EndpointConstants defaultEndpoints = new EndpointConstants("http://127.0.0.1:18095/playtime/sdk/v1.0/campaigns", "http://127.0.0.1:18095/playtime/sdk/v1.0/apps", "http://127.0.0.1:18095/playtime/sdk/v1.0/reward");
}
