/*
 * Runnable that initialises DatabaseManager and then HotspotDatabase with the application context,
 * and only after both calls return tells IntroActivity that initialisation is complete, on
 * whatever thread runs it.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.manager.DatabaseManager;
import com.veltavo.publicwifi.manager.HotspotDatabase;

class IntroInitTask implements Runnable
{
    final IntroActivity introActivity;
    
    IntroInitTask(final IntroActivity introActivity) {
        this.introActivity = introActivity;
    }
    
    @Override
    public void run() {
        DatabaseManager.createInstance(this.introActivity.getApplicationContext()).init();
        HotspotDatabase.getOrCreate(this.introActivity.getApplicationContext()).init();
        this.introActivity.onInitComplete();
    }
}
