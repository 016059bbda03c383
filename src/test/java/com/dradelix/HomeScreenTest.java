/*
 * Covers the home screen that DashBoardRun starts on: its two pagers, the running text and the
 * texts from the service, and the ad page that a tapped ad opens. It also covers the search
 * dialog's spinners and city field, the sliding stopping once home is left, and the progress
 * closing after a failed request. searchIn and submitInPune split a search in two, so a test can
 * change the picks in between.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.ShopList_Fragment;
import com.dradelix.fragment.ShowAd_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends DashBoardRun {

    @Test
    public void showsTheServicesHomeAndSlidesBothPagers() throws Exception {
        ViewPager slider = find(R.id.viewpager);
        ViewPager ads = find(R.id.ad_viewpager);
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(2, ads.getAdapter().getCount());
        assertEquals("Diwali sale: up to 40% off in Kothrud      New shops join the portal every week",
                text(R.id.running_text).trim());
        assertEquals("Shop local, save more", text(R.id.heder_text));
        assertEquals("The best deals of the shops in your city, by category.",
                text(R.id.description));
        // Both pagers advance on their own, so waiting until each is past page 0 shows that the
        // sliding runs.
        waitFor(() -> slider.getCurrentItem() > 0 && ads.getCurrentItem() > 0);
    }

    @Test
    public void anAdTapShowsTheAdsPage() throws Exception {
        ViewPager ads = find(R.id.ad_viewpager);
        // Child 0 is the page the ad pager laid out first, which must open the first ad's page,
        // ad/1.html.
        ads.getChildAt(0).performClick();
        idle();
        assertTrue(screen() instanceof ShowAd_Fragment);
        assertEquals(Webservices.HOST_URL + "ad/1.html", shadowOf((WebView) find(R.id.webView1)).getLastLoadedUrl());
    }

    /** Opens the search dialog and picks the category at its spinner position. */
    private Dialog searchIn(int category) throws Exception {
        find(R.id.seach_icon).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        Spinner categories = search.findViewById(R.id.product_cat);
        // The counts are those of the filled spinners, so the waits cover the requests that fill
        // them.
        waitFor(() -> categories.getAdapter() != null && categories.getCount() == 4);
        categories.setSelection(category);
        Spinner subcategories = search.findViewById(R.id.product_subcat);
        waitFor(() -> subcategories.getAdapter() != null && subcategories.getCount() == 3);
        idle();
        return search;
    }

    /** Picks Pune in the dialog, submits it and waits for the shops found. */
    private AdapterView<?> submitInPune(Dialog search) throws Exception {
        AutoCompleteTextView city = search.findViewById(R.id.city_name);
        city.setText("Pu");
        // Typing Pu must narrow the city suggestions to one, which the drop-down then selects and
        // completes into Pune.
        waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1);
        city.showDropDown();
        idle();
        city.setListSelection(0);
        idle();
        city.performCompletion();
        assertEquals("Pune", city.getText().toString());
        search.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(screen() instanceof ShopList_Fragment);
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() > 0);
        return find(R.id.shop_list);
    }

    @Test
    public void searchDialogFillsItsSpinnersAndNeedsACity() throws Exception {
        Dialog search = searchIn(2);
        assertEquals("Electronics", ((Spinner) search.findViewById(R.id.product_cat)).getItemAtPosition(2));
        assertEquals("Laptops", ((Spinner) search.findViewById(R.id.product_subcat)).getItemAtPosition(2));

        // Submitting before a city is picked must show a toast and keep the dialog open, so the
        // same dialog is used afterwards.
        search.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select city First", ShadowToast.getTextOfLatestToast());
        assertTrue(search.isShowing());

        assertEquals(1, submitInPune(search).getCount());
        tapItem(R.id.shop_list, 0);
        assertEquals("Gadget World", text(R.id.shop_name));
    }

    @Test
    public void searchSendsTheSubcategoryPicked() throws Exception {
        Dialog search = searchIn(1);
        Spinner subcategories = search.findViewById(R.id.product_subcat);
        // Picks the third subcategory after the spinners have filled, to check that the search
        // sends this pick.
        subcategories.setSelection(2);
        idle();
        assertEquals("Women", subcategories.getSelectedItem());
        assertEquals(1, submitInPune(search).getCount());
        assertEquals("Style Hub", shopName(R.id.shop_list, 0));
    }

    @Test
    public void pagersStopSlidingOnceHomeIsLeft() throws Exception {
        ViewPager slider = find(R.id.viewpager);
        ViewPager ads = find(R.id.ad_viewpager);
        drawerRow(1);
        // Six idles run about 15 seconds of looper time, after which both pagers must still be on
        // page 0.
        for (int i = 0; i < 6; i++) {
            idle();
        }
        assertEquals(0, slider.getCurrentItem());
        assertEquals(0, ads.getCurrentItem());
    }

    @Test
    public void aFailedHomeRequestClosesTheProgress() throws Exception {
        String url = Webservices.Itemslist_URL;
        // Points the home list at a page the service lacks, so the request fails, and the new
        // progress dialog must still close.
        Webservices.Itemslist_URL = Webservices.HOST_URL + "missing.php";
        try {
            Dialog before = ShadowDialog.getLatestDialog();
            // Row 0 reopens home, which sends the failing request.
            drawerRow(0);
            waitForNewDialogToClose(before);
        } finally {
            Webservices.Itemslist_URL = url;
        }
    }
}
