/*
 * Checks the shop list screen reached by searching "pun" or "mum". A simulated GPS fix must show
 * up as the start point of the directions link, the title bar icons must swap the list and grid
 * views, and an empty result must show a dialog.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;

import com.dradelix.fragment.ProductDetails_Fragment;

import org.junit.Test;

public class ShopListTest extends DashBoardRun {

    @Test
    public void searchesFromTheDevicesLocationAndMapsTheWayFromIt() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.50);
        here.setLongitude(73.80);
        // The fix is simulated before the list opens, so it is already there when the shop list
        // screen starts.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        openShopList("pun");
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() == 2);
        assertEquals("Style Hub", shopName(R.id.shop_list, 0));
        assertEquals("Trend Street", shopName(R.id.shop_list, 1));

        tapItem(R.id.shop_list, 0);
        assertTrue(screen() instanceof ProductDetails_Fragment);
        find(R.id.map_button).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        // saddr is the simulated fix, printed as 18.5 and 73.8 because Java's double to text
        // conversion drops the trailing zero of 18.50 and 73.80. daddr is Style Hub's location,
        // the shop tapped as row 0.
        assertEquals("http://maps.google.com/maps?saddr=18.5,73.8&daddr=18.5074,73.8077", directions.getDataString());
        // The intent names the Google Maps package explicitly rather than leaving the choice of
        // app open.
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
    }

    @Test
    public void titleBarIconsSwitchBetweenListAndGrid() throws Exception {
        openShopList("pun");
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() == 2);
        assertEquals(View.VISIBLE, find(R.id.gridmenu).getVisibility());
        find(R.id.gridmenu).performClick();
        assertEquals(View.VISIBLE, find(R.id.itemgridview).getVisibility());
        assertEquals(View.GONE, find(R.id.shop_list).getVisibility());
        // Both views must show the same rows; row 1 is compared as a sample.
        assertEquals(shopName(R.id.shop_list, 1), shopName(R.id.itemgridview, 1));
        find(R.id.listmenu).performClick();
        assertEquals(View.VISIBLE, find(R.id.shop_list).getVisibility());
        assertEquals(View.GONE, find(R.id.itemgridview).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.gridmenu).getVisibility());
    }

    @Test
    public void noShopFoundShowsItsDialog() throws Exception {
        openShopList("mum");
        waitFor(() -> "No shop found!".equals(alertMessage()));
        // With no shops found, the grid icon stays hidden, so there is nothing to switch to.
        assertEquals(View.GONE, find(R.id.gridmenu).getVisibility());
        assertEquals(0, ((AdapterView<?>) find(R.id.shop_list)).getCount());
    }
}
