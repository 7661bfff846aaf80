/*
 * Builds the map screen that subclasses share. onCreateView sets the layout, finds and wires the
 * map buttons and the detail panel, labels them, picks a start location and shows network status.
 * Map setup has two stages: initMapFragment fetches the map from the SupportMapFragment with id
 * frg_map_map and centers the camera, then, once the fragment is resumed, MapHandler runs
 * setupBaseMapCallbacks, which registers for location fixes and reports to the subclass through
 * onMapReady. showApDetail fills the panel and stores selectedAp and moreAddresses for
 * DetailClickListener. The panel layout flags isCollapsed and isSingleColumn are shared with
 * PanelDragListener and rewritten by applyOrientation.
 */
package com.veltavo.publicwifi.map2;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.map.MarkerIcons;
import com.veltavo.publicwifi.util.AppUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

/**
 * Base for map screens. It holds the map, the four map buttons and a drag panel with details for
 * the selected access point. Subclasses learn through onMapReady whether map setup succeeded.
 */
public abstract class BaseMapFragment extends BaseHostFragment implements GoogleMap.OnMyLocationChangeListener {
	
	// Constants and state
	protected final float defaultZoom = 14.0f;
	/**
	 * Null until initMapFragment or setupBaseMapCallbacks obtains the map; addMarker,
	 * moveCameraWithZoom, clearMap and the listener setters use it without a check, so they need
	 * setup to have found a map.
	 */
	protected GoogleMap googleMap;
	/**
	 * moveCamera and getMarkerIcon read this value. It stays at defaultZoom unless the
	 * two-argument constructor gets a usable position and a positive zoom.
	 */
	protected float zoomLevel = defaultZoom;
	protected final float hideMarkersZoom = 9.7f;
	/**
	 * True for the portrait layout, where the panel stacks vertically and clicks toggle dragSub03;
	 * applyOrientation sets it false in landscape, where dragSub03 sits beside dragSub02.
	 */
	boolean isSingleColumn = true;
	/**
	 * Holds the last value passed to setDragCollapsed. While it is true, only dragSub01 is shown
	 * and PanelDragListener ignores clicks.
	 */
	boolean isCollapsed = true;
	/**
	 * Panel height in dp, used for the collapsed panel and for dragSub02; each use converts it
	 * with AppUtils.dpToPx.
	 */
	final int collapsedHeightDp = 70;
	/**
	 * Lets setMapVisible skip the fragment transaction and the button changes when the requested
	 * visibility already matches.
	 */
	boolean isMapShown = true;
	/**
	 * Fallback coordinates, used by loadLastLocation and getDefaultLatLng when a saved coordinate
	 * is 0 or less.
	 */
	private final double defaultLat = 37.56879806518555d;
	private final double defaultLng = 126.97882080078125d;
	/**
	 * Once set, the DelayedRefreshTask chain stops rescheduling itself. Building the view again
	 * clears it.
	 */
	boolean isPaused = false;
	/**
	 * When false, onCreateView loads the last saved location instead of using
	 * constructor coordinates.
	 */
	boolean hasInitialLocation = false;
	
	// Location
	protected double currentLat, currentLng;

	/**
	 * Leaves currentLat and currentLng at 0, so onCreateView loads the saved location.
	 */
	public BaseMapFragment() {

		hasInitialLocation = false;
	}

	/**
	 * Keeps the position only when it is non-null and neither coordinate is exactly 0. For
	 * example, (37.5, 127.0) with zoom 0 keeps the position but uses zoom 14, while (37.5, 0.0)
	 * with zoom 16 drops both, so onCreateView loads the saved location and the zoom stays 14.
	 */
	public BaseMapFragment(LatLng latLng, float zoom) {

		if (latLng == null) {

			hasInitialLocation = false;
			zoomLevel = defaultZoom;
		} else if (latLng.latitude == 0.0d || latLng.longitude == 0.0d) {

			hasInitialLocation = false;
			zoomLevel = defaultZoom;
		} else {

			hasInitialLocation = true;
			zoomLevel = (zoom <= 0.0f ? defaultZoom : zoom);
			currentLat = latLng.latitude;
			currentLng = latLng.longitude;
		}
	}

	/**
	 * Both listeners keep a reference to this fragment and read its package-private fields
	 * directly.
	 */
	private View.OnClickListener mapButtonListener = new MapButtonListener(this);
	View.OnClickListener dragListener = new PanelDragListener(this);

	// Map control buttons
	protected Button locationButton;
	protected Button refreshButton;
	protected Button plusButton;
	protected Button minusButton;

	// Detail panel
	LinearLayout dragPanel;
	/**
	 * dragSub01 shows only while the panel is collapsed and dragSub02 only while it is expanded;
	 * dragSub03 is the extra section that PanelDragListener and applyOrientation show or hide.
	 */
	private View dragSub01, dragSub02;
	View dragSub03;
	private View detailView;
	private View divider01, divider02;
	protected TextView stateText;
	protected TextView placeText;
	protected TextView carrierText;
	protected TextView meterText;
	protected TextView addressStateText;
	protected TextView addressText;
	protected TextView securityText;
	protected TextView detailStateText;
	protected TextView detailText;
	protected ImageButton bookmarkButton;
	protected ImageButton sendMsgButton;
	protected ImageButton moreButton;

	// Handler
	@SuppressLint("HandlerLeak")
	private Handler mainHandler = new MapHandler(this);
	/**
	 * showApDetail sets this, including to null; DetailClickListener handles the bookmark and
	 * report buttons only while it is non-null.
	 */
	ApInfo selectedAp = null;
	/**
	 * Old-address entries split on '|'; the more button opens them as a list only when there are
	 * at least two.
	 */
	String[] moreAddresses = null;

	// Map button initialization
	private void initMapButtons() {

		// These lookups need the layout that onCreateView sets with setContentLayout, so initViews
		// must run after it.
		locationButton = (Button) findView(R.id.btnLocation);
		refreshButton = (Button) findView(R.id.btnRefresh);
		plusButton = (Button) findView(R.id.btnPlus);
		minusButton = (Button) findView(R.id.btnMinus);

		// One listener serves all four buttons and handles zoom for plus and minus; subclasses can
		// replace the location and refresh handlers with setLocationClickListener and
		// setRefreshClickListener.
		locationButton.setOnClickListener(mapButtonListener);
		refreshButton.setOnClickListener(mapButtonListener);
		plusButton.setOnClickListener(mapButtonListener);
		minusButton.setOnClickListener(mapButtonListener);
	}

	// View click listeners
	private View.OnClickListener actionClickListener = new DetailClickListener(this);

	// Initialize detail panel
	private void initDetailPanel() {

		dragPanel = (LinearLayout) findView(R.id.layoutDragBottomMain);
		dragSub01 = findView(R.id.layoutDragBottomSub01);
		dragSub02 = findView(R.id.layoutDragBottomSub02);
		dragSub03 = findView(R.id.layoutDragBottomSub03);

		detailView = findView(R.id.viewDetail);

		stateText = (TextView) findView(R.id.txtState);

		placeText = (TextView) findView(R.id.txtDsc01);
		carrierText = (TextView) findView(R.id.txtDsc02);
		meterText = (TextView) findView(R.id.txtMeter);

		addressStateText = (TextView) findView(R.id.txtAddrSt);
		addressText = (TextView) findView(R.id.txtAddr1);
		securityText = (TextView) findView(R.id.txtSecurity);

		detailStateText = (TextView) findView(R.id.txtDetailSt);
		detailText = (TextView) findView(R.id.txtDetail);

		divider01 = findView(R.id.line01);
		divider02 = findView(R.id.line02);

		bookmarkButton = (ImageButton) findView(R.id.btnBookMark);
		sendMsgButton = (ImageButton) findView(R.id.btnSendMsg);
		moreButton = (ImageButton) findView(R.id.btnMore);

		bookmarkButton.setOnClickListener(actionClickListener);
		sendMsgButton.setOnClickListener(actionClickListener);
		moreButton.setOnClickListener(actionClickListener);

		dragPanel.setOnClickListener(null);
		dragPanel.setOnClickListener(dragListener);

		// isCollapsed already starts true, so the setDragCollapsed(true) call below changes
		// nothing. These two lines are what hide the lower sections at start.
		dragSub02.setVisibility(View.GONE);
		dragSub03.setVisibility(View.GONE);

		setDragCollapsed(true);
	}

	/**
	 * While isResumed() is false, MapInitTask calls this again every 500 ms. Once it is true,
	 * message 0 makes MapHandler run setupBaseMapCallbacks.
	 */
	void initBaseMapDelayed() {

		// Each attempt, including each 500 ms retry, fetches the map again and recenters the
		// camera.
		initMapFragment();

		if (this.isResumed()) {
			mainHandler.sendEmptyMessage(0);
		} else {
			mainHandler.postDelayed(new MapInitTask(this), 500L);
		}
	}

	/**
	 * Any exception leaves googleMap as it was; the retry in initBaseMapDelayed goes on as long as
	 * isResumed() is false.
	 */
	private void initMapFragment() {
		try {
			// The cast expects frg_map_map to be a SupportMapFragment. When getMap returns null,
			// nothing is configured and the next step decides whether to retry.
			googleMap = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.frg_map_map)).getMap();
			if (googleMap != null) {
				// Uses currentLat and currentLng as they stand at the time of the call. In
				// onCreateView the first call runs before loadLastLocation, so only a later retry
				// can center on the loaded location.
				moveCamera(currentLat, currentLng);
				googleMap.setMyLocationEnabled(false);
				googleMap.getUiSettings().setZoomControlsEnabled(false);
				googleMap.getUiSettings().setMyLocationButtonEnabled(false);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike initMapFragment, this registers the fragment as a map callback and does not move the
	 * camera. Failure is reported to the subclass as onMapReady(false).
	 */
	void setupBaseMapCallbacks() {

		try {
			googleMap = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.frg_map_map)).getMap();
			if (googleMap != null) {
				googleMap.setMyLocationEnabled(false);
				googleMap.getUiSettings().setZoomControlsEnabled(false);
				googleMap.getUiSettings().setMyLocationButtonEnabled(false);
				// From here on, each location fix goes to onMyLocationChange. The my-location
				// layer is switched off just above, so fixes arrive only after
				// setMyLocationEnabled(true).
				googleMap.setOnMyLocationChangeListener(this);

				// Reported only when a map was obtained; if getMap returns null, the subclass gets
				// neither true nor false.
				onMapReady(true);
			}
		} catch (Exception e) {
			onMapReady(false);
		}
	}

	// Set labels
	@Override
	public void setupActionBar() {

		// Needs the buttons and text views found by initViews, which is why onCreateView calls
		// this after it.
		locationButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.myLocationButtonLabels));
		refreshButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.refreshButtonLabels));
		plusButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.zoomInButtonLabels));
		minusButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.zoomOutButtonLabels));
		bookmarkButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.favoriteButtonLabels));
		sendMsgButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.reportErrorButtonLabels));
		moreButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.detailedLocationLabels) + ":");

		securityText.setText(LanguageStrings.getLocalizedString(LanguageStrings.securedLabels));
		addressStateText.setText(LanguageStrings.getLocalizedString(LanguageStrings.addressLabels) + ":");
		detailStateText.setText(LanguageStrings.getLocalizedString(LanguageStrings.detailedLocationLabels) + ":");
	}

	// Initialize all views
	public void initViews() {

		// Map setup starts first; the buttons and panel must be found before setupActionBar labels
		// them and before refreshStatus or setMapVisible change their visibility.
		initBaseMapDelayed();
		initMapButtons();
		initDetailPanel();
	}

	public void markPaused() {

		isPaused = true;
	}

	/**
	 * Returns the camera target, so it follows panning and zooming rather than currentLat and
	 * currentLng.
	 */
	public LatLng getCurrentLatLng() {

		return googleMap.getCameraPosition().target;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		// Must come before initViews, since every findView call looks in this layout.
		setContentLayout(R.layout.fragment_map);
		// Clearing the flag lets a new DelayedRefreshTask chain keep rescheduling after the view
		// is rebuilt.
		isPaused = false;
		initViews();
		setupActionBar();

		if (!hasInitialLocation) {
			loadLastLocation(true);
		}

		// A mode of -1 makes setMapVisible leave the zoom and action buttons unchanged when it
		// shows the map.
		refreshStatus(-1);

		return getView();
	}

	/**
	 * Passes the stored zoomLevel along.
	 */
	public BitmapDescriptor getMarkerIcon(boolean selected, String hotspotCode, String securitySsid) {

		return MarkerIcons.getInstance(getActivity().getApplicationContext()).selectMarker(selected, hotspotCode, securitySsid, zoomLevel);
	}

	public Circle addCircle(CircleOptions circleOptions) {

		return googleMap.addCircle(circleOptions);
	}

	public Marker addMarker(MarkerOptions markerOptions) {

		return googleMap.addMarker(markerOptions);
	}

	/**
	 * Uses the stored zoomLevel rather than the map's current zoom, so after a zoom with plus or
	 * minus this call resets the zoom to zoomLevel.
	 */
	public void moveCamera(double lat, double lng) {

		moveCameraWithZoom(lat, lng, zoomLevel);
	}

	public void moveCameraWithZoom(double lat, double lng, float zoom) {

		LatLng latLng = new LatLng(lat, lng);
		CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(zoom).build();
		googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
	}

	@Override
	public void onMyLocationChange(Location location) {

		// Keeps the latest fix in memory and saves each coordinate as a string under the
		// preference keys latitude and longitude.
		currentLat = location.getLatitude();
		currentLng = location.getLongitude();

		AppUtils.savePreference(appContext, "latitude", String.valueOf(currentLat));
		AppUtils.savePreference(appContext, "longitude", String.valueOf(currentLng));
	}

	public void setLocationClickListener(View.OnClickListener onClickListener) {

		locationButton.setOnClickListener(onClickListener);
	}

	public void showApDetail(ApInfo apInfo, String distance) {

		// Any exception, such as a null field in apInfo, stops the update part-way and leaves
		// selectedAp unchanged.
		try {
			if (distance == null) {
				distance = "";
			}

			if (apInfo != null) {
				// The fields are Base64-encoded and are decoded before display.
				String carrier = AppUtils.decodeBase64(apInfo.hotspotCode);
				String desc = AppUtils.decodeBase64(apInfo.namePlace);
				String address = AppUtils.decodeBase64(apInfo.addressNew);
				String aptDetail = AppUtils.decodeBase64(apInfo.addressDetail);
				String moreAddr = AppUtils.decodeBase64(apInfo.addressOld);

				// Removes the literal placeholders NONE and None so they don't count as text in
				// the length checks below.
				aptDetail = aptDetail.replaceAll("NONE", "");
				aptDetail = aptDetail.replaceAll("None", "");
				moreAddr = moreAddr.replaceAll("NONE", "");
				moreAddr = moreAddr.replaceAll("None", "");

				// Maps short carrier codes, compared without regard to case, to display names; any
				// other code is shown as decoded.
				if (carrier.equalsIgnoreCase("lg")) {
					carrier = "LG U+";
				} else if (carrier.equalsIgnoreCase("kt")) {
					carrier = "kt";
				} else if (carrier.equalsIgnoreCase("sk")) {
					carrier = "SK telecom";
				} else if (carrier.equalsIgnoreCase("LGU+")) {
					carrier = "LG U+";
				} else if (carrier.equalsIgnoreCase("KT")) {
					carrier = "kt";
				} else if (carrier.equalsIgnoreCase("SKT")) {
					carrier = "SK telecom";
				}

				placeText.setText(desc);
				carrierText.setText(carrier);

				// A detailed address of 0 or 1 characters is treated as absent, and the main
				// address is shown instead.
				if (aptDetail.length() > 1) {
					addressText.setText(aptDetail);
				} else {
					addressText.setText(address);
				}

				meterText.setText(distance);

				// For 'A|B|C' the list has three entries, the text shows A with a count of 2, and
				// the more button appears; 'A' alone hides the button. A string of separators
				// only, such as '||', hides the whole detail row.
				if (moreAddr.replace("|", "").length() <= 0) {
					detailView.setVisibility(View.GONE);
					detailText.setText("");
				} else {
					detailView.setVisibility(View.VISIBLE);
					moreAddresses = moreAddr.split("\\|");

					if (moreAddresses.length <= 1) {
						moreButton.setVisibility(View.GONE);
						detailText.setText(moreAddresses[0]);
					} else {
						moreButton.setVisibility(View.VISIBLE);
						int idx = moreAddresses.length - 1;
						// The count format depends on the language code: code 0 uses its own
						// wording, and other codes show a form such as 'A (+2)'.
						if (LanguageStrings.getLanguage(appContext) == 0) {
							detailText.setText(moreAddresses[0] + "  외 " + idx + "건");
						} else {
							detailText.setText(moreAddresses[0] + " (+" + idx + ")");
						}
					}
				}

				// A securitySsid of yes, in any case, shows the secured label; INVISIBLE keeps the
				// label's space in the layout.
				if (apInfo.securitySsid.equalsIgnoreCase("yes")) {
					securityText.setVisibility(View.VISIBLE);
				} else {
					securityText.setVisibility(View.INVISIBLE);
				}
				
				// The button's selected state records whether the access point is bookmarked;
				// DetailClickListener uses it to choose between adding and removing.
				boolean bookmarked = BookmarkManager.isBookmarked(apInfo.hotspotId);
				bookmarkButton.setSelected(bookmarked);

			} else {
				// Clearing with null resets the address list and the bookmark state but leaves the
				// text fields showing the previous access point.
				moreAddresses = null;
				bookmarkButton.setSelected(false);
			}

			selectedAp = apInfo;
		} catch (Exception e) {
		}
	}

	public void setCameraChangeListener(GoogleMap.OnCameraChangeListener listener) {

		googleMap.setOnCameraChangeListener(listener);
	}

	public void setMapClickListener(GoogleMap.OnMapClickListener listener) {

		googleMap.setOnMapClickListener(listener);
	}

	public void setMapLoadListener(GoogleMap.OnMapLoadedCallback listener) {

		googleMap.setOnMapLoadedCallback(listener);
	}

	public void setMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {

		googleMap.setOnMarkerClickListener(listener);
	}

	/**
	 * mode picks which buttons reappear when the map is shown: 1 shows only the zoom buttons, -1
	 * changes none, and any other value shows all four. Hiding the map always hides all four
	 * buttons.
	 */
	public void setMapVisible(boolean isVisible, int mode) {

		if (isMapShown != isVisible) {
			isMapShown = isVisible;

			Fragment fragment = getFragmentManager().findFragmentById(R.id.frg_map_map);
			if (fragment != null) {

				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				if (isVisible) {
					transaction.show(fragment);

					if (mode != -1) {
						if (mode == 1) {
							setZoomButtonsVisible(true);
						} else {
							setActionButtonsVisible(true);
						}
					}
				} else {
					transaction.hide(fragment);
					setActionButtonsVisible(isVisible);
				}
				transaction.commit();
			}
		}
	}

	public void setRefreshClickListener(View.OnClickListener onClickListener) {

		refreshButton.setOnClickListener(onClickListener);
	}

	/**
	 * A saved coordinate of 0 or less counts as missing, and both coordinates become the defaults.
	 */
	public void loadLastLocation(boolean showMessage) {

		double[] location = AppUtils.getCurrentLocation(appContext);
		currentLat = location[0];
		currentLng = location[1];
		
		if (currentLat <= 0 || currentLng <= 0) {

			currentLat = defaultLat;
			currentLng = defaultLng;
			if (showMessage) {
				Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.locationErrorMessages), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Does nothing when the state is unchanged. Expanding shows dragSub02 at the collapsed height.
	 * In portrait, dragSub03 stays hidden until a panel click; in landscape, it appears beside
	 * dragSub02 and the panel keeps the collapsed height.
	 */
	public void setDragCollapsed(boolean collapsed) {

		if (isCollapsed != collapsed) {
			isCollapsed = collapsed;

			// Collapsing only swaps visibility and leaves in place any heights set while the panel
			// was expanded.
			if (isCollapsed) {
				
				dragSub01.setVisibility(View.VISIBLE);
				dragSub02.setVisibility(View.GONE);
				dragSub03.setVisibility(View.GONE);
			} else {

				int collapsedHeight = AppUtils.dpToPx(appContext, collapsedHeightDp);

				dragSub01.setVisibility(View.GONE);
				dragSub02.setVisibility(View.VISIBLE);

				LinearLayout.LayoutParams sub02Params = (LinearLayout.LayoutParams) dragSub02.getLayoutParams();
				sub02Params.height = collapsedHeight;
				dragSub02.setLayoutParams(sub02Params);

				if (isSingleColumn) {
					dragSub03.setVisibility(View.GONE);
				} else {

					dragSub03.setVisibility(View.VISIBLE);

					LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) dragPanel.getLayoutParams();
					mainParams.height = collapsedHeight;
					dragPanel.setLayoutParams(mainParams);
				}
			}
		}
	}

	public void setActionButtonsVisible(boolean isVisible) {

		if (isVisible) {
			
			locationButton.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
			plusButton.setVisibility(View.VISIBLE);
			minusButton.setVisibility(View.VISIBLE);
		} else {
			
			locationButton.setVisibility(View.GONE);
			refreshButton.setVisibility(View.GONE);
			plusButton.setVisibility(View.GONE);
			minusButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the panel to the collapsed height and rearranges it for the orientation; any value
	 * other than landscape or portrait changes only that height. Landscape places dragSub02 and
	 * dragSub03 side by side, each at width 0 and weight 1, so they split the row equally.
	 * Portrait stacks them at full width and hides dragSub03.
	 */
	public void applyOrientation(int orientation) {

		LinearLayout.LayoutParams panelParams = (LinearLayout.LayoutParams) dragPanel.getLayoutParams();
		panelParams.height = AppUtils.dpToPx(appContext, collapsedHeightDp);
		dragPanel.setLayoutParams(panelParams);

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

			divider01.setVisibility(View.GONE);
			divider02.setVisibility(View.VISIBLE);

			// In landscape, dragSub03 follows isCollapsed, matching what setDragCollapsed shows
			// when the panel is expanded.
			if (isCollapsed) {
				dragSub03.setVisibility(View.GONE);
			} else {
				dragSub03.setVisibility(View.VISIBLE);
			}

			dragPanel.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams sub02Params = (LinearLayout.LayoutParams) dragSub02.getLayoutParams();
			sub02Params.width = 0;
			sub02Params.weight = 1.0f;
			sub02Params.height = AppUtils.dpToPx(appContext, collapsedHeightDp);
			dragSub02.setLayoutParams(sub02Params);

			LinearLayout.LayoutParams sub03Params = (LinearLayout.LayoutParams) dragSub03.getLayoutParams();
			sub03Params.width = 0;
			sub03Params.weight = 1.0f;
			dragSub03.setLayoutParams(sub03Params);
			// setDragCollapsed and PanelDragListener read this flag, so it must follow the layout
			// set here.
			isSingleColumn = false;

		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

			divider01.setVisibility(View.VISIBLE);
			divider02.setVisibility(View.GONE);
			dragSub03.setVisibility(View.GONE);
			dragPanel.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams sub02Params = (LinearLayout.LayoutParams) dragSub02.getLayoutParams();
			sub02Params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			sub02Params.weight = 0.0f;
			dragSub02.setLayoutParams(sub02Params);

			LinearLayout.LayoutParams sub03Params = (LinearLayout.LayoutParams) dragSub03.getLayoutParams();
			sub03Params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			sub03Params.weight = 0.0f;
			dragSub03.setLayoutParams(sub03Params);
			isSingleColumn = true;
		}
	}

	public void setLocationButtonsVisible(boolean isVisible) {

		if (isVisible) {
			locationButton.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		} else {

			locationButton.setVisibility(View.GONE);
			refreshButton.setVisibility(View.GONE);
		}
	}

	/**
	 * A network state of 1 or 2 keeps the map shown, with the cellular message or with the
	 * connected SSID above the Wi-Fi message. Any other value hides the map and all four buttons.
	 * Any exception leaves the map and the status text unchanged.
	 */
	public void refreshStatus(int displayMode) {

		try {
			WifiConnectionManager wifiManager = WifiConnectionManager.getInstance(appContext);
			int networkType = wifiManager.getNetworkState();

			if (networkType == 1) {

				setMapVisible(true, displayMode);
				stateText.setText(LanguageStrings.getLocalizedString(LanguageStrings.cellularInUseMessages));
				
			} else if (networkType == 2) {

				setMapVisible(true, displayMode);
				stateText.setText(wifiManager.getConnectedSsid() + "\n" + LanguageStrings.getLocalizedString(LanguageStrings.wifiInUseMessages));
			} else {
				
				setMapVisible(false, displayMode);
				stateText.setText(LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * When isReady is true, googleMap is set, so the listener setters such as
	 * setMarkerClickListener can be used from here.
	 */
	public abstract void onMapReady(boolean isReady);

	public void setZoomButtonsVisible(boolean isVisible) {

		if (isVisible) {
			
			plusButton.setVisibility(View.VISIBLE);
			minusButton.setVisibility(View.VISIBLE);
		} else {
			
			plusButton.setVisibility(View.GONE);
			minusButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts on the panel view, so the task runs on the UI thread after 1 s. DelayedRefreshTask
	 * posts again each time, forming a loop until markPaused. Each call starts its own chain, so
	 * two calls give two refreshes per second.
	 */
	public void scheduleRefresh(int displayMode) {

		try {
			dragPanel.postDelayed(new DelayedRefreshTask(this, displayMode), 1000L);
		} catch (Exception e) {
		}
	}

	public void setMyLocationEnabled(boolean isEnabled) {

		googleMap.setMyLocationEnabled(isEnabled);
	}

	@Override
	public void onResume() {

		super.onResume();

		// Reapplies the layout on every resume, so the panel matches the current orientation.
		applyOrientation(getResources().getConfiguration().orientation);
	}

	@Override
	public void onPause() {

		super.onPause();

		// Sets isPaused, so any running refresh chain stops after its next pass; the map fragment
		// is then removed unless the activity is finishing.
		markPaused();

		if (!getActivity().isFinishing()) {

			Fragment fragment = getFragmentManager().findFragmentById(R.id.frg_map_map);
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		applyOrientation(newConfig.orientation);
	}

	/**
	 * Applies the same fallback as loadLastLocation but only returns the pair; it leaves
	 * currentLat and currentLng untouched and shows no message.
	 */
	public LatLng getDefaultLatLng() {

		double[] location = AppUtils.getCurrentLocation(appContext);

		if (location[0] <= 0 || location[1] <= 0) {

			location[0] = defaultLat;
			location[1] = defaultLng;
		}

		return new LatLng(location[0], location[1]);
	}

	public void clearMap() {

		googleMap.clear();
	}

	public void hideBookmark() {

		bookmarkButton.setVisibility(View.GONE);
	}
}
