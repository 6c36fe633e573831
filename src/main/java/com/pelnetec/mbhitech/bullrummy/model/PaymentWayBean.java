/*
 * Holds a payment-ways answer: an int code, a message and a list of Data entries, each exposing
 * one pgname. There are only getters.
 */
package com.pelnetec.mbhitech.bullrummy.model;

import java.util.List;

public class PaymentWayBean {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, which is null if it was never filled.
     */
    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String pgname;

        public String getPgname() {
            return pgname;
        }
    }
}
