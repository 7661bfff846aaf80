/*
 * Receives hotspot search results for AreaSearchFragment and puts them into its result adapter. A
 * successful response with a null or empty list only shows a no-results toast, leaving the
 * adapter's earlier contents in place. A failed response shows a failure toast with a retry hint
 * on a second line.
 */
package com.veltavo.publicwifi.map2;

import android.widget.Toast;

import com.veltavo.publicwifi.manager.HotspotResultListener;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.net.HttpResponse;

import java.util.ArrayList;

class SearchResultCallback implements HotspotResultListener {
    final AreaSearchFragment outer;

    SearchResultCallback(AreaSearchFragment areasearchfragment) {
        outer = areasearchfragment;
    }

    @Override
    public void onHotspotsFound(HttpResponse httpresponse, ArrayList arraylist) {
        try {

            if (httpresponse.success) {
                if (arraylist != null && arraylist.size() > 0)
                    outer.resultAdapter.setApList(arraylist);
                else
                    Toast.makeText(outer.host, LanguageStrings.getLocalizedString(LanguageStrings.noResultsMessages), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(
                        outer.host,
                        LanguageStrings.getLocalizedString(LanguageStrings.failedMessages) + "\n" + LanguageStrings.getLocalizedString(LanguageStrings.retryMessages),
                        Toast.LENGTH_SHORT).show();
            }

            // Progress is hidden on the normal path and again in the catch block, so an exception
            // from the adapter or a toast does not leave the indicator showing.
            outer.hideProgress();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            outer.hideProgress();
        }
    }
}
