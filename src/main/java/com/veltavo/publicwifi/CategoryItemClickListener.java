/*
 * Handles a tap on a row of the nearby list by calling MainActivity.showMenu, taking the access
 * point at the tapped position from nearbyAdapter and handing it to the nearby map fragment.
 */
package com.veltavo.publicwifi;

import android.view.View;
import android.widget.AdapterView;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.map2.NearbyMapFragment;

class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
    final MainActivity mainActivity;
    
    CategoryItemClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        this.mainActivity.showMenu();
        final ApInfo apAt = this.mainActivity.nearbyAdapter.getApAt(position);
        final NearbyMapFragment nearbyMapFragment = (NearbyMapFragment)this.mainActivity.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName());
        // findFragmentByTag returns null when no fragment with that simple-name tag is attached,
        // and then the tap does nothing beyond showMenu.
        if (nearbyMapFragment != null) {
            nearbyMapFragment.showStation(apAt);
        }
    }
}
