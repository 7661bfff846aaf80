package com.veltavo.publicwifi.manager;

/**
 * Callback that carries a single new count value n.
 */
public interface StatusListener {
	
	public void onCountChanged(int n);
	
}
