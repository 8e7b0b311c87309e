// Stand-in for Google Maps' GoogleMap (a map renderer, not rebuilt here): records markers,
// polylines and camera moves in lists a test can read, and tells the camera-idle listener through
// the main looper when a move has ended.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<CameraPosition> cameraMoves = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update);
        handler.post(this::cameraIdle);
    }

    /**
     * The camera takes its new position at once; the callback and the idle listener hear of it
     * when the animation time has passed.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        // Unlike the real map, the camera jumps at once, and a later move never cancels this one,
        // so onCancel is never called.
        moveTo(update);
        handler.postDelayed(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            cameraIdle();
        }, durationMs);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The map draws nothing: the location dot and the traffic layer are not shown. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    /**
     * Like the real map after it has loaded, a new listener hears once that the camera is idle.
     */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
        handler.post(this::cameraIdle);
    }

    /** Nothing is drawn, so no info window is tapped. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    /** Stand-in only: the markers added, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only: the polylines added, in order. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Stand-in only: the camera position after each move, in order. */
    public List<CameraPosition> getCameraMoves() {
        return Collections.unmodifiableList(cameraMoves);
    }

    private void moveTo(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, view.getWidth(), view.getHeight());
        cameraMoves.add(cameraPosition);
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }
}
