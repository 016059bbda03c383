/*
 * Describes one downloadable item as four strings plus a list of Productbean for its images.
 * Getters and setters pass values through untouched; pdfimages is stored by reference and stays
 * null until setPdfimages is called.
 */
package com.dradelix.bean;

import java.util.ArrayList;

public class Downloadbean {
    String m_name;
    String m_title;
    String m_description;
    String m_pdf;

    public String getM_name() {
        return m_name;
    }

    public String getM_title() {
        return m_title;
    }

    public String getM_description() {
        return m_description;
    }

    /**
     * m_pdf is a plain String; nothing here checks its form.
     */
    public String getM_pdf() {
        return m_pdf;
    }

    public ArrayList<Productbean> getPdfimages() {
        return pdfimages;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public void setM_title(String m_title) {
        this.m_title = m_title;
    }

    public void setM_description(String m_description) {
        this.m_description = m_description;
    }

    public void setM_pdf(String m_pdf) {
        this.m_pdf = m_pdf;
    }

    public void setPdfimages(ArrayList<Productbean> pdfimages) {
        this.pdfimages = pdfimages;
    }

    ArrayList<Productbean>pdfimages;
}
