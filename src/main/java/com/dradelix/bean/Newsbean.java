/*
 * Wraps a single news text string with a getter and setter.
 */
package com.dradelix.bean;

public class Newsbean {
    String news;

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }
}
