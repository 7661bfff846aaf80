/*
 * Runnable that clears MainActivity's menuBusy flag and does nothing else.
 */
package com.veltavo.publicwifi;

class MainFlagResetTask implements Runnable
{
    final MainActivity mainActivity;
    
    MainFlagResetTask(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void run() {
        this.mainActivity.menuBusy = false;
    }
}
