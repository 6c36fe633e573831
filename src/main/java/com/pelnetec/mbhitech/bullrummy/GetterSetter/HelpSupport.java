/*
 * Plain holder for one support ticket's fields, all public Strings with no methods, counts and
 * dates included.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class HelpSupport {

    public String id;
    public String name;
    public String user_id;
    public String subject;
    public String message;
    public String lastreply;
    public String status;
    public String statuss;
    public String created_date;
    public String unreadMessageCount;
}
