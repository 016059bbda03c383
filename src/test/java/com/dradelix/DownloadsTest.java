/*
 * Covers the downloads screen reached from drawer row 5. It saves a magazine PDF from the grid and
 * from the magazine's detail screen, and checks the toast when the server has no PDF. It also
 * checks that a title which would leave the download folder is refused. Saved files are looked for
 * under external storage, in a Dradelix folder named by the title.
 */
package com.dradelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Environment;
import android.widget.AdapterView;

import com.dradelix.Utilites.Webservices;
import com.dradelix.adapter.DownloadAdapter;
import com.dradelix.fragment.DownloadDescription_Fragment;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DownloadsTest extends DashBoardRun {

    private void openDownloads() throws Exception {
        drawerRow(5);
        waitFor(() -> ((AdapterView<?>) find(R.id.download_gridview)).getCount() == 2);
    }

    private void assertSaved(String path) throws Exception {
        waitFor(() -> "File Download Sucessfully".equals(ShadowToast.getTextOfLatestToast()));
        File pdf = new File(Environment.getExternalStorageDirectory(), path);
        // A saved file is checked by its PDF header, so an error page saved under the PDF's name
        // still fails.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    @Test
    public void gridDownloadButtonSavesTheMagazine() throws Exception {
        openDownloads();
        tapInRow(R.id.download_gridview, 0, R.id.download_button);
        assertSaved("Dradelix/November Issue/november.pdf");
    }

    @Test
    public void gridDownloadButtonToastsWhenTheServerHasNoPdf() throws Exception {
        String lost = "{\"m_name\":\"Lost\",\"m_title\":\"Lost Issue\",\"m_description\":\"\","
                + "\"m_pdf\":\"" + Webservices.HOST_URL + "missing.pdf\","
                + "\"images\":[{\"mg_image_name\":\"" + Webservices.HOST_URL + "img/m1.png\"}]}";
        // The list server answers every request with two copies of one entry, whose m_pdf names a
        // file the service lacks.
        HttpServer list = serve("{\"response\":[" + lost + "," + lost + "]}");
        String url = Webservices.Downloads_URL;
        // Webservices URLs are static and shared. The finally block restores this one and stops
        // the server, or later tests would call a dead port.
        Webservices.Downloads_URL = "http://127.0.0.1:" + list.getAddress().getPort() + "/magazine_list.php";
        try {
            drawerRow(5);
            tapInRow(R.id.download_gridview, 0, R.id.download_button);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error occured: Status"));
        } finally {
            Webservices.Downloads_URL = url;
            list.stop(0);
        }
    }

    @Test
    public void readMoreShowsTheMagazineAndItsDownloadSavesIt() throws Exception {
        openDownloads();
        tapInRow(R.id.download_gridview, 1, R.id.read_more);
        assertTrue(screen() instanceof DownloadDescription_Fragment);
        assertEquals("Pune Guide", text(R.id.down_title));
        assertEquals("Where to shop in Pune.", text(R.id.down_desc).trim());
        find(R.id.download_button).performClick();
        assertSaved("Dradelix/Pune Guide/pune-guide.pdf");
    }

    @Test
    public void titlesThatLeaveTheFolderAreRefused() throws Exception {
        openDownloads();
        String pdf = Webservices.HOST_URL + "pdf/x.pdf";
        ((DownloadAdapter) ((AdapterView<?>) find(R.id.download_gridview)).getAdapter()).downloadpdf(pdf, "../x");
        Bundle b = new Bundle();
        b.putString("title", "../x");
        b.putString("description", "");
        b.putString("pdfurl", pdf);
        DashBoardActivity.CallDownloadDescription(b);
        idle();
        find(R.id.download_button).performClick();
        idle();
        assertEquals("Error occured: invalid file name", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x").exists());
    }
}
