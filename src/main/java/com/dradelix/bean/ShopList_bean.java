/*
 * Holds one shop as thirteen string fields with a plain getter and setter for each. Both shop
 * adapters read the logo, name, contact and address; the other fields are only stored and returned
 * here. No value is checked, so any field is null until set.
 */
package com.dradelix.bean;

public class ShopList_bean {

    public String getShop_id() {
        return shop_id;
    }

    String shop_id;
    String shop_name;
    String shop_address;
    String shop_mobile;
    String shop_owner_name;

    public String getShop_name() {
        return shop_name;
    }

    /**
     * The address fills the shoplocation view in both shop adapters.
     */
    public String getShop_address() {
        return shop_address;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public String getShop_owner_name() {
        return shop_owner_name;
    }

    /**
     * Both shop adapters put this value, not shop_mobile, into the view named shopphone.
     */
    public String getShop_contact() {
        return shop_contact;
    }

    public String getShop_email() {
        return shop_email;
    }

    public String getShop_website() {
        return shop_website;
    }

    /**
     * Passed straight to Picasso as the image path by both shop adapters.
     */
    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_city_id() {
        return shop_city_id;
    }

    /**
     * One String; nothing here splits it.
     */
    public String getShop_area_ids() {
        return shop_area_ids;
    }

    /**
     * shop_lat and shop_long stay Strings; a caller that needs numbers must parse them and handle
     * bad input.
     */
    public String getShop_lat() {
        return shop_lat;
    }

    public String getShop_long() {
        return shop_long;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public void setShop_owner_name(String shop_owner_name) {
        this.shop_owner_name = shop_owner_name;
    }

    public void setShop_contact(String shop_contact) {
        this.shop_contact = shop_contact;
    }

    public void setShop_email(String shop_email) {
        this.shop_email = shop_email;
    }

    public void setShop_website(String shop_website) {
        this.shop_website = shop_website;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_city_id(String shop_city_id) {
        this.shop_city_id = shop_city_id;
    }

    public void setShop_area_ids(String shop_area_ids) {
        this.shop_area_ids = shop_area_ids;
    }

    public void setShop_lat(String shop_lat) {
        this.shop_lat = shop_lat;
    }

    public void setShop_long(String shop_long) {
        this.shop_long = shop_long;
    }

    String shop_contact;
    String shop_email;
    String shop_website;
    String shop_logo;
    String shop_city_id;
    String shop_area_ids;
    String shop_lat;
    String shop_long;
}
