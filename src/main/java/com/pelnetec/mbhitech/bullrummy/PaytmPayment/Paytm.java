/*
 * Holds the parameters of one payment order, set once in the constructor and only read afterwards,
 * since there are no setters. The order id is made at construction rather than passed in.
 */
package com.pelnetec.mbhitech.bullrummy.PaytmPayment;

public class Paytm {

    private String mId;
    private String orderId;
    private String channelId;
    private String txnAmount;
    private String website;
    private String callBackUrl;
    private String industryTypeId;
    private String mobile;
    private String email;

    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl,
                 String industryTypeId, String mobile, String email) {
        this.mId = mId;
        // "ORDER" followed by the current millisecond count: if currentTimeMillis returns 1234,
        // the id is "ORDER1234". Two objects built in the same millisecond get the same id.
        this.orderId = "ORDER" + System.currentTimeMillis();
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
        this.mobile = mobile;
        this.email = email;
    }

    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
