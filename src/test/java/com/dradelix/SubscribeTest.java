/*
 * Walks the subscribe and verify screens reached from drawer row 8. It checks the field rules, a
 * full subscribe-then-verify round using the code the web service stub writes to its log, and that
 * the progress dialogs close when a reply is not JSON. Each test instance gets its own mobile
 * number, so codes for other numbers in the shared log are never picked up. textedCode only works
 * after subscribe, once the log holds the line for this number.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.fragment.HomeScreenFragment;
import com.dradelix.fragment.VerifyFragment;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubscribeTest extends DashBoardRun {
    /**
     * "98" followed by the nanosecond clock modulo 10^8. For example, nanoTime 123456789012 gives
     * 9856789012. A smaller remainder gives fewer than ten digits.
     */
    private final String mobile = "98" + System.nanoTime() % 100000000L;

    private void fill(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    private void subscribe() throws Exception {
        drawerRow(8);
        idle();
        fill(R.id.subs_mob, mobile);
        fill(R.id.subs_email, "reader@example.com");
        find(R.id.subs_button).performClick();
        waitFor(() -> ("Thank you for subscribing. A verification code has been sent to " + mobile).equals(alertMessage()));
    }

    /** The code the stub texted to the mobile, from its console. */
    private String textedCode() throws Exception {
        List<String> console = Files.readAllLines(Paths.get("stubs/webservice.log"));
        String prefix = "SMS to " + mobile + ": your verification code is ";
        // Scans from the end, so the newest code wins if this number was texted more than once.
        for (int i = console.size() - 1; i >= 0; i--) {
            if (console.get(i).startsWith(prefix)) {
                return console.get(i).substring(prefix.length());
            }
        }
        throw new AssertionError("no code texted to " + mobile);
    }

    private void verify(String code, String message) throws Exception {
        find(R.id.verify_button).performClick();
        idle();
        assertTrue(screen() instanceof VerifyFragment);
        fill(R.id.veri_mob, mobile);
        find(R.id.veriotp_button).performClick();
        // A tap with only the mobile filled must be refused with a toast before any code is
        // entered.
        assertEquals("Please Put OTP", ShadowToast.getTextOfLatestToast());
        fill(R.id.veri_otp, code);
        find(R.id.veriotp_button).performClick();
        waitFor(() -> message.equals(alertMessage()));
        // Pressing the dialog's positive button returns to the home screen whether or not the code
        // was right.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen() instanceof HomeScreenFragment);
    }

    @Test
    public void subscribeNeedsBothFieldsAndVerifyButtonOpensVerify() throws Exception {
        drawerRow(8);
        idle();
        find(R.id.subs_button).performClick();
        assertEquals("Mobile No. can't Blank", ShadowToast.getTextOfLatestToast());
        fill(R.id.subs_mob, mobile);
        find(R.id.subs_button).performClick();
        assertEquals("Please Put email Id", ShadowToast.getTextOfLatestToast());
        find(R.id.verify_button).performClick();
        idle();
        assertTrue(screen() instanceof VerifyFragment);
    }

    @Test
    public void verifyAcceptsOnlyTheTextedCode() throws Exception {
        subscribe();
        String code = textedCode();
        // Any code other than the texted one must be refused. 1000 is tried unless it happens to
        // be the real code, in which case 1001 is tried.
        verify(code.equals("1000") ? "1001" : "1000", "Wrong verification code");
        // Verify ends on the home screen, so the subscribe screen is reopened from the drawer
        // before the second attempt.
        drawerRow(8);
        idle();
        verify(code, "Your mobile number is verified");
    }

    @Test
    public void subscribeAndVerifyCloseTheProgressWhenTheReplyIsNotJson() throws Exception {
        HttpServer garbage = serve("<html>busy</html>");
        String subscribe = Webservices.subscribe_URL;
        String verify = Webservices.verify_URL;
        // One server answers both URLs with HTML, so the reply to each request is not JSON.
        Webservices.subscribe_URL = Webservices.verify_URL = "http://127.0.0.1:" + garbage.getAddress().getPort() + "/";
        try {
            drawerRow(8);
            idle();
            fill(R.id.subs_mob, mobile);
            fill(R.id.subs_email, "reader@example.com");
            Dialog before = ShadowDialog.getLatestDialog();
            find(R.id.subs_button).performClick();
            waitForNewDialogToClose(before);
            find(R.id.verify_button).performClick();
            idle();
            fill(R.id.veri_mob, mobile);
            fill(R.id.veri_otp, "1000");
            before = ShadowDialog.getLatestDialog();
            find(R.id.veriotp_button).performClick();
            waitForNewDialogToClose(before);
        } finally {
            Webservices.subscribe_URL = subscribe;
            Webservices.verify_URL = verify;
            garbage.stop(0);
        }
    }
}
