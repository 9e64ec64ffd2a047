/*
 * Shows search results as one scrolling list that mixes outlet rows, search suggestions and
 * separator headers, with a loading footer always added as the last row. The caller fills the
 * shared list through setOutletsArray or clearList, and setRefreshing shows or hides the footer
 * spinner. getItemViewType picks a type from each entry's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Image loading, distance text and type badges are
 * passed to a ControllerOutletsAdaptor built from the activity.
 */
package com.zalmefen.connect.adaptors;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelSearchSuggestionItem;
import com.zalmefen.connect.models.ModelSeperator;

import java.util.ArrayList;
import java.util.List;

public class OutletsSearchRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ControllerOutletsAdaptor controllerOutletsAdaptor;
	/**
	 * Holds ModelOutletItem, ModelSearchSuggestionItem and ModelSeperator entries in display
	 * order; the footer has no entry here and sits at index size().
	 */
	private ArrayList<Object> outletsModelsArray = new ArrayList<Object>();
	/**
	 * Read only when the footer is bound, so a change takes effect through the notifyItemChanged
	 * call in setRefreshing.
	 */
	private boolean isRefreshing = false;

	/**
	 * Part of every outlet row's transition names, so two adapters built with different values
	 * give different names to rows at the same position.
	 */
	private final String selectedOffersType;
	public OutletsSearchRecyclerViewAdaptor(Activity activity,String selectedOffersType) {
		this.selectedOffersType = selectedOffersType;
		controllerOutletsAdaptor = new ControllerOutletsAdaptor(activity);

	}

	/**
	 * Clear the contents of the list.
	 */
	public void clearList() {
		// Empties the list in place without sending any change notification.
		if (outletsModelsArray != null) {
			outletsModelsArray.clear();
		}
	}

	/**
	 * Footer row holding the loading spinner that isRefreshing shows or hides.
	 */
	public class ViewHolderOutletsFooter extends RecyclerView.ViewHolder {
	
		private ProgressBar progressBArLoading;

		ViewHolderOutletsFooter(View itemView) {
			super(itemView);
			progressBArLoading = itemView.findViewById(R.id.progressBar_loading_more);
		}
	}



	
	public static class OutletViewHolder extends RecyclerView.ViewHolder {

		public View parentView;
		TextView outletName;
		TextView outletAddress;
		TextView outletDistance;
		ImageView ivOutletLogo;
		ImageView ivOutletCornerIndicator;
		LinearLayout layoutTypeContainer;
		ProgressBar progressBarLoadingImage;

		OutletViewHolder(View view) {
			super(view);
			this.parentView = view;
			outletName = view.findViewById(R.id.textview_offername);
			outletAddress = view.findViewById(R.id.textview_offer_location);
			outletDistance = view.findViewById(R.id.textview_distance);
			ivOutletLogo = view.findViewById(R.id.imageview_offer);

			ivOutletCornerIndicator = view.findViewById(R.id.imageview_row_indicator);
			layoutTypeContainer = view.findViewById(R.id.layout_container_types);
			progressBarLoadingImage = view.findViewById(R.id.progressBar_loading_out_let_image);
		}

	}

	@Override
	public int getItemCount() {
		if (outletsModelsArray != null) {
			// The extra slot is the footer, so three entries give a count of 4 with the footer at
			// position 3, and an empty list still shows the footer alone.
			return outletsModelsArray.size() + 1;// add 1 for footer
		} else {
			return 0;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Checked before any list lookup because the footer index equals size() and would be out
		// of range for get().
		if (position == outletsModelsArray.size()) {
			// last view is for footer
			return 2;// Footer view type Constant
		}
		if (outletsModelsArray.get(position) instanceof ModelOutletItem) {
			return 0;
			//OutletViewHolder
		}
		if (outletsModelsArray.get(position) instanceof ModelSearchSuggestionItem) {
			return 1;
			//ViewHolderNearMEItem
		}
		if (outletsModelsArray.get(position) instanceof ModelSeperator) {
			return 3;
			//HeadersViewHolder

		}
		// Entries of any other class are treated as outlet rows.
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Any exception thrown while binding, such as a failed cast, is printed and the row stays
		// as it was reset.
		try {
			if (getItemViewType(position) == 2) {
				// Footer ViewHolder
				ViewHolderOutletsFooter footerHolder = (ViewHolderOutletsFooter) holder;
				if (isRefreshing) {
					footerHolder.progressBArLoading.setVisibility(View.VISIBLE);
				} else {
					footerHolder.progressBArLoading.setVisibility(View.GONE);
				}
			} else if (getItemViewType(position) == 3) {
				//header ViewHolder
				HeadersViewHolder headersViewHolder = (HeadersViewHolder) holder;

				// Holders are reused, so the title is cleared before the new text is set.
				headersViewHolder.tvSeparatorTitle.setText("");
				ModelSeperator separator = (ModelSeperator) outletsModelsArray.get(position);
				headersViewHolder.tvSeparatorTitle.setText(separator.getTitle());

			} else if (getItemViewType(position) == 1) {
				// search suggestion ViewHolder
				ViewHolderNearMEItem viewHolderNearMEItem = (ViewHolderNearMEItem) holder;
				ModelSearchSuggestionItem suggestionItem = (ModelSearchSuggestionItem) outletsModelsArray.get(position);
				// The logo is hidden on every bind, so a reused holder does not show an earlier
				// row's icon; the controller gets the icon only when it is non-empty.
				viewHolderNearMEItem.ivLogo.setVisibility(View.GONE);

				viewHolderNearMEItem.tvName.setText("");
				if (suggestionItem.getIcon() != null && !suggestionItem.getIcon().equals("")) {
					controllerOutletsAdaptor.downloadImageRes(viewHolderNearMEItem.ivLogo, null, suggestionItem.getIcon());
				}
				viewHolderNearMEItem.tvName.setText(suggestionItem.getName());

			} else {
				// data ViewHolder
				OutletViewHolder outletViewHolder = (OutletViewHolder) holder;

				// Every outlet field is cleared first, because a recycled holder still carries the
				// previous outlet's text, badges, logo and indicator.
				outletViewHolder.outletName.setText("");
				outletViewHolder.outletAddress.setText("");
				outletViewHolder.outletDistance.setText("");
				outletViewHolder.layoutTypeContainer.removeAllViews();
				outletViewHolder.ivOutletLogo.setImageDrawable(null);
				outletViewHolder.progressBarLoadingImage.setVisibility(View.GONE);
				outletViewHolder.ivOutletCornerIndicator.setImageDrawable(null);
				// taking transition view element from MerchantView Holder to
				// apply shared element animation

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// Transition names need API 21. They are built from type and position, so with
					// a type of "deals" position 5 becomes "titledeals5" and "rowdeals5".
					outletViewHolder.outletName.setTransitionName(null);
					outletViewHolder.parentView.setTransitionName(null);
					outletViewHolder.outletName.setTransitionName("title" + selectedOffersType + position);
					outletViewHolder.parentView.setTransitionName("row" + selectedOffersType + position);
				}


				ModelOutletItem outletItem = (ModelOutletItem) outletsModelsArray.get(position);
				// The nested merchant's name wins; merchant_name is used only when that is
				// missing, and with both null the name stays blank from the reset.
				if (outletItem.getMerchant() != null && outletItem.getMerchant().getName() != null) {
					outletViewHolder.outletName.setText(outletItem.getMerchant().getName());
				} else if (outletItem.getMerchant_name() != null) {
					outletViewHolder.outletName.setText(outletItem.getMerchant_name());
				}

				if (outletItem.getName() != null) {
					outletViewHolder.outletAddress.setText(outletItem.getName());
				} else {
					outletViewHolder.outletAddress.setText("");
				}

				// The controller turns the outlet into the distance text, and the next call fills
				// the cleared type container with badges.
				outletViewHolder.outletDistance.setText(controllerOutletsAdaptor.getDistance(outletItem));

				controllerOutletsAdaptor.addTypes(outletItem, null, outletViewHolder.layoutTypeContainer);


				// From here the merchant may be null; its fields are read only when it is present,
				// so the corner indicator and locked image are still bound without it.
				if(outletItem.getMerchant()!=null && outletItem.getMerchant().getIsFavourite()==1){
					// A favourite flag of exactly 1 wins over the locked image, which is loaded
					// only when its URL is present.
					outletViewHolder.ivOutletCornerIndicator.setImageResource(R.drawable.favourite_indicator);
				}else{
					if(outletItem.getLockedImageUrl()!=null){
						EntertainerStaticMethods.loadSingleARGBImage(outletViewHolder.ivOutletCornerIndicator, outletItem.getLockedImageUrl());
					}
				}

				// The small logo is preferred over the full one; the loading spinner is shown and
				// passed to the controller with the target image view.
				if (outletItem.getMerchant() != null && outletItem.getMerchant().getLogo_small_url() != null) {
					outletViewHolder.progressBarLoadingImage.setVisibility(View.VISIBLE);
					controllerOutletsAdaptor.downloadImageRes(outletViewHolder.ivOutletLogo, outletViewHolder.progressBarLoadingImage,
							outletItem.getMerchant().getLogo_small_url());
				} else if (outletItem.getMerchant() != null && outletItem.getMerchant().getLogo_url() != null) {
					outletViewHolder.progressBarLoadingImage.setVisibility(View.VISIBLE);
					controllerOutletsAdaptor.downloadImageRes(outletViewHolder.ivOutletLogo, outletViewHolder.progressBarLoadingImage,
							outletItem.getMerchant().getLogo_url());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// The types match getItemViewType: 2 footer, 1 suggestion, 3 separator, anything else an
		// outlet row.
		if (viewType == 2) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_space_offer_tab, viewGroup, false);
			return new ViewHolderOutletsFooter(view);
		} else if (viewType==1) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_searched_near_me, viewGroup, false);
			return new ViewHolderNearMEItem(v);
		}else if (viewType==3) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sperator_gray_tv_gray, viewGroup, false);
			return new HeadersViewHolder(v);

		} else {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_outlet_layout, viewGroup, false);
			return new OutletViewHolder(view);
		}
	}


    public class ViewHolderNearMEItem extends RecyclerView.ViewHolder{
		private TextView tvName;
		private ImageView ivLogo;

		ViewHolderNearMEItem(View itemView) {
			super(itemView);
			tvName=itemView.findViewById(R.id.tv_name);
			ivLogo=itemView.findViewById(com.zalmefen.getaways.R.id.iv_logo);
		}
	}
	public class HeadersViewHolder extends RecyclerView.ViewHolder {
		private TextView tvSeparatorTitle;

		HeadersViewHolder(View itemView) {
			super(itemView);
			tvSeparatorTitle=itemView.findViewById(R.id.tv_sperater);
		}
	}

	/**
	 * Copies the given elements into the existing list, so later changes to mNewList do not reach
	 * the adapter; no change notification is sent here.
	 */
	public void setOutletsArray(List<Object> mNewList) {
		outletsModelsArray.clear();
		outletsModelsArray.addAll(mNewList);
	}

	public void setRefreshing(boolean refreshing) {
		try {
			this.isRefreshing = refreshing;
			// Refreshes only the footer, whose position equals the list size. RecyclerView throws
			// IllegalStateException when notified during layout or scroll, which is caught here.
			notifyItemChanged(outletsModelsArray.size());
		} catch (IllegalStateException e) {
			e.getStackTrace();
		}
	}

}
