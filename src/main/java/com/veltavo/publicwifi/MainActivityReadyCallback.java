/*
 * Change listener that reapplies MainActivity's interface: it rebuilds the action bar of each of
 * five tagged fragments that is attached, rebinds the guide content, sets menuActive and clears
 * the nearby adapter's cache.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.adapter.OnChangeListener;
import com.veltavo.publicwifi.map2.AreaSearchFragment;
import com.veltavo.publicwifi.map2.FaqFragment;
import com.veltavo.publicwifi.map2.SettingFragment;
import com.veltavo.publicwifi.map2.BookmarkFragment;
import com.veltavo.publicwifi.map2.NearbyMapFragment;
import com.veltavo.publicwifi.map2.BaseHostFragment;

class MainActivityReadyCallback implements OnChangeListener
{
    final MainActivity mainActivity;
    
    MainActivityReadyCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onChanged() {
        // The tags are class simple names, so they only match fragments that were added under the
        // same names; an absent one gives null and is skipped.
        final String[] tags = { AreaSearchFragment.class.getSimpleName(), BookmarkFragment.class.getSimpleName(), NearbyMapFragment.class.getSimpleName(), FaqFragment.class.getSimpleName(), SettingFragment.class.getSimpleName() };
        // refresh every fragment that is currently attached
        for (int i = 0; i < tags.length; ++i) {
            // The cast requires every fragment found under these tags to extend BaseHostFragment,
            // or it throws ClassCastException.
            final BaseHostFragment baseHostFragment = (BaseHostFragment)this.mainActivity.fragmentManager.findFragmentByTag(tags[i]);
            if (baseHostFragment != null) {
                baseHostFragment.setupActionBar();
            }
        }
        this.mainActivity.bindGuideContent();
        // With menuActive set, the next MenuClosedCallback.onClosed calls selectMenu again for the
        // current selectedMenuIndex.
        this.mainActivity.menuActive = true;
        this.mainActivity.nearbyAdapter.clearCache();
    }
}
