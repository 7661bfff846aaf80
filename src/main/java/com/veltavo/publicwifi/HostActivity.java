/*
 * Gives every activity a progress dialog that is built once and a way to place fragments in
 * frg_container. onCreate must run before addFragment or showFragment, because it fetches the
 * support fragment manager that both use. Both methods tag the fragment with its class's simple
 * name, so findFragmentByTag can find the screen later.
 */
package com.veltavo.publicwifi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.veltavo.publicwifi.manager.LanguageStrings;

/**
 * Base of the app's activities: one progress indicator and the screen stack in frg_container.
 * addFragment replaces the stack's base screen under its class's simple name; showFragment puts
 * a screen on top, and the back button pops it.
 */
public class HostActivity extends FragmentActivity {
    /**
     * Set in onCreate. It is package-private, so subclasses and the tests use it directly to look
     * up screens by tag.
     */
    FragmentManager fragmentManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fragmentManager = this.getSupportFragmentManager();
    }

    public void showProgress() {
        // The dialog is built on the first call and reused after that. It is not cancelable, so
        // the back button cannot dismiss it and only hideProgress closes it.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
        }
        // The message is set again on every call, so a language chosen since the last showing
        // takes effect.
        this.progressDialog.setMessage(LanguageStrings.getLocalizedString(LanguageStrings.waitMessages));
        this.progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when showProgress never ran or the dialog is already hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void addFragment(Fragment fragment) {
        // replace removes whatever the container holds and is not put on the back stack, so back
        // never brings the old base screen back.
        this.fragmentManager.beginTransaction().replace(R.id.frg_container, fragment, fragment.getClass().getSimpleName()).commit();
    }

    public void showFragment(Fragment fragment) {
        // add keeps the screen underneath alive. addToBackStack(null) lets back, or popBackStack,
        // remove the top screen again.
        this.fragmentManager.beginTransaction().add(R.id.frg_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
    }
}
