/*
 * Opens the coupons screen from drawer row 2 and waits for the service's two deals. It then taps
 * the details button of the second deal and checks the detail screen's fields against that deal.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.dradelix.fragment.CoupanDescription_Fragment;

import org.junit.Test;

public class CouponsTest extends DashBoardRun {

    @Test
    public void listsTheDealsAndDetailsOpensOne() throws Exception {
        drawerRow(2);
        waitFor(() -> ((AdapterView<?>) find(R.id.coupansgridview)).getCount() == 2);
        // Position 1 is the second deal, which the expected values below describe.
        tapInRow(R.id.coupansgridview, 1, R.id.detail_button);
        assertTrue(screen() instanceof CoupanDescription_Fragment);
        assertEquals("Phone Fest", text(R.id.text_heading));
        assertEquals("10%", text(R.id.text_cou_discount));
        assertEquals("Gadget World", text(R.id.shop_name));
        assertEquals("2030-06-30", text(R.id.end_date));
        assertEquals("On smart phones.", text(R.id.text_cou_description).trim());
    }
}
