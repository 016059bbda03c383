/*
 * Holds one product category as four strings with a list of Newsbean under m_text. Accessors do no
 * checking or copying; the list is stored and returned by reference and is null until set.
 */
package com.dradelix.bean;

import java.util.ArrayList;

public class ProductCatgory_bean {
    String category_id;
    String category_name;
    String catogary_col;
    String pord_image;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCatogary_col() {
        return catogary_col;
    }

    public String getPord_image() {
        return pord_image;
    }

    public void setCatogary_col(String catogary_col) {
        this.catogary_col = catogary_col;
    }

    public void setPord_image(String pord_image) {
        this.pord_image = pord_image;
    }

    public ArrayList<Newsbean> getM_text() {
        return m_text;
    }

    public void setM_text(ArrayList<Newsbean> m_text) {
        this.m_text = m_text;
    }

    /**
     * m_text reuses Newsbean, so each entry is one string read through getNews.
     */
    ArrayList<Newsbean>m_text;
}
