package com.veltavo.publicwifi.map2;

/**
 * initMapDelayed posts this task again every 500 ms for as long as f() is false.
 */
class MapInitTask implements Runnable {
	
	final BaseMapFragment owner;

	MapInitTask(BaseMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.initMapDelayed();
	}
}
