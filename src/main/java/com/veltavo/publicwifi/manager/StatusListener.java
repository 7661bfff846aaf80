package com.veltavo.publicwifi.manager;

/**
 * Callback that carries the status code of a finished search.
 */
public interface StatusListener {
	
	public void onStatusChanged(int status);
	
}
