/*
 * Extends BaseFragment for screens hosted by SlidingGuideActivity. onCreateView stores that
 * activity as host before the base setup runs. The show and set methods forward title,
 * action-button, guide and button-mode changes to host. Subclasses implement setupActionBar to put
 * the host's bar into their own state.
 */
package com.veltavo.publicwifi.map2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.publicwifi.GuideDismissListener;
import com.veltavo.publicwifi.SlidingGuideActivity;

public abstract class BaseHostFragment extends BaseFragment {
	
	
	protected SlidingGuideActivity host;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		host = (SlidingGuideActivity)getActivity();
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	/**
	 * These forwarders dereference host directly, so they work only after onCreateView has run.
	 */
	public void showTitleIcon(int resId, String text) {
		host.setTitleIcon(resId, text);
	}
	
	public void showTitle(String msg) {
		host.setTitleText(msg);
	}
	
	public void showActionButton(String actionText, View.OnClickListener listener) {
		host.setRightButton(actionText, listener);
	}

	public void showGuide(boolean show, GuideDismissListener dismissListner) {
		host.setGuideVisible(show, dismissListner);
	}
	
	public void setTopButtonMode(int mode) {
		host.setTopButtonMode(mode);
	}
	
	public void setListButtonMode(int mode) {
		host.setListButtonMode(mode);
	}
	
	public abstract void setupActionBar();
}
