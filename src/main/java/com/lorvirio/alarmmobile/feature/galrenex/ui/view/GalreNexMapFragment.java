/*
 * Shows a map of power outages within a chosen radius around a customer location, along with a
 * spinner for picking that radius. Once the layout has a nonzero map width, it requests the
 * available radii; the radii response fills the spinner and requests data for the selected radius.
 * A data response stores the center, outage count and radius, then draws through loadMap and
 * onMapReady. Each later spinner pick requests new data and redraws through the same path. The
 * selected spinner index survives recreation through the saved instance state.
 */
package com.lorvirio.alarmmobile.feature.galrenex.ui.view;

import com.google.android.gms.maps.model.Circle;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexDataResponse;
import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexRadiiResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import app.galrenex.ui.GalreNexMapBinding;

import app.galrenex.ui.SpinnerItemBinding;

import app.teldezo.MwsRequest;

import app.ambient.data2.SessionManager2;

import galrenex.GetGalreNexDataRequest;

import galrenex.GetGalreNexRadiiRequest;

import galrenex.res.GalreNexDrawable;

import galrenex.res.GalreNexString;

import app.res.RawRes;

import app.res.StringRes;

import app.webservice.coroutine.ResponseBase;

import maputil.MapPadding;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.ui.UiModeHelper;

public class GalreNexMapFragment extends AlarmFragment implements com.google.android.gms.maps.OnMapReadyCallback
{

	private       GalreNexMapBinding			binding;
	private 	  ArrayList<RadiusItem>	radiusItems;
	private       GoogleMap				        map;
	/**
	 * Center, radius and outage count from the last data response, read by onMapReady whenever it
	 * draws.
	 */
	private 	  double 						latitude;
	private 	  double 						longitude;
	private 	  int                           radiusMeters;
	private 	  int                           outageCount;
	private       int                           radiusSelection;
	/**
	 * The circle and marker currently on the map are kept so each redraw can remove them first,
	 * leaving at most one of each.
	 */
	private 	  Circle 			circle;
	private 	  com.google.android.gms.maps.model.Marker                         marker;
	/**
	 * Set when the maps library fails to initialize, so the layout listener submits no radii
	 * request.
	 */
	private 	  boolean                                                playServicesError;
	private 	  RadiusAdapter                                          radiusAdapter;

	@Override
	public <T extends ResponseBase> void onEventReceived(T response, Bundle args)
	{
		// Routes the two response types to their handlers; any other response is ignored.
		if (response instanceof GetGalreNexRadiiResponse)
		{
			applyRadii((GetGalreNexRadiiResponse) response);
		}
		else if (response instanceof GetGalreNexDataResponse)
		{
			applyGalreNexData((GetGalreNexDataResponse) response);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// This also nulls binding, so the later onDestroy skips its own map.onDestroy call.
		binding.map.onDestroy();
		binding = null;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		binding = GalreNexMapBinding.inflate(inflater, container, false);
		final View view = binding.getRoot();

		radiusItems = new ArrayList<>();
		radiusAdapter = new RadiusAdapter(radiusItems);
		binding.radiusSpinner.setAdapter(radiusAdapter);
		binding.radiusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			private boolean ignoreInitial = true;

			@Override
			public void onItemSelected(final AdapterView<?> spinner, final View view, final int position, final long id)
			{
				// Ignore the first selection, which is made automatically once the adapter is set
				if (ignoreInitial)
				{
					ignoreInitial = false;
					return;
				}

				// Each user pick fetches new data, and the response redraws the map through
				// applyGalreNexData.
				radiusSelection = position;
				final GetGalreNexDataRequest request = new GetGalreNexDataRequest(getCustomerId(), radiusAdapter.getItem(radiusSelection).getRadius());
				request.setListener(new MwsRequest<>(request, getAppComponent()));
				new SessionManager2().submitRequest(request);
			}

			@Override
			public void onNothingSelected(final AdapterView<?> spinner)
			{

			}
		});

		// Restores the index written under the same key in onSaveInstanceState; applyRadii uses it
		// as an index into the new radius list.
		radiusSelection = savedInstanceState != null ? savedInstanceState.getInt("RADIUS_SELECTION", 0) : 0;

		binding.aboutButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				setScrollPosition(GalreNexString.power_outage_map_about_dialog_title, GalreNexString.power_outage_map_about_dialog_text);
			}
		});

		binding.map.onCreate(savedInstanceState);

		// Once the map view has been laid out, request the available radius items
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// Layout passes can run while the map still has zero width, so the listener stays
				// registered until a pass gives it a real size, then removes itself so the radii
				// request goes out at most once.
				if (binding.map.getWidth() > 0)
				{
					if (!playServicesError)
					{
						final GetGalreNexRadiiRequest request = new GetGalreNexRadiiRequest(getCustomerId());
						request.setListener(new MwsRequest<>(request, getAppComponent()));
						new SessionManager2().submitRequest(request);
					}

					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});

		return view;
	}

	@Override
	public void onDestroy()
	{
		// binding is already null if onDestroyView ran first, which also destroyed the map.
		if (binding != null)
		{
			binding.map.onDestroy();
		}

		super.onDestroy();
	}

	@Override
	public void onMapReady(final GoogleMap googleMap)
	{
		this.map = googleMap;
		// Dark mode swaps in a night map style loaded from a raw resource.
		if(UiModeHelper.isResourcesInDarkMode(getResources()))
		{
			map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), RawRes.night_theme_google_map));
		}


		final int fillColor;
		final int strokeColor;
		final String textColor;

		// Outage count picks one of three color tiers: up to 5, 6 to 40, and above 40. The fill
		// uses the stroke's color with a lower alpha byte, and textColor is the same color as a
		// hex string for the info text.
		if (outageCount <= 5)
		{
			fillColor = 0x64197B30;
			strokeColor = 0xFF197B30;
			textColor = "#197b30";
		}
		else if (outageCount <= 40)
		{
			fillColor = 0x64E55F00;
			strokeColor = 0xFFE55F00;
			textColor = "#e55f00";
		}
		else
		{
			fillColor = 0x64ED1C24;
			strokeColor = 0xFFED1C24;
			textColor = "#ed1c24";
		}

		final LatLng center = new LatLng(latitude, longitude);

		if (circle != null)
		{
			circle.remove();
		}

		//Add a circle for the specified radius to the map.
		circle = map.addCircle(new CircleOptions()
				.center(center)
				.fillColor(fillColor)
				.strokeColor(strokeColor)
				.strokeWidth(2.0f)
				.radius(radiusMeters));

		if (marker != null)
		{
			marker.remove();
		}

		//Add a marker for the center of the circle
		marker = map.addMarker(new MarkerOptions()
				.position(center)
				.anchor(0.5f, 0.5f)
				.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(GalreNexDrawable.icon_outage_map_house)));

		final String distanceText = formatDistance(radiusMeters);

		// Rounds the count to the nearest multiple of 5 for display; for example, 12 becomes
		// round(2.4) = 2, so the text shows 10, while 2 rounds to 0 and 98 rounds to 20.
		final int groupedCount = (int) Math.round(outageCount / 5.0);

		final String infoText;
		// A grouped count of 0 uses the "fewer" text and 20 or more (a raw count of 98 or above)
		// uses the "more" text; neither passes a number, while the middle text receives
		// groupedCount * 5.
		if (groupedCount <= 0)
		{
			infoText = String.format(getString(GalreNexString.power_outage_map_info_text_fewer), textColor, distanceText);
		}
		else if (groupedCount >= 20)
		{
			infoText = String.format(getString(GalreNexString.power_outage_map_info_text_more), textColor, distanceText);
		}
		else
		{
			infoText = String.format(getString(GalreNexString.power_outage_map_info_text), textColor, distanceText, groupedCount * 5);
		}

		// The formatted string is parsed as HTML, so the color passed in can style the text.
		@SuppressWarnings("deprecation") final Spanned infoSpanned = Html.fromHtml(infoText);
		binding.text.setText(new SpannableString(infoSpanned));

		// The white pane is hidden only after the first successful draw.
		binding.whitePane.setVisibility(View.GONE);

		// Build a bounds around the LatLng and radius
		final LatLngBounds bounds = boundsAround(radiusMeters, latitude, longitude);
		// Fits the camera to a box just enclosing the circle, with padding from MapPadding.
		map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, MapPadding.getPadding(requireContext())));
	}

	@Override
	public int getTitleId()
	{
		return GalreNexString.power_outage_map_tab_text;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		binding.map.onResume();
	}

	@Override
	public void onSaveInstanceState(final Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		if (binding != null)
		{
			binding.map.onSaveInstanceState(bundle);
		}

		bundle.putInt("RADIUS_SELECTION", radiusSelection);
	}

	@Override
	public boolean canHandle(final String className)
	{
		// Matches the canonical names of the two request classes this fragment submits.
		return className.equals(GetGalreNexRadiiRequest.class.getCanonicalName())
				|| className.equals(GetGalreNexDataRequest.class.getCanonicalName());
	}

	@Override
	public boolean isTransitionEnabled()
	{
		return true;
	}

	@Override
	public boolean isBackArrowShown()
	{
		return true;
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		if (binding != null)
		{
			binding.map.onLowMemory();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		binding.map.onPause();
	}

	/**
	 * A radius that is a whole number of kilometers is shown in kilometers, and any other radius
	 * is converted to whole miles. For example, 5000 gives "5" with the plural kilometer string,
	 * and 1609 gives 1609 / 1000 / 1.609344 ≈ 0.9998, which rounds to "1" with the singular mile
	 * string.
	 */
	private String formatDistance(final int meters)
	{
		final String distanceText;

		// Despite the name, this holds the remainder in meters beyond whole kilometers.
		final int fullKilometerCount = meters % 1000;
		if (fullKilometerCount != 0)
		{
			// Convert meters to kilometers, then convert kilometers to miles
			final int mileCount = (int) Math.round(meters / 1000.0 / 1.609344);
			distanceText = mileCount + " " + getString(mileCount == 1 ? GalreNexString.power_outage_map_mile : GalreNexString.power_outage_map_miles);
		}
		else
		{
			// Convert meters to kilometers
			final int kmCount = meters / 1000;
			distanceText = kmCount + " "+ getString(kmCount == 1 ? GalreNexString.power_outage_map_kilometer : GalreNexString.power_outage_map_kilometers);
		}

		return distanceText;
	}

	/**
	 * Returns a box whose half-width and half-height equal the given distance, measured along the
	 * parallel and the meridian through the point. For example, at latitude 60 the parallel's
	 * radius is 0.5 × 6371000 m, so 1000 m spans about 0.018 degrees of longitude but only about
	 * 0.009 degrees of latitude.
	 */
	private LatLngBounds boundsAround(final int meters, final double latitude, final double longitude)
	{
		// Radius of the circle of latitude through the point, based on a mean earth radius of 6371 km
		final double equatorEarthDistance = Math.cos(latitude * (Math.PI / 180)) * 6371000;

		// Degrees spanned by an arc of the given length on that circle
		final double earthDiameterPercentage = 180.0 * meters / (equatorEarthDistance * Math.PI);

		// Longitude degrees shrink toward the poles, so this offset grows as cos(latitude) falls.
		final double degreeDifferenceLon = earthDiameterPercentage;

		// Degrees spanned by an arc of the given length on a great circle
		final double degreeDifferenceLat = 180.0 * meters / (6371000 * Math.PI);

		final LatLng southwest = new LatLng(latitude - degreeDifferenceLat, longitude - degreeDifferenceLon);
		final LatLng northeast = new LatLng(latitude + degreeDifferenceLat, longitude + degreeDifferenceLon);
		final LatLngBounds bounds = new LatLngBounds(southwest, northeast);
		return bounds;
	}

	private void applyGalreNexData(final GetGalreNexDataResponse galreNexDataResponse)
	{
		latitude = galreNexDataResponse.getLatitude();
		longitude = galreNexDataResponse.getLongitude();
		outageCount = galreNexDataResponse.getOutageCount();
		radiusMeters = galreNexDataResponse.getRadiusMeters();
		// The fields must be set before loadMap, because onMapReady reads them rather than the
		// response.
		loadMap();
	}

	private void applyRadii(final GetGalreNexRadiiResponse radiiResponse)
	{
		final ArrayList<Integer> radii = radiiResponse.getRadii();

		// An empty list shows the no-data message and requests nothing more, so the map is never
		// drawn.
		if (radii.size() == 0)
		{
			showErrorText(getString(GalreNexString.power_outage_map_no_data_toast));
			clearFilters();
		}
		else
		{
			setRadiusItems(radii);

			// The first data request uses the saved or default selection against the newly sorted
			// items.
			final GetGalreNexDataRequest request = new GetGalreNexDataRequest(getCustomerId(), radiusItems.get(radiusSelection).getRadius());
			request.setListener(new MwsRequest<>(request, getAppComponent()));
			new SessionManager2().submitRequest(request);
		}
	}

	private void loadMap()
	{
		// A nonzero status from MapsInitializer means the maps library is not available, so an
		// error is shown instead of a map.
		if (com.google.android.gms.maps.MapsInitializer.initialize(getActivityHost()) != 0)
		{
			showErrorText(getString(StringRes.play_services_error_not_available));
			playServicesError = true;
			clearFilters();
			return;
		}

		// Once onMapReady has stored map, later data is drawn directly without going through binding.map
		// again.
		if (map == null)
		{
			binding.map.getMapAsync(this);
		}
		else
		{
			onMapReady(map);
		}
	}

	private void setRadiusItems(final ArrayList<Integer> radii)
	{
		radiusItems.clear();

		for (final Integer radius : radii)
		{
			radiusItems.add(new RadiusItem(radius));
		}

		// Sort the items so that nearest (smallest) radius is first
		Collections.sort(radiusItems, new Comparator<RadiusItem>()
		{
			@Override
			public int compare(final RadiusItem lhs, final RadiusItem rhs)
			{
				return lhs.getRadius() - rhs.getRadius();
			}
		});

		// Restores the selection on the spinner; the adapter is then told its backing list
		// changed.
		binding.radiusSpinner.setSelection(radiusSelection);
		radiusAdapter.notifyDataSetChanged();
	}

	/**
	 * A spinner entry pairing a radius in meters with its label, which formatDistance computes
	 * once at construction.
	 */
	private class RadiusItem
	{
		private final int radius;
		private final String label;

		public RadiusItem(final int radius)
		{
			this.radius = radius;
			label = formatDistance(radius);
		}

		public int getRadius()
		{
			return radius;
		}

		public String getLabel()
		{
			return label;
		}

		/**
		 * ArrayAdapter's default views, used here for the dropdown rows, show toString, so it
		 * returns the label.
		 */
		@Override
		public String toString()
		{
			return label;
		}
	}

	/**
	 * Adapter over the fragment's radiusItems list; the closed spinner uses a custom
	 * SpinnerItemBinding row and the dropdown uses the platform layout.
	 */
	private class RadiusAdapter extends ArrayAdapter<RadiusItem>
	{
		private final LayoutInflater inflater;

		public RadiusAdapter(final ArrayList<RadiusItem> items)
		{
			super(GalreNexMapFragment.this.getActivityHost(), android.R.layout.simple_spinner_item, items);
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			inflater = LayoutInflater.from(GalreNexMapFragment.this.getActivityHost());
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent)
		{
			final View v;
			final SpinnerItemBinding binding;

			// A new row caches its binding in the view tag, so a recycled convertView can rebind
			// without another lookup.
			if (convertView == null)
			{
				binding = SpinnerItemBinding.inflate(inflater, parent, false);
				v = binding.getRoot();
				v.setTag(binding);
			}
			else
			{
				v = convertView;
				binding = (SpinnerItemBinding) convertView.getTag();
			}

			final RadiusItem item = getItem(position);
			binding.text.setText(item.getLabel());
			return v;
		}
	}
}
