/*
 * One notification's fields, including an image reference and a read status, all kept as strings.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class NotificationItem {

    public String id;
    public String title;
    public String description;
    public String image;
    public String readStatus;
    public String createdDate;
}
