/*
 * Runs when the inquiry fragment finishes and reapplies the FAQ fragment's title and buttons,
 * which VocFragment had replaced with its own.
 */
package com.veltavo.publicwifi.map2;

import android.support.v4.app.Fragment;

class FaqDismissListener implements FragmentListener {
	final FaqClickListener faqListener;

	FaqDismissListener(FaqClickListener faqListener) {
		this.faqListener = faqListener;
	}

	public void onFinished(Fragment fragment) {
		faqListener.faqFragment.setupActionBar();
	}
}
