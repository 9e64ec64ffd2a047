// Stand-in for the Maps SDK's Circle (play-services-maps), which replaces the library's own class in the
// build: the real one is a handle on a circle of the map of the Google Play services app, which a phone
// under Robolectric doesn't have. This one keeps the centre, radius and stroke colour of its
// CircleOptions and the app's later changes to them.
package com.google.android.gms.maps.model;

public final class Circle {

    private LatLng center;
    private double radius;
    /**
     * Fixed at construction; the public Circle has setStrokeColor, which this stub lacks.
     */
    private final int strokeColor;

    /** Made by the GoogleMap stand-in's addCircle. */
    public Circle(CircleOptions options) {
        center = options.getCenter();
        radius = options.getRadius();
        strokeColor = options.getStrokeColor();
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
