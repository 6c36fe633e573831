/*
 * One promotion's data, all kept as strings. Only title and description are public, and together
 * with simage they are the only fields that can be read back through getters. The id, slug, short
 * description and created and updated dates have setters only, so once set they cannot be reached
 * from outside the class. Nothing here checks or converts a value.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class PromotionsItem {

    private String id;
    public String title;
    private String slug;
    private String simage;
    public String description;
    private String shortdescription;
    private String createdDate;
    private String updatedDate;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSimage() {
        return simage;
    }

    public void setSimage(String simage) {
        this.simage = simage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
