/*
 * One message in a help-support ticket thread, with string fields for its sender, date, type and
 * an optional attachment path and file type.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class HelpSupportDetailItem {

    public String id;
    public String ticketId;
    public String msg;
    public String msgBy;
    public String createdDate;
    public String type;
    public String imagePath;
    public String fileType;
}
