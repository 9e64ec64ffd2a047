/*
 * Gathers the merchant-detail actions that FragmentMerchantOffers triggers: sharing offers,
 * buy-back dialogs, ride time and price estimates and the hand-off to the ride app, phone calls,
 * web redemption pages, demographic checks and distance text. The fragment calls the public
 * methods and gets results back through its callbacks (handleOfferDisplay, notifyRefreshOffers,
 * onCareemTimesLoaded, onCareemPriceLoaded). Ride time and price responses are cached in fields.
 * makeCareemTimeRequest must therefore have answered before handleCareemClick can open a ride or
 * makeCareemPriceRequest can pick a default product. The analytics category fields are shared:
 * each share or buy-back flow overwrites them before logging. registerCallStateListener and
 * unRegisterCallStateListener work as a pair over one stored listener.
 */
package com.zalmefen.connect.offerstabs.offerstabcontroler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCareemTimesProducts;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogShareOffers;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.dialoges.WebviewDialog;
import com.zalmefen.connect.models.CareemErrorResponse;
import com.zalmefen.connect.models.CareemPriceResponse;
import com.zalmefen.connect.models.CareemTimeResponse;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.models.ModelVerificationStateChangeResponse;
import com.zalmefen.connect.offerstabs.DialogBuyBackOffer;
import com.zalmefen.connect.offerstabs.DialogBuyBackOfferNoBalance;
import com.zalmefen.connect.offerstabs.DialogBuyBackOfferSuccess;
import com.zalmefen.connect.offerstabs.FragmentMerchantOffers;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.CallStateListenerForDelivery;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.XOREncryption;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MerchentDetailHandler {
	/**
	 * Activity used for every dialog, string lookup, system service and activity start made by
	 * this handler.
	 */
	private Activity context;
	/**
	 * Screen that receives results; every callback to it is null-checked, so a null fragment
	 * silences the callbacks instead of failing.
	 */
	private FragmentMerchantOffers merchantDetailScreenListener;
	/**
	 * Holds the dialog made by the latest showCallDialog; its button handlers read this field when
	 * clicked, not a captured local.
	 */
	private Dialog dialogCall;
	/**
	 * Created on the first share request and reused for later ones.
	 */
	private ProgressDialogCustom progressDialog;
	/**
	 * Category code and ids sent with analytics events; the share and buy-back flows overwrite
	 * them, so a later event carries whatever the most recent flow stored.
	 */
	private String analyticsCategoryCode = "", analyticsCategoryIDs = "";
	/**
	 * Created once by registerCallStateListener and kept so that unRegisterCallStateListener can
	 * detach the same instance.
	 */
	private CallStateListenerForDelivery callStateListener;

	/**
	 * Last successful time estimate; written by makeCareemTimeRequest and read by
	 * handleCareemClick and makeCareemPriceRequest.
	 */
	private CareemTimeResponse careemTimeResponse;
	/**
	 * Last price estimate; it is only passed on to the fragment.
	 */
	private CareemPriceResponse careemPriceResponse;
	/**
	 * Set when the time request fails with a parseable error body and cleared by a later success;
	 * handleCareemClick checks it before the time list, so it wins over an older list.
	 */
	private CareemErrorResponse careemTimeErrorResponse;

	/**
	 * Stores both references only; no request is made until a method is called.
	 */
	public MerchentDetailHandler(Activity context,
			FragmentMerchantOffers fragmentMerchantOffers) {
		this.context = context;
		this.merchantDetailScreenListener = fragmentMerchantOffers;
	}

	/**
	 * Builds a listener that asks the fragment to show the offer at the given position; the
	 * message argument is ignored.
	 */
	private OnVerificationDoneListener getVerificationListener() {
		return new OnVerificationDoneListener() {
			@Override
			public void onVerificationDone(int position, String mesage) {
				if (null != merchantDetailScreenListener) {
					merchantDetailScreenListener.handleOfferDisplay(position);
				}
			}
		};
	}

	/**
	 * check single application package if find on device or not
	 * 
	 * @param packagename
	 * @param c
	 * @return
	 */
	private boolean isPackageInstalled(String packagename, Context c) {
		try {
			PackageManager pm = c.getPackageManager();
			// getPackageInfo throws NameNotFoundException for a package that is not on the device,
			// so reaching the return means it is installed.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * this will call api to make shareoffers request to server
	 * 
	 * @param email_or_phone
	 * @param selectedOffers
	 * @param marchentJsonObj
	 */
	@SuppressLint("InlinedApi")
	private void makeShareOffersRequest(String email_or_phone,
			HashMap<Long, Integer> selectedOffers,
			final ModelMerchant marchentJsonObj) {
		// The category code is replaced only when present, so a null category keeps the previous
		// flow's code; the ids are always replaced.
		if (marchentJsonObj.getCategory() != null) {
			analyticsCategoryCode = marchentJsonObj.getCategory();
		}
		analyticsCategoryIDs = marchentJsonObj.getCategoriesAnalytics();

		// Callbacks run as requestStarted and then either requestEndedWithError or
		// requestCompleted. Both end paths hide the progress dialog and ask the fragment to
		// refresh offers, so share counts are reloaded even after a failure.
		ApisRequestManager.makeShareOffersRequest(context,
				email_or_phone, selectedOffers, new VolleyRequestListener() {

					@Override
					public void requestStarted() {
						super.requestStarted();
						if (progressDialog == null) {
							progressDialog = new ProgressDialogCustom(context);
						}
						progressDialog.show();
					}

					@Override
					public void requestEndedWithError(VolleyError error) {
						if (progressDialog != null) {
							progressDialog.cancel();
						}
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener.notifyRefreshOffers();
						}
						// The transport-error event is logged without the category fields, unlike
						// the events on the completed path.
						AnalyticsEventJsonHandler
								.logEvent(
										context,
										"Ping Card",
										"ping_failed",
										"{\"merchant_id\":\""
												+ marchentJsonObj.getId() + "\"}",
										false);
						// The error is passed on to the base listener after the local cleanup.
						super.requestEndedWithError(error);
					}

					@Override
					public void requestCompleted(String response) {
						try {
							if (response != null) {
								// The body is read as {"data":{"status":bool,"message":string}}.
								// getJSONObject throws rather than returning null when "data" is
								// absent, so that case goes to the catch below and logs no event.
								JSONObject jsonEntity = new JSONObject(response);
								boolean isSuccess = (jsonEntity
										.getJSONObject("data") != null) ? (jsonEntity
										.getJSONObject("data")
										.getBoolean("status")) : false;

								if (isSuccess) {
									// Only a true status shows a dialog, and it shows the server's
									// message text as is.
									DialogCommonSuccess success = new DialogCommonSuccess(
											context, jsonEntity
													.getJSONObject("data")
													.getString("message"));
									success.show();
									AnalyticsEventJsonHandler
											.logEvent(
													context,
													"Ping Card",
													"ping_sent",
													"{\"merchant_id\":\""
															+ marchentJsonObj.getId()
															+ "\"}",
													false,
													analyticsCategoryCode,
													analyticsCategoryIDs);

								} else {

									// A false status logs ping_failed with the category fields but
									// shows nothing to the user.
									AnalyticsEventJsonHandler
											.logEvent(
													context,
													"Ping Card",
													"ping_failed",
													"{\"merchant_id\":\""
															+ marchentJsonObj.getId()
															+ "\"}",
													false,
													analyticsCategoryCode,
													analyticsCategoryIDs);
								}
							} else {
								// A null body is treated like a false status: ping_failed is
								// logged and nothing is shown.
								AnalyticsEventJsonHandler
										.logEvent(
												context,
												"Ping Card",
												"ping_failed",
												"{\"merchant_id\":\""
														+ marchentJsonObj.getId()
														+ "\"}",
												false,
												analyticsCategoryCode,
												analyticsCategoryIDs);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Runs after the try, so the dialog is hidden and offers are refreshed
						// whether parsing succeeded or threw.
						if (progressDialog != null) {
							progressDialog.cancel();
						}
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener.notifyRefreshOffers();
						}
						super.requestCompleted(response);
					}
				});
	}

	/**
	 * marks the verification state as updated when the server confirms it
	 */
	private void makeVerificationStateChangeRequest() {
		// Only a successful answer has an effect; the start and error callbacks do nothing.
		ApisRequestManager.hitVerificationStateChangeRequest(context, new VolleyRequestListener() {

			@Override
			public void requestCompleted(Object object) {
				if (object != null) {
					if (object instanceof ModelVerificationStateChangeResponse) {
						ModelVerificationStateChangeResponse response = (ModelVerificationStateChangeResponse) object;
						if (response.getSuccess()) {
							// The local state becomes "1" only when the call succeeded and the
							// server reports the state as updated; otherwise it stays as it was.
							if (response.getData().is_verification_state_updated()) {
								LoginUserInfo.setVerificationState("1");
							}
						}
					}
				}
			}

			@Override
			public void requestEndedWithErrorResponce(
					ModelErrorResponce errorResponse) {

			}

			@Override
			public void requestStarted() {

			}
		});

	}

	/**
	 * open careem with defined action on clicking product
	 * 
	 * @param time
	 * @param dropOffLat
	 * @param dropOffLng
	 * @param dropOffNick
	 */
	private void openCareem(CareemTimeResponse.CareemTime time, Double dropOffLat,
			Double dropOffLng, String dropOffNick) {

		// If the ride app is missing, the user is sent to its store listing instead of a ride
		// being opened.
		if (isPackageInstalled("com.careem.acma", context)) {

			// Device coordinates are stored as strings; "0" in either one means no known position,
			// and then the pickup is left out of the link.
			String pickUp_Latitude = AppPreferences
					.getDeviceLatitude(context);
			String pickUp_Longititude = AppPreferences
					.getDeviceLongitude(context);

			// client_id is built from the value CLibController returns, passed through
			// XOREncryption.decryptFromCKey.
			String baseCareemUrl = "careem://?client_id="
					+ XOREncryption.decryptFromCKey(CLibController
							.getInstance().getCR(""));
			String url = baseCareemUrl + "&" + "action=setPickup";
			url = url + "&" + "client_name=OfferClient";

			if (!pickUp_Latitude.equals("0") && !pickUp_Longititude.equals("0")) {
				url = url + "&" + "pickup[latitude]=" + pickUp_Latitude + "&"
						+ "pickup[longitude]=" + pickUp_Longititude;
			}

			// Drop-off coordinates are always appended, in Double string form, e.g. 25.2 becomes
			// "25.2".
			url = url + "&" + "dropoff[latitude]=" + dropOffLat + "&"
					+ "dropoff[longitude]=" + dropOffLng;

			// Without a chosen product the link carries no product_id.
			if (time != null) {
				url = url + "&" + "product_id=" + time.getProduct_id();
			}

			// Only & is escaped in the nickname so it cannot split the query string; spaces are
			// handled for the whole link below.
			if (dropOffNick != null) {
				dropOffNick = dropOffNick.replace("&", "%26");
				url = url + "&" + "dropoff[nickname]=" + dropOffNick;
			}
			// Spaces are encoded after the link is built, e.g. a nickname "Main Street" becomes
			// "Main%20Street".
			url = url.replace(" ", "%20");

			Intent browseintent = new Intent(Intent.ACTION_VIEW);
			browseintent
					.setData(Uri.parse(url));
			context.startActivity(browseintent);

		} else {
			// Tries the market: scheme first and falls back to the web store URL when no activity
			// handles it.
			try {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.careem.acma")));
			} catch (ActivityNotFoundException anfe) {
				anfe.printStackTrace();
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=com.careem.acma")));
			}
		}

	}

	/**
	 * Shows the buy-back success dialog and logs click_offer_buyback. Closing the dialog sends the
	 * update broadcast through EntertainerConstants and asks the fragment to refresh offers.
	 */
	private void showBuybackSuccessDialog(
			final ModelSectionedOfferItem offerInfo,
			final ModelMerchant marchentJsonObj) {
		// Both category fields are replaced only when the merchant and its category exist;
		// otherwise the previous flow's values are logged.
		if (null != marchentJsonObj
				&& null != marchentJsonObj.getCategory()) {
			this.analyticsCategoryCode = marchentJsonObj.getCategory();
			this.analyticsCategoryIDs = marchentJsonObj.getCategoriesAnalytics();
		}
		new DialogBuyBackOfferSuccess(context, offerInfo, marchentJsonObj,
				new DialogBuyBackOfferSuccess.OnBuyBackSuccessDialogListener() {

					@Override
					public void onCloseClicked() {
						EntertainerConstants.sendBroadcastForSmilesUpdate(context);
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener.notifyRefreshOffers();
						}
					}
				}).show();
		// The event is logged right after show() without waiting for the dialog to close, and
		// skipped when either model is null.
		if (offerInfo != null && marchentJsonObj != null) {
			AnalyticsEventJsonHandler
					.logEvent(
							context,
							"Merchant Detail",
							"click_offer_buyback",
							"{\"offer_id\":\""
									+ offerInfo.getOffer_id()
									+ "\",\"merchant_id\":\"" + marchentJsonObj.getId() + "\"}",
							false, analyticsCategoryCode, analyticsCategoryIDs);
		}
	}

	/**
	 * Opens the share dialog with the current selection; its done callback starts the server
	 * request with the recipient and the selection the dialog passes back.
	 */
	private void showShareDialog(Activity context, final ModelMerchant marchentJsonObj, String keyMainCategory, HashMap<Long, Integer> hashOfferIDs) {
		DialogShareOffers dialogShare = new DialogShareOffers(context, marchentJsonObj, keyMainCategory, hashOfferIDs,
				new DialogShareOffers.OnShareSendListener() {
					@Override
					public void onDoneClicked(String sendTo, HashMap<Long, Integer> selectedOffers) {
						makeShareOffersRequest(sendTo, selectedOffers, marchentJsonObj);
					}
				});
		dialogShare.show();
	}

	/**
	 * toggles the share button; hiding it clears all share selections
	 * 
	 */
	public List<ModelSectionedOfferItem> doSharing(Button btnShareOfferOrRemove, View imageviewRadioAll, List<ModelSectionedOfferItem> flatList, ModelMerchant marchentJsonObj) {

		// Acts as a toggle on the button's current visibility. Visible means sharing mode ends:
		// the button hides, select-all is cleared and every item's share flag is set to 0.
		// Otherwise the button is shown with the remaining-share text and select-all is marked.
		// The same list object is returned after being changed in place.
		try {
			if (btnShareOfferOrRemove != null
					&& btnShareOfferOrRemove.getVisibility() == View.VISIBLE) {
				btnShareOfferOrRemove.setVisibility(View.GONE);
				if (imageviewRadioAll != null) {
					imageviewRadioAll.setSelected(false);
				}
				for (int i = 0; i < flatList.size(); i++) {
					if (flatList.get(i) instanceof ModelSectionedOfferItem) {
						((ModelSectionedOfferItem) flatList.get(i)).setIsShareChecked(0);
					}
				}
			} else {
				btnShareOfferOrRemove.setVisibility(View.VISIBLE);
				resetShareButton(btnShareOfferOrRemove, marchentJsonObj);
				if (imageviewRadioAll != null) {
					imageviewRadioAll.setSelected(true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flatList;

	}

	/**
	 * this will perform when share button press to sent selected offer to other
	 * person
	 * 
	 * @param context
	 * @param marchentJsonObj
	 * @param selectedOffers
	 * @param merchantId
	 * @param outletId
	 */
	public void doSharingSelected(final Activity context, ModelMerchant marchentJsonObj, HashMap<Long, Integer> selectedOffers,
			long merchantId, long outletId) {

		// A total of zero, which includes a null map, shows an error instead of the share dialog;
		// the analytics below are logged in both cases.
		if (getSelectedOffersCounts(selectedOffers) == 0) {
			DialogCommonError errorSelection = new DialogCommonError(context,
					context.getResources()
							.getString(R.string.please_select_atleast));
			errorSelection.show();
		} else {
			try {
				// Only the first comma-separated category is passed to the dialog, e.g.
				// "dining,leisure" gives "dining"; a string without commas is passed whole.
				String category = marchentJsonObj.getCategory();
				String arrayCategory[] = category.split(",");
				if (arrayCategory.length > 0) {
					category = arrayCategory[0];
				} else {
					category = "";
				}
				showShareDialog(context, marchentJsonObj, category, selectedOffers);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The analytics fields are refreshed from this merchant after the dialog has opened, so
		// the events below carry its category.
		String category = null;
		if (null != marchentJsonObj) {
			category = marchentJsonObj.getCategory();
			this.analyticsCategoryIDs = marchentJsonObj.getCategoriesAnalytics();
		}
		if (category != null) {
			this.analyticsCategoryCode = category;
		}

		// Three events go out per tap: share_click, a Pinged click_open with the flag set to true,
		// and Outlet_selected with both ids.
		AnalyticsEventJsonHandler.logEvent(context, "Merchant Detail", "share_click", "{\"merchant_id\":\"" + merchantId + "\"}", false, analyticsCategoryCode, analyticsCategoryIDs);

		AnalyticsEventJsonHandler.logEvent(context, "Pinged", "click_open", "{\"merchant_id\":\"" + merchantId + "\"}", true, analyticsCategoryCode, analyticsCategoryIDs);

		AnalyticsEventJsonHandler.logEvent(context, "Pinged", "Outlet_selected", "{\"outlet_id\":\"" + outletId + "\",\"merchant_id\":\"" + merchantId + "\"}", false, analyticsCategoryCode, analyticsCategoryIDs);

	}

	/**
	 * this we have to pass through outlet info or marcent info as per
	 * availibility
	 * 
	 * @param modelOutlet
	 * @param marchentJsonObj
	 * @return
	 */
	public String getCuisineInfo(ModelOutletItem modelOutlet,
			ModelMerchant marchentJsonObj) {
		// The merchant wins whenever it is non-null: if its cuisine is null the result is null and
		// the outlet's merchant is not consulted. The outlet is used only when no merchant is
		// passed.
		if (marchentJsonObj != null) {
			if (marchentJsonObj.getCuisine() != null) {
				return marchentJsonObj.getCuisine();
			}
		} else if (modelOutlet != null
				&& modelOutlet.getMerchant() != null
				&& modelOutlet.getMerchant().getCuisine() != null) {
			return modelOutlet.getMerchant().getCuisine();
		}

		return null;
	}

	/**
	 * this we have to pass through outlet info or marcent info as per
	 * availibility
	 * 
	 * @param modelOutlet
	 * @param marchentJsonObj
	 * @return
	 */
	public String getDigitalSectionInfo(ModelOutletItem modelOutlet,
			ModelMerchant marchentJsonObj) {
		// Same precedence as getCuisineInfo; a value counts only when the category is non-null and
		// the digital section is non-empty.
		if (marchentJsonObj != null) {
			if (marchentJsonObj.getCategory() != null
					&& marchentJsonObj.getDigital_section() != null
					&& !marchentJsonObj.getDigital_section().equals("")) {
				return marchentJsonObj.getDigital_section();
			}
		} else if (modelOutlet != null
				&& modelOutlet.getMerchant() != null
				&& modelOutlet.getMerchant().getCategory() != null
				&& modelOutlet.getMerchant().getDigital_section() != null
				&& !modelOutlet.getMerchant().getDigital_section().equals("")) {
			return modelOutlet.getMerchant().getDigital_section();
		}
		return null;
	}

	/**
	 * neglect if distance comes to zero and also if distance is less then 1000m
	 * then b in meter as in real place
	 * 
	 * @param modelOutlet
	 * @return
	 */
	public String getDistance(org.json.JSONObject modelOutlet) {
		// Reads distance as a long: 0 gives empty text, up to 1000 gives meters, and above that
		// whole kilometers by integer division, e.g. 2750 gives "2" plus the km string. getLong
		// throws when the key is absent or not numeric, and the catch then returns empty text.
		try {
			if (modelOutlet.getLong("distance") == 0) {
				return "";
			} else if (modelOutlet.getLong("distance") <= 1000) {
				// Meters use a literal "m" here, while the long overload takes the unit from a
				// string resource.
				return String.format("%sm",
						modelOutlet.getLong("distance"));
			} else {
				return String.format("%s%s",
						modelOutlet.getLong("distance") / 1000,
						context.getResources().getString(R.string.km));
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * neglect if distance comes to zero and also if distance is less then 1000m
	 * then b in meter as in real place
	 * 
	 * @param modelOutlet
	 * @return
	 */
	public String getDistanceWithComma(org.json.JSONObject modelOutlet) {
		// Same thresholds as getDistance but with fixed units and a leading comma for appending,
		// e.g. 450 gives ", 450 m" and 1999 gives ", 1 km".
		try {
			if (modelOutlet.getLong("distance") == 0) {
				return "";
			} else if (modelOutlet.getLong("distance") <= 1000) {
				return ", " + modelOutlet.getLong("distance") + " m";
			} else {
				return ", " + modelOutlet.getLong("distance") / 1000 + " km";
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * returns total count of selected offers to share
	 * 
	 * @param selectedOffers
	 * @return
	 */
	public int getSelectedOffersCounts(HashMap<Long, Integer> selectedOffers) {
		// Sums the map's values, not its keys, so {10:1, 12:1} gives 2; a null map gives 0.
		int count = 0;
		if (selectedOffers == null) {
			return count;
		} else {
			for (Long key : selectedOffers.keySet()) {
				count = count + selectedOffers.get(key);
			}
			return count;
		}
	}

	/**
	 * Opens the buy-back dialog; only a successful purchase continues to the success dialog, and
	 * closing does nothing here.
	 */
	public void handleBuyBackOffer(final ModelSectionedOfferItem offerInfo,
			final ModelMerchant marchentJsonObj) {
		new DialogBuyBackOffer(context, offerInfo, marchentJsonObj,
				new DialogBuyBackOffer.OnBuyBackListener() {
					@Override
					public void onOfferBoughtSuccessfully(
							ModelSectionedOfferItem offerInfo,
							ModelMerchant marchentJsonObj) {
						showBuybackSuccessDialog(offerInfo, marchentJsonObj);
					}

					@Override
					public void onCloseClicked() {
					}
				}).show();
	}

	/**
	 * Shows the no-balance variant of the buy-back dialog; closing it has no further effect.
	 */
	public void handleBuyBackOfferNoBalance(
			final ModelSectionedOfferItem offerInfo,
			final ModelMerchant marchentJsonObj) {
		new DialogBuyBackOfferNoBalance(context, offerInfo, marchentJsonObj,
				new DialogBuyBackOfferNoBalance.OnBuyBackListener() {

					@Override
					public void onCloseClicked() {
					}
				}).show();
	}

	/**
	 * shows loading or no car state, opens careem directly for a single
	 * product or lets the user choose when several are available
	 * 
	 */
	public void handleCareemClick(Double latitude, Double longitude, String formatedAddress, Activity context) {
		// Chooses by cached state in this order: no time response and no error means still
		// loading; a stored error means no cars, even if an older time list exists; an empty list
		// also means no cars; one product opens the ride app directly; several products open a
		// picker whose choice opens it. The Activity argument hosts the dialogs, while strings
		// come from the stored context.
		if (careemTimeResponse == null && careemTimeErrorResponse == null) {
			DialogCommonSuccess commonDialog = new DialogCommonSuccess(context, this.context.getResources().getString(R.string.wait_for_loading));
			commonDialog.show();
		} else if (careemTimeErrorResponse != null) {
			DialogCommonSuccess commonDialog = new DialogCommonSuccess(context, this.context.getResources().getString(R.string.all_cars_are_full));
			commonDialog.show();
		} else if (careemTimeResponse != null && careemTimeResponse.getTimes().size() == 0) {
			DialogCommonSuccess commonDialog = new DialogCommonSuccess(context, this.context.getResources().getString(R.string.all_cars_are_full));
			commonDialog.show();
		} else if (careemTimeResponse != null && careemTimeResponse.getTimes().size() == 1) {
			// latitude and longitude here become the drop-off; openCareem reads the pickup from
			// preferences.
			openCareem(careemTimeResponse.getTimes().get(0), latitude, longitude, formatedAddress);
		} else if (careemTimeResponse != null && careemTimeResponse.getTimes().size() > 1) {
			DialogCareemTimesProducts dialogProductsList = new DialogCareemTimesProducts(context, careemTimeResponse, latitude, longitude, formatedAddress,
					new DialogCareemTimesProducts.CareemTimeProductSelectListener() {

						@Override
						public void onCareemProductSelected(CareemTimeResponse.CareemTime time, Double latitude, Double longitude, String formatedAddress) {
							openCareem(time, latitude, longitude, formatedAddress);
						}
					});
			dialogProductsList.show();
		}
	}

	/**
	 * handle offer display to shiw offer code after demographic verification
	 * 
	 * @param offer_Position
	 */
	public void handleOfferClickDGVerifications(final int offer_Position) {
		// The offer is displayed whether verification succeeds or is canceled, and at once when
		// no verification is asked.
		if (!EntertainerStaticMethods.isDemoGraphicsDialogShow(context,
				"pre_redemption", new DemographicVerificationListener() {

					@Override
					public void onDemographicVerified() {
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener
									.handleOfferDisplay(offer_Position);
						}
					}

					@Override
					public void onDemographicVerificationCanceled() {
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener
									.handleOfferDisplay(offer_Position);
						}
					}
				}) && merchantDetailScreenListener != null) {
			// When isDemoGraphicsDialogShow returns true, this line is skipped and the callbacks
			// above show the offer later.
			merchantDetailScreenListener.handleOfferDisplay(offer_Position);
		}
	}

	public void handleVerifications(int offer_position) {
		// Asks for the check at the merchant_detail point with no listener, so nothing here reacts
		// to its outcome.
		EntertainerStaticMethods.isDemoGraphicsDialogShow(context,
				"merchant_detail", null);
	}

	/**
	 * checks if a location provider is enabled and shows an error dialog if
	 * none is.
	 * 
	 */
	public boolean isGPSEnabled() {
		// Either the GPS or the network provider being on counts as enabled. Only the off case
		// shows the error dialog; an exception from the location service skips the dialog and
		// falls through to return false.
		boolean isGPSon = false;
		try {
			LocationManager manager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			boolean statusOfGPS = manager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean statusOfNETWORK = manager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			if (statusOfGPS || statusOfNETWORK) {
				return true;
			} else {
				DialogCommonError errorDialog = new DialogCommonError(context,
						context.getResources().getString(
								R.string.location_is_of_for_uber));
				errorDialog.show();
				return false;
			}

		} catch (Exception e) {
		}
		return isGPSon;
	}

	/**
	 * check if user can share offers or not
	 * 
	 * @param outlerJsonObj
	 * @return
	 */
	public boolean isUserCanShareOffers(JSONObject outlerJsonObj) {
		try {
			// Sharing is allowed while total_shares is strictly below max_number_allowed_shares,
			// e.g. 4 of 5 allows and 5 of 5 refuses; a missing customer object or key returns
			// false.
			if ((outlerJsonObj.getJSONObject("customer").getInt("total_shares")) < (outlerJsonObj
					.getJSONObject("customer")
					.getInt("max_number_allowed_shares"))) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * make careem price request
	 * 
	 * @param latitude
	 * @param longitude
	 * @param prodId
	 */
	public void makeCareemPriceRequest(Double latitude, Double longitude,
			String prodId) {

		// With no product id given, the first product of the cached time list is used in its
		// current order; if that list is also missing or empty, the request is sent with a null
		// id.
		if (prodId == null && careemTimeResponse != null
				&& careemTimeResponse.getTimes().size() > 0) {
			// The product id is turned into text by concatenation with an empty string.
			prodId = careemTimeResponse.getTimes().get(0).getProduct_id() + "";
		}

		ApisRequestManager.hitCareemPriceEstimateApi(latitude,
				longitude, prodId, new Response.Listener<Object>() {

					@Override
					public void onResponse(Object priceresponse) {
						try {
							// A response of another type fails the cast, and the fragment gets
							// null, the same as for a network error.
							careemPriceResponse = (CareemPriceResponse) priceresponse;
							ELog.logInfo("Careem Price : "
									+ careemPriceResponse.toString());
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener
										.onCareemPriceLoaded(careemPriceResponse);
							}
						} catch (Exception e) {
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener
										.onCareemPriceLoaded(null);
							}
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (merchantDetailScreenListener != null) {
							merchantDetailScreenListener
									.onCareemPriceLoaded(null);
						}
					}
				});
	}

	/**
	 * make careem time request
	 */
	public void makeCareemTimeRequest() {
		// A success clears the error cache so handleCareemClick no longer reports no cars. A
		// failure is parsed as a ride error body, then stored and reported. A failure that cannot
		// be parsed reports null and leaves both caches as they were.
		ApisRequestManager.hitCareemTimeEstimateApi(
				new Response.Listener<Object>() {
					@Override
					public void onResponse(Object timeresponse) {
						try {
							careemTimeResponse = (CareemTimeResponse) timeresponse;
							careemTimeErrorResponse = null;
							ELog.logInfo("Careem Time : "
									+ careemTimeResponse.toString());
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener
										.onCareemTimesLoaded(careemTimeResponse);
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener
										.onCareemTimesLoaded(null);
							}
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Object obj = EntertainerRequestManager.handleErrorParsing(error, CareemErrorResponse.class);
						if (obj != null && obj instanceof CareemErrorResponse) {
							ELog.logInfo("Careem Time Error : " + obj.toString());
							careemTimeErrorResponse = (CareemErrorResponse) obj;
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener.onCareemTimesLoaded(careemTimeErrorResponse);
							}
						} else {
							if (merchantDetailScreenListener != null) {
								merchantDetailScreenListener.onCareemTimesLoaded(null);
							}
						}
					}
				});
	}

	/**
	 * opens the merchant's show and go url in a web dialog
	 * 
	 * @param marchentJsonObj
	 */
	public void onDoShowAndGoOfferRedemption(ModelMerchant marchentJsonObj) {
		// Expects a non-null merchant; the title is set only for a non-empty name, and the URL is
		// loaded as given.
		WebviewDialog dialog = new WebviewDialog(context);
		if (!TextUtils.isEmpty(marchentJsonObj.getName())) {
			dialog.setTitle(marchentJsonObj.getName());
		}
		dialog.loadPage(marchentJsonObj.getShowAndGoUrl());
		dialog.show();
	}

	/**
	 * Sorts the response's time list in place by ascending eta, so later readers of that same list
	 * see the fastest product first. Equal etas keep their relative order, since Collections.sort
	 * is stable.
	 */
	public void orderCareenTime(CareemTimeResponse response1) {
		Collections.sort(response1.getTimes(),
				new Comparator<CareemTimeResponse.CareemTime>() {
					public int compare(CareemTimeResponse.CareemTime first, CareemTimeResponse.CareemTime second) {
						if (first.getEta() > second.getEta()) {
							return 1;
						} else if (first.getEta() < second.getEta()) {
							return -1;
						} else {
							return 0;
						}
					}
				});

	}

	/**
	 * Register Call State listener
	 */
	public void registerCallStateListener() {
		// Creates the listener once and reuses it, so unRegisterCallStateListener can detach the
		// same instance; any exception is printed and registration is skipped.
		try {
			if (callStateListener == null) {
				callStateListener = new CallStateListenerForDelivery();
			}
			TelephonyManager telephonyManager = (TelephonyManager) (context)
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(callStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset share button text to the remaining share count
	 * 
	 * @param btnShare
	 * @param marchentJsonObj
	 */
	public void resetShareButton(TextView btnShare, ModelMerchant marchentJsonObj) {
		// Shows the shares left, e.g. max 5 and total 2 gives 3, using the zero-selected template
		// with an empty first argument; the double space left by that empty slot is collapsed. Any
		// failure, such as a missing customer, falls back to the generic share text.
		if (marchentJsonObj != null && btnShare != null) {
			try {
				int left = marchentJsonObj.getCustomer().getMax_number_allowed_shares()
						- marchentJsonObj.getCustomer().getTotal_shares();
				btnShare.setText(String
						.format(context
								.getResources()
								.getString(
										R.string.left_to_ping_zero),
								"", left + "").replace("  ", " "));

			} catch (Exception e) {
				btnShare.setText(String.format(
						context.getResources().getString(
								R.string.share_offers), "").replace("  ", " "));
			}
		}
	}

	/**
	 * hides the share button and resets selected offers
	 * 
	 * @param btnShareOfferOrRemove
	 * @param flatOfferList
	 */
	public void resetSharing(Button btnShareOfferOrRemove, List<ModelSectionedOfferItem> flatOfferList) {
		if (btnShareOfferOrRemove != null) {
			btnShareOfferOrRemove.setVisibility(View.GONE);
		}
		resetSharingOffers(flatOfferList);

	}

	/**
	 * this will reset all selected offers for sharing
	 * 
	 * @param flatOfferList
	 */
	public void resetSharingOffers(List<ModelSectionedOfferItem> flatOfferList) {
		if (flatOfferList != null) {
			int offersCount = flatOfferList.size();
			for (int i = 0; i < offersCount; i++) {
				if (flatOfferList.get(i) instanceof ModelSectionedOfferItem) {
					((ModelSectionedOfferItem) flatOfferList.get(i))
							.setIsShareChecked(0);
				}
			}
		}
	}

	/**
	 * sets share button text from the selected count and the remaining share
	 * count
	 * 
	 * @param btnShareOfferOrRemove
	 * @param marchentJsonObj
	 * @param selectedCount
	 */
	public void setShareButtonValues(Button btnShareOfferOrRemove, ModelMerchant marchentJsonObj, int selectedCount) {
		// left also subtracts the current selection, e.g. max 5, total 1 and 2 selected gives 2.
		// The template depends on whether one or several offers are selected and whether more than
		// one share remains. Zero selected with one or fewer left reaches the last branch and uses
		// the single template.
		if (marchentJsonObj != null) {
			try {
				int left = marchentJsonObj.getCustomer().getMax_number_allowed_shares()
						- marchentJsonObj.getCustomer().getTotal_shares() - selectedCount;

				if (selectedCount == 1 && left > 1) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.left_to_ping_single),
							selectedCount + "", left + ""));
				} else if (selectedCount == 1 && left <= 1) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.left_to_ping_single_remaing),
							selectedCount + "", left + ""));
				} else if (selectedCount <= 0 && left > 1) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.left_to_ping_zero),
							selectedCount + "", left + ""));
				} else if (selectedCount > 1 && left > 1) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.left_to_ping_multi),
							selectedCount + "", left + ""));
				} else if (selectedCount > 1 && left <= 1) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.left_to_ping_multi_remaing),
							selectedCount + "", left + ""));
				} else {
					btnShareOfferOrRemove.setText(String
							.format(context
									.getResources()
									.getString(
											R.string.left_to_ping_single),
									selectedCount + "", left + ""));
				}
			} catch (Exception e) {
				if (btnShareOfferOrRemove != null) {
					btnShareOfferOrRemove.setText(String.format(
							context.getResources().getString(
									R.string.share_offers), "").replace("  ",
							" "));
				}
			}
		} else {
			btnShareOfferOrRemove.setText(String.format(
					context.getResources().getString(R.string.share_offers), "")
					.replace("  ", " "));
		}
	}

	/**
	 * showing call dialog for make a call to merchant r outlet
	 * 
	 * @param phoneNo
	 */
	public void showCallDialog(final String phoneNo) {
		// Builds a new dialog on each call and stores it in dialogCall; Call dismisses it and
		// starts a tel: view intent, and a device with no handler gets a short toast instead.
		dialogCall = new Dialog(context, R.style.dialog_style_simple);
		dialogCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogCall.setContentView(R.layout.layout_call_dialog);
		((TextView) dialogCall.findViewById(R.id.textview_call_no))
				.setText(phoneNo);
		dialogCall.findViewById(R.id.textview_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialogCall != null && dialogCall.isShowing()) {
							dialogCall.dismiss();
						}
					}
				});
		((TextView) dialogCall.findViewById(R.id.textview_call))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialogCall != null && dialogCall.isShowing()) {
							dialogCall.dismiss();
						}
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("tel:" + phoneNo));
							context.startActivity(intent);
							dialogCall.dismiss();
						} catch (ActivityNotFoundException activityException) {
							Toast.makeText(context, "Call not supported",
									Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		dialogCall.show();
	}

	/**
	 * get merlin url of the outlet, if empty then not apply
	 * 
	 * @param offerInfo
	 * @param outletInfo
	 */
	public void showMerlinOfferRedemption(ModelSectionedOfferItem offerInfo, ModelOutletItem outletInfo) {
		// Shows the page only when the offer maps this outlet's id, as a string key, to a
		// non-empty URL, e.g. outlet 42 looks up "42"; otherwise nothing happens.
		if (offerInfo != null && outletInfo != null && offerInfo.getOutletMerlinUrls() != null &&
				offerInfo.getOutletMerlinUrls().containsKey("" + outletInfo.getId()) &&
				!TextUtils.isEmpty(offerInfo.getOutletMerlinUrls().get("" + outletInfo.getId()))) {
			WebviewDialog dialog = new WebviewDialog(context);
			if (!TextUtils.isEmpty(offerInfo.getMerlinTitle())) {
				dialog.setTitle(offerInfo.getMerlinTitle());
			}
			dialog.loadPage(offerInfo.getOutletMerlinUrls().get("" + outletInfo.getId()));
			dialog.show();
		}
	}

	/**
	 * unregister call state listener
	 */
	public void unRegisterCallStateListener() {
		try {
			// Acts only if a listener was registered; LISTEN_NONE stops updates for that instance,
			// which stays stored for a later registration.
			if (callStateListener != null) {
				TelephonyManager telephonyManager = (TelephonyManager) (context)
						.getSystemService(Context.TELEPHONY_SERVICE);
				telephonyManager.listen(callStateListener,
						PhoneStateListener.LISTEN_NONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * neglect if distance comes to zero and also if distance is less then 1000m
	 * then b in meter as in real place
	 * 
	 * @param distance
	 * @return
	 */
	public String getDistance(long distance) {
		// Takes units from string resources, unlike getDistanceWithComma. 0 gives empty text and
		// 1000 still shows meters, e.g. 1000 gives "1000" plus the m string and 1001 gives "1"
		// plus the km string.
		if (distance == 0) {
			return "";
		} else {
			try {
				if (distance <= 1000) {
					return String.format("%s%s", distance, context
							.getResources().getString(R.string.m));
				} else {
					return String.format("%s%s", distance / 1000, context
							.getResources().getString(R.string.km));
				}
			} catch (Exception e) {
				return "";
			}
		}
	}

	/**
	 * Callback type returned by getVerificationListener, carrying the list position of the offer
	 * to show.
	 */
	public interface OnVerificationDoneListener {
		void onVerificationDone(int position, String mesage);
	}

}
