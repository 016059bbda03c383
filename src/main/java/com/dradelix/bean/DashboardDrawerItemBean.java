/*
 * Serializable wrapper for one drawer label, set in the constructor and left public.
 */
package com.dradelix.bean;

import java.io.Serializable;

public class DashboardDrawerItemBean implements Serializable {

    public DashboardDrawerItemBean(String item_name)
    {
        this.item_name = item_name;
    }

    public String item_name;

}
