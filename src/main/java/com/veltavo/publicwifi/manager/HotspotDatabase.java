/*
 * Stores, opens and queries a local SQLite database of hotspots, reached through a lazily created
 * shared instance. init copies a database file bundled in the app assets into external storage
 * when no copy exists there yet; openDatabase later opens either a path saved in shared
 * preferences or that copied file. Each search method is synchronized, opens the database, builds
 * an SQL query on _KO or _EN columns by language, turns rows into ApInfo objects with text fields
 * passed through AppUtils.encodeBase64, and closes the database in a finally block. The async
 * variants store a Handler and a callback on the instance and then run a task on a new thread.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.net.HttpClient;
import com.veltavo.publicwifi.net.HttpRequest;
import com.veltavo.publicwifi.util.AppUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Storage Manager for HotSpot
 */
public class HotspotDatabase {
	/**
	 * Prefix put in front of the debug messages of this class.
	 */
	private final static String logTag	= "["+HotspotDatabase.class.getSimpleName()+"]"; 
	/**
	 * Set only by getOrCreate; the public constructor does not touch it, so an object built with
	 * new is separate from this instance.
	 */
	private static HotspotDatabase instance 	= null;
	
	/**
	 * Created on the thread that calls an async method and replaced on each such call; together
	 * with callback it is state that the worker tasks can reach through this instance.
	 */
	Handler handler;
	Context context			= null;
	ListResultCallback callback;
	/**
	 * Null while closed; each search opens it and closes it again in its finally block, so no
	 * connection is kept between calls.
	 */
	private SQLiteDatabase database 		= null;
	
	public HotspotDatabase(Context context){
		this.context =context;
		
	}
	/**
	 * Any exception from rawQuery is logged and turned into null, which callers treat as no rows,
	 * so a failing query gives an empty list instead of an error.
	 */
	private Cursor query(String query, String[] args) {
		Cursor c;
		try {
			c = this.database.rawQuery(query, args);
		} catch (Exception e) {
			AppUtils.logErrorWithTag(e.getMessage());
			return null;
		}
		return c;
	}
	
	/**
	 * get instance
	 * @return
	 */
	public static HotspotDatabase getInstance(){
		// Returns null until getOrCreate has been called with a non-null context.
		return instance;
	}
	
	/**
	 * create or get instance
	 * @param context
	 * @return
	 */
	public static HotspotDatabase getOrCreate(Context context) {
		// With a null context and no instance yet, nothing is created and null is returned.
		if(instance==null && context!=null){
			// create instance
			instance =new HotspotDatabase(context);
		}
		return instance;

	}

	/**
	 * Bounding box (south-west, north-east) of a circle of the given radius in meters
	 */
	private LatLng[] computeBounds(double lat, double lon, double radius){
		double radLat	= Math.PI * lat/180;
		double radLon	= Math.PI * lon/180;
		double min_lat=0;
		double min_lng=0;
		double max_lat=0;
		double max_lng=0;
		
		// Samples points on the circle every 0.3 radians: theta = 0, 0.3, ..., 6.0, which is 21
		// points, because 6.3 is past 2π.
		for(double theta=0;theta<=Math.PI * 2; theta+=0.3)
		{
			// Dividing by 6.3781E06 turns meters into an angle in radians; for example 1000 m
			// gives about 1.568E-4 rad, about 0.00898 degrees.
			double p_lat	= radius / 6.3781E06 * Math.sin(theta);
			double p_lng	= radius / 6.3781E06 * Math.cos(theta);
			
			double llat = radLat + p_lat;
			// The longitude offset is divided by cos(latitude) because meridians draw closer away
			// from the equator; at latitude 37 the 0.00898 degrees grows to about 0.01125 degrees.
			double llng = radLon + p_lng / Math.cos(radLat);
			
			LatLng ll = new LatLng(llat * 180/Math.PI,llng * 180/Math.PI);
			
			// All four extremes start at 0, so the first sample seeds each of them and the
			// comparisons below widen them from there.
			if (min_lng == 0)
			{
				min_lng = ll.longitude;
				
			}
			
			if (min_lat == 0)
			{
				min_lat = ll.latitude;
			}
			if (max_lng == 0)
			{
				max_lng = ll.longitude;
			}
			if (max_lat ==0)
			{
				max_lat = ll.latitude;
			}
			
			// Only the sampled angles count, so each edge comes from the nearest sample; for
			// example the northern edge uses sin(1.5), about 0.9975 of the full offset.
			if (min_lng > ll.longitude) { min_lng = ll.longitude; }
			if (min_lat > ll.latitude) { min_lat = ll.latitude; }
			if (max_lng < ll.longitude) { max_lng = ll.longitude; }
			if (max_lat < ll.latitude) { max_lat = ll.latitude; }
		}
		
		
		// rect[0] is the south-west corner and rect[1] the north-east corner, the order
		// findHotspotsNearby uses as lower and upper limits.
		LatLng[] rect = new LatLng[2];
		rect[0] = new LatLng(min_lat,min_lng);
		rect[1] = new LatLng(max_lat,max_lng);

		
		return rect;
	}

	
	/**
	 * Can be called when already closed: the null check skips close, and the reset to null makes
	 * the next openDatabase open a new connection.
	 */
	public void closeDatabase() {
		AppUtils.logDebugWithTag(logTag+"close ");
		if (database != null)
			database.close();
		database = null;
	}
	
	private String getDatabasePath(){
		String assetsDir	= context.getExternalFilesDir(null).getPath(); 
		// Same file that copyDatabaseFromAssets writes, so this fallback opens the copied asset.
		String sdPath		= assetsDir+"/"+"20150409162530.db";
		
		return sdPath;
	}
	
	private boolean openDatabase(){
		AppUtils.logDebugWithTag(logTag+"open ");
		if ( database == null ) {
			// A path stored by saveDatabasePath takes priority over the copied asset.
			String saved_dbFilePath	= getSavedDatabasePath();

			AppUtils.logDebugWithTag(logTag+"open  : "+saved_dbFilePath);
			
			// Flags 0 is SQLiteDatabase.OPEN_READWRITE. An open failure throws out of this method,
			// and the search methods call it outside their try block, so the exception reaches
			// their caller.
			database = SQLiteDatabase.openDatabase(saved_dbFilePath==null? getDatabasePath():saved_dbFilePath,null,0);
		}
		// Always true; a failure shows up only as an exception.
		return true;
	}
	
	/**
	 * Copy and Create DB File
	 */
	private void copyDatabaseFromAssets(){
		InputStream myInput = null;
		FileOutputStream myOutput = null;

		String assetsDir	= context.getExternalFilesDir(null).getPath(); 
		// The asset is read from the DB folder and written under the same file name in the
		// external files directory, matching getDatabasePath.
		String assetsPath	= "DB/"+"20150409162530.db";
		String sdPath		= assetsDir+"/"+"20150409162530.db";

		// The directory must exist before FileOutputStream can create the file.
		AppUtils.makeDirectory(assetsDir);
		
		AppUtils.logDebugWithTag(logTag+"assetsPath() assetsPath : "+assetsPath);
		AppUtils.logDebugWithTag(logTag+"copyDBfile() sdPath     : "+sdPath);
		
		try{
			myInput = context.getAssets().open(assetsPath);
			File outFile = new File(sdPath);
			// An existing copy is left untouched, so the file is written at most once; the asset
			// stream is still opened and closed.
			if(!outFile.exists()){

				// DB 생성
				myOutput = new FileOutputStream(outFile);
				
				// Copies in 32 KB chunks until read returns -1 at the end of the asset.
				int bufferSize = 32*1024;
				int length = 0;
				byte[] buffer;
				while( true ) {
					// 버파사이즈만큼 배열 생성
					buffer = new byte[bufferSize];
					
					// 복사
					length = myInput.read(buffer);
					
					// 복사가 다 되었으면 깨애김.
					if( length <= 0 ) { break; }
					
					// Only length bytes are written, because the last read can fill the buffer
					// partly.
					myOutput.write(buffer, 0, length);
					AppUtils.logDebugWithTag(logTag+"copyAssetsResToSD() write : "+ length);
				}
				myOutput.close();
			}
			
			myInput.close();
		}
		catch(Exception e)
		{
			// Failures are printed and init still reports success, but a file left half written
			// is removed, so the next init copies it again.
			e.printStackTrace();
			try{
				if(myInput != null) myInput.close();
				// myOutput is set only once writing has begun, so only then is the file deleted; a
				// failure while opening the asset leaves any existing file alone.
				if(myOutput != null){
					myOutput.close();
					AppUtils.deleteFile(sdPath);
				}
			}catch(Exception e1){}
		}
	}
	
	private String getSavedDatabasePath(){
		// Same preferences file and key that saveDatabasePath writes; returns null when no path
		// was ever saved.
		SharedPreferences prefs	= context.getSharedPreferences( context.getPackageName(), Context.MODE_PRIVATE );
		return prefs.getString("Key_APDBFilePath", null);
	}

	/**
	 * Save DB file path
	 */
	public void saveDatabasePath(String dBPath, String version){	
		SharedPreferences.Editor prefs	= context.getSharedPreferences( context.getPackageName(), Context.MODE_PRIVATE ).edit();

		prefs.putString("Key_APDBFilePath", dBPath);
		prefs.putString("Key_APDBFilePath_version", version);
		// commit writes synchronously, so the next openDatabase on a closed database sees the new
		// path; the version key is stored but this class reads back only the path.
		prefs.commit();
	}

	public boolean downloadDatabase( DownloadCallback downloadCallback ){
		try {
			// Build parameters
			String param = "";
			
			// send request to server
			HttpClient client	= new HttpClient(context);
			HttpRequest request	= new HttpRequest();
			request.url			= "http://app.example/getApDB.jsp";
			request.params		= param;
			
			// Returns whatever client.execute reports; DownloadCheckListener receives this
			// instance and the caller's callback.
			return client.execute(request, new DownloadCheckListener(this,downloadCallback));
		} catch (Exception e) {
			
		}
		
		// Any exception while building or sending the request ends here as false and is not
		// rethrown.
		return false;
	}
	/**
	 * initialize DB handler 
	 * @return always true
	 */
	public boolean init() {
		AppUtils.logDebugWithTag(logTag+"init ");
		// Copy errors are handled inside, so init reports true even when the copy failed.
		copyDatabaseFromAssets();
		return true;
	}
	
	/**
	 * 설정되어있는 경로의 DB 파일 삭제
	 */
	public void deleteSavedDatabase(){
		String filepath = getSavedDatabasePath();
		// The preference entry is kept, so openDatabase keeps choosing the deleted path until
		// saveDatabasePath stores a new one.
		if ( filepath != null ) {
			AppUtils.deleteFile(filepath);
		}
	}
	
	/**
	 * Search hotspot nearby map
	 * @param latitude
	 * @param longitude
	 * @param radius ('0'(<15km) or '1'(500m) or '2'(1km) or '3'(3km))
	 * @return
	 */
	public synchronized ArrayList findHotspotsNearby(double latitude, double longitude, int radius){

		// Codes 0 to 3 map to fixed distances in meters; any other value is read as kilometers,
		// for example 5 becomes 5000 m.
		switch(radius){
			// all
			case 0:
				radius	= 15*1000;		// meters
				break;
			// 500m
			case 1:
				radius	= 500;			// meters
				break;
			// 1K
			case 2:
				radius	= 1000;			// meters
				break;
			// 3K
			case 3:
				radius	= 3000;			// meters
				break;
				
			default:
				radius	= radius*1000;
		}

		
		ArrayList<ApInfo> hotspots	= new ArrayList<ApInfo>();	
		
		/* get 2 latlng bounds */
		LatLng[] bounds	= computeBounds( latitude, longitude, radius);
		
		/* open database */
		openDatabase();
		
		try{
			String query	= "";
			// Language 0 selects the _KO columns; any other value selects the _EN columns.
			if(LanguageStrings.getLanguage(context)==0){
					// ADDRESS_OLD joins sido, sigungu and old address with spaces when an old
					// address exists; ADDRESS_NEW falls back to sido and sigungu when both
					// addresses are blank, and is empty when only the old one is present. The
					// WHERE keeps rows inside the bounding box, and GROUP BY ZONE_NAME_KO returns
					// one row per place name.
					query="SELECT "
									+ " ZONE_ID AS HOTSPOT_ID "
									+ " ,ZONE_LICENSE AS HOTSPOT_CODE "
									+ " ,CASE"
									+ "      WHEN ZONE_OLD_ADDR_KO IS NOT NULL THEN"
									+ "           IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')||' '||IFNULL(TRIM(ZONE_OLD_ADDR_KO), '')"
									+ "       ELSE"
									+ "           ''"
									+ "       END AS ADDRESS_OLD "
									+ " ,CASE"
									+ "       WHEN (IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') = '' AND IFNULL(TRIM(ZONE_OLD_ADDR_KO), '') = '') THEN"
									+ "           IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')"
									+ "       WHEN (IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') = '' AND IFNULL(TRIM(ZONE_OLD_ADDR_KO), '') != '') THEN"
									+ "           ''"
									+ "       WHEN IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') != '' THEN"
									+ "           IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')||' '||ZONE_NEW_ADDR_KO"
									+ "       END AS ADDRESS_NEW "
									+ " ,IFNULL(ZONE_NAME_KO, 'NONE') AS NAME_PLACE "
									+ " ,IFNULL(ZONE_MAP_NAME_KO, 'NONE') AS NAME_MAP "
									+ " ,IFNULL(ZONE_MAIN_CLASS, 'NONE') AS NAME_CATEGORY "
									+ " ,IFNULL(ZONE_LATITUDE, '0') AS LATITUDE "
								 + " ,IFNULL(ZONE_LONGITUDE, '0') AS LONGITUDE "
								 + " , CASE"
								 +"        WHEN ZONE_AP_SECURITY_YN = 'Y' THEN 'yes'"
								 +"        WHEN ZONE_AP_SECURITY_YN = 'N' THEN 'no'"
								 + "   END AS SECURITY_SSID "
								+" FROM TB_ZONE_INFO "
								+" Where ('"
									+bounds[0].latitude+"' < CAST(LATITUDE AS VARCHAR(100))"
									+" AND '"+bounds[1].latitude +"' > CAST(LATITUDE AS VARCHAR(100))"
									+" ) AND ('"
									+bounds[0].longitude +"' < CAST(LONGITUDE AS VARCHAR(100))"
									+" AND '"+bounds[1].longitude+"' > CAST(LONGITUDE AS VARCHAR(100))"
									+" ) GROUP BY ZONE_NAME_KO ";
				
			}else{
				// Uses IS NULL checks instead of trimmed-empty checks, so a blank but non-null
				// ZONE_NEW_ADDR_EN is returned as it is; the fallback joins sigungu and sido with
				// a comma.
				query="SELECT  " 
				 +"\t\t    ZONE_ID AS HOTSPOT_ID "
				 +"\t\t    ,ZONE_LICENSE AS HOTSPOT_CODE "
				 +"\t\t    ,IFNULL(ZONE_OLD_ADDR_EN, '') AS ADDRESS_OLD "
				 +"\t\t    ,CASE  "
				 +"\t\t        WHEN (ZONE_NEW_ADDR_EN IS NULL AND ZONE_OLD_ADDR_EN IS NULL) THEN  "
				 +"\t\t            IFNULL(TRIM(ZONE_SIGUNGU_EN),'')||', '||IFNULL(TRIM(ZONE_SIDO_EN),'')  "
				 +"\t\t        WHEN (ZONE_NEW_ADDR_EN IS NULL AND ZONE_OLD_ADDR_EN IS NOT NULL) THEN  "
				 +"\t\t            ''  "
				 +"\t\t        WHEN (ZONE_NEW_ADDR_EN IS NOT NULL) THEN  "
				 +"\t\t            ZONE_NEW_ADDR_EN  "
				 +"\t\t        END AS ADDRESS_NEW "
				 +"\t\t    ,IFNULL(ZONE_NAME_EN, 'unknown') AS NAME_PLACE "
				 +"\t    ,IFNULL(ZONE_MAP_NAME_EN, 'unknown') AS NAME_MAP "
				 +"\t    ,IFNULL(ZONE_MAIN_CLASS, 'unknown') AS NAME_CATEGORY "
				 +"\t\t    ,IFNULL(ZONE_LATITUDE, '0') AS LATITUDE "
				 +"\t\t    ,IFNULL(ZONE_LONGITUDE, '0') AS LONGITUDE "
				 +"\t\t    ,CASE "
				 +"\t\t        WHEN ZONE_AP_SECURITY_YN = 'Y' THEN 'yes' "
				 +"\t\t        WHEN ZONE_AP_SECURITY_YN = 'N' THEN 'no' "
				 +"\t\t        END AS SECURITY_SSID "
				 + "\t\tFROM TB_ZONE_INFO "
				 +"\t Where ('"
									+bounds[0].latitude+"' < CAST(LATITUDE AS VARCHAR(100))"
									+" AND '"+bounds[1].latitude +"' > CAST(LATITUDE AS VARCHAR(100))"
									+" ) "
									+"\tAND ('"+bounds[0].longitude+"' < CAST(LONGITUDE AS VARCHAR(100))"+
									 " AND '"
									+bounds[1].longitude +"' > CAST(LONGITUDE AS VARCHAR(100))"
									+" )"
					+"\t\tGROUP BY ZONE_NAME_EN  ";
			}

			
			
			AppUtils.logDebug(logTag,"sql : "+query);
	
			// call sql
			Cursor ret	= query(query, new String[]{});	// 마지막 파라메터없어도 실행에는 문제가 없음...
			// A null cursor skips the loop, and the method returns an empty list.
			if ( ret != null ) {
	
				AppUtils.logDebug(logTag,"sql ret count: "+ret.getCount());
				// moveToFirst is false on an empty result, so no row is read.
				if(ret.moveToFirst()){
					do{
						ApInfo hotspot	= new ApInfo();
						// Upper-casing matches the AS aliases in the query, e.g. "hotspot_id"
						// becomes HOTSPOT_ID.
						hotspot.hotspotId	= ret.getString(ret.getColumnIndex("hotspot_id".toUpperCase()));		// HOTSPOT_ID
						hotspot.namePlace	= ret.getString(ret.getColumnIndex("name_place".toUpperCase()));		// NAME_PLACE
						hotspot.nameMap	= ret.getString(ret.getColumnIndex("name_map".toUpperCase()));		// NAME_MAP
						hotspot.nameCategory	= ret.getString(ret.getColumnIndex("name_category".toUpperCase()));	// NAME_CATEGORY
						hotspot.addressOld	= ret.getString(ret.getColumnIndex("address_old".toUpperCase()));		// ADDRESS_OLD
						hotspot.addressNew	= ret.getString(ret.getColumnIndex("address_new".toUpperCase()));		// ADDRESS_NEW
						hotspot.latitude		= ret.getString(ret.getColumnIndex("latitude".toUpperCase()));			// LATITUDE
						hotspot.longitude		= ret.getString(ret.getColumnIndex("longitude".toUpperCase()));			// LONGITUDE
						hotspot.securitySsid	= ret.getString(ret.getColumnIndex("security_ssid".toUpperCase()));	// SECURITY_SSID
						hotspot.hotspotCode	= ret.getString(ret.getColumnIndex("hotspot_code".toUpperCase()));	// HOTSPOT_CODE
						
						// The nearby query selects no detail column, so the detail is set to
						// empty.
						hotspot.addressDetail		= "";
						// Only the text fields go through encodeBase64; id, coordinates and
						// securitySsid stay plain.
						hotspot.namePlace	= AppUtils.encodeBase64(hotspot.namePlace);
						hotspot.nameMap	= AppUtils.encodeBase64(hotspot.nameMap);
						hotspot.nameCategory = AppUtils.encodeBase64(hotspot.nameCategory);
						hotspot.addressOld	= AppUtils.encodeBase64(hotspot.addressOld);
						hotspot.addressNew	= AppUtils.encodeBase64(hotspot.addressNew);
						hotspot.hotspotCode = AppUtils.encodeBase64(hotspot.hotspotCode);
						
						// null data
						if(hotspot.latitude==null) hotspot.latitude			= "0";
						if(hotspot.longitude==null) hotspot.longitude			= "0";
						// SECURITY_SSID is null when ZONE_AP_SECURITY_YN is neither 'Y' nor 'N',
						// because the CASE has no ELSE; such rows default to "no".
						if(hotspot.securitySsid==null) hotspot.securitySsid = "no";
							// Double.valueOf throws NumberFormatException on non-numeric text; the
							// catch below then makes the whole call return null.
							double lat	= Double.valueOf(hotspot.latitude);
							double lon	= Double.valueOf(hotspot.longitude);
							
							/* cal distance */
							hotspot.distance 	= (int) AppUtils.distanceBetween( new LatLng(latitude, longitude), new LatLng(lat, lon));
							// The box's corners reach beyond the circle, so this keeps only
							// hotspots at most radius meters away. The int cast truncates, e.g.
							// 500.9 becomes 500 and passes a 500 m radius.
							if ( radius >= hotspot.distance ) {
								hotspots.add(hotspot);
							}
					}while(ret.moveToNext());
				}
				ret.close();
			}
			
		}catch(Exception e){
			e.printStackTrace();
			// A failure while reading rows discards the partial results and returns null, which
			// differs from an empty list.
			return null;
		}finally{
			// close database
			try{
				// Runs on both normal return and the null return, so the connection is released
				// either way.
				closeDatabase();
			}catch(Exception e1){}
		}
		
		return hotspots;
	}
	
	
	public boolean fetchNearbyAsync(final double latitude, final double longitude, final int radius, ListResultCallback caller){
		// The no-argument Handler binds to the calling thread's Looper, so this must be called
		// from a thread that has one.
		handler	= new Handler();
		callback= caller;
		try{
			
			// A new thread per call; true means only that the thread started, not that the search
			// succeeded.
			new Thread(new NearbySearchTask(this,latitude, longitude, radius)).start();
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	

	
	
	/**
	 * Search hotspot by query
	 * @param sidoEN
	 * @param sigunguEN
	 * @param category
	 * @param address
	 * @return
	 */
	public synchronized ArrayList searchHotspots(String sidoEN, String sigunguEN, String category, String address){
		
		ArrayList<ApInfo> hotspots	= new ArrayList<ApInfo>();
		
		
		// Nulls become empty strings, so the length checks below work and no bound argument is
		// null.
		sidoEN = sidoEN==null?"":sidoEN;
		sigunguEN= sigunguEN==null?"":sigunguEN;
		category = category==null?"":category;
		address= address==null?"":address;
		
		// bound values for the LIKE placeholders
		ArrayList<String> args	= new ArrayList<String>();
		
		/* open database */
		openDatabase();
		
		try{
			String query="";
			if(LanguageStrings.getLanguage(context)==0){
					query=" SELECT " 
							+ "\t\t    ZONE_ID AS HOTSPOT_ID "
							+ "\t\t    ,ZONE_LICENSE AS HOTSPOT_CODE "
							+ "\t\t    ,CASE "
							+ "\t\t\tWHEN ZONE_OLD_ADDR_KO IS NOT NULL THEN "
							+ "\t\t            IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')||' '||IFNULL(TRIM(ZONE_OLD_ADDR_KO), '') "
							+ "\t\t        ELSE  "
							+ "\t\t            ''  "
							+ "\t\t        END AS ADDRESS_OLD "
							+ "\t\t    ,CASE  "
							+ "\t\t        WHEN (IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') = '' AND IFNULL(TRIM(ZONE_OLD_ADDR_KO), '') = '') THEN  "
							+ "\t\t            IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')  "
							+ "\t\t        WHEN (IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') = '' AND IFNULL(TRIM(ZONE_OLD_ADDR_KO), '') != '') THEN  "
							+ "\t\t            ''  "
							+ "\t\t        WHEN IFNULL(TRIM(ZONE_NEW_ADDR_KO), '') != '' THEN  "
							+ "\t\t            IFNULL(TRIM(ZONE_SIDO_KO),'')||' '||IFNULL(TRIM(ZONE_SIGUNGU_KO),'')||' '||ZONE_NEW_ADDR_KO  "
							+ "\t\t        END AS ADDRESS_NEW "
							+ "\t\t    ,IFNULL(ZONE_NAME_KO, 'NONE') AS NAME_PLACE "
							+ "\t\t    ,IFNULL(ZONE_MAP_NAME_KO, 'NONE') AS NAME_MAP "
							+ "\t\t    ,IFNULL(ZONE_MAIN_CLASS, 'NONE') AS NAME_CATEGORY "
							+ "\t\t    ,ZONE_DETAIL AS ADDRESS_DETAIL "
							+ "\t\t    ,IFNULL(ZONE_LATITUDE, '0') AS LATITUDE "
							+ "\t\t    ,IFNULL(ZONE_LONGITUDE, '0') AS LONGITUDE "
							+ "\t\t    ,CASE "
							+ "\t\t        WHEN ZONE_AP_SECURITY_YN = 'Y' THEN  "
							+ "\t\t            'yes' "
							+ "\t\t        WHEN ZONE_AP_SECURITY_YN = 'N' THEN  "
							+ "\t\t            'no' "
							+ "\t\t    END AS SECURITY_SSID "
							+"\t\tFROM TB_ZONE_INFO "
							+"\t\tWHERE "
							+"\t\t      ZONE_SIDO_KO LIKE '%%' || ? || '%%' "
							;
							// The sido filter is always applied; with "" the pattern '%%' || '' ||
							// '%%' matches any non-null value, so it then drops only rows whose
							// ZONE_SIDO_KO is NULL.
							args.add(sidoEN);
					
							// Each optional filter appends one ? and adds its argument in the same
							// order, so positional binding lines up; for example sido "a",
							// category "b" and address "" give two arguments.
							if (sigunguEN.length() > 0)
							{
								query+="\t\t      AND ZONE_SIGUNGU_KO LIKE '%%' || ? || '%%' "
									;
								args.add(sigunguEN);
							}
							
							if (category.length() > 0)
							{
								query+="\t\t      AND ZONE_MAIN_CLASS LIKE '%%' || ? || '%%' "
									;
								args.add(category);
							}
					
							if (address.length() > 0)
							{
								query+="\t\t      AND "
									+"\t\t            ("
									+"\t\t                 ZONE_SIDO_KO LIKE '%%' || ? || '%%' "
									+"\t\t              OR ZONE_SIGUNGU_KO LIKE '%%' || ? || '%%' "
									+"\t\t              OR ZONE_NEW_ADDR_KO LIKE '%%' || ? || '%%' "
									+"\t\t              OR ZONE_OLD_ADDR_KO LIKE '%%' || ? || '%%' "
									+"\t\t              OR ZONE_NAME_KO LIKE '%%' || ? || '%%' "
									+"\t\t              OR ZONE_MAIN_CLASS LIKE '%%' || ? || '%%' "
									+"\t\t            ) "
							;
								// The OR group holds six placeholders, so the address is added six
								// times.
								for (int k = 0; k < 6; k++) args.add(address);
							}
							
							
				query+="\t\tGROUP BY ZONE_NAME_KO ";
						
				
			}else{
				query="SELECT  " 
				 +"\t    ZONE_ID AS HOTSPOT_ID "
				 +"\t    ,ZONE_LICENSE AS HOTSPOT_CODE "
				 +"\t    ,IFNULL(ZONE_OLD_ADDR_EN, '') AS ADDRESS_OLD "
				 +"\t    ,CASE  "
				 +"\t        WHEN (ZONE_NEW_ADDR_EN IS NULL AND ZONE_OLD_ADDR_EN IS NULL) THEN  "
				 +"\t            IFNULL(TRIM(ZONE_SIGUNGU_EN),'')||', '||IFNULL(TRIM(ZONE_SIDO_EN),'')  "
				 +"\t        WHEN (ZONE_NEW_ADDR_EN IS NULL AND ZONE_OLD_ADDR_EN IS NOT NULL) THEN  "
				 +"\t            ''  "
				 +"\t        WHEN (ZONE_NEW_ADDR_EN IS NOT NULL) THEN  "
				 +"\t            ZONE_NEW_ADDR_EN  "
				 +"\t        END AS ADDRESS_NEW "
				 +"\t    ,IFNULL(ZONE_NAME_EN, 'unknown') AS NAME_PLACE "
				 +"\t    ,IFNULL(ZONE_MAP_NAME_EN, 'unknown') AS NAME_MAP "
				 +"\t    ,IFNULL(ZONE_MAIN_CLASS, 'unknown') AS NAME_CATEGORY "
				 +"\t    ,ZONE_DETAIL AS ADDRESS_DETAIL "
				 +"\t    ,IFNULL(ZONE_LATITUDE, '0') AS LATITUDE "
				 +"\t    ,IFNULL(ZONE_LONGITUDE, '0') AS LONGITUDE "
				 +"\t    ,CASE "
				 +"\t        WHEN ZONE_AP_SECURITY_YN = 'Y' THEN 'yes' "
				 +"\t        WHEN ZONE_AP_SECURITY_YN = 'N' THEN 'no' "
				 +"\t        END AS SECURITY_SSID "
				 +"\tFROM TB_ZONE_INFO  "
				 +"\t\tWHERE "
					+"\t\t      ZONE_SIDO_EN LIKE '%%' || ? || '%%' "
					;
			// Same binding order as the _KO branch: sido, then sigungu, category and six address
			// copies as present.
			args.add(sidoEN);



			if (sigunguEN.length() > 0)
			{
				query+="\t\t      AND ZONE_SIGUNGU_EN LIKE '%%' || ? || '%%' "
					;
				args.add(sigunguEN);
			}
			
			if (category.length() > 0)
			{
				query+="\t\t      AND ZONE_MAIN_CLASS LIKE '%%' || ? || '%%' "
					;
				args.add(category);
			}
	
			if (address.length() > 0)
			{
				query+="\t\t      AND "
					+"\t\t            ("
					+"\t\t                 ZONE_SIDO_EN LIKE '%%' || ? || '%%' "
					+"\t\t              OR ZONE_SIGUNGU_EN LIKE '%%' || ? || '%%' "
					+"\t\t              OR ZONE_NEW_ADDR_EN LIKE '%%' || ? || '%%' "
					+"\t\t              OR ZONE_OLD_ADDR_EN LIKE '%%' || ? || '%%' "
					+"\t\t              OR ZONE_NAME_EN LIKE '%%' || ? || '%%' "
					+"\t\t              OR ZONE_MAIN_CLASS LIKE '%%' || ? || '%%' "
					+"\t\t            ) "
			;
				for (int k = 0; k < 6; k++) args.add(address);
			}
			
			query+="\t\tGROUP BY ZONE_NAME_EN ";
			}

			
			
			AppUtils.logDebug(logTag,"sql : "+query);
	
			// call sql with the search terms bound as parameters
			Cursor ret	= query(query, args.toArray(new String[0]));
			if ( ret != null ) {
	
				AppUtils.logDebug(logTag,"sql ret count: "+ret.getCount());
				if(ret.moveToFirst()){
					do{

						ApInfo hotspot	= new ApInfo();
						hotspot.hotspotId	= ret.getString(ret.getColumnIndex("hotspot_id".toUpperCase()));		// HOTSPOT_ID
						hotspot.namePlace	= ret.getString(ret.getColumnIndex("name_place".toUpperCase()));		// NAME_PLACE
						hotspot.nameMap	= ret.getString(ret.getColumnIndex("name_map".toUpperCase()));		// NAME_MAP
						hotspot.nameCategory	= ret.getString(ret.getColumnIndex("name_category".toUpperCase()));	// NAME_CATEGORY
						hotspot.addressOld	= ret.getString(ret.getColumnIndex("address_old".toUpperCase()));		// ADDRESS_OLD
						hotspot.addressNew	= ret.getString(ret.getColumnIndex("address_new".toUpperCase()));		// ADDRESS_NEW
						hotspot.latitude	= ret.getString(ret.getColumnIndex("latitude".toUpperCase()));			// LATITUDE
						hotspot.longitude	= ret.getString(ret.getColumnIndex("longitude".toUpperCase()));			// LONGITUDE
						hotspot.securitySsid	= ret.getString(ret.getColumnIndex("security_ssid".toUpperCase()));	// SECURITY_SSID
						hotspot.hotspotCode	= ret.getString(ret.getColumnIndex("hotspot_code".toUpperCase()));	// HOTSPOT_CODE
						// This query selects ZONE_DETAIL, so unlike the nearby search the detail
						// is read and encoded.
						hotspot.addressDetail	= ret.getString(ret.getColumnIndex("address_detail".toUpperCase()));	// ADDRESS_DETAIL

						hotspot.addressDetail	= AppUtils.encodeBase64(hotspot.addressDetail);
						hotspot.namePlace	= AppUtils.encodeBase64(hotspot.namePlace);
						hotspot.nameMap	= AppUtils.encodeBase64(hotspot.nameMap);
						hotspot.nameCategory = AppUtils.encodeBase64(hotspot.nameCategory);
						hotspot.addressOld	= AppUtils.encodeBase64(hotspot.addressOld);
						hotspot.addressNew	= AppUtils.encodeBase64(hotspot.addressNew);
						hotspot.hotspotCode = AppUtils.encodeBase64(hotspot.hotspotCode);
						
						// null data
						if(hotspot.latitude==null) hotspot.latitude			= "0";
						if(hotspot.longitude==null) hotspot.longitude			= "0";
						if(hotspot.securitySsid==null) hotspot.securitySsid = "no";


						// No center point is given, so distance is 0 and every matched row is
						// kept.
						hotspot.distance	= 0;
						
						hotspots.add(hotspot);
	
					}while(ret.moveToNext());
				}
				ret.close();
			}
			
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}finally{
			// close database
			try{
				closeDatabase();
			}catch(Exception e1){}
		}
		
		return hotspots;
		
	}
	
	
	public boolean searchHotspotsAsync(String sidoEN, String sigunguEN, String category, String address, ListResultCallback caller){
		// Same setup as fetchNearbyAsync: handler and callback are replaced before the worker
		// thread starts.
		handler	= new Handler();
		callback= caller;

			try{
				new Thread(new KeywordSearchTask(this,sidoEN, sigunguEN, category, address)).start();
			}catch(Exception e){
				e.printStackTrace();
				return false;
			}
		
		return true;
	}
}
