/*
 * Wraps a Google MapView so that pinches with two or more fingers are handled here rather than by
 * the map. dispatchTouchEvent tracks how many pointers are down. While more than one is down, the
 * map's own gestures are switched off and events go to a ScaleGestureDetector that zooms the
 * camera by the logarithm of the span ratio, at most one step per 50 ms. After all fingers lift,
 * the gestures are switched back on with a 50 ms delay. The detector and the map reference are
 * created in the getMapAsync callback, which applies a night style in dark mode before calling the
 * caller's callback.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MapStyleOptions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.res.RawRes;
import app.ui.UiModeHelper;

/**
 * Map view that handles multi-touch pinch gestures itself and zooms the map accordingly.
 */
public class AlarmMapView extends MapView {

    /**
     * Number of fingers currently down, derived from the action of each event passed to
     * dispatchTouchEvent.
     */
    private int pointerCount = 0;
    private ScaleGestureDetector scaleDetector;
    private long lastScaleEventTime = 0;
    /**
     * A value of -1 means the current pinch has no reference span yet, so the first onScale only
     * records the span.
     */
    private float lastSpan = -1;
    private GoogleMap map;
    /**
     * Created on the thread that builds the view and used to delay re-enabling the map gestures.
     */
    private final Handler handler = new Handler();

    public AlarmMapView(Context context) {
        super(context);
    }

    public AlarmMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void disableMapGestures() {
        // Cancels a pending re-enable, so gestures stay off while a pinch continues.
        handler.removeCallbacksAndMessages(null);
        // The scroll-gesture setting serves as the marker of whether all gestures are currently
        // on.
        if (map != null && map.getUiSettings().isScrollGesturesEnabled()) {
            map.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    private void enableMapGesturesDelayed() {
        // There is nothing to schedule when no map is set yet or its gestures are already on.
        if (map == null || map.getUiSettings().isScrollGesturesEnabled()) {
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                map.getUiSettings().setAllGesturesEnabled(true);
            }
        }, 50);
    }

    private float computeZoomDelta(float currSpan, float lastSpan) {
        // The zoom change is the base-1.55 logarithm of the span ratio: spreading from 200 to 310
        // px zooms in by 1 level, and pinching from 310 to 200 px zooms out by 1.
        return (float)(Math.log(currSpan / lastSpan) / Math.log(1.55));
    }

    @Override
    public void getMapAsync(final OnMapReadyCallback callback) {
        super.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                scaleDetector = new ScaleGestureDetector(AlarmMapView.this.getContext(),
                        new ScaleGestureDetector.OnScaleGestureListener() {

                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                if (lastSpan == -1) {
                                    lastSpan = detector.getCurrentSpan();
                                } else {
                                    // An event less than 50 ms after the last applied step is
                                    // ignored and lastSpan is kept, so the next applied step
                                    // covers the whole change since then.
                                    if ((detector.getEventTime() - lastScaleEventTime) < 50) {
                                        return false;
                                    }

                                    lastScaleEventTime = detector.getEventTime();
                                    // The animation lasts 50 ms, matching the throttle interval.
                                    googleMap.animateCamera(CameraUpdateFactory.zoomBy(computeZoomDelta(detector.getCurrentSpan(), lastSpan)), 50, null);
                                    lastSpan = detector.getCurrentSpan();
                                }
                                return false;
                            }

                            @Override
                            public boolean onScaleBegin(ScaleGestureDetector detector) {
                                // Each new pinch starts without a reference span.
                                lastSpan = -1;
                                return true;
                            }

                            @Override
                            public void onScaleEnd(ScaleGestureDetector detector) {
                                lastSpan = -1;
                            }
                        });
                map = googleMap;
                // In dark mode the map gets the night style before the caller's callback runs.
                if (UiModeHelper.isResourcesInDarkMode(getResources())) {
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), RawRes.night_theme_google_map));
                }
                callback.onMapReady(googleMap);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;

            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }

        // With two or more fingers down, the event goes only to the scale detector and never
        // reaches the MapView.
        if (pointerCount > 1) {
            disableMapGestures();
            return scaleDetector.onTouchEvent(event);
        } else if (pointerCount < 1) {
            enableMapGesturesDelayed();
        }

        return super.dispatchTouchEvent(event);
    }
}
