/*
 * Base for the app's fragments. onCreateView captures the host activity, application context,
 * inflater, container and a Handler; subclasses then call setContentLayout, which inflates their
 * layout into rootView, and getView returns that rootView. setRootView makes the root swallow
 * clicks and sends its touches through TouchDelegateListener to onTouchEvent. Navigation and
 * progress calls reach the activity only once it is set. A FragmentListener given to
 * setFragmentCallback is told when the fragment is destroyed.
 */
package com.veltavo.publicwifi.map2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.publicwifi.HostActivity;

public class BaseFragment extends Fragment {
	protected HostActivity activity;
	protected Context appContext;
	protected LayoutInflater inflater;
	protected ViewGroup container;
	protected Handler handler;
	
	protected boolean viewReady;
	
	protected View rootView;

	FragmentListener fragmentCallback;
	
	public Context getAppContext(){
		return appContext;
	}
	
	public BaseFragment() {
		
	}
	
	public void showProgress() {
		if (activity != null) {
			activity.showProgress();
		} 
	}
	
	public void hideProgress() {
		if (activity != null) {
			activity.hideProgress();
		} 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Subclasses must run this before setContentLayout or findView, because inflater and
		// container are set here. The cast assumes the attached activity is a HostActivity.
		activity = (HostActivity)getActivity();
		appContext = activity.getApplicationContext();
		
		this.inflater = inflater;
		this.container = container;
		handler = new Handler();
		
		viewReady = true;
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected void setContentLayout(int resId) {
		View view = inflater.inflate(resId, container, false);
		setRootView(view);
	}
	
	public void showFragment(Fragment fragment)
	{
		if (activity!=null)activity.showFragment(fragment);
	}
	
	/**
	 * setOnClickListener makes the view clickable even with a null listener, so the root consumes
	 * taps instead of letting them fall through to views beneath. Disabling sound keeps those
	 * swallowed taps silent.
	 */
	protected void setRootView(View view) {
		rootView = view; 

		//prevent click event overlapping
		rootView.setOnClickListener(null);
		rootView.setSoundEffectsEnabled(false);
		
		//add touch listener
		rootView
				.setOnTouchListener(new TouchDelegateListener(this));
	}
	
	public void setFragmentCallback(FragmentListener fragmentCallback) {
		this.fragmentCallback = fragmentCallback;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
	
	protected View findView(int id) {
		return rootView.findViewById(id);
	}
	
	public void addFragment(Fragment fragment) {
		if (activity!=null)activity.addFragment(fragment);
	}
	
	@Override
	public View getView() {
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		if (fragmentCallback!=null)fragmentCallback.onFinished(this);
		super.onDestroy();
	}
	
}
