/*
 * Holds an id and a name as strings. id has only a setter, so only name is ever read back.
 */
package com.dradelix.bean;

/**
 * One image of a product, event or magazine: its id and the name the image adapters load as a
 * path.
 */
public class Productbean {
    String id;
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
