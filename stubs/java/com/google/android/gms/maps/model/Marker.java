// Stand-in for the Maps SDK's Marker (play-services-maps), which replaces the library's own class in the
// build: the real one is a handle on a marker of the map of the Google Play services app, which a phone
// under Robolectric doesn't have. This one keeps what its MarkerOptions said (position, title, snippet,
// icon) and whether its info window is shown. For tests: getPosition(), getTitle(), getSnippet(),
// getIcon().
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * Final here, though the public Marker has setPosition, setTitle, setSnippet and setIcon.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean infoWindowShown;

    /** Made by the GoogleMap stand-in's addMarker. */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** For tests: the icon of its MarkerOptions (null for the default marker). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
