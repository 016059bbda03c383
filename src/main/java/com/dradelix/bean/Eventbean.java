/*
 * Holds one event as six string fields and a list of Productbean for its images. Each accessor
 * passes its value straight through, so the image list is shared by reference with whoever set it
 * and is null until set.
 */
package com.dradelix.bean;

import java.util.ArrayList;

public class Eventbean {
    String event_id;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_address() {
        return event_address;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getEvent_description() {
        return event_description;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public ArrayList<Productbean> getEvent_images() {
        return event_images;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setEvent_description(String event_description) {
        this.event_description = event_description;
    }

    public void setEvent_images(ArrayList<Productbean> event_images) {
        this.event_images = event_images;
    }

    String event_name;
    String event_address;
    String event_title;
    String event_description;
    ArrayList<Productbean>event_images;
    /**
     * The date-time is kept as an unparsed String.
     */
    String event_datetime;

    public String getEvent_datetime() {
        return event_datetime;
    }

    public void setEvent_datetime(String event_datetime) {
        this.event_datetime = event_datetime;
    }
}
