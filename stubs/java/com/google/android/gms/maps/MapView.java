// Stand-in for the Maps SDK's MapView (play-services-maps), which replaces the library's own class in
// the build: like the SupportMapFragment stand-in, a plain view (here a FrameLayout, as the real one)
// is the map's surface, and each getMapAsync callback gets its GoogleMap stand-in, posted to the main
// looper as the real one does. onCreate keeps nothing: the real view restores its saved state there.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
