/*
 * Binds one home-screen section's tiles into a horizontal RecyclerView, choosing between a
 * category layout and a featured-card layout from the section identifier. The constructor measures
 * the screen once, and binding uses that width to spread up to six category tiles across it;
 * featured cards are sized in their holder's constructor. Both holders share the section model.
 * Their click listeners turn a view tag, which binding sets to the adapter position, back into a
 * tile, so a click can only resolve after binding has run. Category clicks go to the fragment
 * listener; featured clicks open deep links and log an analytics event.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cuckoo.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.dialoges.WebViewDialogForCookies;
import com.zalmefen.connect.interfaces.FragmentHomeListener;
import com.zalmefen.connect.models.EnumHomeScreenConstants;
import com.zalmefen.connect.models.ModelHomeProductInfo;
import com.zalmefen.connect.models.ModelHomeSectionItem;
import com.zalmefen.connect.models.ModelHomeSectionTileItem;

import java.util.Locale;

class AdaptorHomeScreenSections extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The item count, view type, binding and click handling all read this section's tile list by
	 * index.
	 */
	private ModelHomeSectionItem homeSectionItem;
	private Activity activity;
	private FragmentHomeListener fragmentHomeListener;
	/**
	 * Screen width in pixels, or 0 when it could not be read; 0 turns off the width spreading in
	 * binding.
	 */
	private int deviceWidth;
	/**
	 * Width applied to every category cell before the spreading rule runs.
	 */
	private int defaultCategoryItemSize;
	/**
	 * A spread width at or below this value is rejected, so the cell keeps the default width
	 * instead.
	 */
	private int minimumCategoryItemSize;
	AdaptorHomeScreenSections(Activity activity,
			ModelHomeSectionItem homeSectionItem,
			FragmentHomeListener fragmentHomeListener) {
		this.homeSectionItem = homeSectionItem;
		this.activity = activity;
		this.fragmentHomeListener = fragmentHomeListener;
		setProperties();
	}

	/**
	 * Runs once from the constructor; the display metrics call is wrapped so that a failure leaves
	 * the width at 0 instead of aborting adapter creation.
	 */
	private void setProperties() {
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			deviceWidth = displaymetrics.widthPixels;
		} catch (Exception e) {
			deviceWidth = 0;
		}
		defaultCategoryItemSize=activity.getResources().getDimensionPixelOffset(R.dimen.d_70);
		minimumCategoryItemSize=activity.getResources().getDimensionPixelOffset(R.dimen.d_50);
	}

	@Override
	public int getItemCount() {
		// Zero when the section, its tile list or the list itself is empty, so an absent section
		// shows no items.
		int count = 0;
		if (homeSectionItem != null && homeSectionItem.getTiles() != null
				&& homeSectionItem.getTiles().size() > 0)
			count = homeSectionItem.getTiles().size();
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position in one section gets the same type, because the section identifier decides
		// the layout, not the tile; any other identifier yields 0, which onCreateViewHolder treats
		// as a featured card.
		if (homeSectionItem != null&&homeSectionItem.getIdentifier().equals(EnumHomeScreenConstants.CATEGORIES.toString())) {
			return EnumHomeScreenConstants.CATEGORIES.toInteger();
		} else if (homeSectionItem != null&&homeSectionItem.getIdentifier().equals(EnumHomeScreenConstants.FEATURED.toString())) {
			return EnumHomeScreenConstants.FEATURED.toInteger();
		}
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholderparent,
			int i) {
		// Dispatch follows the same identifier test as getItemViewType, so the cast below matches
		// the holder created for that type.
		if (homeSectionItem.getIdentifier().equals(EnumHomeScreenConstants.CATEGORIES.toString())) {
			ViewHolderCategoryItem viewholder = (ViewHolderCategoryItem) viewholderparent;
			// The width is reset on every bind because holders are recycled and may still carry a
			// width set for another tile.
			viewholder.parentView.getLayoutParams().width = defaultCategoryItemSize;
			// The image is cleared first so a recycled cell does not show the previous tile's
			// image while the new one loads.
			viewholder.ivCategoryLogo.setImageDrawable(null);
			EntertainerConstants.loadSingleImage(viewholder.ivCategoryLogo,homeSectionItem.getTiles().get(i).getImage());
			if (homeSectionItem.getTiles().get(i).getDisplayName() != null) {
				viewholder.tvCategoryName.setText(homeSectionItem.getTiles().get(i).getDisplayName());
			}
			if (homeSectionItem.getTiles().get(i).getBannerImage() != null) {
			    viewholder.ivCategoryLogoBanner.setVisibility(View.VISIBLE);
			    EntertainerConstants.loadSingleImage(viewholder.ivCategoryLogoBanner,homeSectionItem.getTiles().get(i).getBannerImage());
            }
			// The tag holds the position that the category click listener reads back.
			viewholder.ivCategoryLogo.setTag(i);
			// Worked example with a 1080 px screen: 2 tiles give 1080/4 = 270 per cell, leaving
			// space instead of two half-screen cells; 4 tiles give 270 and 6 give 180; with 7 or
			// more tiles the default width stays and the row scrolls.
			if(homeSectionItem.getTiles().size()>0&&homeSectionItem.getTiles().size()<=6&&deviceWidth!=0){
			    if(homeSectionItem.getTiles().size()<3)
                {
                    // Sections with fewer than three tiles use quarter-screen cells.
                    int cellWidth=deviceWidth/4;
                    if(cellWidth>minimumCategoryItemSize)
                        viewholder.parentView.getLayoutParams().width = cellWidth;
                }else
                {
                    int cellWidth=deviceWidth/homeSectionItem.getTiles().size();
                    if(cellWidth>minimumCategoryItemSize)
                    viewholder.parentView.getLayoutParams().width = cellWidth;
                }

			}
		} else if (homeSectionItem.getIdentifier().equals(EnumHomeScreenConstants.FEATURED.toString())) {
			// Visibility is reset to the defaults before tile data is applied, because a recycled
			// card may have had its logo, detail or product info hidden or shown for another tile.
			ViewHolderFeatureItem viewholder = (ViewHolderFeatureItem) viewholderparent;
			
			viewholder.ivFeatureImage.setImageDrawable(null);
			viewholder.ivFeatureLogo.setImageDrawable(null);
			viewholder.ivFeatureLogo.setVisibility(View.VISIBLE);
			viewholder.tvFeatureDetail.setVisibility(View.VISIBLE);
			viewholder.productInfoContainer.setVisibility(View.GONE);
			
			EntertainerConstants.loadSingleImage(viewholder.ivFeatureImage,homeSectionItem.getTiles().get(i).getImage());
			// The logo view is hidden when the tile's logo is null or empty, so the card keeps no
			// empty slot.
			if (homeSectionItem.getTiles().get(i).getLogo() != null && !homeSectionItem.getTiles().get(i).getLogo().equals("")) 
				EntertainerConstants.loadSingleImage(viewholder.ivFeatureLogo,homeSectionItem.getTiles().get(i).getLogo());
			else 
				viewholder.ivFeatureLogo.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(homeSectionItem.getTiles().get(i).getMessage())) 
				viewholder.tvFeatureDetail.setText(homeSectionItem.getTiles().get(i).getMessage());
			else 
				viewholder.tvFeatureDetail.setVisibility(View.GONE);
			
			
			// The product info block is shown only for tiles that carry it; a missing currency,
			// price or subtitle becomes empty text so no value from a previously bound tile
			// remains.
			if (homeSectionItem.getTiles().get(i).getProductInfo() != null) {
				viewholder.productInfoContainer.setVisibility(View.VISIBLE);
				ModelHomeProductInfo modelProductInfo = homeSectionItem.getTiles().get(i).getProductInfo();
				
				if (!TextUtils.isEmpty(modelProductInfo.getCurrency())) 
					viewholder.tvCurrency.setText(modelProductInfo.getCurrency());
				else
					viewholder.tvCurrency.setText("");
				
				if (!TextUtils.isEmpty(modelProductInfo.getPrice())) 
					viewholder.tvPrice.setText(modelProductInfo.getPrice());
				else
					viewholder.tvPrice.setText("");

				if (!TextUtils.isEmpty(modelProductInfo.getSubTitle())) 
					viewholder.tvOfferSubtitle.setText(modelProductInfo.getSubTitle());
				else
					viewholder.tvOfferSubtitle.setText("");
			}

			// The tag holds the position that the card click listener turns back into a tile.
			viewholder.parentView.setTag(i);
		}

	}
	
	/**
	 * Holds the category cell views; it is created once per recycled cell and wires a click
	 * listener that reads the position from the logo's tag.
	 */
	private class ViewHolderCategoryItem extends RecyclerView.ViewHolder {
		private View parentView;
		private ImageView ivCategoryLogo,ivCategoryLogoBanner;
		private TextView tvCategoryName;
		
		ViewHolderCategoryItem(View parentview) {
			super(parentview);
			this.parentView = parentview;
			tvCategoryName = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_category_name);
			ivCategoryLogo = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.iv_home_category);
            ivCategoryLogoBanner = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.iv_home_category_banner);
			// For sections of one to five tiles, the initial width is the full screen width
			// divided by the tile count; binding then resets and recomputes it, so this value only
			// lasts until the first bind.
			if(homeSectionItem!=null&&homeSectionItem.getTiles()!=null&&homeSectionItem.getTiles().size()>0&&homeSectionItem.getTiles().size()<=5)
            {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int cellWidth=displaymetrics.widthPixels/homeSectionItem.getTiles().size();
                if(cellWidth>0)
                    parentview.getLayoutParams().width = cellWidth;
            }
			ivCategoryLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Without a listener or a tag nothing happens; a tag that does not parse as an
					// integer is caught and logged.
					if (fragmentHomeListener != null && v.getTag() != null) {
						try {
							int position = Integer.valueOf(v.getTag().toString());
							fragmentHomeListener.onCategorySelected(homeSectionItem.getTiles().get(position).getApiName());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Any type other than categories, including 0 for unknown identifiers, gets a featured
		// card.
		if (viewType==EnumHomeScreenConstants.CATEGORIES.toInteger()) {
			View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(com.zalmefen.acgreatentertainer.R.layout.item_home_category,viewGroup, false);
			return new ViewHolderCategoryItem(categoryView);
		} else {
			View featuredView = LayoutInflater.from(viewGroup.getContext()).inflate(com.zalmefen.acgreatentertainer.R.layout.item_home_feature,viewGroup, false);
			return new ViewHolderFeatureItem(featuredView);
		}

	}
	
	
	
	/**
	 * Holds the featured card views; the constructor sizes the card from the screen width and
	 * installs the click handler that routes the tile's deep link.
	 */
	private class ViewHolderFeatureItem extends RecyclerView.ViewHolder {
		private View parentView;
		private ImageView ivFeatureLogo,ivFeatureImage;
		private TextView tvFeatureDetail, tvOfferSubtitle, tvCurrency,tvPrice;
		private LinearLayout productInfoContainer;
		
		
		
		ViewHolderFeatureItem(View parentview) {
			super(parentview);
			WindowManager windowManager = (WindowManager) activity.getWindowManager();
			Point screenSize = new Point();
			windowManager.getDefaultDisplay().getSize(screenSize);
			int width = screenSize.x;
			if (width > 0) {
				// Card is slightly narrower than the screen so the next one peeks in
				ViewGroup.MarginLayoutParams currentLayoutParams = (RecyclerView.LayoutParams) parentview.getLayoutParams();
				// With a 1080 px screen: 1080 / 6.5 ≈ 166.15, so the width becomes (int) 913.85 =
				// 913 px.
				width = (int) (width - (width / 6.5));
				currentLayoutParams.width = width;
				parentview.setLayoutParams(currentLayoutParams);
			}
			this.parentView = parentview;
			productInfoContainer = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.container_product_info);
			tvCurrency = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_currency);
			tvPrice = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_price);
			tvOfferSubtitle = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_offer_sub_title);
			ivFeatureLogo = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.iv_feature_logo);
			ivFeatureImage = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.iv_feature_image);
			tvFeatureDetail = parentview.findViewById(com.zalmefen.acgreatentertainer.R.id.tv_feature_detail);
			// The listener reads the tile index from the tag set in onBindViewHolder.
			parentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						// Any exception in this handler, including a tag that does not parse or an
						// index past the list, is swallowed by the catch at the end.
						int tagPosition = Integer.valueOf(view.getTag().toString());
						Boolean isGetawayEnabled = EntertainerConstants.isGetawaysEnabled();
						// Precedence: the getaway SDK link wins over the plain deep link. A deep
						// link with the travelsdk: prefix also goes to getaways. Other http links
						// open externally or in the cookie web dialog, depending on the tile flag.
						// Anything else goes to the system as a view intent. Getaway routes do
						// nothing while getaways are disabled.
						if (tagPosition < homeSectionItem.getTiles().size()) {
							ModelHomeSectionTileItem tileItem = homeSectionItem.getTiles().get(tagPosition);
							if (!TextUtils.isEmpty(tileItem.getGetAwaySdkDeepLink())) {
								if (isGetawayEnabled) 
									EntertainerStaticMethods.openGetaways(activity, tileItem.getGetAwaySdkDeepLink());
								
							}else if (!TextUtils.isEmpty(tileItem.getDeepLink())) {
								if (tileItem.getDeepLink().startsWith("travelsdk:")) {
									if (isGetawayEnabled) 
										EntertainerStaticMethods.openGetaways(activity, tileItem.getDeepLink());
									
								}else if(EntertainerStaticMethods.isHttpUrl(tileItem.getDeepLink())){
									if(tileItem.getIs_external_link()){
										Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tileItem.getDeepLink().trim()));
										// The resolve check starts the activity only when some
										// installed app can handle the URI, which avoids an
										// ActivityNotFoundException.
										if (intent.resolveActivity(activity.getPackageManager()) != null) 
											activity.startActivity(intent);
									}else{
										WebViewDialogForCookies dialogWebView = new WebViewDialogForCookies(activity);
										dialogWebView.loadPage(tileItem.getDeepLink());
										dialogWebView.show();
									}
								}else {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tileItem.getDeepLink().trim()));
									if (intent.resolveActivity(activity.getPackageManager()) != null) 
										activity.startActivity(intent);
								}
							}
						}

						// For any index within the list, analytics is logged after routing,
						// whether or not a route was taken. The event name is click_ plus the
						// section identifier, formatted with an English locale so it does not vary
						// with the device language. Only the more_to_enjoy section uses the
						// enjoy_more_id key instead of entity_id.
						if(homeSectionItem.getSection_identifier()!=null&&homeSectionItem.getSection_identifier().equals("featured")){
							AnalyticsEventJsonHandler.logEvent(activity, "Home", String.format(Locale.ENGLISH,"click_%s",homeSectionItem.getSection_identifier()),"{\"entity_id\":\"" + homeSectionItem.getTiles().get(tagPosition).getTileId() + "\"}",true);
						}else if(homeSectionItem.getSection_identifier()!=null&&homeSectionItem.getSection_identifier().equals("more_to_enjoy")){
							AnalyticsEventJsonHandler.logEvent(activity, "Home", String.format(Locale.ENGLISH,"click_%s",homeSectionItem.getSection_identifier()), "{\"enjoy_more_id\":\"" + homeSectionItem.getTiles().get(tagPosition).getTileId() + "\"}",true);
						}else{
							AnalyticsEventJsonHandler.logEvent(activity, "Home", String.format(Locale.ENGLISH,"click_%s",homeSectionItem.getSection_identifier()), "{\"entity_id\":\"" + homeSectionItem.getTiles().get(tagPosition).getTileId() + "\"}",true);
						}
						
					}catch (Exception e) {}
				}
			});

		}

	}

}
