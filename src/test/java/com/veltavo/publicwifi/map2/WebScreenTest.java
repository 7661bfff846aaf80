/*
 * Checks MainActivity's web screens under Robolectric: row 3 loads the guide, whose right-hand
 * button loads the inquiry page, and row 4 loads the safe-use page. The language code goes on
 * every URL, and the stored email, URL-encoded, goes on the inquiry URL. page() takes the WebView
 * on top of frg_container, and url() reads the last URL its shadow recorded. Further tests check
 * the English title's layout against the button, refusal to load without network, and how the page
 * clients drive the progress dialog, error toast and JavaScript alert and confirm dialogs.
 */
package com.veltavo.publicwifi.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.MainActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setGuideViewShown(Fixture.context(), true);
    }

    private void open(int row) {
        main = Fixture.main().get();
        main.selectMenu(row);
        Fixture.idle(600);
    }

    /** The web page on top of the screen stack; the fragment manager wraps it in a frame. */
    private WebView page() {
        ViewGroup container = (ViewGroup) main.findViewById(R.id.frg_container);
        // Later screens are added after earlier ones, so the last child is the newest; the cast
        // fails if that child does not hold a WebView first.
        return (WebView) ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(0);
    }

    private String url() {
        return shadowOf(page()).getLastLoadedUrl();
    }

    @Test
    public void guideLoadsWithTheLanguageAndInquiriesWithTheStoredEmail() {
        AppSettings.setUserEmail(Fixture.context(), "someone@example.com");
        open(3);
        // The default language puts language=ko on the URL.
        assertEquals("https://www.hotspot-info.example/app/faq_app_view.jsp?language=ko", url());
        main.findViewById(R.id.btnRight).performClick();
        Fixture.idle(100);
        // The @ in the stored email is escaped as %40.
        assertEquals("https://www.hotspot-info.example/app/voc_app_view.jsp?language=ko&email=someone%40example.com", url());
        // No log line may carry any part of the email.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(line -> line.msg.contains("someone")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void englishGuideTitleEndsBeforeTheInquiriesButton() {
        LanguageStrings.setLanguage(Fixture.context(), 1);
        open(3);
        View title = main.findViewById(R.id.txtTitle);
        int[] titleAt = new int[2];
        int[] buttonAt = new int[2];
        title.getLocationInWindow(titleAt);
        main.findViewById(R.id.btnRight).getLocationInWindow(buttonAt);
        assertEquals(LanguageStrings.userGuideLabels[1], ((TextView) title).getText().toString());
        // The title's right edge must not pass the button's left edge; a long English label must
        // shrink or clip instead of overlapping.
        assertTrue(titleAt[0] + title.getWidth() <= buttonAt[0]);
    }

    @Test
    public void safeUsePageLoadsInEnglishAndNotWithoutNetwork() {
        LanguageStrings.setLanguage(Fixture.context(), 1);
        open(4);
        assertEquals("https://www.hotspot-service.example/app/service_app.jsp?language=en", url());

        Fixture.wifi(false);
        main.selectMenu(3);
        Fixture.idle(600);
        // With the network off, the new guide page loads nothing and the toast is in English
        // (index 1).
        assertNull(url());
        assertEquals(LanguageStrings.networkNotConnectedMessages[1], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageDialogsAnswerThePageAndProgressFollowsLoading() {
        open(4);
        WebView page = page();
        shadowOf(page).getWebViewClient().onPageStarted(page, url(), null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(page).getWebViewClient().onPageFinished(page, url());
        assertFalse(progress.isShowing());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; any received error gives the
        // interrupted-connection toast.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "lookup", url());
        assertEquals(LanguageStrings.connectionInterruptedMessages[0], ShadowToast.getTextOfLatestToast());

        boolean[] answer = new boolean[2];
        // The receiver records the value the page gets back; OK must confirm the alert, giving
        // true.
        JsResult alert = new JsResult(result -> answer[0] = result.getResult());
        shadowOf(page).getWebChromeClient().onJsAlert(page, url(), "hello", alert);
        assertEquals("hello", ((TextView) Fixture.dialog().findViewById(R.id.tvContents)).getText().toString());
        Fixture.click(R.id.btnOk);
        assertTrue(answer[0]);

        JsResult confirm = new JsResult(result -> answer[1] = true);
        shadowOf(page).getWebChromeClient().onJsConfirm(page, url(), "sure?", confirm);
        // The confirm dialog shows the notice label in its title field.
        assertEquals(LanguageStrings.noticeLabels[0], ((TextView) Fixture.dialog().findViewById(R.id.tvContents01)).getText().toString());
        Fixture.click(R.id.btnCancel);
        // Cancel must cancel the JsResult rather than confirm it.
        assertTrue(shadowOf(confirm).wasCancelled());
        assertFalse(answer[1]);
    }
}
