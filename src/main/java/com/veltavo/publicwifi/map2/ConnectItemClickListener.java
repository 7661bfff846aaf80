/*
 * Opens the detail screen for a tapped area-search result. AreaSearchFragment's busy flag guards
 * against repeat taps, and ConnectCallback clears it once that screen is destroyed.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.LanguageStrings;

class ConnectItemClickListener implements AdapterView.OnItemClickListener {
    final AreaSearchFragment outer;

    ConnectItemClickListener(AreaSearchFragment areasearchfragment) {
        outer = areasearchfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        if (!outer.busy) {
            outer.busy = true;
            ApInfo apinfo = outer.resultAdapter.getApAt(position);
            // Both coordinates must be non-empty strings whose float value is not zero. For
            // example, latitude "0" or an empty longitude shows the no-information toast instead.
            // busy is reset here because no detail screen opens, so no ConnectCallback will clear
            // it.
            if (apinfo.latitude == null || apinfo.latitude.length() == 0 || Float.valueOf(apinfo.latitude).floatValue() == 0.0F || apinfo.longitude == null || apinfo.longitude.length() == 0 || Float.valueOf(apinfo.longitude).floatValue() == 0.0F) {
                Toast.makeText(outer.host, LanguageStrings.getLocalizedString(LanguageStrings.noInformationLabels), Toast.LENGTH_SHORT).show();
                outer.busy = false;
                return;
            }
            StationDetailFragment stationdetailfragment = new StationDetailFragment(apinfo, 2);
            stationdetailfragment.setFragmentCallback(new ConnectCallback(this));
            outer.showFragment(stationdetailfragment);
        }
    }
}
