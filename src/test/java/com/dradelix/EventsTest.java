/*
 * Covers the events screen of drawer row 3, an EventPagerFragment whose pager holds an upcoming
 * page and a past page as child fragments. The tests check switching pages by each page's tab, the
 * list of upcoming events and one event's detail, the alert when the service returns no events,
 * and that the progress dialog closes when the reply isn't JSON.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.EventDescription_Fragment;
import com.dradelix.fragment.EventPagerFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EventsTest extends DashBoardRun {

    private View page(int position) {
        // The child fragment at position in the events screen's fragment manager, in the order
        // getFragments gives. The tab checks below take 0 as the upcoming page and 1 as the past
        // page.
        return screen().getChildFragmentManager().getFragments().get(position).getView();
    }

    @Test
    public void tabsSwitchBetweenUpcomingAndPastEvents() throws Exception {
        drawerRow(3);
        idle();
        assertTrue(screen() instanceof EventPagerFragment);
        // Waiting on the past page's grid makes sure both pages have their views before their tabs
        // are clicked.
        waitFor(() -> ((AdapterView<?>) page(1).findViewById(R.id.past_evntgridview)).getCount() == 1);
        page(0).findViewById(R.id.past_tab).performClick();
        idle();
        assertEquals(1, EventPagerFragment.mViewPager.getCurrentItem());
        page(1).findViewById(R.id.upcoming_tab).performClick();
        idle();
        assertEquals(0, EventPagerFragment.mViewPager.getCurrentItem());
    }

    @Test
    public void eachUpcomingEventIsListedOnceWithItsOwnImages() throws Exception {
        drawerRow(3);
        waitFor(() -> ((AdapterView<?>) find(R.id.upcom_evntgridview)).getCount() > 0);
        assertEquals(2, ((AdapterView<?>) find(R.id.upcom_evntgridview)).getCount());
        tapInRow(R.id.upcom_evntgridview, 1, R.id.event_button);
        assertTrue(screen() instanceof EventDescription_Fragment);
        assertEquals("Food Carnival", text(R.id.title));
        assertEquals("Bandra Fort, Mumbai", text(R.id.address));
        ViewGroup strip = find(R.id.event_horizontallist);
        // The strip's first child holds one view per image of the event, so 2 means the second
        // event's own two images.
        assertEquals(2, ((ViewGroup) strip.getChildAt(0)).getChildCount());
    }

    @Test
    public void pastWithoutEventsSaysSo() throws Exception {
        HttpServer none = serve("{\"status\":\"false\",\"response\":[]}");
        String url = Webservices.Events_URL;
        Webservices.Events_URL = "http://127.0.0.1:" + none.getAddress().getPort() + "/event_list.php";
        try {
            drawerRow(3);
            waitFor(() -> "No Upcoming Event Found".equals(alertMessage()));
        } finally {
            Webservices.Events_URL = url;
            none.stop(0);
        }
    }

    @Test
    public void pastEventsCloseTheProgressWhenTheReplyIsNotJson() throws Exception {
        HttpServer garbage = serve("<html>busy</html>");
        String url = Webservices.Events_URL;
        Webservices.Events_URL = "http://127.0.0.1:" + garbage.getAddress().getPort() + "/event_list.php";
        try {
            Dialog before = ShadowDialog.getLatestDialog();
            drawerRow(3);
            waitForNewDialogToClose(before);
        } finally {
            Webservices.Events_URL = url;
            garbage.stop(0);
        }
    }
}
