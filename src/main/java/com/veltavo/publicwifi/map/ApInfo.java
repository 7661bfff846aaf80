/*
 * Holds one hotspot's data in public, mutable fields and has no behaviour. Nothing here checks or
 * converts a field, so decoding the Base64 text and parsing the coordinates are left to the code
 * that reads them.
 */
package com.veltavo.publicwifi.map;

/**
 * One hotspot row as HotspotDatabase and BookmarkManager fill it. The names, the addresses, the
 * category and the carrier code (hotspotCode) hold Base64 text; latitude and longitude are plain
 * numbers as text, securitySsid is "yes" or "no" and distance is in metres.
 */
public class ApInfo {
    public String hotspotId;
    public String namePlace;
    public String nameMap;
    public String nameCategory;
    public String addressOld;
    public String addressNew;
    public String addressDetail;
    public String latitude;
    public String longitude;
    public String securitySsid;
    public int distance;
    public String hotspotCode;
}
