package com.veltavo.publicwifi.map2;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 runs setupBaseMapCallbacks; other message codes are ignored.
 */
class MapHandler extends Handler {

	final BaseMapFragment owner;
	
	MapHandler(BaseMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.setupBaseMapCallbacks();
			break;
		}
	}
}
