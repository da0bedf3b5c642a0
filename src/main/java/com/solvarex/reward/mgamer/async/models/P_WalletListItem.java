package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * All amounts, points and the entry date are strings; parse them before arithmetic or ordering.
 * Spellings such as couponeCode and isDeliverd are the keys they are read from.
 */
public class P_WalletListItem implements Serializable {
    private String id;
    private String title;
    private String txnID;
    private String raisedTicketId;
    private String withdraw_type;
    private String couponeCode;
    private String firstName;
    private String lastName;
    private String settleAmount;
    private String entryDate;
    private String isDeliverd;
    private String emailID;
    private String shareText;
    private String paymentFrom;
    private String points;
    private String amount;
    private String mobileNo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getRaisedTicketId() {
        return raisedTicketId;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public String getCouponeCode() {
        return couponeCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getShareText() {
        return shareText;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public String getPoints() {
        return points;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * The only setter here: raisedTicketId is the one field that can change after the item is
     * built.
     */
    public void setRaisedTicketId(String raisedTicketId) {
        this.raisedTicketId = raisedTicketId;
    }
}
