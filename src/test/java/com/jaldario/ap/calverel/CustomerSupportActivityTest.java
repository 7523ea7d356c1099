/*
 * Robolectric tests of the support screen: the contact mail built from the device and the
 * diagnostic log, which log file gets attached, the external page buttons, and how the log empties
 * itself when it grows too large.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import app.calverel.ui.DiagnosticLog;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportActivityTest {
    private CustomerSupportActivity activity;

    @Before
    public void start() {
        // Dropping the singleton gives each test an empty log.
        DiagnosticLog.instance = null;
        activity = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
    }

    /**
     * Clicks contact and returns the intent it started; each call takes that intent off
     * Robolectric's queue of started activities.
     */
    private Intent contact() {
        activity.findViewById(R.id.supportContactButton).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactSendsTheMailWithTheDiagnostics() {
        // The support text is two strings joined by one space.
        assertEquals(activity.getString(R.string.support_contact) + " "
                        + activity.getString(R.string.user_hates_app_get_feedback_long),
                ((TextView) activity.findViewById(R.id.customerSupportText)).getText().toString());
        DiagnosticLog.getInstance().logInfo("camera bound");
        ((CheckBox) activity.findViewById(R.id.attachDiagnosticsCheckbox)).setChecked(true);
        // The maker and model set here appear in the subject's bracketed device part.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        Intent mail = contact();
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[DC]A[Acme X1][177] " + activity.getString(R.string.app_name),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("---DIAGNOSTICS--\n"));
        assertTrue(text.contains(";camera bound;"));
        // Attaching also writes the log to calverel-diag.log in the cache directory.
        assertTrue(new File(activity.getCacheDir(), "calverel-diag.log").length() > 0);

        // A model that starts with the maker is kept; without the box nothing is attached.
        ShadowBuild.setModel("Acme X2");
        ((CheckBox) activity.findViewById(R.id.attachDiagnosticsCheckbox)).setChecked(false);
        mail = contact();
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("[DC]A[Acme X2]["));
        assertFalse(mail.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theNewestNonEmptyDiagnosticsFileIsAttached() throws Exception {
        long now = System.currentTimeMillis();
        File newest = new File(activity.getCacheDir(), "calverel-diag-2.log");
        try (FileWriter w = new FileWriter(newest)) {
            w.write("newest entry");
        }
        // Times are set ahead of now so both files are newer than anything written during setup.
        newest.setLastModified(now + 60_000);
        // This file is the newest by time but empty, so it must be passed over for the older one
        // with text.
        File empty = new File(activity.getCacheDir(), "calverel-diag-3.log");
        empty.createNewFile();
        empty.setLastModified(now + 120_000);
        ((CheckBox) activity.findViewById(R.id.attachDiagnosticsCheckbox)).setChecked(true);
        // The body is the header line, the file's text and a closing newline.
        assertEquals("---DIAGNOSTICS--\nnewest entry\n", contact().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOpenTheirPages() {
        // Each button starts a view intent whose data ends with the expected page or store id.
        activity.findViewById(R.id.supportTtsErrorButton).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.google.android.tts"));
        activity.findViewById(R.id.euCookieConsentLink).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("policy-dc.html"));
        activity.findViewById(R.id.promoCallannounceButton).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.example.vreader"));
        // The support button is the checked one in the bottom bar.
        assertTrue(((Checkable) activity.findViewById(R.id.customerSupportButton)).isChecked());
    }

    @Test
    public void theLogIsDroppedWholePastItsLimit() {
        DiagnosticLog log = DiagnosticLog.getInstance();
        log.logError("boom", new IllegalStateException("bad state"));
        // An error entry holds the tag followed by the exception's toString.
        String entry = log.buffer.toString();
        assertTrue(entry.contains(";boom;java.lang.IllegalStateException: bad state"));
        // Past the limit the whole buffer is dropped rather than trimmed: the earlier error is
        // gone, and each entry ends with ;message; and a newline.
        log.logInfo("x".repeat(60_001));
        log.logInfo("after");
        assertTrue(log.buffer.toString().endsWith(";after;\n"));
        assertFalse(log.buffer.toString().contains("boom"));
    }
}
