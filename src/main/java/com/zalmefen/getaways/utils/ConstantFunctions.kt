/*
 * Shared helpers reached through the companion object. Most are Glide loaders that fetch an image
 * from a path and place it in an ImageView, a compound-drawable slot, a view background or a map
 * marker. Every loader ignores a null or empty path and finishes asynchronously, so the target
 * changes only after the call returns. The rest parse and apply colours, map a month index to a
 * short name, convert JSON through Gson and relaunch the app's launcher activity. The only shared
 * state is the mutable maps package property.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.zalmefen.getaways.GetAways
import com.zalmefen.getaways.R

@Instrumented
class ConstantFunctions {

    companion object {

        /**
         * A null or empty path leaves the ImageView untouched, so it keeps whatever image it
         * showed before.
         */
        fun loadImg(context:Context,path: String?, imageView:ImageView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .into(imageView)
        }

        /**
         * The path only decides whether the load runs; the bitmap always comes from the bundled
         * pin drawable, scaled to size by size pixels. The marker is added only if the map is
         * non-null when Glide delivers the bitmap.
         */
        fun loadMapPinDrawable(context: Context, size: Int,path: String?, mapDirection: GoogleMap?, latLng: LatLng) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_pin_direction)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size,size))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mapDirection?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(resource)).position(latLng))
                        }
                    })
        }


        /**
         * Uses the relative setter, so the image sits at the start edge, on the right in
         * right-to-left layouts, scaled to size by size pixels.
         */
        fun loadStartDrawableED(context: Context,path: String?, size: Int,et: EditText) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size,size))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            et.setCompoundDrawablesRelativeWithIntrinsicBounds(resource,null,null,null)
                        }
                    })
        }



        /**
         * The image goes into the first (left) compound slot at its intrinsic size because no
         * override is applied.
         */
        fun loadTopDrawableTextView(context: Context,path: String?, textView: TextView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(resource,null,null,null)
                        }
                    })
        }

        /**
         * Same as the overload above, but Glide scales the image to size by size pixels before it
         * is placed.
         */
        fun loadTopDrawableTextView(context: Context,path: String?, size: Int, textView: TextView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size,size))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(resource,null,null,null)
                        }
                    })
        }



        /**
         * JvmStatic lets Java callers invoke ConstantFunctions.loadARGBImage without going through
         * Companion. ARGB_8888 keeps alpha at four bytes per pixel.
         */
        @JvmStatic
        fun loadARGBImage(context:Context,path: String?, imageView: ImageView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                    .into(imageView)

        }

        /**
         * RGB_565 uses two bytes per pixel and drops alpha, so transparent areas render opaque.
         */
        fun loadRGBImage(context:Context,path: String?, imageView: ImageView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                    .into(imageView)

        }

        fun loadARGBImage(context:Context,path: String?,size: Int, imageView: ImageView) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(size,size))
                    .into(imageView)

        }

        /**
         * The bitmap is wrapped with the context's resources so that screen density is applied,
         * then it replaces the view's whole background.
         */
        fun loadRLDrawable(context:Context,path: String?,  rlContainer: View) {
            if (path!=null&&!path.equals("", true))
                Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val drawable = BitmapDrawable(context.resources, resource)
                            rlContainer.background = drawable
                        }
                    })
        }

        /**
         * Index 0 gives Jan and 11 gives Dec; any index outside 0 to 11 throws
         * ArrayIndexOutOfBoundsException. The function never returns null.
         */
        fun monthName(month: Int): String? {
            val monthName =
                arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            return monthName[month]
        }


        var GOOGLE_MAP_DIRECTION_PACKAGE = "com.google.android.apps.maps"


        /**
         * Reified T lets the TypeToken capture the full generic type at the call site, for example
         * a List of some class. The whole raw resource is read as text, and use closes the reader.
         */
        private inline fun <reified T> fromJson(context: Context,fileName:Int): T {
            val myType = object: TypeToken<T>() { }.type
            return Gson().fromJson(context.resources?.openRawResource(fileName)?.bufferedReader()?.use { it.readText() }, myType)
        }

        private fun <T> toJsonString(type: T): String {
            return Gson().toJson(type)
        }

        /**
         * A leading # is added when missing, so "80FF0000" becomes "#80FF0000", which is red at
         * about half alpha. Null, empty or unparsable input returns 0, the same value as fully
         * transparent black.
         */
        fun parseColor(textColor: String?): Int {
            if (textColor!=null&&!textColor.equals("", true))
                try {
                    return if (textColor.startsWith("#")) Color.parseColor(textColor) else Color.parseColor("#$textColor")
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            return 0
        }

        /**
         * The colour must come without #, since "#FF0000" would become "##FF0000" and throw. The
         * view's background must be a non-null GradientDrawable or the cast throws, and none of
         * these exceptions are caught.
         */
        fun setBackgroundColor(view: View,color:String) {
            val bgShape = view.background as GradientDrawable
            bgShape.setColor(Color.parseColor("#$color"))
        }

        fun tintDrawableToColor(drawable: Drawable?, color: Int) {
            // Mutating first keeps the tint from reaching other drawables that share state loaded
            // from the same resource.
            val tintDrawable= drawable?.mutate()
            // SRC_ATOP keeps the drawable's own alpha and replaces its colour. A null drawable is
            // skipped.
            tintDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        fun tintImg(tintImg: ImageView, tintColor: Int) {
            // The filter is applied to the ImageView itself, so it stays in place when the image
            // is replaced.
            tintImg.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        }

        fun logoutApp() {
            try {
                // Relaunches the app's own launcher activity; FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_CLEAR_TOP replace all other flags on the intent.
                val intent = GetAways.context?.packageManager
                    ?.getLaunchIntentForPackage(GetAways.context?.packageName!!)
                intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // FLAG_ACTIVITY_NEW_TASK lets this start succeed even when the context is not an
                // Activity.
                GetAways.context?.startActivity(intent!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
