/*
 * Callback that BaseFragment.onDestroy calls with the fragment being destroyed.
 */
package com.veltavo.publicwifi.map2;

import android.support.v4.app.Fragment;

public interface FragmentListener {
	public void onFinished(Fragment fragment);
}
