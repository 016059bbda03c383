/*
 * Covers the subcategory screen opened from a home category: its header, grid and banners, and the
 * city and area popups that must be filled before a subcategory leads anywhere. It also checks
 * that the banner slider stops after the screen is left, and that the progress dialog closes when
 * the request fails. The area list depends on the chosen city, so tests pick a city before an
 * area, and choosing a new city is expected to clear the area.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.ShopList_Fragment;
import com.dradelix.fragment.SubCatogary_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubCatogaryTest extends DashBoardRun {

    @Test
    public void showsTheCategoryAndAsksForACityFirst() throws Exception {
        openCategory(0);
        assertTrue(screen() instanceof SubCatogary_Fragment);
        assertEquals("Fashion", text(R.id.heder_text));
        assertEquals("Clothes and shoes for everyone.", text(R.id.desc_text));
        assertEquals(2, ((AdapterView<?>) find(R.id.subitemgridview)).getCount());
        assertEquals(3, ((ViewPager) find(R.id.viewpager_subcato)).getAdapter().getCount());

        find(R.id.area_id).performClick();
        // With no city chosen, the area field answers with a dialog and a subcategory tap answers
        // with a toast. In both cases the screen stays where it is.
        assertEquals("Please select city first", alertMessage());
        tapItem(R.id.subitemgridview, 1);
        assertEquals("Please Select City First", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof SubCatogary_Fragment);
    }

    @Test
    public void popupsNarrowAsTypedAndPickTheTappedRow() throws Exception {
        openCategory(0);
        find(R.id.city_ed).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        AdapterView<?> cities = popup.findViewById(R.id.list_view);
        // All three cities are listed before typing. After "pun" only Pune is left, and position 0
        // then refers to that filtered row.
        assertEquals(3, cities.getCount());
        ((TextView) popup.findViewById(R.id.Search_et)).setText("pun");
        assertEquals(1, cities.getCount());
        cities.performItemClick(null, 0, 0);
        assertEquals("Pune", text(R.id.city_ed));
        idle();

        pickFromPopup(R.id.area_id, "aun", 0);
        assertEquals("Aundh", text(R.id.area_id));
        tapItem(R.id.subitemgridview, 0);
        assertTrue(screen() instanceof ShopList_Fragment);
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() > 0);
        // With Pune and Aundh chosen, exactly one shop comes back, and tapping it opens Trend
        // Street.
        assertEquals(1, ((AdapterView<?>) find(R.id.shop_list)).getCount());
        tapItem(R.id.shop_list, 0);
        assertEquals("Trend Street", text(R.id.shop_name));
    }

    @Test
    public void anotherCityClearsTheAreaPicked() throws Exception {
        openCategory(2);
        pickFromPopup(R.id.city_ed, "", 0);
        pickFromPopup(R.id.area_id, "kot", 0);
        assertEquals("Kothrud", text(R.id.area_id));
        pickFromPopup(R.id.city_ed, "mum", 0);
        assertEquals("Mumbai", text(R.id.city_ed));
        // Choosing Mumbai empties the area field, so the shop list that follows holds a Mumbai
        // shop rather than one from Kothrud.
        assertEquals("", text(R.id.area_id));
        tapItem(R.id.subitemgridview, 0);
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() > 0);
        assertEquals("Bandra Bites", shopName(R.id.shop_list, 0));
    }

    @Test
    public void bannersStopSlidingOnceTheScreenIsLeft() throws Exception {
        openCategory(0);
        ViewPager banners = find(R.id.viewpager_subcato);
        waitFor(() -> banners.getAdapter() != null);
        find(R.id.back_img).performClick();
        // Several idle rounds give a banner timer that is still running the chance to move the
        // pager. The pager must stay on page 0.
        for (int i = 0; i < 6; i++) {
            idle();
        }
        assertEquals(0, banners.getCurrentItem());
    }

    @Test
    public void aFailedSubcategoryRequestClosesTheProgress() throws Exception {
        String url = Webservices.subcatogarylist_URL;
        // Points the request at a page the host does not serve, so the subcategory request fails.
        Webservices.subcatogarylist_URL = Webservices.HOST_URL + "missing.php";
        try {
            // The dialog showing before the tap is noted so that the wait can tell the new
            // progress dialog apart from it.
            Dialog before = ShadowDialog.getLatestDialog();
            tapItem(R.id.itemgridview, 0);
            waitForNewDialogToClose(before);
        } finally {
            Webservices.subcatogarylist_URL = url;
        }
    }
}
