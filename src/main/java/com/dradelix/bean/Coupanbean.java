/*
 * Carries one deal as nine string fields, each with a getter and setter that pass the value
 * straight through. Nothing is parsed or validated, so every field stays null until set and
 * callers must convert values such as the offer percentage or end date themselves.
 */
package com.dradelix.bean;

public class Coupanbean {
    String deal_id;

    public String getDeal_id() {
        return deal_id;
    }

    public String getDeal_name() {
        return deal_name;
    }

    public String getDeal_title() {
        return deal_title;
    }

    public String getDeal_image() {
        return deal_image;
    }

    /**
     * The percentage is a String, so it must be parsed before any arithmetic.
     */
    public String getDeal_offer_percentage() {
        return deal_offer_percentage;
    }

    public String getDeal_description() {
        return deal_description;
    }

    public String getDeal_description_image() {
        return deal_description_image;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public void setDeal_title(String deal_title) {
        this.deal_title = deal_title;
    }

    public void setDeal_image(String deal_image) {
        this.deal_image = deal_image;
    }

    public void setDeal_offer_percentage(String deal_offer_percentage) {
        this.deal_offer_percentage = deal_offer_percentage;
    }

    public void setDeal_description(String deal_description) {
        this.deal_description = deal_description;
    }

    public void setDeal_description_image(String deal_description_image) {
        this.deal_description_image = deal_description_image;
    }

    String deal_name;
    String deal_title;
    String deal_image;
    String deal_offer_percentage;
    String deal_description;
    String deal_description_image;
    /**
     * shopname and end_date lack the deal_ prefix but are set and read like the other fields.
     */
    String shopname;
    String end_date;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * end_date is kept as a String with no format enforced here.
     */
    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
