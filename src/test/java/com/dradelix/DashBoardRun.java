/*
 * Base class for the app tests. startApp builds and shows DashBoardActivity, then waits for the
 * home grid to fill before any test runs. The helpers poll the main looper, because the app's
 * requests finish elsewhere and post back to it. screen, find and text read what the activity
 * shows, and the tap helpers wait for their list to fill first. serve gives a one-reply server to
 * tests that point a Webservices URL at it.
 */
package com.dradelix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts DashBoardActivity against the stub web service (stubs/with-stub.sh) and drives it as a
 * user would, letting the main looper run while the app's requests and image loads finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DashBoardRun {
    protected ActivityController<DashBoardActivity> controller;
    protected DashBoardActivity activity;

    @Before
    public void startApp() throws Exception {
        controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ((AdapterView<?>) find(R.id.itemgridview)).getCount() > 0);
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // Allows 15 seconds. Each pass sleeps 10 ms so background work can progress, then idles
        // the main looper for 50 ms, running what falls due. Only after that is the condition
        // checked, so it always sees at least one looper pass.
        long end = System.currentTimeMillis() + 15000;
        do {
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in time");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        } while (!condition.call());
    }

    /** Lets the app run a while, for what may not happen. */
    protected void idle() throws Exception {
        // Fifty passes of the same step as waitFor, about half a second of real time and 2.5
        // seconds of looper time, with nothing to end them early.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    protected Fragment screen() {
        // The fragment in container_dash, the container where the app shows its screens.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_dash);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        // The cast is unchecked, so a wrong view type for id fails at the caller's assignment, not
        // here.
        return (T) activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The shop name shown in the row at position of a shop list or grid. */
    protected String shopName(int listId, int position) {
        AdapterView<?> shops = find(listId);
        // Builds a fresh row through the adapter, so this works even for a row that isn't laid
        // out.
        View row = shops.getAdapter().getView(position, null, shops);
        return ((TextView) row.findViewById(R.id.shop_name)).getText().toString();
    }

    protected void drawerRow(int position) {
        AdapterView<?> rows = find(R.id.drawer_list);
        // Clicks by adapter position with a null view, so the drawer need not be open.
        rows.performItemClick(null, position, position);
    }

    /** Waits for the screen's grid or list to fill, then taps its item. */
    protected void tapItem(int id, int position) throws Exception {
        waitFor(() -> find(id) != null && ((AdapterView<?>) find(id)).getCount() > position);
        AdapterView<?> items = find(id);
        items.performItemClick(null, position, position);
        idle();
    }

    /** Waits for the grid's row to be laid out, then taps the view in it. */
    protected void tapInRow(int gridId, int position, int viewId) throws Exception {
        // Counts children, not adapter items, because only a laid-out row has a view to click.
        waitFor(() -> find(gridId) != null && ((AdapterView<?>) find(gridId)).getChildCount() > position);
        AdapterView<?> grid = find(gridId);
        grid.getChildAt(position).findViewById(viewId).performClick();
        idle();
    }

    /** Starts a small server inside the test that answers every request with json; stop it after. */
    protected HttpServer serve(String json) throws IOException {
        // Port 0 lets the system pick a free port, which callers read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is that of the UTF-8 bytes, not the string's characters, so a non-ASCII
            // reply is not cut short.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Waits until a dialog newer than before, such as a screen's progress, has closed. */
    protected void waitForNewDialogToClose(Dialog before) throws Exception {
        // The latest dialog must differ from before and no longer be showing, so an older dialog
        // that has closed does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    protected String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Opens the home screen's category at position, as far as its subcategory grid. */
    protected void openCategory(int position) throws Exception {
        tapItem(R.id.itemgridview, position);
        waitFor(() -> find(R.id.subitemgridview) != null && ((AdapterView<?>) find(R.id.subitemgridview)).getCount() > 0);
        idle();
    }

    /** Taps a field of the subcategory screen, searches its popup and taps the row. */
    protected void pickFromPopup(int field, String search, int row) throws Exception {
        find(field).performClick();
        // Relies on the field's click showing the popup at once, on this thread.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.Search_et)).setText(search);
        AdapterView<?> rows = popup.findViewById(R.id.list_view);
        // The rows may still be loading, so this waits until the row asked for exists.
        waitFor(() -> rows.getCount() > row);
        rows.performItemClick(null, row, row);
        idle();
    }

    /** Opens the shops of the first subcategory of the first category in the city searched for. */
    protected void openShopList(String city) throws Exception {
        openCategory(0);
        pickFromPopup(R.id.city_ed, city, 0);
        tapItem(R.id.subitemgridview, 0);
    }
}
