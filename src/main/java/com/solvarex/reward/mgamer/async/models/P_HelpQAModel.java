package com.solvarex.reward.mgamer.async.models;

import java.util.List;

public class P_HelpQAModel extends P_BaseResponseModel {
    /**
     * The capitalized field name is the key it is read from; renaming it to camel case changes
     * that key and leaves it null.
     */
    private List<P_HelpQAListItem> FAQList;
    private String homeNote;
    private P_TopAds topAds;
    private String image;
    private String reply;
    private String query;
    private String ticketId;

    public List<P_HelpQAListItem> getFAQList() {
        return FAQList;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }

    public String getImage() {
        return image;
    }

    public String getReply() {
        return reply;
    }

    public String getQuery() {
        return query;
    }

    public String getTicketId() {
        return ticketId;
    }
}
