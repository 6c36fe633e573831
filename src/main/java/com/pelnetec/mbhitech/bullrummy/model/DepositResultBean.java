/*
 * The result of a deposit request: a numeric code, a message, and a nested Data whose only content
 * is jumpUrl. There are no setters or constructors, so the private fields can only be filled by
 * reflection.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class DepositResultBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
