/*
 * Keeps bookmarked hotspots in a local BOOKMARK table, passes nearby and address searches on to
 * HotspotDatabase, and sends bad-case reports over HTTP. Static fields hold a search context
 * (location, bookmark location, distance, keyword) that any caller can set and read back, and
 * reset() clears them after releasing DatabaseManager. Every table access takes the
 * DatabaseManager singleton, opens it, runs one statement and closes it again. Search results
 * reach the caller's HotspotResultListener through HotspotListCallback or HotspotSearchCallback.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.database.Cursor;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.net.HttpClient;
import com.veltavo.publicwifi.net.HttpRequest;
import com.veltavo.publicwifi.net.ResponseListener;
import com.veltavo.publicwifi.util.AppUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class BookmarkManager {

	static final private String TAG = BookmarkManager.class.getSimpleName();
	/**
	 * These fields form the search context shared by all callers; they start at 0 or null, and
	 * reset() restores those values.
	 */
	private static double latitude = 0;
	private static double longitude = 0;
	private static float distance = 0;
	private static double bookmarkLatitude = 0;
	private static double bookmarkLongitude = 0;
	private static String keyword = null;

	/**
	 * Gives the language code sent with reports; any language index other than 0 is sent as en.
	 */
	public static String getLanguage(Context context) {
		String result = "ko";
		// language 0 is Korean
		if (LanguageStrings.getLanguage(context) != 0)
			result = "en";
		return result;
	}

	/**
	 * Releases the database, then returns every search field to its initial value, with keyword
	 * back to null.
	 */
	public static void reset() {
		DatabaseManager.release();
		BookmarkManager.latitude = 0;
		BookmarkManager.longitude = 0;
		BookmarkManager.distance = 0;
		BookmarkManager.bookmarkLatitude = 0;
		BookmarkManager.bookmarkLongitude = 0;
		BookmarkManager.keyword = null;
	}

	public static void setDistance(float distance) {
		BookmarkManager.distance = distance;
	}

	public static void setLocation(LatLng latlng) {
		BookmarkManager.latitude = latlng.latitude;
		BookmarkManager.longitude = latlng.longitude;
	}

	public static void setKeyword(String text) {
		BookmarkManager.keyword = text;
	}

	/**
	 * The boolean comes straight from fetchNearbyAsync. The hotspot list reaches the listener
	 * later through HotspotListCallback, wrapped in a successful response.
	 */
	public static boolean searchHotspots(Context context, double lat, double lng, int dist, HotspotResultListener listener) {
		HotspotDatabase database = HotspotDatabase.getOrCreate(context);
		return database.fetchNearbyAsync(lat, lng, dist, new HotspotListCallback(listener));
	}

	public static boolean searchByAddress(Context context, String sido, String sigungu, String category, String keyword, HotspotResultListener listener) {
		HotspotDatabase database = HotspotDatabase.getOrCreate(context);
		return database.searchHotspotsAsync(sido, sigungu, category, keyword, new HotspotSearchCallback(listener));
	}

	/**
	 * Builds the parameter string from the hotspot id, the badcase number and the code from
	 * getLanguage. It returns the result of HttpClient.execute, and the listener receives the
	 * reply.
	 */
	public static boolean reportBadcase(Context context, String hotspotId, int badcase, ResponseListener listener) {
		HttpClient client = new HttpClient(context);
		String url = "http://service.example/getApInfo.jsp";
		String params = "cmd=AP_REPORT&ver=1.0&hotspot_id=" + hotspotId + "&badcase=" + badcase + "&language=" + BookmarkManager.getLanguage(context);
		HttpRequest req = new HttpRequest();
		req.url = url;
		req.params = params;
		return client.execute(req, listener);

	}

	public static boolean addBookmark(ApInfo hotspot) {
		// The twelve placeholders bind in the same order as the twelve column names, so a column
		// added to one list must go at the same position in the other.
		String query = " INSERT INTO  BOOKMARK"
				+ "('hotspot_id','name_place','name_category',"
				+ " 'address_old','address_new',"
				+ " 'address_detail','latitude','longitude','security_ssid',"
				+ "'distance', "
				+ "'hotspot_code' ," +
				"'name_map'"
				+ ")"
				+ " VALUES ("
				+ " ?,?,?, ?,?,?, ?,?,?, ?,?,?"
				+ " )";
		// Every value, including coordinates and distance, is bound as text through
		// String.valueOf, so a null field is stored as the four-character text null rather than
		// SQL NULL.
		String[] args = new String[]{
				String.valueOf(hotspot.hotspotId),
				String.valueOf(hotspot.namePlace),
				String.valueOf(hotspot.nameCategory),
				String.valueOf(hotspot.addressOld),
				String.valueOf(hotspot.addressNew),
				String.valueOf(hotspot.addressDetail),
				String.valueOf(hotspot.latitude),
				String.valueOf(hotspot.longitude),
				String.valueOf(hotspot.securitySsid),
				String.valueOf(hotspot.distance),
				String.valueOf(hotspot.hotspotCode),
				String.valueOf(hotspot.nameMap)
		};


		DatabaseManager dbManager = DatabaseManager.getInstance();
		AppUtils.logDebug(TAG, "sql : " + query);
		dbManager.open();
		dbManager.execute(query, args);
		dbManager.close();
		return true;

	}


	public static float getDistance() {
		return distance;
	}

	public static void setBookmarkLocation(LatLng latlng) {
		BookmarkManager.bookmarkLatitude = latlng.latitude;
		BookmarkManager.bookmarkLongitude = latlng.longitude;
	}

	/**
	 * Looks up rowids by hotspot id and returns true when at least one row matches. A null cursor
	 * or any exception gives false, and the finally block closes the cursor and the database even
	 * on the early returns.
	 */
	public static boolean isBookmarked(String id) {

		DatabaseManager dbManager = DatabaseManager.getInstance();
		Cursor cursor = null;
		try {
			String query = "SELECT rowid FROM BOOKMARK Where hotspot_id=?";
			AppUtils.logDebug(TAG, "sql : " + query);
			dbManager.open();
			cursor = dbManager.query(query, new String[]{String.valueOf(id)});
			if (cursor != null) {
				AppUtils.logDebug(TAG, "sql ret count: " + cursor.getCount());
				if (cursor.moveToFirst()) {
					return true;
				}
				else {
					return false;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
			try {
				dbManager.close();
			}
			catch (Exception e) {
			}
		}

		return false;
	}

	public static LatLng getLocation() {
		return new LatLng(latitude, longitude);
	}

	public static void removeBookmark(String id) {


		DatabaseManager dbManager = DatabaseManager.getInstance();

		String query = "DELETE FROM  BOOKMARK Where hotspot_id=?";
		AppUtils.logDebug(TAG, "sql : " + query);
		dbManager.open();
		dbManager.execute(query, new String[]{String.valueOf(id)});
		dbManager.close();


	}

	public static LatLng getBookmarkLocation() {
		return new LatLng(bookmarkLatitude, bookmarkLongitude);
	}

	public static String getKeyword() {
		return keyword;
	}

	/**
	 * Reads all bookmarks newest first, by descending rowid, into ApInfo objects. addressDetail is
	 * not read back but set to an empty string. An exception returns null instead of a list, while
	 * an empty table returns an empty list.
	 */
	public static ArrayList getBookmarks(){
		ArrayList list = new ArrayList();
		DatabaseManager dbManager = DatabaseManager.getInstance();
		Cursor cursor = null;
		dbManager.open();
		try {
			String query = "SELECT  *  FROM  BOOKMARK   ORDER BY rowid DESC";
			AppUtils.logDebug(TAG, "sql : " + query);

			cursor = dbManager.query(query, new String[]{});
			if (cursor != null) {
				AppUtils.logDebug(TAG, "sql ret count: " + cursor.getCount());
				if (cursor.moveToFirst()) {
					ApInfo ap;
					do {
						ap = new ApInfo();

						ap.hotspotId = cursor.getString(cursor.getColumnIndex("hotspot_id"));
						ap.namePlace = cursor.getString(cursor.getColumnIndex("name_place"));
						ap.nameMap = cursor.getString(cursor.getColumnIndex("name_map"));
						ap.nameCategory = cursor.getString(cursor.getColumnIndex("name_category"));
						ap.addressOld = cursor.getString(cursor.getColumnIndex("address_old"));
						ap.addressNew = cursor.getString(cursor.getColumnIndex("address_new"));
						ap.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						ap.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						ap.securitySsid = cursor.getString(cursor.getColumnIndex("security_ssid"));
						ap.hotspotCode = cursor.getString(cursor.getColumnIndex("hotspot_code"));
						ap.addressDetail ="";
						// The stored distance text has every m removed and is then parsed: 350m
						// becomes 350, and text that still fails to parse gives 0.
						String data = cursor.getString(cursor.getColumnIndex("distance")).replace("m","");
						try {
							ap.distance = Integer.valueOf(data);
						}
						 catch (Exception e) {
							 ap.distance = 0;
						}
						list.add(ap);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
			try {
				dbManager.close();
			} catch (Exception ex) {

			}
		}

		return list;
	}

}
