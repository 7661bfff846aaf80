/*
 * Action-bar button on the FAQ page that opens the inquiry page. It registers a callback that
 * restores the FAQ action bar when that page finishes.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;

/**
 * 직접문의 화면 열기
 */
class FaqClickListener implements View.OnClickListener {
	final FaqFragment faqFragment;

	FaqClickListener(FaqFragment faqFragment) {
		this.faqFragment = faqFragment;
	}

	public void onClick(View v) {
		VocFragment vocFragment = new VocFragment();
		vocFragment.setFragmentCallback(new FaqDismissListener(this));
		faqFragment.showFragment(vocFragment);
	}
}
