/*
 * Drives the shop screen and the product screens it leads to through the app's UI. Most tests use
 * Pune's two men's-fashion shops from the web service, and one test uses a local server for a
 * made-up shop. openShop is the shared entry point, and every test relies on it leaving the named
 * shop's screen showing. The checks cover the shop header, switching between grid and list, the
 * empty-shop toast, the product details screen and the image reset in reused grid cells.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.ProductDescription_fragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductTest extends DashBoardRun {

    /** Opens the shop of Pune's men's fashion that is named. */
    private void openShop(String name) throws Exception {
        openShopList("pun");
        waitFor(() -> ((AdapterView<?>) find(R.id.shop_list)).getCount() == 2);
        // List order is not assumed: if row 0 is not the named shop, row 1 is taken. This works
        // only while exactly two shops come back, which the wait above ensures.
        tapItem(R.id.shop_list, name.equals(shopName(R.id.shop_list, 0)) ? 0 : 1);
        // Waiting for the header name means the shop's reply has arrived before the caller asserts
        // anything.
        waitFor(() -> name.equals(text(R.id.shop_name)));
    }

    @Test
    public void showsTheShopAndItsProductsInGridOrList() throws Exception {
        openShop("Style Hub");
        waitFor(() -> ((AdapterView<?>) find(R.id.productgridview)).getCount() > 0);
        assertEquals("Style Hub", text(R.id.shop_name));
        assertEquals("9820000001", text(R.id.shop_phone));
        assertEquals("12 Karve Road, Kothrud", text(R.id.shop_location));
        assertEquals("stylehub@example.com", text(R.id.shop_email));
        assertEquals(2, ((AdapterView<?>) find(R.id.productgridview)).getCount());
        // change_icon toggles the views: one tap shows the list and hides the grid, and a second
        // tap brings the grid back.
        find(R.id.change_icon).performClick();
        assertEquals(View.VISIBLE, find(R.id.product_list).getVisibility());
        assertEquals(View.GONE, find(R.id.productgridview).getVisibility());
        assertEquals(2, ((AdapterView<?>) find(R.id.product_list)).getCount());
        find(R.id.change_icon).performClick();
        assertEquals(View.VISIBLE, find(R.id.productgridview).getVisibility());
    }

    @Test
    public void aShopWithoutProductsSaysSo() throws Exception {
        openShop("Trend Street");
        waitFor(() -> "Sorry! No Product Avlible".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((AdapterView<?>) find(R.id.productgridview)).getCount());
    }

    @Test
    public void productTapShowsItsDetails() throws Exception {
        openShop("Style Hub");
        tapItem(R.id.productgridview, 0);
        assertTrue(screen() instanceof ProductDescription_fragment);
        assertEquals("Rs. 1999", text(R.id.text_discount));
        assertEquals("A classic denim jacket.", text(R.id.text_description).trim());
        assertEquals("Cotton\n\nMachine wash", text(R.id.text_specification));
        ViewGroup strip = find(R.id.horizontallist);
        // The strip's first child holds one view per image of the product, so a count of 2 means
        // both images of the first product were laid out.
        assertEquals(2, ((ViewGroup) strip.getChildAt(0)).getChildCount());
        waitFor(() -> ((ImageView) find(R.id.selected_imageview)).getDrawable() != null);
    }

    @Test
    public void aRecycledProductCellDropsTheImageOfItsLastProduct() throws Exception {
        // Template for one product; String.format fills in its id, its name and the URL of its
        // only image.
        String product = "{\"product_id\":\"%s\",\"product_name\":\"%s\",\"product_price\":\"Rs. 10\","
                + "\"product_description\":\"\",\"product_features\":\"\",\"images\":[{\"p_image_id\":\"1\",\"p_image_name\":\"%s\"}]}";
        // A local server answers the product list request for this test. The second product's
        // image name is empty.
        HttpServer shop = serve("{\"shop_id\":\"9\",\"shop_name\":\"Corner Shop\",\"shop_mobile\":\"\",\"shop_address\":\"\","
                + "\"shop_email\":\"\",\"shop_website\":\"\",\"shop_logo\":\"" + Webservices.HOST_URL + "img/p1.png\",\"product_list\":["
                + String.format(product, "1", "Shown", Webservices.HOST_URL + "img/p1.png") + ","
                + String.format(product, "2", "Unshown", "") + "]}");
        String url = Webservices.Productlist_URL;
        // openShop returns only once the header shows Corner Shop, a name found only in this
        // server's reply. So the request is finished before the URL is restored and the server
        // stopped.
        Webservices.Productlist_URL = "http://127.0.0.1:" + shop.getAddress().getPort() + "/product_list.php";
        try {
            openShop("Corner Shop");
        } finally {
            Webservices.Productlist_URL = url;
            shop.stop(0);
        }
        AdapterView<?> grid = find(R.id.productgridview);
        waitFor(() -> grid.getCount() == 2);
        // Position 0 is the product with a real image. Its cell is built straight from the adapter
        // so that the same View object can be passed back in below.
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView image = cell.findViewById(R.id.shop_logo);
        // Waits until the downloaded image has replaced the launcher placeholder in that cell.
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.launcher);
        // Rebinding the same cell to product 2, which has no image, must put the launcher
        // placeholder back rather than leave product 1's picture showing.
        grid.getAdapter().getView(1, cell, grid);
        assertEquals(R.drawable.launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
