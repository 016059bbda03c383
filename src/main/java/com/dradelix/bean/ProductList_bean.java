/*
 * Carries one product as seven strings plus a list of Productbean for its images. The product
 * adapters read the name, the price and the first image's name from it, so imagesarray must hold
 * at least one entry before a bean reaches them. Accessors copy nothing.
 */
package com.dradelix.bean;

import java.util.ArrayList;

public class ProductList_bean {
    String product_id;

    public String getProduct_id() {
        return product_id;
    }

    /**
     * A single String; nothing here splits it into separate ids.
     */
    public String getProduct_category_ids() {
        return product_category_ids;
    }

    public String getProduct_sub_category_ids() {
        return product_sub_category_ids;
    }

    public String getProduct_name() {
        return product_name;
    }

    /**
     * The price is a String and is shown as-is by setText, with no formatting.
     */
    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_category_ids(String product_category_ids) {
        this.product_category_ids = product_category_ids;
    }

    public void setProduct_sub_category_ids(String product_sub_category_ids) {
        this.product_sub_category_ids = product_sub_category_ids;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    /**
     * Returns the stored list itself; get(0) on it throws IndexOutOfBoundsException when it is
     * empty and a NullPointerException follows when it was never set.
     */
    public ArrayList<Productbean> getImagesarray() {
        return imagesarray;
    }

    public void setImagesarray(ArrayList<Productbean> imagesarray) {
        this.imagesarray = imagesarray;
    }

    String product_category_ids;
    String product_sub_category_ids;
    String product_name;
    String product_price;
    ArrayList<Productbean> imagesarray;
    String product_description;
    String product_features;

    public String getProduct_description() {
        return product_description;
    }

    public String getProduct_features() {
        return product_features;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public void setProduct_features(String product_features) {
        this.product_features = product_features;
    }
}
