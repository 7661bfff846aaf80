/*
 * Runs one refreshStatus pass for its display mode and, unless the owner is paused, schedules the
 * next pass one second later.
 */
package com.veltavo.publicwifi.map2;

class DelayedRefreshTask implements Runnable {
	
	final BaseMapFragment owner;
	private final int index;

	DelayedRefreshTask(BaseMapFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		owner.refreshStatus(index);
		if (!owner.isPaused) {
			owner.scheduleRefresh(index);
		}
	}
}
