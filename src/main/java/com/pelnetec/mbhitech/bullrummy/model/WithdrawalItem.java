/*
 * One withdrawal request with transaction id, requested amount, creation time and status, all as
 * strings. It has no setters, so WithdrawalHistoryActivity's Gson fills the fields by reflection
 * from keys such as transaction_id.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class WithdrawalItem {

    private String transactionId;
    private String requestedAmount;
    private String createdOn;
    private String status;

    public String getTransactionId() {
        return transactionId;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getStatus() {
        return status;
    }
}
