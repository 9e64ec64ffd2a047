/*
 * Data-binding adapters that let layout XML set backgrounds, colors, padding, strike-through and
 * remotely loaded images. Most color adapters take hex strings without the leading '#', prepend it
 * and parse with Color.parseColor, so empty or null values leave the view unchanged. The
 * GradientDrawable adapters recolor a mutated copy of the view's existing background rather than
 * replacing it. Image adapters load through Glide, some showing the configured placeholder image
 * as a thumbnail. Icon adapters load into a SimpleTarget and attach the result as a compound
 * drawable.
 */
package com.zalmefen.getaways.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.configurationdata.Configuration

@BindingAdapter("backgroundDrawable")
fun TextView.setBackgroundDrawable(isHwwOffer: Boolean) {
    // True and false each pick one of two rounded-corner background drawables.
    if (isHwwOffer){
        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corner_2_for_1_offer_brown_gta)
    } else{
        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corner_offer_off_red_gta)
    }
}

@BindingAdapter("backgroundPrimaryColor")
fun View.setBackgroundPrimaryColor(isChange: Boolean) {
    // False does nothing, so a recycled view keeps whatever background it had before.
    if(isChange) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryGTA))
    }
}

@BindingAdapter("backgroundPrimaryDarkColor")
fun View.setBackgroundPrimaryDarkColor(isChange: Boolean) {
    if(isChange) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDarkGTA))
    }
}

@BindingAdapter("backgroundSelection")
fun View.setBackgroundSelection(isSelect: Boolean) {
    if (isSelect) {
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground with resolveRefs true, so
        // outValue.resourceId holds a drawable id usable with setBackgroundResource.
        context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            outValue, true
        )
        this.setPadding(
            Utils.getPxFromDp(5, context), Utils.getPxFromDp(5, context),
            Utils.getPxFromDp(5, context), Utils.getPxFromDp(5, context)
        )
        this.setBackgroundResource(outValue.resourceId)
    } else {
        val padding = Utils.getPxFromDp(5, context)
        // The unselected state drops horizontal padding and keeps 5dp top and 4dp bottom.
        this.setPadding(0, padding, 0, Utils.getPxFromDp(4, context))
    }
}

@BindingAdapter("customBgColor")
fun View.setCustomBgColor(url: String?="19ffcc00") {
    if(url != null && url.isNotEmpty()) {
        // The cast requires the view's background to be a GradientDrawable, and mutate() keeps
        // other views sharing that drawable from being recolored.
        val drawable =  this.background.mutate() as GradientDrawable
        drawable.setColor(Color.parseColor("#$url"))
    }
}

@BindingAdapter("customBgStroke0_5Color")
fun View.setCustomBgStroke0_5Color(url: String?="ffcc00") {
    if(url != null && url.isNotEmpty()) {
        val drawable =  this.background.mutate() as GradientDrawable
        // Stroke width is 1dp here and in the two stroke adapters below, whatever their attribute
        // names say.
        drawable.setStroke(Utils.getPxFromDp(1, context), Color.parseColor("#$url"))
    }
}

@BindingAdapter("customBgStroke_12_Color")
fun View.setCustomBgStroke12Color(url: String?="ffcc00") {
    if(url != null && url.isNotEmpty()) {
        val drawable =  this.background.mutate() as GradientDrawable
        drawable.setStroke(Utils.getPxFromDp(1, context), Color.parseColor("#$url"))
    }
}

@BindingAdapter("customBgStroke_6_Color")
fun View.setCustomBgStrokeColor(url: String?="80f9a11b") {
    if(url != null && url.isNotEmpty()) {
        val drawable =  this.background.mutate() as GradientDrawable
        drawable.setStroke(Utils.getPxFromDp(1, context), Color.parseColor("#$url"))
    }
}

@BindingAdapter("customTextColor")
fun TextView.setCustomTextColor(color:String?) {
    if(color != null && color.isNotEmpty()) {
        setTextColor(Color.parseColor("#$color"))
    }
}

@BindingAdapter("custom_padding")
fun View.setCustomTopPadding(nothing:String?) {
    // The bound value is ignored, and the call sets top padding to the status bar height and every
    // other side to zero.
    setPadding(0, Utils.getSystemStatusBarSize(context), 0, 0)
}

/**
 * With requireAll false, either attribute may be absent and then arrives as null.
 */
@BindingAdapter(value = ["bind:iconEndUrl", "bind:iconSizeEnd"], requireAll = false)
fun View.setIconEnd(iconEndUrl: String?, iconSizeEnd: Float?) {
    // The image is placed at the end slot of the compound drawables.
    if (!TextUtils.isEmpty(iconEndUrl)) {
        val target = object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val drawable = resource
                // Views that are not TextViews ignore the loaded image.
                if (this@setIconEnd is TextView) {
                    this@setIconEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                } else if (this@setIconEnd is EditText) {
                    this@setIconEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                }
            }
        }
        // A positive size requests a square of that many pixels, truncated, so 24.7 becomes 24 by
        // 24. Zero or null loads at the source size.
        if ((iconSizeEnd ?: 0F) > 0F) {
            Glide.with(context)
                .load(iconEndUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(iconSizeEnd?.toInt() ?: 0, iconSizeEnd?.toInt() ?: 0))
                .into(target)
        } else {
            Glide.with(context)
                .load(iconEndUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(target)
        }
    }
}

@BindingAdapter(value = ["bind:iconStartUrl", "bind:iconSize"], requireAll = false)
fun View.setIconStart(iconStartUrl: String?, iconSize: Float?) {
    if (!TextUtils.isEmpty(iconStartUrl)) {
        val target = object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val drawable = resource
                if (this@setIconStart is TextView) {
                    this@setIconStart.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                } else if (this@setIconStart is EditText) {
                    this@setIconStart.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                }
            }
        }

        if ((iconSize ?: 0F) > 0F) {
            Glide.with(context)
                .load(iconStartUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(iconSize?.toInt() ?: 0, iconSize?.toInt() ?: 0).fitCenter())
                .into(target)
        } else {
            Glide.with(context)
                .load(iconStartUrl)
                .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(target)
        }
    }
}

@BindingAdapter("imageThumbnailUrl")
fun ImageView.setImageThumbnailUrl(url: String) {
    // The placeholder from the configuration loads as a thumbnail and shows until the full image
    // cross-fades in.
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .thumbnail(Glide.with(context).load(Configuration.getConfig()?.modelConfigurationUiConfig?.placeholder_image))
        .into(this)
}

@BindingAdapter("image_url")
fun ImageView.setImageUrl(url: String?) {
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

@BindingAdapter("load_image_placeholder")
fun ImageView.setImageUrlWithPlaceholder(url: String?) {
    Glide.with(context)
        .load(url)
        .thumbnail(Glide.with(context).load(Configuration.getConfig()?.modelConfigurationUiConfig?.placeholder_image))
        .into(this)
}

@BindingAdapter("strike")
fun TextView.setStrike(isStrike: Boolean) {
    if (isStrike) {
        // OR sets only the strike-through bit, and AND with its inverse clears only that bit, so
        // other paint flags survive.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("textViewTextColor")
fun TextView.setTextViewTextColor(textColor: String?) {
    // Accepts colors with or without '#'. Unlike the other color adapters, a parse failure is
    // swallowed and the text color stays as it was.
    if (textColor != null && !textColor.equals("", ignoreCase = true)) {
        try {
            if (textColor.startsWith("#")) {
                this.setTextColor(Color.parseColor(textColor))
            } else {
                this.setTextColor(Color.parseColor("#$textColor"))
            }
        } catch (ignore: Exception) {
        }
    }
}

@BindingAdapter("customCardBgColor")
fun CardView.setCustomBgColor(url: String?) {
    // CardView manages its own background, so the color goes through setCardBackgroundColor rather
    // than a GradientDrawable.
    if(url != null && url.isNotEmpty()) {
        this.setCardBackgroundColor(Color.parseColor("#$url"))
    }
}
