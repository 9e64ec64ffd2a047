/*
 * Shows a hotel's photos as one collage per row of a RecyclerView, choosing a data-bound layout by
 * how many image URLs the first inner list holds. getItemViewType maps that count to a type
 * constant, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder hands
 * the first inner list to the holder's bind, which sets listUrl on its binding. Holders are inner
 * classes, so they read the adapter's imagesList and context. The five- and four-image holders
 * open ActivityGetAwaysGallery on click, passing the first list as the "list" extra.
 */
package com.zalmefen.getaways.gallery.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.databinding.CollageFiveWithTwoHorizontalBinding
import com.zalmefen.getaways.databinding.CollageFourWithOneHorizontalBinding
import com.zalmefen.getaways.databinding.CollageOneVerticalBinding
import com.zalmefen.getaways.databinding.CollageThreeWithOneHorizontalBinding
import com.zalmefen.getaways.databinding.CollageTwoVerticalBinding
import com.zalmefen.getaways.gallery.activity.ActivityGetAwaysGallery

class CollageHotelDetailAdapter(val activityContext: Context, private var imagesList: ArrayList<ArrayList<String>>?) :
    RecyclerView.Adapter<CollageHotelDetailAdapter.BasePhotoGridHolder>() {


    /**
     * Type constants for the layouts; getItemViewType only reaches them through the getViewTypeFor
     * helpers, each of which returns one fixed constant.
     */
    private object ViewTypeDelegate {
        const val THREE_WITH_ONE_VERTICAL_IMAGES = 1
        const val THREE_WITH_ONE_HORIZONTAL_IMAGES = 2
        const val FOUR_WITH_ONE_VERTICAL_IMAGES = 3
        const val FOUR_WITH_ONE_HORIZONTAL_IMAGES = 4
        const val TWO_VERTICAL_IMAGES = 5
        const val TWO_HORIZONTAL_IMAGES = 6
        const val ONE_VERTICAL_IMAGE = 7
        const val ONE_HORIZONTAL_IMAGE = 8
        const val FIVE_WITH_TWO_VERTICAL_IMAGES = 9
        internal fun getViewTypeForOneImage() = ONE_VERTICAL_IMAGE
        internal fun getViewTypeForTwoImages() = TWO_VERTICAL_IMAGES
        internal fun getViewTypeForThreeImages() = THREE_WITH_ONE_HORIZONTAL_IMAGES
        internal fun getViewTypeForFourImages() = FOUR_WITH_ONE_HORIZONTAL_IMAGES
        internal fun getViewTypeForFiveImages() = FIVE_WITH_TWO_VERTICAL_IMAGES
    }

    /**
     * Ignores position: every row gets the type chosen by the size of the first inner list. For
     * example, a first list of 3 URLs gives THREE_WITH_ONE_HORIZONTAL_IMAGES (2) for every row.
     * Sizes of 5 or more fall to the else branch and use the five-image layout. first() is only
     * reached when getItemCount is nonzero, so the outer list is non-empty here.
     */
    override fun getItemViewType(position: Int): Int {
        when (imagesList?.first()?.size) {
            1 -> return ViewTypeDelegate.getViewTypeForOneImage()
            // -1 matches no constant, so onCreateViewHolder falls to its else branch and inflates
            // the empty holder.
            0 -> return -1
            2 -> return ViewTypeDelegate.getViewTypeForTwoImages()
            3 -> return ViewTypeDelegate.getViewTypeForThreeImages()
            4 -> return ViewTypeDelegate.getViewTypeForFourImages()
            else -> return ViewTypeDelegate.getViewTypeForFiveImages()
        }
    }


    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     * The binding class inflated here must match the cast in that holder's bind, or bind throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePhotoGridHolder {
        var viewHolder: BasePhotoGridHolder
        when (viewType) {
            ViewTypeDelegate.THREE_WITH_ONE_HORIZONTAL_IMAGES -> {
                val binding = DataBindingUtil.inflate<CollageThreeWithOneHorizontalBinding>(
                    LayoutInflater.from(parent.context), R.layout.collage_three_with_one_horizontal, parent, false)
                viewHolder = ThreeWithOneHorizontalImageHolder(binding)
            }
            ViewTypeDelegate.FOUR_WITH_ONE_HORIZONTAL_IMAGES -> {
                val binding = DataBindingUtil.inflate<CollageFourWithOneHorizontalBinding>(
                    LayoutInflater.from(parent.context), R.layout.collage_four_with_one_horizontal, parent, false)
                viewHolder = FourWithOneHorizontalImageHolder(binding)
            }
            ViewTypeDelegate.TWO_VERTICAL_IMAGES -> {
                val binding = DataBindingUtil.inflate<CollageTwoVerticalBinding>(
                    LayoutInflater.from(parent.context), R.layout.collage_two_vertical, parent, false)
                viewHolder = TwoVerticalImagesHolder(binding)
            }
            ViewTypeDelegate.FIVE_WITH_TWO_VERTICAL_IMAGES -> {
                val binding = DataBindingUtil.inflate<CollageFiveWithTwoHorizontalBinding>(
                    LayoutInflater.from(parent.context), R.layout.collage_five_with_two_horizontal, parent, false)
                viewHolder = FiveWithTwoHorizontalImageHolder(binding)
            }
            ViewTypeDelegate.ONE_VERTICAL_IMAGE -> {
                val binding = DataBindingUtil.inflate<CollageOneVerticalBinding>(
                    LayoutInflater.from(parent.context), R.layout.collage_one_vertical, parent, false)
                viewHolder = OneVerticalImageHolder(binding)
            }
            else -> {
                // Any other type, including -1 for an empty first list, gets a layout that has no
                // image bindings.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_empty_viewholder_gta, parent, false)
                viewHolder = BaseEmptyViewHolder(binding)
            }
        }

        return viewHolder
    }

    /**
     * Every position binds the first inner list, so when there are several rows each one shows the
     * same images.
     */
    override fun onBindViewHolder(holder: BasePhotoGridHolder, position: Int) {
        holder.bind(imagesList?.get(0))
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, which also keeps getItemViewType and onBindViewHolder from
        // running against it.
        return this.imagesList?.size ?: 0
    }

    /**
     * Subclasses keep the binding as ViewDataBinding and cast it in bind to their own generated
     * binding type.
     */
    abstract inner class BasePhotoGridHolder(itemView: ViewDataBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        abstract fun bind(images: ArrayList<String>?)
    }

    inner class FiveWithTwoHorizontalImageHolder(private val binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {
            val viewDataBinding = binding as CollageFiveWithTwoHorizontalBinding
            viewDataBinding.listUrl = images
            // A new listener is set on each bind, replacing the previous one. The null check reads
            // imagesList when the click happens, not when the row is bound.
            itemView.setOnClickListener {
                if (imagesList != null)
                    startImageGalleryActivity()
            }
        }
    }


   inner class FourWithOneHorizontalImageHolder(private val binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {
            val viewDataBinding = binding as CollageFourWithOneHorizontalBinding
            viewDataBinding.listUrl = images
            itemView.setOnClickListener {
                if (imagesList != null)
                    startImageGalleryActivity()
            }
        }
    }

    /**
     * No click listener is set here, so the three-, two- and one-image collages don't open the
     * gallery.
     */
    inner class ThreeWithOneHorizontalImageHolder(private val binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {
            val viewDataBinding = binding as CollageThreeWithOneHorizontalBinding
            viewDataBinding.listUrl = images
        }
    }

    inner class TwoVerticalImagesHolder(private val binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {
            val viewDataBinding = binding as CollageTwoVerticalBinding
            viewDataBinding.listUrl = images
        }
    }


    inner class OneVerticalImageHolder(private val binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {
            val viewDataBinding = binding as CollageOneVerticalBinding
            viewDataBinding.listUrl = images
        }
    }

    /**
     * bind does nothing, so the row just shows the empty layout.
     */
    private inner class BaseEmptyViewHolder(binding: ViewDataBinding) : BasePhotoGridHolder(binding) {
        override fun bind(images: ArrayList<String>?) {}
    }

    /**
     * Starts the image gallery activity, passing the first image list.
     */
    private fun startImageGalleryActivity() {
        // No intent flags are added; Android allows starting an activity without
        // FLAG_ACTIVITY_NEW_TASK only from an Activity context.
        val galleryIntent = Intent(this.activityContext, ActivityGetAwaysGallery::class.java)
        // The gallery receives only the first inner list, under the key "list"; other inner lists
        // are never passed.
        galleryIntent.putStringArrayListExtra("list", imagesList?.get(0))
        this.activityContext.startActivity(galleryIntent)
    }

}
