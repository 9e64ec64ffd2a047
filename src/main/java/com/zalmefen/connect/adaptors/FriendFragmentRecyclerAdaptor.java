/*
 * Feeds a RecyclerView from one mixed list, choosing each row's type from the element's class:
 * headers, friend-ranking entries and divider titles. getItemViewType maps the class to a type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends friend rows to
 * bindChildView and divider rows to bindTitle. A friend row shows a background-loaded profile
 * image, the friend's name and their currency-prefixed savings. The logged-in user's own row is
 * bold and cannot be tapped; tapping any other row toggles a delete label, and tapping that label
 * reports the friend to the OnClickListener.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.FriendListModel;
import com.zalmefen.connect.models.ModelDividerTitle;
import com.zalmefen.connect.models.ModelHeader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

@Instrumented
public class FriendFragmentRecyclerAdaptor extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Type codes returned by getItemViewType and matched in onCreateViewHolder; an element of any
	 * other class gets -1 and an empty fallback holder.
	 */
	private static int ITEM_TYPE_HEADER = 0;
	private static int ITEM_TYPE_CHILD = 1;
	private static int ITEM_TYPE_DIVIDER = 2;

	/**
	 * Held by reference, not copied, so later changes to the caller's list change the rows; null
	 * is reported as zero rows.
	 */
	private List<Object> listData;

	/**
	 * May be null, in which case delete taps do nothing.
	 */
	private OnClickListener onClickListener;

	private Context context;

	private DisplayImageOptions options; // DisplayImageOptions for loaded
											// profile images
	private ImageLoader imageLoader; // ImageLoader to load images in background

	/**
	 * The symbols are pinned to English, so thousands are always grouped with commas whatever the
	 * device locale.
	 */
	private DecimalFormat numberFormatter;

	/**
	 * @param ctx
	 * @param listFriendsData
	 * @param OnClickListener
	 */

	public FriendFragmentRecyclerAdaptor(Context ctx,
			List<Object> listFriendsData,
			OnClickListener OnClickListener) {

		this.context = ctx;
		this.listData = listFriendsData;
		this.onClickListener = OnClickListener;
		// Uses the process-wide loader instance rather than creating one per adapter.
		this.imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, left unscaled, decoded as RGB_565 (two bytes
		// per pixel, no alpha) and faded in over 500 ms.
		this.options = new DisplayImageOptions.Builder()
				.delayBeforeLoading(0000).cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		// For example, 1234567 is formatted as "1,234,567".
		this.numberFormatter = new DecimalFormat("###,###,###,###",
				new DecimalFormatSymbols(Locale.ENGLISH));
	}

	/**
	 * Bind child object to views for each row.
	 * 
	 * @param holder
	 * @param pos
	 */
	private void bindChildView(RecyclerView.ViewHolder holder, final int pos) {

		// The cast holds only because onBindViewHolder calls this for ITEM_TYPE_CHILD positions,
		// whose holders onCreateViewHolder built as ChildViewHolder.
		final ChildViewHolder childViewHolder = (ChildViewHolder) holder;

		// Holders are recycled, so every visibility this method touches is reset during each bind;
		// the last-row check at the end may hide this divider again.
		childViewHolder.viewDivider.setVisibility(View.VISIBLE);

		final FriendListModel.UserFriendsRanking friend = (FriendListModel.UserFriendsRanking) this.listData
				.get(pos);

		// A null or empty URL falls through to the placeholder branch.
		if (friend.getProfileImage() != null
				&& !friend.getProfileImage().equals(""))
			downloadImageRes(childViewHolder.profileImageView,
					childViewHolder.progressBar, friend.getProfileImage());
		else {
			// Cancels any load still pending for this recycled ImageView, so a previous friend's
			// picture cannot replace the placeholder when it finishes.
			imageLoader.cancelDisplayTask(childViewHolder.profileImageView);
			childViewHolder.profileImageView
					.setImageBitmap(BitmapFactoryInstrumentation.decodeResource(context
							.getResources(),
							R.drawable.profilepic_placeholder_small));

			// Hidden explicitly because an earlier binding's load may have left it visible.
			childViewHolder.progressBar.setVisibility(View.GONE);
		}
		// set the name
		childViewHolder.name.setText(friend.getName());

		// For example, savings of 2500 show as the currency followed by "2,500"; zero or negative
		// savings show as 0.
		childViewHolder.totalSavingTv.setText(friend.getCurrency() + " "
				+ getformateNumberValues(friend.getSavings()));


		// Every bind starts with savings shown and the delete label hidden, undoing any toggle
		// left on this recycled holder.
		childViewHolder.totalSavingTv.setVisibility(View.VISIBLE);
		childViewHolder.deleteTv.setVisibility(View.GONE);

		// The stored user id is parsed to a long on every bind and compared with the row's id to
		// find the logged-in user's own entry.
		if (friend
				.getUserId() == Long.parseLong(LoginUserInfo
						.getUserID(context))) {
			childViewHolder.name
					.setTextColor(context.getResources().getColor(
							android.R.color.black));
			childViewHolder.name.setTypeface(Typeface.DEFAULT_BOLD);
			childViewHolder.totalSavingTv.setTypeface(Typeface.DEFAULT_BOLD);
			// Clearing the listener stops the user from opening a delete label on their own row; a
			// recycled holder could otherwise keep the toggle listener from another friend's row.
			childViewHolder.mainLayout.setOnClickListener(null);
		} else {
			childViewHolder.name.setTextColor(context.getResources().getColor(
					R.color.color_heading_text_grey));
			childViewHolder.name.setTypeface(Typeface.DEFAULT);
			childViewHolder.totalSavingTv.setTypeface(Typeface.DEFAULT);

			// The toggle state lives only in the views, so rebinding the row resets it to showing
			// savings.
			childViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (childViewHolder.deleteTv.getVisibility() != View.VISIBLE) {
						childViewHolder.deleteTv.setVisibility(View.VISIBLE);
						childViewHolder.totalSavingTv
								.setVisibility(View.GONE);
					} else {
						childViewHolder.deleteTv.setVisibility(View.GONE);
						childViewHolder.totalSavingTv
								.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// The friend is stored on the label, so the click handler reads whichever entry was bound
		// last rather than a captured one.
		childViewHolder.deleteTv.setTag(friend);

		childViewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

					if (onClickListener != null) {
						onClickListener
								.onDeleteFriendClick((FriendListModel.UserFriendsRanking) v
										.getTag());
					}

			}
		});

		// Only the final element of listData hides its divider; with five elements that is
		// position 4, so this applies only when a friend is the last element.
		if (pos == (listData.size() - 1)) {
			childViewHolder.viewDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds the views of one friend row, looked up once at creation so that binding does not
	 * search the layout again.
	 */
	private class ChildViewHolder extends RecyclerView.ViewHolder {

		private ImageView profileImageView;
		private TextView name;
		private TextView deleteTv;
		private TextView totalSavingTv;
		private ProgressBar progressBar;
		private RelativeLayout mainLayout;
		private View viewDivider;

		ChildViewHolder(View child_knw_more_item) {
			super(child_knw_more_item);
			mainLayout = (RelativeLayout) child_knw_more_item
					.findViewById(R.id.mainLayout);
			this.profileImageView = (ImageView) child_knw_more_item
					.findViewById(R.id.profileImageView);
			this.progressBar = (ProgressBar) child_knw_more_item
					.findViewById(io.branch.referral.R.id.progressBar);
			this.name = child_knw_more_item.findViewById(R.id.nameTv);
			this.totalSavingTv = (TextView) child_knw_more_item
					.findViewById(R.id.totalSavingTv);
			this.deleteTv = (TextView) child_knw_more_item
					.findViewById(R.id.deleteTv);
			this.viewDivider = child_knw_more_item
					.findViewById(R.id.view_divider);
		}
	}


	/**
	 * Holder for header-type rows, inflated from profile_friend_item_layout.
	 */
	public class ViewHolderFriend extends RecyclerView.ViewHolder {

		private TextView tvFriendTitle;
		private TextView tvFriendDscription;

		ViewHolderFriend(View headerView) {
			super(headerView);
			tvFriendTitle = headerView.findViewById(R.id.tv_friend_title);
			tvFriendDscription = headerView
					.findViewById(R.id.tv_friend_description);
		}
	}

	/**
	 * Holder for divider rows; bindTitle fills its single title view.
	 */
	private class DividerTitleViewHolder extends RecyclerView.ViewHolder {
		private TextView tvTitle;

		DividerTitleViewHolder(View view) {
			super(view);
			this.tvTitle = view.findViewById(com.cuckoo.R.id.tv_title);
		}
	}

	@Override
	public int getItemCount() {
		if (this.listData != null) {
			return this.listData.size();
		}

		return 0;
	}

	@Override
	public int getItemViewType(int position) {

		// The class checks run in order, and an element that matches none gives -1.
		if (this.listData.get(position) instanceof ModelHeader) {
			return ITEM_TYPE_HEADER;
		} else if (this.listData.get(position) instanceof FriendListModel.UserFriendsRanking) {
			return ITEM_TYPE_CHILD;
		} else if (this.listData.get(position) instanceof ModelDividerTitle) {
			return ITEM_TYPE_DIVIDER;
		}

		return -1;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

		// No branch handles -1, so fallback rows bind nothing.
		if (getItemViewType(pos) == ITEM_TYPE_HEADER) {
			ViewHolderFriend holder = (ViewHolderFriend) viewHolder;

		} else if (getItemViewType(pos) == ITEM_TYPE_CHILD) {
			bindChildView(viewHolder, pos);
		} else if (getItemViewType(pos) == ITEM_TYPE_DIVIDER) {
			bindTitle(viewHolder, pos);
		}
	}

	/**
	 * Bind item object to viewholder.
	 * 
	 * @param viewHolder
	 * @param pos
	 */
	private void bindTitle(RecyclerView.ViewHolder viewHolder, int pos) {

		DividerTitleViewHolder titleViewHolder = (DividerTitleViewHolder) viewHolder;

		// Cleared first so a recycled holder cannot keep a previous title when the element at this
		// position is not a divider title.
		titleViewHolder.tvTitle.setText("");

		// Bounds and type are checked again here, leaving the title blank if the list no longer
		// matches the position.
		if (listData != null && pos < listData.size()) {

			Object object = listData.get(pos);

			if (object instanceof ModelDividerTitle) {
				ModelDividerTitle titleObject = ((ModelDividerTitle) object);
				titleViewHolder.tvTitle.setText(titleObject.getTitle());
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		if (viewType == ITEM_TYPE_HEADER) {
			View itemHeader = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.profile_friend_item_layout, parent, false);
			return new ViewHolderFriend(itemHeader);
		} else if (viewType == ITEM_TYPE_CHILD) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.friends_list_item_layout, parent, false);
			return new ChildViewHolder(view);
		} else if (viewType == ITEM_TYPE_DIVIDER) {

			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_title_friends_adaptor, parent, false);
			return new DividerTitleViewHolder(view);
		}

		// Fallback for type -1: an anonymous holder around an empty View, so this method never
		// returns null.
		return new RecyclerView.ViewHolder(new View(context)) {
		};
	}

	/**
	 * Shows the progress bar while the URL is fetched and hides it on success or failure; a null
	 * bar is tolerated, and a null or empty URL starts nothing.
	 */
	private void downloadImageRes(ImageView imageView,
			final ProgressBar loadingPrgBar, String imageUrl) {

		if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {

			imageLoader.displayImage(imageUrl, imageView, options,
					new SimpleImageLoadingListener() {
						public void onLoadingStarted(String imageUri, View view) {
							if (loadingPrgBar != null)
								loadingPrgBar.setVisibility(View.VISIBLE);
						}

						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							if (loadingPrgBar != null)
								loadingPrgBar.setVisibility(View.GONE);
						}

						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadingPrgBar != null)
								loadingPrgBar.setVisibility(View.GONE);
						}
					});
		}
	}

	/**
	 * Values in (0, 1] give "1", which for a long means only 1 itself; zero and negatives give
	 * "0"; larger values are grouped, for example 25000 gives "25,000".
	 */
	private String getformateNumberValues(long number) {
		if ((number <= 1) && (number > 0))
			return "1";

		if (number <= 0)
			return "0";

		return "" + numberFormatter.format(number);
	}

	/**
	 * Tells the host which friend the user asked to delete; the adapter itself removes nothing
	 * from the list.
	 */
	public interface OnClickListener {
		/**
		 * Called when the delete button of a friend row is clicked
		 *
		 * @param data
		 */
		void onDeleteFriendClick(FriendListModel.UserFriendsRanking data);
	}
}
