/*
 * Shows the route in two steps: onCreate reads the hotel's position and name from the intent and
 * asks for a map fragment. Once the map exists, onMapReady pins the hotel. When
 * FilterUserConfiguration holds the device's coordinates, it also asks for a route, and
 * decodePolyline turns that route's overview line into the points drawn. The hotel's position is
 * set before getMapAsync because onMapReady reads it.
 */
package com.zalmefen.getaways.activites

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zalmefen.getaways.R
import com.zalmefen.getaways.analyticshandlers.AnalyticsEventJsonHandler
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsEvents
import com.zalmefen.getaways.analyticshandlers.EnumAnalyticsScreens
import com.zalmefen.getaways.communication.GetAwaysApis
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.ActivityGetAwayDirectionGtaBinding
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.ModelMapApiResponse
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import com.zalmefen.getaways.utils.ConstantFunctions
import java.util.Locale

/**
 * The way to a hotel, opened from its detail's map with the extras "LAT", "LNG" and "NAME": the map
 * with the hotel's pin and, when the phone's place is known, the route from it that Google's
 * directions service gives (its overview line); the button hands the way to the phone's maps app.
 */
class ActivityGetAwayDirection : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityGetAwayDirectionGtaBinding
    private lateinit var hotel: LatLng
    private var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_away_direction_gta)
        // A missing or unparsable coordinate falls back to 0.0, so a bad extra puts the pin at
        // latitude or longitude zero instead of failing.
        hotel = LatLng(intent.getStringExtra("LAT")?.toDoubleOrNull() ?: 0.0, intent.getStringExtra("LNG")?.toDoubleOrNull() ?: 0.0)
        name = intent.getStringExtra("NAME")
        binding.header.title = name
        binding.header.location = getString(R.string.directions_subtitle_gta)
        binding.header.ivBack.setOnClickListener { finish() }
        binding.tvDirection.setOnClickListener { openMapsApp() }
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(hotel, 14f))
        map.addMarker(MarkerOptions().position(hotel).title(name))
        val lat = FilterUserConfiguration.deviceLat
        val lng = FilterUserConfiguration.deviceLng
        // Without a device fix no request is made and the map shows the pin alone.
        if (lat.isNullOrEmpty() || lng.isNullOrEmpty()) return
        // Locale.ENGLISH keeps a dot as the decimal mark in the %f values whatever the phone's
        // language; the device coordinates are text and go in through %s unchanged.
        val url = String.format(Locale.ENGLISH, DIRECTIONS_URL, lat, lng, hotel.latitude, hotel.longitude, getString(R.string.google_api_key))
        GetAwaysApisController.getMapDirection(url, object : VolleyCallListener<ModelMapApiResponse> {
            override fun onResponse(objectResponse: ModelMapApiResponse?) {
                // A missing step (no response, no route, no overview line) ends here and leaves
                // only the pin; only the first route is ever drawn.
                val points = objectResponse?.routes?.firstOrNull()?.overviewPolyline?.points ?: return
                map.addPolyline(PolylineOptions().addAll(decodePolyline(points)).width(8f)
                    .color(ContextCompat.getColor(this@ActivityGetAwayDirection, R.color.colorAccentGTA)))
            }

            override fun onError(errorModel: ModelMapApiResponse?) {
            }
        })
    }

    /** The phone's maps app (or any that takes the address) with the way to the hotel. */
    private fun openMapsApp() {
        AnalyticsEventJsonHandler.logEvent(EnumAnalyticsScreens.HOTEL_MAP.identifier, EnumAnalyticsEvents.CLICK_DIRECTIONS.identifier, true)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH,
            GetAwaysApis.GOOGLE_MAP_DIRECTION_INTENT_URL, hotel.latitude, hotel.longitude)))
        try {
            // A copy of the intent is first tied to the package in ConstantFunctions; if no such
            // app is installed, the untied view intent goes out so the system picks any app that
            // accepts it.
            startActivity(Intent(intent).setPackage(ConstantFunctions.GOOGLE_MAP_DIRECTION_PACKAGE))
        } catch (e: ActivityNotFoundException) {
            startActivity(intent)
        }
    }

    companion object {
        private const val DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json?origin=%s,%s&destination=%f,%f&key=%s"

        /** The points of an encoded polyline (Google's polyline algorithm format). */
        fun decodePolyline(encoded: String): List<LatLng> {
            val points = ArrayList<LatLng>()
            var index = 0
            var lat = 0
            var lng = 0
            // Each point is two variable-length values, latitude then longitude, each a difference
            // from the point before; lat and lng keep the running sums in units of 1e-5 degrees.
            while (index < encoded.length) {
                val deltas = IntArray(2)
                for (i in 0..1) {
                    var shift = 0
                    var result = 0
                    var b: Int
                    do {
                        // Each character carries five bits once 63 is subtracted; a value of 0x20
                        // or more has the continuation bit set, so the next character belongs to
                        // the same number, and the chunks are joined lowest first.
                        b = encoded[index++].code - 63
                        result = result or ((b and 0x1f) shl shift)
                        shift += 5
                    } while (b >= 0x20)
                    // The lowest bit is the sign, odd meaning negative: 'A' (code 65) gives 2,
                    // even, so +1, while '@' (code 64) gives 1, odd, so (0).inv() = -1, each step
                    // worth 0.00001 degrees.
                    deltas[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                }
                lat += deltas[0]
                lng += deltas[1]
                points.add(LatLng(lat / 1e5, lng / 1e5))
            }
            return points
        }
    }
}
