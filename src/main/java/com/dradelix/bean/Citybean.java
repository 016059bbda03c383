/*
 * Plain holder of an id and a name as strings. CustomPopupAdapter draws its rows from city_name
 * and filters on it.
 */
package com.dradelix.bean;

/**
 * One city, or one area: the area lists reuse it with the area's id and name.
 */
public class Citybean {
    String city_id;
    String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
