package com.solvarex.reward.mgamer.async.models;

/**
 * earningPoint is a string; parse it before arithmetic. The txnID casing must match its source
 * key.
 */
public class P_RedeemPoints extends P_BaseResponseModel {
    private String earningPoint;
    private String earnMoreScreenNo;
    private String ticketId;
    private String paymentStatus;
    private String txnID;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getEarnMoreScreenNo() {
        return earnMoreScreenNo;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTxnID() {
        return txnID;
    }
}
