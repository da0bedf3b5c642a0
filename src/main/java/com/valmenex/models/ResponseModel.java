package com.valmenex.models;

import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

/**
 * Gson fills fields by name, so they must match the JSON keys exactly; missing keys stay null, and
 * getStatus can then return null.
 */
public class ResponseModel {
    private String status;
    private String message;
    private ArrayList<PartnerApps> offers;
    private String latest_offer;
    private String offerwall_url;
    private String consent_title;
    private String consent_message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PartnerApps> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<PartnerApps> offers) {
        this.offers = offers;
    }

    public String getLatest_offer() {
        return latest_offer;
    }

    public String getOfferwall_url() {
        return offerwall_url;
    }

    public String getConsent_title() {
        return consent_title;
    }

    public String getConsent_message() {
        return consent_message;
    }
}
