/*
 * One slider entry whose id, title, image and rank can be set, but only the image name, simage,
 * can be read back. Rank stays a string, so sorting by it would need parsing first.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class SliderItem {

    private String id;
    private String title;
    private String simage;
    private String rank;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimage() {
        return simage;
    }

    public void setSimage(String simage) {
        this.simage = simage;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
