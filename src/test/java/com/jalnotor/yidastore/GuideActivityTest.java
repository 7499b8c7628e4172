/*
 * Drives the launcher screen under Robolectric against the test server that MallTestSupport resets
 * before each test. Each test launches GuideActivity from the package's launcher intent and acts
 * on its agreement dialog through ShadowDialog. It then checks which screen was started, whether
 * the guide finishes, and the acceptance flag kept in shared preferences. Each test starts with a
 * fresh application, so its first launch is a first run. Later launches within one test see the
 * flag written earlier in that same test.
 */
package com.jalnotor.yidastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalnotor.yidastore.mine.RegistrationAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J1: the launcher screen, its first-run agreement dialog and the countdown of later runs.
 */
public class GuideActivityTest extends MallTestSupport {

    /**
     * Builds the guide from the real launcher intent, so the launch goes through the manifest as a
     * device would.
     */
    private GuideActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This fails as soon as the manifest's launcher entry stops pointing at GuideActivity.
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the dialog or the countdown is already running
        // when this returns.
        return Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
    }

    private String accepted() {
        Context context = RuntimeEnvironment.getApplication();
        // "0" is the default when nothing has been stored, which is what the reject test expects;
        // an accept writes "1".
        return context.getSharedPreferences("IsFrist", Context.MODE_PRIVATE).getString("IsFrists", "0");
    }

    @Test
    public void acceptOpensMainAndIsRemembered() throws Exception {
        GuideActivity guide = launch();
        // This dialog is kept so that later launches can be shown to open no new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesyesyes).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals("1", accepted());

        // later runs: no dialog, a countdown from 3 s that opens the main screen by itself
        GuideActivity again = launch();
        // Getting the same dialog object back means this launch opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // A label starting with "2s" proves the countdown has ticked once down from 3; waitFor
        // keeps idling the looper until the timer's update lands.
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_tiaoguo)).getText().toString().startsWith("2s"));
        waitFor(() -> again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        // ... or at once on "skip"
        GuideActivity third = launch();
        click(third, R.id.tv_tiaoguo);
        assertEquals(MainActivity.class.getName(), nextStarted(third).getComponent().getClassName());
        assertTrue(third.isFinishing());

        // ... but not after back was pressed during the countdown
        ActivityController<GuideActivity> left = Robolectric.buildActivity(GuideActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Sleeping 3.5 s passes the 3 s countdown, so any start it would have posted is now
        // pending; idling delivers it before the check that nothing started.
        Thread.sleep(3500);
        shadowOf(getMainLooper()).idle();
        assertNull(nextStarted(left.get()));
    }

    @Test
    public void rejectEndsTheAppAndAsksAgainNextTime() {
        GuideActivity guide = launch();
        // Pressing the reject button ends the guide without starting any screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.nonono).performClick();
        assertTrue(guide.isFinishing());
        assertNull(nextStarted(guide));
        // Rejecting writes nothing, so the flag keeps its default and the next launch counts as a
        // first run.
        assertEquals("0", accepted());
        GuideActivity again = launch();
        // The new dialog still has its accept button, and the guide stays open waiting for an
        // answer.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes));
        assertFalse(again.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        GuideActivity guide = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.showshwo);
        Spanned spanned = (Spanned) text.getText();
        // Spans come back in text order, user agreement first and privacy policy second; checking
        // the bracketed text of each makes a reordered string fail here.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        // Calling the span's onClick does what a tap on that text would do.
        links[1].onClick(text);
        Intent page = nextStarted(guide);
        assertEquals(RegistrationAgreementActivity.class.getName(), page.getComponent().getClassName());
        // The page learns which document to show from the "name" extra, given without the
        // brackets.
        assertEquals("隐私政策", page.getStringExtra("name"));

        // on a first run no security codes are fetched yet; the page still shows the server's text
        WebView web = Robolectric.buildActivity(RegistrationAgreementActivity.class, page).setup().get().findViewById(R.id.web_view);
        // The content arrives through loadDataWithBaseURL after a server reply, so the looper is
        // idled until the shadow has recorded a load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所必需的范围内"));
    }
}
