/*
 * Plain holder for one cash transaction record; all eight fields are public Strings, the amount
 * included.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class CashTransaction {

    public String id;
    public String amount;
    public String date;
    public String chipType;
    public String transactionId;
    public String orderId;
    public String paymentMode;
    public String status;
}
