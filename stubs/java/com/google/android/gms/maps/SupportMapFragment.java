// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps), which replaces the library's own
// class in the build: the real one draws the map with a module of the Google Play services app
// (dynamite), which a phone under Robolectric doesn't have, so its getMapAsync never answers. This one is
// a plain androidx Fragment whose view, a plain View, is the map's surface; once that view exists it
// hands each getMapAsync callback a GoogleMap stand-in, posted to the main looper as the real one does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is ignored here; the real fragment restores the map's state from it.
        View surface = new View(inflater.getContext());
        surface.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        map = new GoogleMap(surface);
        handOver();
        return surface;
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        waiting.add(callback);
        if (map != null) {
            handOver();
        }
    }

    /** Calls the waiting callbacks with the map, on the main looper's next turn, if the view still exists. */
    private void handOver() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    return;
                }
                List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
                waiting.clear();
                for (OnMapReadyCallback callback : ready) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
