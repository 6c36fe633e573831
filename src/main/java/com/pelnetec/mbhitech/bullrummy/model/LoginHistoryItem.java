/*
 * One login record as plain string fields: device OS and platform, IP address and location,
 * status, and login and logout times.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class LoginHistoryItem {

    public String id;
    public String os;
    public String ip;
    public String city;
    public String region;
    public String country;
    public String platform;
    public String status;
    public String logindate;
    public String logouttime;
}
