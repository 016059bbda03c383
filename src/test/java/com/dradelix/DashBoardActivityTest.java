/*
 * Checks the dashboard shell: the drawer's nine rows and the start screen, and the menu and back
 * icons. It also checks the four web-page screens reached from the drawer. The last test checks
 * that screens recreated by a rotation attach their dialogs to the new activity. Every test starts
 * from DashBoardRun's setup, with the home grid already filled.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.AboutUs_Fragment;
import com.dradelix.fragment.ContectFragment;
import com.dradelix.fragment.HomeScreenFragment;
import com.dradelix.fragment.PromotersFragment;
import com.dradelix.fragment.SubCatogary_Fragment;
import com.dradelix.fragment.TeamFrament;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DashBoardActivityTest extends DashBoardRun {

    @Test
    public void startsWithTheDrawerAndTheHomeScreen() {
        assertEquals(9, ((ListView) find(R.id.drawer_list)).getAdapter().getCount());
        assertTrue(screen() instanceof HomeScreenFragment);
        assertEquals("HOME", text(R.id.app_name_tv));
        assertEquals(3, ((GridView) find(R.id.itemgridview)).getCount());
    }

    @Test
    public void menuIconOpensAndClosesTheDrawerAndBackIconReturns() throws Exception {
        DrawerLayout drawer = find(R.id.drawer_layout);
        View content = find(R.id.lldrawercontent);
        find(R.id.menu_img).performClick();
        // DrawerLayout slides with a scroller, so computeScroll is called on each pass to move the
        // animation on before isDrawerOpen is read.
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(content); });
        find(R.id.menu_img).performClick();
        waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerOpen(content); });

        openCategory(1);
        assertTrue(screen() instanceof SubCatogary_Fragment);
        assertEquals(View.VISIBLE, find(R.id.back_img).getVisibility());
        find(R.id.back_img).performClick();
        idle();
        assertTrue(screen() instanceof HomeScreenFragment);
    }

    @Test
    public void drawerPagesShowTheirPagesFromTheService() throws Exception {
        // The four arrays are read in step. Index i pairs a drawer row with the screen class,
        // title and page it must show: row 4 gives TeamFrament, titled Photo Gallery, loading
        // photo_gallery.php.
        int[] rows = {1, 4, 6, 7};
        Class<?>[] screens = {AboutUs_Fragment.class, TeamFrament.class, PromotersFragment.class, ContectFragment.class};
        String[] titles = {"About Us", "Photo Gallery", "Promoters", "Contact Us"};
        String[] pages = {"about_us.php", "photo_gallery.php", "promoters.php", "contact_us.php"};
        for (int i = 0; i < rows.length; i++) {
            drawerRow(rows[i]);
            idle();
            assertEquals(screens[i], screen().getClass());
            assertEquals(titles[i], text(R.id.app_name_tv));
            String url = shadowOf((WebView) find(R.id.webView1)).getLastLoadedUrl();
            assertEquals(Webservices.HOST_URL + pages[i], url);
            // Fetches the page from the service and checks its heading, so the URL must lead to a
            // live page, not merely be set on the WebView.
            try (InputStream page = new URL(url).openStream()) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + titles[i] + "</h1>"));
            }
        }
    }

    /** Rotates the device, so the system recreates the activity and the screen shown in it. */
    private void rotate() throws Exception {
        idle();
        // Counts the dialogs shown so far, so that only those shown after the recreate are
        // checked.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.recreate();
        activity = controller.get();
        idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Each new dialog's context wraps a base context, which must be the new activity and not
        // the destroyed one.
        for (Dialog dialog : dialogs.subList(shown, dialogs.size())) {
            assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        }
    }

    @Test
    public void screensRecreatedByARotationShowTheirDialogsOnTheNewActivity() throws Exception {
        // Rotates in turn on the events screen, the coupons screen, the subcategory screen, the
        // empty shop list and a shop detail. The mum search waits for the no-shops alert before it
        // rotates.
        drawerRow(3);
        rotate();
        drawerRow(2);
        rotate();
        openCategory(0);
        rotate();
        openShopList("mum");
        waitFor(() -> "No shop found!".equals(alertMessage()));
        rotate();
        openShopList("pun");
        tapItem(R.id.shop_list, 0);
        rotate();
    }
}
