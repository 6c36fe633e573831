/*
 * Holds one drawable resource id, which can be set but has no getter in this class.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class ImageModel {

    private int image_drawable;

    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }
}
