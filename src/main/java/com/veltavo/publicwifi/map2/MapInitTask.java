package com.veltavo.publicwifi.map2;

/**
 * initBaseMapDelayed posts this task again every 500 ms for as long as isResumed() is false.
 */
class MapInitTask implements Runnable {
	
	final BaseMapFragment owner;

	MapInitTask(BaseMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.initBaseMapDelayed();
	}
}
