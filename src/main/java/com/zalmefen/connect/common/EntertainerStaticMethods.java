/*
 * Static helpers shared across screens: a rate-prompt scheduler, color parsing, image loading
 * through Universal Image Loader with two option sets built on first use, and launchers for two
 * embedded modules. Several paths take the foreground activity from the EngagementSdk singleton
 * and do nothing if that activity is finishing. handleSSLException and redirectToPlayStore work as
 * a chain, because the error dialog's done button opens the store listing. openGetaways first runs
 * the demographics gate in isDemoGraphicsDialogShow. Whether or not that gate shows a dialog, the
 * module opens through openGetawaysAfterCheckDemoGraphics, either from the listener or directly.
 */
package com.zalmefen.connect.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.cuckoo.CuckooViewController;
import com.engagement.EngagementSdk;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.ActivityLanding;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.comunicationutils.ApisEncryptionUtils;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogDemographicsInfo;
import com.zalmefen.connect.dialoges.DialogRateEntertainer;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.GetAwaysConfigs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

public class EntertainerStaticMethods {

	/**
	 * Built by loadSingleARGBImage on its first call and reused afterwards. ARGB_8888 keeps
	 * transparency but uses 4 bytes per pixel.
	 */
	private static DisplayImageOptions imageLoaderARGBOptions;
	/**
	 * Built by loadSingleImage on its first call. RGB_565 drops alpha and uses 2 bytes per pixel,
	 * half the memory of the ARGB set.
	 */
	private static DisplayImageOptions imageLoaderOptions;

	/**
	 * Shows the rate dialog only when the user has not rated, no rate dialog is already up, and at
	 * least two whole days have passed since the stored last_date_time. If no time is stored, the
	 * call only records the current time.
	 */
	public static void checkIfUserRatedApp(Activity activity) {
		try{
			if(activity!=null && !activity.isFinishing()) {
				// The rated flag is read from login info first and from app preferences second, so
				// a true value in either store suppresses the prompt. Boolean.valueOf gives false
				// for null or any text other than true.
				String loginInfoVal = LoginUserInfo.getValueForKey(activity, "is_user_rated");
				Boolean isRatedIt =Boolean.valueOf(loginInfoVal);
				if(!isRatedIt){
					String prefValue = AppPreferences.getValueForKey(activity, "is_user_rated");
					isRatedIt =Boolean.valueOf(prefValue);
				}
				if (!DialogRateEntertainer.isNotShowingRateDialog() || isRatedIt) {
					return;
				}
				// A stored time of 0 is treated the same as a missing time and gets reset to now.
				// Non-numeric text makes Long.valueOf throw, and the catch below only logs it.
				if ((AppPreferences.getValueForKey(activity, "last_date_time") != null) && Long.valueOf(AppPreferences.getValueForKey(activity, "last_date_time")).longValue() != 0) {
					long lastUpdatedTime = Long.valueOf(AppPreferences.getValueForKey(activity, "last_date_time"));
					Calendar calendar = Calendar.getInstance();
					// Integer division floors the gap to whole days. For example, 47 hours gives 1
					// and no prompt, while 49 hours gives 2 and the dialog shows.
					long timeDiff = ((calendar.getTimeInMillis() - lastUpdatedTime) / (24 * 60 * 60 * 1000));
					if (timeDiff >= 2) {
						DialogRateEntertainer.showRateIt(activity);
					}
				} else {
					Calendar calendar = Calendar.getInstance();
					AppPreferences.setValueForKey(activity,"last_date_time",""+calendar.getTimeInMillis());
				}
			}
		}catch(WindowManager.BadTokenException e){
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Returns null for null input and otherwise returns the name that CategoriesController maps
	 * the value to.
	 */
	public static String getAnalyticsCategoryID(String value) {
		if (value == null) {
			return null;
		} else {
			value = CategoriesController.getAnalyticsCategoryName(value);

		}
		return value;
	}

	/**
	 * Queries every ACTION_MAIN/CATEGORY_LAUNCHER activity and returns the first whose package
	 * matches this app, ignoring case. Returns null when none matches or when the query throws.
	 */
	private static String getLauncherClassName(Context context) {

		try{
			PackageManager pm = context.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
			for(ResolveInfo info: infos){
				if(info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName()))
					return info.activityInfo.name; //This is the launcher activity
			}


		}catch(RuntimeException e){
			return null;
		}
		return null;
	}

	/**
	 * Adds a leading # when none is present, so ff0000 and #ff0000 parse alike. Null or
	 * unparseable input returns defaultColor.
	 */
	public static int getParsedColor(String colorCode, int defaultColor){
		int colorToBeUsed = Color.BLACK;
		try{
			if(colorCode!=null){
				String colorString = colorCode;
				if (!colorCode.contains("#")){
					colorString="#"+colorCode;
				}
				colorToBeUsed= Color.parseColor(colorString);
			}else{
				colorToBeUsed =defaultColor;
			}

		}catch(Exception e){
			e.printStackTrace();
			colorToBeUsed =defaultColor;
		}
		return colorToBeUsed;
	}

	/**
	 * Reads versionName for this package from the package manager. Returns an empty string if the
	 * lookup throws.
	 */
	public static String getVersionName() {
		try {
			PackageManager manager = AppClass.getContext().getPackageManager();
			PackageInfo info = manager.getPackageInfo(AppClass.getContext().getPackageName(), 0);
			return  info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Helper method to handle an {@link SSLException} raised for a request to the base API URL
	 *
	 * @param error error instance
	 */
	public static void handleSSLException(VolleyError error,String requestUrl) {
		// The dialog appears only for an SSLException cause on a request under the base API URL,
		// and only when EngagementSdk has a context and its active activity is not finishing.
		if(requestUrl!=null && !requestUrl.equalsIgnoreCase("") && requestUrl.startsWith(WebservicesLinks.getBaseAPIURL()) && error!=null && error.getCause() != null && error.getCause() instanceof SSLException && EngagementSdk.getSingletonInstance() != null && EngagementSdk.getSingletonInstance().getContext() != null && !EngagementSdk.getSingletonInstance().getActiveActivity().isFinishing()) {
			DialogCommonError dialog = new DialogCommonError(EngagementSdk.getSingletonInstance().getActiveActivity(), AppClass.getContext().getResources().getString(R.string.msg_ssl_exception), AppClass.getContext().getResources().getDrawable(R.drawable.shape_red_rounded), new DialogCommonError.OnDoneClickListner() {
				@Override
				public void onDoneClicked() {
					redirectToPlayStore();
				}
			});
			// Back presses and outside taps cannot dismiss the dialog, so its done button, which
			// opens the store listing, is the only way out.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.showCommonDialog();
		}
	}
    /**
     * Returns true after showing a non-cancelable demographics dialog, but only when the feature
     * is enabled, the stored verified flag equals "0", and screenInit is configured for it. The
     * caller must then wait for the listener. In every other case it returns false with no UI.
     */
    public static boolean isDemoGraphicsDialogShow(Context context,String screenInit,DemographicVerificationListener demographicVerificationListener){
        if(EntertainerConstants.isDemographicEnabled()&& LoginUserInfo.getIsDemographicsVerified(AppClass.getContext()).equals("0") && EntertainerConstants.getDemopraghicScreen(screenInit)){
            DialogDemographicsInfo dialogDemographicsInfo;
            dialogDemographicsInfo=new DialogDemographicsInfo(context,demographicVerificationListener);
            dialogDemographicsInfo.setCancelable(false);
            dialogDemographicsInfo.setCanceledOnTouchOutside(false);
            dialogDemographicsInfo.show();
            return true;
        }
        return false;
    }
	
	/**
	 * Does a case-insensitive prefix test, so http and https both pass, as does any string that
	 * starts with http. url must be non-null.
	 */
	public static boolean isHttpUrl(String url) {
		String newURL = url.toLowerCase();
		return (newURL.startsWith("http")) ? true : false;
	}
	/**
	 * When no user ID is stored, starts the skip-mode screen and returns false so the caller can
	 * stop.
	 */
	public static boolean isUserLogin(Activity activity){
	    if(LoginUserInfo.getUserID(activity)==null){
            EntertainerConstants.startSkipModeActivity(activity);
	        return false;
	    }else{
	        return true;
        }
    }

	/**
	 * Schedules ActivityLanding through an RTC alarm about 100 ms ahead, then ends the process.
	 * FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 123456.
	 */
	private static void killAndReStartApp() {//Auto Restart Application
		Intent intent = new Intent(AppClass.getContext(), ActivityLanding.class);
		PendingIntent pendingIntent =
				PendingIntent.getActivity(AppClass.getContext(), 123456, intent,
						PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) AppClass.getContext().getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis()+100, pendingIntent);
		System.exit(0);
	}

	/**
	 * Function to set ARGB8888 image
	 * @param imageView
	 * @param imagePath
	 */
	public static void loadSingleARGBImage(ImageView imageView, String imagePath) {
		// A null path or null view means nothing is loaded.
		if (imagePath == null || imageView == null) {
			return;
		}
		/** Code to create the options to be used in image loader */
		if (imageLoaderARGBOptions == null) {
			// Options: no scaling, disk and memory caching, EXIF orientation applied, and a 500 ms
			// fade-in.
			imageLoaderARGBOptions = new DisplayImageOptions.Builder()
					.delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(500))
					.build();
		}
		ImageLoader.getInstance().displayImage(imagePath, imageView,imageLoaderARGBOptions);

	}

	/**
	 * Function to set RGB_565 image
	 * @param imageView
	 * @param imagePath
	 */
	public static void loadSingleImage(ImageView imageView, String imagePath) {
		if (imagePath == null || imageView == null) {
			return;
		}
		/** Code to create the options to be used in image loader */
		if (imageLoaderOptions == null) {
			// Same settings as the ARGB set except the bitmap config.
			imageLoaderOptions = new DisplayImageOptions.Builder()
					.delayBeforeLoading(0).cacheOnDisc(true).cacheInMemory(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(500))
					.build();
		}
		ImageLoader.getInstance().displayImage(imagePath, imageView,imageLoaderOptions);

	}

	/**
	 * Configures a Cuckoo view with the production URL and key, the user's country, an encrypted
	 * session token under __t, and deeplinkUrl's query parameters, then pushes it on mActivity.
	 * deeplinkUrl must be non-null.
	 */
	public static void openCuckoo(Activity mActivity, Uri deeplinkUrl) {
		CuckooViewController controller=new CuckooViewController();
		controller.setBaseUrl(CLibController.getInstance().getBaseUrlCuckoo("production"));
		controller.setApiKey(CLibController.getInstance().getCuckooApiKey("production"));
		controller.setCountry(LoginUserInfo.getCountryOfRedes(AppClass.getContext()));
		// The session token is encrypted first and then passed through replaceApiChar before it is
		// appended.
		String token_value =EntertainerRequestManager.replaceApiChar(ApisEncryptionUtils.getInstance().encryptString(LoginUserInfo.retrieveSessionToken(mActivity)));
		controller.appendKeyValuePair("__t",token_value);
		controller.setAskLocationPremission(true);
		controller.setBackButtonText(mActivity.getString(com.zalmefen.getaways.R.string.close));
		if (deeplinkUrl.getQueryParameterNames() !=null && !deeplinkUrl.getQueryParameterNames().isEmpty()) {

			// Each query name is forwarded with only its first value, because getQueryParameter
			// returns the first occurrence.
			for (String queryParam: deeplinkUrl.getQueryParameterNames()) {
				controller.appendKeyValuePair(queryParam,deeplinkUrl.getQueryParameter(queryParam));
			}
		}
		controller.setHeaderImageResourceId(R.drawable.acgreat_entertainer_horizontal_logo);
		controller.setHeaderTextColor("#000000");
		controller.setHeaderColor("#ffffff");
		controller.pushViewController(mActivity,controller);
	}

	/**
	 * Both listener outcomes, verified and cancelled, still open the module, so the dialog can
	 * delay the launch but never blocks it. If no dialog is shown, the module opens at once.
	 */
	public static void openGetaways(final Activity activity, final String deeplinkUrl ) {
		if(!isDemoGraphicsDialogShow(activity, "getaways",new DemographicVerificationListener() {
			@Override
			public void onDemographicVerified() {
				openGetawaysAfterCheckDemoGraphics(activity, deeplinkUrl);

			}

			@Override
			public void onDemographicVerificationCanceled() {
				openGetawaysAfterCheckDemoGraphics(activity, deeplinkUrl);

			}
		})){
			openGetawaysAfterCheckDemoGraphics(activity, deeplinkUrl);
		}
	}
	private static void openGetawaysAfterCheckDemoGraphics(Activity activity, String deeplinkUrl) {
		// A null deeplink becomes an empty string, so the config always receives a string.
		if (deeplinkUrl == null) {
			deeplinkUrl = "";
		}

		HashMap<String, String> extraSettings = new HashMap<>();
		extraSettings.put("location_id", LoginUserInfo.getUserLocationID(activity));
		extraSettings.put("flavor", EnumBuildVariants.GETAWAYS_BUILD_TYPE.getIdentifer());

		// When the direct lookup returns null, falls back to the session_token entry of the common
		// API params. That value is turned into a String by concatenation.
		String sessionToken = LoginUserInfo.getSessionToken(activity);
		if (sessionToken == null) {
			final Map<String, String> params = LoginUserInfo.getCommonApisParams(activity);
			if (params != null) {
				if (params.containsKey("session_token")) {
					sessionToken = params.get("session_token") + "";
				}
			}
		}

		// If neither source yields a token, the module is not opened and nothing is reported.
		if (sessionToken != null) {

			// The config combines the module key, the token, the app name, a fixed version string,
			// the system language, an empty field, the location and flavor extras, and the
			// deeplink.
			final GetAwaysConfigs getaways_configs = new GetAwaysConfigs(
					CLibController.getInstance().getGTAKey("&5$235678!@"),
					sessionToken,
					activity.getResources().getString(com.zalmefen.getaways.R.string.app_name),
					"1.8",
					AppPreferences.getSystemLanguage(activity),
					"",
					extraSettings,
					deeplinkUrl);

			GetAways.withConfig(getaways_configs);
		}
	}
	/**
	 * Opens the store listing on the active activity through a market: URI. If no app handles that
	 * scheme, it falls back to the web URL.
	 */
	public static void redirectToPlayStore() {
		if(EngagementSdk.getSingletonInstance() != null &&EngagementSdk.getSingletonInstance()!=null && EngagementSdk.getSingletonInstance().getContext()!=null && !EngagementSdk.getSingletonInstance().getActiveActivity().isFinishing()){
			String pkg = AppClass.getContext().getPackageName();
			try {
				EngagementSdk.getSingletonInstance().getActiveActivity().startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
			} catch (ActivityNotFoundException anfe) {
				EngagementSdk.getSingletonInstance().getActiveActivity().startActivity(
						new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
			}
		}
	}

	/**
	 * Sent as a local broadcast, so only receivers registered with LocalBroadcastManager in this
	 * process for acgreat_refresh_home receive it.
	 */
	public static void sendBroadcastForHomeRefresh(Context activity) {
		Intent ii = new Intent("acgreat_refresh_home");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(ii);
	}
	/**
	 * Broadcasts BADGE_COUNT_UPDATE with the count, the package name and the launcher class. It is
	 * skipped when the launcher class cannot be found.
	 */
	public static void setAppNotificationsCount(Context context,int notificationCount){
		String launcherClassName=getLauncherClassName(context);
		if(launcherClassName==null){
			return;
		}
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", notificationCount);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", launcherClassName);
		context.sendBroadcast(intent);
	}
	/**
	 * Shows a success dialog built from the intent's message extra, with the title extra as its
	 * title or an empty title. Nothing appears without a message or when the activity is
	 * finishing.
	 */
	public static void showPushNotifications(final Activity activity,Intent intent){
		if(activity!=null && !activity.isFinishing() && intent!=null && intent.getExtras()!=null ){
			String title ="";
			if(intent.getExtras().containsKey("title")){
				title =intent.getExtras().getString("title");
			}
			String message =null;
			if(intent.getExtras().containsKey("message")){
				message =intent.getExtras().getString("message");
			}
			if(message!=null){
				try{
					DialogCommonSuccess successDialog=new DialogCommonSuccess(activity,message,title);
					successDialog.show();
				}catch(WindowManager.BadTokenException e){
					e.printStackTrace();
				}
			}
		}
	}
	public static void tintDrawableToColor(Drawable drawable,int color){
		if(drawable!=null){
			// mutate() gives this drawable its own state, so the filter does not spread to
			// drawables that share its constant state. SRC_ATOP recolors the drawable while
			// keeping its alpha.
			drawable.mutate().setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
		}
	}
	public static void updateLocationToHermes(){
		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, such as the main thread. The update is sent 8000 ms later.
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try{
					String userID=LoginUserInfo.getUserID(AppClass.getContext());
					JSONObject hermesObject=new JSONObject();
					// The location id and name come from per-user keys, are added only when a user
					// ID exists, and default to empty.
					if(userID!=null){
						hermesObject.put("selected_location_id",LoginUserInfo.getValueForKey(AppClass.getContext(), "location_" + userID,""));
					}
					hermesObject.put("wlcompany","ACG");
					hermesObject.put("company_name","ACG");
					if(userID!=null){
						hermesObject.put("selected_location_name",LoginUserInfo.getValueForKey(AppClass.getContext(), "loc_name_" + userID,""));
					}
					EntertainerConstants.updateHermesUser(hermesObject);
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		},8000);

	}

    /**
     * Handles # the same way as the two-argument overload, but null or unparseable input returns
     * 0, which as a color int is fully transparent black.
     */
    public static int getParsedColor(String colorCode) {
        int colorToBeUsed = 0;
        try {
            if (colorCode != null) {
                String colorString = colorCode;
                if (!colorCode.contains("#")) {
                    colorString = "#" + colorCode;
                }
                colorToBeUsed = Color.parseColor(colorString);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorToBeUsed;
    }
}
