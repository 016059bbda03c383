/*
 * Holds one banner as three strings, an id, an image and banner_ulr, each with a plain getter and
 * setter and no checks, so any field stays null until set.
 */
package com.dradelix.bean;

public class BannerImage_bean {
    String banner_id;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    String banner_img;
    String banner_ulr;
    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getBanner_ulr() {
        return banner_ulr;
    }

    public void setBanner_ulr(String banner_ulr) {
        this.banner_ulr = banner_ulr;
    }
}
