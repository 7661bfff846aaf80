/*
 * Runs the launch sequence as a small state machine on page. The delayed init task and the
 * dialogs' callbacks call back into onInitComplete, showNextPage and proceedToMain, which all live
 * on the main thread. Taps on the intro layout move the flow on only while page is 0, so taps
 * during the splash (page -1) and after the network dialog has opened are ignored.
 */
package com.veltavo.publicwifi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.veltavo.publicwifi.dialog.LanguageDialog;
import com.veltavo.publicwifi.dialog.WifiSelectDialog;
import com.veltavo.publicwifi.manager.HotspotDatabase;
import com.veltavo.publicwifi.manager.LanguageStrings;

/**
 * Launcher. After a short splash IntroInitTask copies both databases. A first run then asks for
 * the language and shows the intro images in it, which a tap moves past. The Wi-Fi or 3G/4G
 * choice and the database update check follow, and every outcome of the check opens MainActivity.
 */
public class IntroActivity extends HostActivity implements View.OnClickListener {
    boolean stopped = false;
    ImageView introImage01;
    ImageView introImage02;
    /**
     * -1 until the databases are ready, then the number of pages passed.
     */
    int page = -1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LanguageStrings.getLanguage(this);
        // Runs the same callback type the language dialog later gets, here with no result, before
        // the one-second delay starts.
        new IntroImageCallback(this).onResult(null);
        // Posted on the main looper, so IntroInitTask starts one second later on the UI thread.
        new Handler().postDelayed(new IntroInitTask(this), 1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.stopped = true;
    }

    void bindIntroLayout() {
        this.setContentView(R.layout.activity_intro);
        this.introImage01 = (ImageView) this.findViewById(R.id.introImage01);
        this.introImage02 = (ImageView) this.findViewById(R.id.introImage02);
        this.findViewById(R.id.layoutIntro).setOnClickListener(this);
    }

    /**
     * IntroInitTask runs on the main thread, so the dialogs can open from here.
     */
    void onInitComplete() {
        this.page = 0;
        // -1 means no language is stored yet. The language dialog's callback then takes over the
        // flow instead of showNextPage.
        if (LanguageStrings.getLanguage(this) == -1) {
            final LanguageDialog languageDialog = new LanguageDialog(this);
            languageDialog.setCallback(new IntroImageCallback(this));
            languageDialog.showLanguageChoice();
        }
        else {
            this.showNextPage();
        }
    }

    @Override
    public void onClick(final View view) {
        // Only page 0 reacts to a tap. Later pages move on through the dialogs' callbacks.
        if (this.page == 0) {
            this.showNextPage();
        }
    }

    /**
     * Page 1 is the network choice, page 2 the database update check.
     */
    void showNextPage() {
        ++this.page;
        if (this.page == 1) {
            final WifiSelectDialog wifiSelectDialog = new WifiSelectDialog(this);
            wifiSelectDialog.setCallback(new IntroNextCallback(this));
            wifiSelectDialog.showNetworkChoice();
        }
        else if (this.page == 2 && !HotspotDatabase.getInstance().downloadDatabase(new UpdateCheckListener(this))) {
            this.proceedToMain();
        }
    }

    void proceedToMain() {
        this.startActivity(new Intent(this, MainActivity.class));
        // finish takes the intro out of the task, so back from MainActivity does not return to it.
        this.finish();
    }
}
