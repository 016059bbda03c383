/*
 * Exercises the app's request helper from GlobalValues against the web service. Both callbacks of
 * one listener write into a shared buffer, so each test waits until the buffer is non-empty and
 * then inspects what was delivered.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.Utilites.Webservices;

import java.net.ServerSocket;
import java.util.Collections;

import org.junit.Test;

public class MethodManagerTest extends DashBoardRun {
    /**
     * Collects everything the listener receives; onError writes the literal "error", so a failure
     * can be told apart from a reply by content alone.
     */
    private final StringBuilder replies = new StringBuilder();
    private final MethodManager_Listner listner = new MethodManager_Listner() {
        @Override
        public void onSuccess(String response) {
            replies.append(response);
        }

        @Override
        public void onError() {
            replies.append("error");
        }
    };

    @Test
    public void sendsTheFieldsAndHandsOnTheReply() throws Exception {
        // Asks for the areas of city 2. The reply must list Bandra and not Kothrud, which shows
        // the city_id field actually reached the server.
        GlobalValues.getMethodManagerObj(activity).getarealist(Collections.singletonMap("city_id", "2"), listner);
        waitFor(() -> replies.length() > 0);
        assertTrue(replies.toString(), replies.toString().contains("Bandra"));
        assertFalse(replies.toString().contains("Kothrud"));
    }

    @Test
    public void aFailedRequestEndsInOnError() throws Exception {
        String url = Webservices.citylist_URL;
        int closed;
        // Binding port 0 takes a free port, and closing it at once leaves a port with nothing
        // listening, so the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Webservices URLs are static fields, so the old one is put back in finally; otherwise
        // later tests would hit the dead port.
        Webservices.citylist_URL = "http://127.0.0.1:" + closed + "/city_list.php";
        try {
            GlobalValues.getMethodManagerObj(activity).getcitylist(listner);
            waitFor(() -> replies.length() > 0);
            assertEquals("error", replies.toString());
        } finally {
            Webservices.citylist_URL = url;
        }
    }
}
