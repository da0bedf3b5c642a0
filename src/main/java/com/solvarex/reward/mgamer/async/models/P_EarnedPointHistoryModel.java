package com.solvarex.reward.mgamer.async.models;

import java.util.List;

/**
 * One page of history. It is also parsed for the payment details reply, which is passed whole to
 * the scan details screen.
 */
public class P_EarnedPointHistoryModel extends P_BaseResponseModel {
    private List<P_WalletListItem> walletList;
    private List<P_WalletListItem> data;
    /**
     * totalPage is numeric, but currentPage stays a string as sent. Paging logic must parse
     * currentPage before comparing the two.
     */
    private long totalPage;
    private String currentPage;
    private String homeNote;
    private P_TopAds topAds;
    private P_TopAds miniAds;
    private P_WalletListItem payment;
    private String upiImage;

    public List<P_WalletListItem> getWalletList() {
        return walletList;
    }

    public List<P_WalletListItem> getData() {
        return data;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }

    public P_TopAds getMiniAds() {
        return miniAds;
    }

    public P_WalletListItem getPayment() {
        return payment;
    }

    public String getUpiImage() {
        return upiImage;
    }
}
