/*
 * Static holder used across the app: preference key names, offer section ids, ARGB colours and
 * code strings, plus helpers that read remote feature switches, load images, hide the keyboard,
 * send local broadcasts and run the logout and engagement-registration flows. Most flag readers
 * follow one rule: read a string from AppPreferences, treat "1"/"true" and "0"/"false"
 * case-insensitively, and otherwise fall back to a default in WLAppConfigurations. Both image
 * loaders share one lazily built DisplayImageOptions field. Logout clears the stored branch JSON,
 * saved filter rows, web storage and the cart and history switches, notifies the engagement SDK,
 * and after 2 seconds finishes the Activity and opens ActivityLanding. Methods that post to a new
 * Handler must be called from a thread that has a Looper.
 */
package com.zalmefen.connect.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebStorage;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.engagement.EngagementSdk;
import com.engagement.controllers.RegisterUserController;
import com.engagement.interfaces.UserActionsListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zalmefen.acgreatentertainer.ActivityLanding;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.models.ModelFilterSelectionItem;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.FireBaseTokenRefreshUpdate;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import org.json.JSONObject;

/**
 * Every member is static, so the class works as a namespace and holds no per-instance state.
 */
public class EntertainerConstants {
    /**
     * String forms of boolean flags, "1" for yes and "0" for no; the flag readers below accept
     * these same digits alongside "true" and "false".
     */
    public static final String TRUE_STR = "1";
    public static final String FALSE_STR = "0";

    /**
     * Offer section ids run from 1 to 11 with no gaps; a new section needs a fresh value, because
     * two sections sharing a number could not be told apart by an int comparison.
     */
    public static final int ENTOfferSectionMyOffers = 1;
    public static final int ENTOfferSectionDelivery = 2;
    public static final int ENTOfferSectionCheers = 3;
    public static final int ENTOfferSectionMonthly = 4;
    public static final int ENTOfferSectionNew = 5;
    public static final int ENTOfferSectionMoreSA = 6;
    public static final int ENTOfferSectionAddMore = 7;
    public static final int ENTOfferSectionTravel = 8;
    public static final int ENTOfferSectionFeatured = 9;
    public static final int ENTOfferSectionSearch = 10;
    public static final int ENTOfferSectionMoreSACategory = 11;

    /**
     * Plain literals in mixed case styles (AllOffers, deliveryoffers, travel_offers), so any code
     * matching against them must reproduce each spelling exactly.
     */
    public static final String ALL_OFFERS = "AllOffers";
    public static final String NEW_OFFERS = "NewOffers";
    public static final String MONTHLY_OFFERS = "MonthlyOffers";
    public static final String MORE_SA_OFFERS = "MoreSAOffers";
    public static final String DELIVERY_OFFERS = "deliveryoffers";
    public static final String CHEERS_OFFERS = "cheeroffers";
    public static final String TRAVEL_OFFERS = "travel_offers";
    public static final String LOCKED_OFFERS = "BuyMore";

    /**
     * Redeemability codes are strings, not ints, so compare them with equals; only "0", "3" and
     * "4" are named here.
     */
    public static final String REDEEMABILITY_TYPE_LOCKED = "0";
    public static final String REDEEMABILITY_TYPE_MEMBER = "3";
    public static final String REDEEMABILITY_TYPE_NEW = "4";

    /**
     * Preference key names. Several key texts are spelled differently from their constant names,
     * so a key retyped by hand from the name would read a different entry; always use the
     * constant.
     */
    public static final String IS_CAREEM_ENABLED = "is_careen_enabled_for_location";
    public static final String IS_CHEER_ALLOWED = "is_cheer_accepted";
    public static final String IS_LOCATION_HAS_SA_OFFERS = "is_user_has_sa_offers";
    public static final String IS_APP_INSTALL_FROM_STORE = "is_app_install_from_store";

    /**
     * Each version key is a distinct string, so the five config sets are tracked independently of
     * one another.
     */
    public static final String CONFIG_FILTERS_VERSION = "config_filters_v";
    public static final String CONFIG_LOCATIONS_VERSION = "config_locations_v";
    public static final String CONFIG_CURRENCIES_VERSION = "confiq_currencies_v";
    public static final String CONFIG_COUNTRIES_VERSION = "config_countries_v";
    public static final String LOCAL_LOCATIONS_VERSION = "local_locations_v";


    /**
     * A mutable public static, unlike the constants around it. It starts false, nothing in this
     * class writes it, and its value lasts only as long as the process.
     */
    public static boolean is_redirect_active = false;

    public static final String DONT_SHOW_GPS_SETTING = "dont_show_gps_setting";
    public static final String IS_GPS_PERMISSON_DISABLE = "location_permission_dlg";


    public static final String BADGE_VILLE_PF_IMAGE = "bv_pf_img";

    public static final String TAG_ADDS = "add_tag";

    public static final String FILTER_NEAR_ME = "filter_near_me";
    public static final String FILTER_ALPHA = "filter_alpha";

    /**
     * Colours are packed ARGB ints. The top byte is alpha, so 0xff777777 is opaque gray.
     */
    public static final int GRAY_COLOR = 0xff777777;
    public static final int DARK_GRAY_COLOR = 0xff333333;
    /**
     * Alpha 0x99 is 153 of 255, about 60% opaque. GRAY_COLOR_TRANSPARENT's 0x66 is 102, about 40%.
     */
    public static final int WHITE_COLOR_TRANSPARENT = 0x99ffffff;
    public static final int GRAY_COLOR_TRANSPARENT = 0x66999999;
    /**
     * Holds the same value as ORANGE_COLOR, but the two are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final int MEMBER_COLOR = 0xFFFFA500;
    public static final int BLUE_COLOR = 0xFF0093D5;
    public static final int RED_COLOR = 0xffff0000;
    public static final int RED_COLOR_LIGHT = 0xffef7373;
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    /**
     * getCategoryColor returns this whenever a category has no colour or its colour string cannot
     * be parsed.
     */
    public static final int COLOR_DEFAULT_CATEGORY = 0xFF4D97D0;

    /**
     * Alpha 0xEE (238 of 255) leaves both filter colours slightly see-through.
     */
    public static final int COLOR_FILTER_YES = 0xEE47B188;
    public static final int COLOR_FILTER_NO = 0xEEED7272;

    public static final int ORANGE_COLOR = 0xffffa500;
    public static final int COLOR_TRAVEL = 0xFFB1985C;

    public static final String IS_GETAWAYS_ENABLE = "is_getaways_enable";
    public static final String USER_MEMBER_EXPIRY = "member_expiry_date";

    public static final String IS_LIVE_CHAT_ENABLED = "is_live_chat_enabled";
    public static final String IS_USER_RATED_APP = "is_user_rated";


    public static final String DEMOGRAPHIC_MERCHANT_DETAIL_SCREEN = "merchant_detail";
    public static final String DEMOGRAPHIC_HOME_SCREEN = "home_screen";
    public static final String DEMOGRAPHIC_OUTLET_LIST_SCREEN = "outlets_list";
    public static final String DEMOGRAPHIC_GETAWAY_SCREEN = "getaways";
    public static final String DEMOGRAPHIC_PREDEMPTION_SCREEN = "pre_redemption";
    public static final String DEMOGRAPHIC_POSTDEMPTION_SCREEN = "post_redemption";
    public static final String DEMOGRAPHIC_PURCHASE_SCREEN = "purchase_history";
    public static final String DEMOGRAPHIC_LOCATION_SCREENS = "demographics_screen_locations";
    public static final String IS_DEMOGRAPHIC_ENABLE = "demographics_is_active";
    public static final String IS_DEMOGRAPHIC_CANCALABLE = "demographics_form_cancelable";
    public static final String IS_DEMOGRAPHICS_VERIFIED = "is_demographics_updated";

    public static final String IS_CUCKOO_ENABLE = "is_cuckoo_enable";
    public static final String IS_CAPTCHA_VERIFICATION_ENABLE = "is_captcha_verification_enable";
    public static final String DEMOGRAPHIC_VIP_KEY = "vip_key";

    public static final String IS_SSL_PINNING_ENABLE = "is_ssl_pining_enable";
    public static final String IS_ANALYTICS_OFF = "is_anaylictis_off";

    /**
     * Keys for the logged-in user's stored fields. registerHermesUser reads the first name, last
     * name and id keys through LoginUserInfo to build the engagement username.
     */
    public static final String LOGIN_USER_KLIGO_STRING = "kaligo_encrypted_string";
    public static final String LOGIN_USER_FIRST_NAME_KEY = "user_first_name";
    public static final String LOGIN_USER_LAST_NAME_KEY = "user_last_name";
    public static final String LOGIN_USER_THIRD_PARTIES_EMAIL_KEY = "user_thired_parties_email";
    public static final String LOGIN_USER_EMIAL_KEY = "user_email_key";
    public static final String LOGIN_USER_MOBILE_NO_KEY = "user_mobile_no";
    public static final String LOGIN_USER_SESSION_TOKEN_KEY = "user_session_key";
    public static final String LOGIN_USER_CURRENCY_KEY = "user_currency";
    public static final String LOGIN_USER_CURRENCY_NAME = "user_currency_name";
    public static final String LOGIN_USER_COUNTRY_OF_RESIDENT_KEY = "country_of_resident";
    public static final String LOGIN_USER_COUNTRY_OF_RESIDENT_NAME_KEY = "country_of_resident_name";
    public static final String LOGIN_USER_ID_KEY = "user_id";
    public static final String LOGIN_USER_DONT_EMAIL_KEY = "user_dont_email";
    public static final String LOGIN_USER_MEMBER_KEY = "user_member_type";
    public static final String LOGIN_USER_AFFILIATED_CODE = "user_affiliated_code";
    public static final String LOGIN_USER_ISNEW_KEY = "is_new_user";
    public static final String LOGIN_USER_KEY = "login_user_key";
    public static final String LOGIN_USER_VALIDATION_EMAIL = "user_validation_email";
    public static final String LOGIN_USER_VALIDATION_RESULT = "user_validation_result";
    public static final String VERIFICATION_STATE = "verification_state";
    /**
     * Category names as the API spells them. getCategoryNameByDeepLink maps deep-link strings onto
     * six of these, and RESTAURENTS_CAT_API_NAME contains spaces that must be kept as is.
     */
    public static final String TRAVEL_CAT_API_NAME = "Travel";
    public static final String RETAIL_CAT_API_NAME = "Retail";
    public static final String BODY_CAT_API_NAME = "Body";
    public static final String LEISURE_CAT_API_NAME = "Leisure";
    public static final String SERVICES_CAT_API_NAME = "Services";
    public static final String RESTAURENTS_CAT_API_NAME = "Restaurants and Bars";

    /**
     * Member types are string codes "1" to "4", so compare them with equals rather than as
     * numbers.
     */
    public static final String MEMBER_TYPE_PROSPECT = "1";
    public static final String MEMBER_TYPE_MEMBER = "2";
    public static final String MEMBER_TYPE_ONBOARDING = "3";
    public static final String MEMBER_TYPE_RE_PROSPECT = "4";

    public static final String MALE_ARABIC = "ذكر";

    public static final String USER_USING_TRIAL = "using_trial";

    public static final String IS_SHOW_CART_KEY = "show_cart_button";
    public static final String IS_SHOW_PURCHASE_HISTORY_KEY = "show_purchase_history";

    public static final String KEY_CART_LINK = "key_cart_link";

    public static final String BILLING_COUNTRY = "billing_country";

    public static final String LOGIN_USER_DOB = "dob";
    public static final String LOGIN_USER_NATIONALITY = "nationality";
    public static final String LOGIN_USER_HOME_ADDRESS = "home_address";
    public static final String LOGIN_USER_WORK_ADDRESS = "work_address";
    public static final String LOGIN_USER_SEND_NOTIFCATIONS = "push_notifications";
    public static final String ENTERTAINER_LATITUDE_KEY = "latitude";
    public static final String ENTERTAINER_LONGITUDE_KEY = "longitude";
    /**
     * The Cantonese pair keeps two codes, "zh" under the OS name and "cn" under the API name. A
     * value of one kind must be translated before it is used as the other.
     */
    public static final String LANGUAGE_CODE_ENG = "en";
    public static final String LANGUAGE_CODE_ARABIC = "ar";
    public static final String LANGUAGE_CODE_GREEK = "el";
    public static final String LANGUAGE_CODE_CANTONESE_OS = "zh";
    public static final String LANGUAGE_CODE_CANTONESE_API = "cn";
    /**
     * 0x07 is plain 7.
     */
    public static final int REQUEST_CODE_LOGOUT_CHECK = 0x07;
    public static final String DOWNLOAD_CUR_LOC_BG = "download_curr_loc_bg";
    public static final String SEL_LOC_BG_KEY = "selected_loc_bg";
    public static final String SEL_LOC_LNG_KEY = "selected_loc_lng";
    public static final String SEL_LOC_LAT_KEY = "selected_loc_lat";

    public static final String IS_SHOW_CHEERS_HOME = "is_show_cheers_on_home";

    public static final String HERMES_COMPANY_CODE = "wlcompany";
    public static final String HERMES_COMPANY_NAME = "company_name";
    public static final String HERMES_SELECTED_LOCATION_ID = "selected_location_id";
    public static final String HERMES_SELECTED_LOCATION_NAME = "selected_location_name";
    public static final String BRANCH_IO_JSON = "branch_info_json";

    public static final String TAB_PARAMS_UID = "tid";
    public static final String DEEPLINK_VIP_KEY = "DEEPLINK_VIP_KEY";

    public static final String DEVICE_INTAL_TOKEN = "device_instalation_token";
    public static final String LAST_DATE_TIME = "last_date_time";
    public static final String KEY_FILTER_NEW_OFFERS = "new";

    public static final String APPBOY_NOTIFICATION_BADGE_COUNT = "appboy_notification_badge_count";
    public static final String UPDATE_LATEST_BADGE_LEVEL_INTENT = "update_latest_badge_level_intent";
    public static final String IS_LANGUAGE_CHANGE = "is_language_change";

    public static final String ENTERTAINER_SYSTEM_LANGUAGE = "sys_language";
    /**
     * Offer response statuses, "1" to accept and "2" to reject. Unlike TRUE_STR and FALSE_STR,
     * these are not yes/no flags.
     */
    public static final String STATUS_ACCEPT_OFFER = "1";
    public static final String STATUS_REJECT_OFFER = "2";

    /**
     * Typed CharSequence rather than String, so it can go straight into TextView.setText but needs
     * toString() wherever a String is required.
     */
    public static final CharSequence BOOKING_PHONE_NO = "+000 0 000 0000";

    /**
     * Shared by loadSingleImage and loadSingleImageSync, and built on first use by whichever of
     * the two runs first. Both build identical options, so it does not matter which caller builds
     * it.
     */
    private static DisplayImageOptions imageLoaderOptions = null;

    /**
     * Starts an asynchronous load into the view; a null url or a null view does nothing.
     * ImageLoader's singleton must already be initialised with a configuration before this runs.
     */
    public static void loadSingleImage(ImageView appCompatImageView, String url) {
        if (url != null && appCompatImageView != null) {
            if (imageLoaderOptions == null) {
                // Options are no start delay, memory and disk caching, no downscaling, RGB_565
                // bitmaps (2 bytes per pixel with no alpha, so transparent areas render opaque),
                // EXIF rotation applied, and a 500 ms fade-in when the image is shown.
                imageLoaderOptions = new DisplayImageOptions.Builder()
                        .delayBeforeLoading(0)
                        .cacheOnDisc(true)
                        .cacheInMemory(true)
                        .imageScaleType(ImageScaleType.NONE)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .considerExifParams(true)
                        .displayer(new FadeInBitmapDisplayer(500))
                        .build();
            }

            ImageLoader.getInstance().displayImage(url, appCompatImageView, imageLoaderOptions);
        }
    }

    /**
     * Blocking counterpart of loadSingleImage: the calling thread waits for the bitmap. Returns
     * null when url is null. The fade-in displayer in the shared options has no effect here,
     * because nothing is displayed into a view.
     */
    public static Bitmap loadSingleImageSync(String url) {
        Bitmap bitmap = null;
        if (url != null) {
            if (imageLoaderOptions == null) {
                imageLoaderOptions = new DisplayImageOptions.Builder()
                        .delayBeforeLoading(0)
                        .cacheOnDisc(true)
                        .cacheInMemory(true)
                        .imageScaleType(ImageScaleType.NONE)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .considerExifParams(true)
                        .displayer(new FadeInBitmapDisplayer(500))
                        .build();
            }

            bitmap = ImageLoader.getInstance().loadImageSync(url, imageLoaderOptions);
        }
        return bitmap;
    }

    /**
     * Reads the remote switch as a string. "1" or "true" in any case gives true, and "0" or
     * "false" gives false. Anything else, including null or "yes", falls back to
     * WLAppConfigurations.DEFAULT_DEMOGRAPHICS_ENABLED. The other flag readers below follow the
     * same rule, each with its own key and default.
     */
    public static boolean isDemographicEnabled() {

        String isDemographic = AppPreferences.getValueForKey(AppClass.getContext(), IS_DEMOGRAPHIC_ENABLE);
        if (isDemographic != null && (isDemographic.equalsIgnoreCase("1") || isDemographic.equalsIgnoreCase("true"))) {
            return true;
        } else if (isDemographic != null && (isDemographic.equalsIgnoreCase("0") || isDemographic.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.DEFAULT_DEMOGRAPHICS_ENABLED;
    }

    /**
     * Same rule, keyed on IS_DEMOGRAPHIC_CANCALABLE. For example, a stored "TRUE" gives true,
     * while a stored "on" falls through to DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED.
     */
    public static boolean isDemographicCancelEnabled() {

        String isCancalable = AppPreferences.getValueForKey(AppClass.getContext(), IS_DEMOGRAPHIC_CANCALABLE);
        if (isCancalable != null && (isCancalable.equalsIgnoreCase("1") || isCancalable.equalsIgnoreCase("true"))) {
            return true;
        } else if (isCancalable != null && (isCancalable.equalsIgnoreCase("0") || isCancalable.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED;
    }

    /**
     * Returns true when the stored screen list contains val as a substring; a null or empty list
     * gives false. Because contains is used, "home_screen" matches a list such as
     * "merchant_detail,home_screen", and a shorter val like "screen" would match it too. val must
     * be non-null, since String.contains(null) throws.
     */
    public static boolean getDemopraghicScreen(String val) {
        String locations = AppPreferences.getValueForKey(AppClass.getContext(), DEMOGRAPHIC_LOCATION_SCREENS);
        if (!TextUtils.isEmpty(locations)) {
            if (locations.contains(val)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same flag rule, falling back to WLAppConfigurations.DEFAULT_LIVE_CHAT_ENABLED.
     * appendLiveChatWidgets and getHelpDialogTitle both branch on this result.
     */
    public static boolean isLiveChatEnabled() {

        String isLiveChat = AppPreferences.getValueForKey(AppClass.getContext(), IS_LIVE_CHAT_ENABLED);
        if (isLiveChat != null && (isLiveChat.equalsIgnoreCase("1") || isLiveChat.equalsIgnoreCase("true"))) {
            return true;
        } else if (isLiveChat != null && (isLiveChat.equalsIgnoreCase("0") || isLiveChat.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.DEFAULT_LIVE_CHAT_ENABLED;
    }

    /**
     * Same flag rule. A missing or unrecognised value falls back to
     * WLAppConfigurations.IS_SSL_PINNING.
     */
    public static boolean isSSLPinningEnabled() {

        String isPining = AppPreferences.getValueForKey(AppClass.getContext(), IS_SSL_PINNING_ENABLE);
        if (isPining != null && (isPining.equalsIgnoreCase("1") || isPining.equalsIgnoreCase("true"))) {
            return true;
        } else if (isPining != null && (isPining.equalsIgnoreCase("0") || isPining.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.IS_SSL_PINNING;
    }

    /**
     * Returns "" when live chat is on. Otherwise it returns getQueryParameter() + "no_chat=" +
     * true, which is "&no_chat=true". The leading "&" means the result only forms a valid query
     * when appended to a URL that already has a "?" part.
     */
    public static String appendLiveChatWidgets() {
        if (isLiveChatEnabled()) {
            return "";
        }
        return getQueryParameter() + "no_chat=" + !isLiveChatEnabled();
    }

    /**
     * Same flag rule, falling back to WLAppConfigurations.IS_GETAWAYS_ENABLED.
     */
    public static boolean isGetawaysEnabled() {

        String isGetaways = AppPreferences.getValueForKey(AppClass.getContext(), IS_GETAWAYS_ENABLE);
        if (isGetaways != null && (isGetaways.equalsIgnoreCase("1") || isGetaways.equalsIgnoreCase("true"))) {
            return true;
        } else if (isGetaways != null && (isGetaways.equalsIgnoreCase("0") || isGetaways.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.IS_GETAWAYS_ENABLED;
    }

    /**
     * Same flag rule, falling back to DEFAULT_CAPTCHA_VERIFICATION_ENABLED.
     */
    public static boolean isCaptchaVerificationEnable() {

        String isAble = AppPreferences.getValueForKey(AppClass.getContext(), IS_CAPTCHA_VERIFICATION_ENABLE);
        if (isAble != null && (isAble.equalsIgnoreCase("1") || isAble.equalsIgnoreCase("true"))) {
            return true;
        } else if (isAble != null && (isAble.equalsIgnoreCase("0") || isAble.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.DEFAULT_CAPTCHA_VERIFICATION_ENABLED;
    }

    /**
     * Same flag rule, falling back to DEFAULT_CUCKOO_ENABLED.
     */
    public static boolean isCuckooEnabled() {

        String isCuchoo = AppPreferences.getValueForKey(AppClass.getContext(), IS_CUCKOO_ENABLE);
        if (isCuchoo != null && (isCuchoo.equalsIgnoreCase("1") || isCuchoo.equalsIgnoreCase("true"))) {
            return true;
        } else if (isCuchoo != null && (isCuchoo.equalsIgnoreCase("0") || isCuchoo.equalsIgnoreCase("false"))) {
            return false;
        }

        return WLAppConfigurations.DEFAULT_CUCKOO_ENABLED;
    }

    /**
     * Returns the help_live_chat string when live chat is enabled and help otherwise. Both are
     * read through the application context's resources.
     */
    public static String getHelpDialogTitle() {
        if (isLiveChatEnabled()) {
            return AppClass.getContext().getResources().getString(R.string.help_live_chat);
        }
        return AppClass.getContext().getResources().getString(R.string.help);
    }

    /**
     * Always returns "&"; appendLiveChatWidgets puts this in front of its parameter.
     */
    public static String getQueryParameter() {
        return "&";
    }

    /**
     * Looks up the category's colour string through CategoriesController and parses it; for
     * example, "#4D97D0" becomes 0xFF4D97D0. A null name, a null colour, or a string that
     * Color.parseColor rejects (its IllegalArgumentException is caught here) each yield
     * COLOR_DEFAULT_CATEGORY.
     */
    public static int getCategoryColor(String CATEGORY_NAME) {
        try {
            if (CATEGORY_NAME != null) {

                String color = CategoriesController.getCategoryColor(CATEGORY_NAME);
                if (color != null) {
                    return Color.parseColor(color);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return COLOR_DEFAULT_CATEGORY;
    }

    public static String getAnalyticsCategoryID(String deepLinkCat) {
        return CategoriesController.getAnalyticsCategoryName(deepLinkCat);
    }

    public static String getCatergoryNameByType(Activity context, String type) {
        return CategoriesController.getCategoryName(type);
    }

    /**
     * Compares deeplink, ignoring case, against six string resources in turn and returns the
     * matching API category name. For example, a deeplink equal to the text of
     * R.string.food_cat_deeplink returns "Restaurants and Bars". Unmatched input comes back
     * unchanged, so an API name passed in is returned as is. deeplink must be non-null or
     * equalsIgnoreCase throws.
     */
    public static String getCategoryNameByDeepLink(Activity context, String deeplink) {

        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.beauty_cat_deeplink))) {
            return BODY_CAT_API_NAME;
        }
        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.food_cat_deeplink))) {
            return RESTAURENTS_CAT_API_NAME;
        }
        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.leisure_cat_deeplink))) {
            return LEISURE_CAT_API_NAME;
        }
        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.service_cat_deeplink))) {
            return SERVICES_CAT_API_NAME;
        }
        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.retail_cat_deeplink))) {
            return RETAIL_CAT_API_NAME;
        }
        if (deeplink.equalsIgnoreCase(context.getResources().getString(R.string.hotal_cat_deeplink))) {
            return TRAVEL_CAT_API_NAME;
        }
        return deeplink;
    }

    public static String getCategoryAPIName(String catName) {
        return CategoriesController.getCategoryApiName(catName);
    }

    /**
     * Hides the soft keyboard for the focused view's window. With no focused view there is no
     * window token, so nothing happens. Exceptions are printed, not thrown.
     */
    public static void hideKeyboard(Activity context) {
        try {
            View view = context.getCurrentFocus();
            if (view != null) {
// now assign the system
// service to InputMethodManager
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS keeps the keyboard up if it was opened with SHOW_FORCED.
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overload for a plain Context. For an application or service context the cast to Activity
     * throws ClassCastException, which the catch swallows, so the keyboard is left as it is. Java
     * chooses this overload only when the argument's static type is not Activity.
     */
    public static void hideKeyboard(Context context) {
        try {
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            if (view != null) {
// now assign the system
// service to InputMethodManager
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a local broadcast with no extras. Only receivers registered through
     * LocalBroadcastManager in this process for "acgreat_update_saving_intent" receive it.
     */
    public static void sendBroadcastForSavingUpdate(Context context) {
        Intent intent = new Intent("acgreat_update_saving_intent");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * Same as sendBroadcastForSavingUpdate, but with the smiles action string.
     */
    public static void sendBroadcastForSmilesUpdate(Context context) {
        Intent intent = new Intent("acgreat_update_smiles_intent");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Logs the logout event, then clears the branch JSON preference, saved filters, the
     * LoginUserInfo session and web storage. It then calls the engagement SDK and turns off the
     * cart and purchase-history switches. After 2000 ms it finishes the screen and opens
     * ActivityLanding, but only when context is an Activity that is not already finishing. For any
     * other context the cleanup still happens, but no navigation follows.
     */
    public static void logOutUser(Context context) {
        AnalyticsEventJsonHandler.logEvent(context, "Preferences", "logout_click", false, null);
        // Reads the location name through LoginUserInfo before LoginUserInfo.logOutUser runs
        // below.
        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - logout", "App Logout");

        AppPreferences.setValueForKey(context, EntertainerConstants.BRANCH_IO_JSON, null);

        // Started through ThreadHandlers and not waited on, so logout continues at once.
        removeFilters();

        LoginUserInfo.logOutUser(AppClass.getContext());
        logoutUserFromWebViewCache();

        // The token is fetched before the SDK logout and handed to it. FirebaseInstanceId.getToken
        // can return null when no token has been issued yet.
        String token = FirebaseInstanceId.getInstance().getToken();


        try {

            // Failures here, whether thrown or reported to onError, are ignored, so the preference
            // writes below always run.
            EngagementSdk.getSingletonInstance().sdkLogOut(token, new UserActionsListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted(JSONObject jsonObject) {

                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception e) {

        }

        AppSettingsPreference.setValueForKey(EntertainerConstants.IS_SHOW_PURCHASE_HISTORY_KEY, false);
        AppSettingsPreference.setValueForKey(EntertainerConstants.IS_SHOW_CART_KEY, false);


        final Context c = context;

        // new Handler() binds to the calling thread's Looper, so logOutUser must run on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setResult is called before finish so that RESULT_OK reaches whoever started this
                // Activity for a result.
                if (c instanceof Activity) {
                    if (c != null && !((Activity) c).isFinishing()) {
                        ((Activity) c).setResult(Activity.RESULT_OK);
                        startSkipModeActivity(c);
                        ((Activity) c).finish();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Activity overload of the same sequence, chosen when the argument's static type is Activity.
     * The delayed block needs no instanceof check here.
     */
    public static void logOutUser(Activity activity) {
        AnalyticsEventJsonHandler.logEvent(activity, "Preferences", "logout_click", false, null);
        GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - logout", "App Logout");
        AppPreferences.setValueForKey(activity, EntertainerConstants.BRANCH_IO_JSON, null);
        removeFilters();
        LoginUserInfo.logOutUser(AppClass.getContext());
        logoutUserFromWebViewCache();

        String token = FirebaseInstanceId.getInstance().getToken();

        try {

            EngagementSdk.getSingletonInstance().sdkLogOut(token, new UserActionsListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted(JSONObject jsonObject) {

                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception e) {

        }


        AppSettingsPreference.setValueForKey(EntertainerConstants.IS_SHOW_PURCHASE_HISTORY_KEY, false);
        AppSettingsPreference.setValueForKey(EntertainerConstants.IS_SHOW_CART_KEY, false);

        final Activity c = activity;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the Activity is already finishing when the 2000 ms delay
                // ends, for example because the user has left the screen.
                if (c != null && !c.isFinishing()) {
                    activity.setResult(Activity.RESULT_OK);
                    startSkipModeActivity(c);
                    activity.finish();
                }
            }
        }, 2000);
    }

    /**
     * Registers the user with the engagement SDK and App Boy after a short delay.
     */
    public static void registerHermesUser() {

        // Runs 2000 ms later on the calling thread's Looper, so the caller needs one. The username
        // sent is first name + last name + "-" + user id, each defaulting to "". For example,
        // "Ann", "Lee" and "42" give "AnnLee-42", and with nothing stored the username is just
        // "-".
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EngagementSdk.getSingletonInstance().registerEngagementUser(LoginUserInfo.getEngagementUser(AppClass.getContext()),
                            new JSONObject()
                                    .put("user_data", new JSONObject()
                                            .put("username", LoginUserInfo.getValueForKey(AppClass.getContext(),
                                                    EntertainerConstants.LOGIN_USER_FIRST_NAME_KEY, "") + LoginUserInfo.getValueForKey(AppClass.getContext(),
                                                    EntertainerConstants.LOGIN_USER_LAST_NAME_KEY, "") + "-" +
                                                    LoginUserInfo.getValueForKey(AppClass.getContext(),
                                                            EntertainerConstants.LOGIN_USER_ID_KEY, ""))),
                            new UserActionsListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onCompleted(JSONObject jsonObject) {
                                    ELog.logDebug("registerHermesUser : onCompleted : " + jsonObject);

                                    // The token refresh update starts only after a successful
                                    // registration, not on error.
                                    new FireBaseTokenRefreshUpdate(AppClass.getContext()).start();
                                }

                                @Override
                                public void onError(String error) {
                                    ELog.logDebug(("registerHermesUser : onError : ") + error);

                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This call sits outside the try, so
                // AppBoyController.registerUpdateAppBoyUser(false) runs even when building the
                // JSON or the registration call throws.
                AppBoyController.registerUpdateAppBoyUser(false);

            }
        }, 2000);
    }

    /**
     * Updates the user data in the engagement SDK and App Boy after a delay.
     *
     * @param userDataParam user data to send with the update
     */
    public static void updateHermesUser(final JSONObject userDataParam) {

        // Waits 7000 ms, longer than registerHermesUser's 2000 ms. userDataParam is passed by
        // reference and only read when the delay ends, so any changes made to it before then are
        // what gets sent.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RegisterUserController.getSingletonInstance().updateInfo(LoginUserInfo.getEngagementUpdateUser(AppClass.getContext(), userDataParam),
                            new UserActionsListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onCompleted(JSONObject jsonObject) {
                                    ELog.logDebug(("updateHermesUser : onCompleted : ") + jsonObject);

                                }

                                @Override
                                public void onError(String error) {
                                    ELog.logDebug(("updateHermesUser : onError : ") + error);

                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs whatever the outcome of the update, passing true where registerHermesUser
                // passes false.
                AppBoyController.registerUpdateAppBoyUser(true);

            }
        }, 7000);
    }

    /**
     * setFlags replaces all flags with FLAG_ACTIVITY_NO_ANIMATION alone and adds no
     * FLAG_ACTIVITY_NEW_TASK. context should therefore be an Activity, as it is in both logout
     * paths.
     */
    public static void startSkipModeActivity(Context context) {
        Intent intent = new Intent(context, ActivityLanding.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Deletes every ModelFilterSelectionItem inside ThreadHandlers' onDoProcess, initialising
     * EntertainerDatabaseHandler with the supplied context first. The super calls keep
     * ThreadHandlers' own steps running.
     */
    private static void removeFilters() {

        new ThreadHandlers(AppClass.getContext(), null, new OnThreadHandlerListener() {
            @Override
            public void onDoProcess(Context context, Object data) {
                EntertainerDatabaseHandler.intialiseDBObject(context);
                EntertainerDatabaseHandler.removeAllItems(ModelFilterSelectionItem.class);
                super.onDoProcess(context, data);
            }

            @Override
            public void onProcessDone(Context context) {
                super.onProcessDone(context);
            }
        }).start();
    }

    /**
     * WebStorage.deleteAllData clears the Web Storage data held by the WebView engine for all
     * origins. Any exception is printed, and logout carries on.
     */
    public static void logoutUserFromWebViewCache() {
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
