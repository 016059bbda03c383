/*
 * Waits until the ad banner pager has an adapter, then prints the title, both banner counts, the
 * news ticker, the header and every home category name.
 */
package com.dradelix;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app in Robolectric, its host here, and prints what the home screen shows. Run by the
 * README's start command, not with the tests.
 */
public class StartApp extends DashBoardRun {

    @Test
    public void showHome() throws Exception {
        waitFor(() -> ((ViewPager) find(R.id.ad_viewpager)).getAdapter() != null);
        System.out.println("== " + text(R.id.app_name_tv) + " ==");
        System.out.println("Slider banners: " + ((ViewPager) find(R.id.viewpager)).getAdapter().getCount());
        System.out.println("Ad banners: " + ((ViewPager) find(R.id.ad_viewpager)).getAdapter().getCount());
        System.out.println("News: " + text(R.id.running_text).trim());
        System.out.println(text(R.id.heder_text) + ": " + text(R.id.description));
        GridView categories = find(R.id.itemgridview);
        for (int i = 0; i < categories.getCount(); i++) {
            // Each cell is built from the adapter rather than read from the grid, so categories
            // that are off screen are printed too.
            TextView name = categories.getAdapter().getView(i, null, categories).findViewById(R.id.prod_name);
            System.out.println("Category: " + name.getText());
        }
    }
}
