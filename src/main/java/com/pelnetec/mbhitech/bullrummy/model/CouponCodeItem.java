/*
 * A plain holder for one coupon's fields, including its validity dates and discount values, all
 * kept as strings exactly as received.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class CouponCodeItem {

    public String id;
    public String title;
    public String coupon;
    public String validFrom;
    public String validTo;
    public String discountType;
    public String discountVal;
    public String maxPrice;
}
