/*
 * Builds the URL strings the app uses to reach its own backend and a few outside services, such as
 * ride estimates, TripAdvisor reviews and web help pages. Most getters append a fixed path to
 * getBaseAPIURL(). That method picks the base in a fixed order: the offline base when both
 * redirect flags are on, then a non-empty saved "prefix" when prefix change is enabled, and
 * otherwise the online base plus the bundle path from CLibController for "production". The
 * redemption-history, messaging and analytics bases use the same override pattern, each with its
 * own preference key. No state is kept here, and every call reads the flags and preferences again,
 * so a newly saved prefix takes effect on the next call.
 */
package com.zalmefen.connect.common;

import android.text.TextUtils;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.comunicationutils.EUtils;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.Locale;

public class WebservicesLinks {

    /**
     * Relative paths start with a slash and are joined to a base URL by plain string
     * concatenation, so no separator is added between base and path.
     */
    private static final String CODE_VERIFICATION = "/user/verify/code";
    private static final String SEND_CODE_VERIFICATION = "/user/send/verification/code";
    private static final String VERIFICATION_STATE_UPDATE = "/user/update/demographic/state";

    private static final String LOGIN_LINK = "/sessions";

    private static final String SMILES_PURCHASE = "/smiles/purchase";

    private static final String KEY_VALIDATION_SCREEN_CONTENT_INFO = "/app/key/validation/config";

    private static final String TABS = "/app/tabs";

    private static final String TUTORIAL = "/app/tutorial";

    private static final String VIP_VALIDATE = "/validate/key";

    private static final String HELP_LINKS = "https://www.dealsapp.example/index.php/%s-FAQs";

    private static final String HELP_LINKS_CN = "https://www.dealsapp.example/support/help-cn.html";
    private static final String HELP_LINKS_AR = "https://www.dealsapp.example/support/help-ar.html";

    private static final String TERMS_LINKS = "https://www.dealsapp.example/new-terms-of-use";

    private static final String RULES_OF_USE_LINKS = "https://www.dealsapp.example/%s-rules-of-use";

    private static final String HOTAL_USE_OF_USE_LINKS = "https://www.dealsapp.example/%s-Hotel-Rules-Of-Use";

    private static final String PRIVACY_POLICY = "https://www.dealsapp.example/WL-Privacy-Policy?language=%s&wl_company=%s";
    private static final String LICENSE_AGREEMENT = "https://www.dealsapp.example/WL-End-User-License-Agreement";

    private static final String SIGNUP_LINK = "/users";
    private static final String PLAYER = "/user/profile";
    private static final String RESET_PASSWORD = "/passwords";

    /**
     * Ends with a slash so an id can follow directly; for example, base + "/users/" + "42" +
     * "/purchases" gives ".../users/42/purchases".
     */
    private static final String USERS = "/users/";

    /**
     * Keeps its %s placeholder; getAttributesAssetsLink returns it unformatted, so the caller must
     * format in the icon name.
     */
    private static final String ATTRIBUTES_ASSETS_LINK = "assets://attributes_icons/%s.png";

    private static final String GET_USERS = "/get_users/";
    private final static String SENT_SHARED_OFFERS = "/sharing/sendoffers";
    private final static String RECEIVED_SHARED_OFFERS = "/sharing/receivedoffers";

    private static final String POST_FIX_REDEMPTION_HISTORY = "/user/redemption/history";

    private static final String PLAYER_PROFILE = "/get_user/profile";

    private static final String FRIENDS_LIST = "/user/friends/ranking";

    private static final String UN_FRIENDS = "/user/unfriend";

    private static final String UPDATE_USER_LANGUAGE = "/userlanguages";

    private static final String CURREINES = "/currencies";

    private static final String VALIDATION_LINK = "/validates";

    /**
     * Format template whose %s is the customer id; getMyProducts fills it before appending it to
     * the base.
     */
    private static final String USER_PRODUCTS = "/user/%s/products";
    private static final String PURCHASES_OFFERS = "/purchases";

    private static final String PLAYER_ANSWERS = "/player/answers";
    private static final String MAGENTO_AUTO_LOGIN_TOKEN = "/magento_autologin_token";

    private static final String GETAWAY_INFO_LINK = "/kaligo/deeplink";

    private static final String PRODUCTS = "/products";
    private static final String PRODUCTS_DETAIL = "/product/details";

    private static final String MERCHANTS_ALL_LINK = "/merchants";
    private static final String MARCHENTS_LOCATIONS = "/locations";

    private static final String MARCHENTL_LINK = "/merchants/";
    private static final String OFFERS_ALL_LINK = "/offers";
    private static final String OUTLETS_ALL_LINK = "/outlets";
    private static final String REDEEMPTION_SYNC = "/redemptions/sync";
    private static final String REDEEM_OFFER = "/redemptions";

    private static final String API_BUY_BACK_OFFER = "/smiles/purchase";
    private static final String API_REDEMPTION_SUMMARY = "/user/redemption/summary";

    private static final String ACCEPT_REJECT_SHARED_OFFERS = "/sharing/accept";
    private static final String PENDING_SHARE_OFFERS = "/sharing/pending";
    private static final String SEND_SHARE_OFFERS = "/sharing/send";

    /**
     * Appended after USERS, which already ends with a slash, so getIsUserEsists yields base +
     * "/users//exists".
     */
    private static final String IS_USER_ESISTS = "/exists";

    private static final String SAVINGS = "/savings";

    private static final String HOTELS = "/hotels";

    private static final String CHEERS_CONFIG = "/configurations/cheers";

    private static final String NEIGHBORHOODS = "/neighborhoods";

    private static final String FILTERS = "/filters";

    private static final String IN_APP_MESSAGE_API = "get_inApp_MessageById";

    private static final String IN_APP_MESSAGE_SEEN = "inapp_Message_Seen";

    private static final String SYNC_IN_APP_API = "get_CustomerMessages";

    private static final String HOME_INFO = "/home";

    private static final String COUNTRIES = "/country";

    private static final String GOOGLE_DIRECTON_API = "https://maps.google.com/maps?saddr=";

    private static final String ANLYTICS_CONFIG_LINK = "/configs";

    private static final String APP_BOY_FEEDS = "/feed/appboy";

    /**
     * Placeholders are filled in this order: start latitude, start longitude, end latitude, end
     * longitude, then the product id (Careem) or the server token (Uber).
     */
    private static final String CAREEM_ESTIAMTE_PRICE = "https://interface.careem.com/v1/estimates/price?start_latitude=%s&start_longitude=%s&end_latitude=%s&end_longitude=%s&booking_type=NOW&product_id=%s";
    private static final String UBER_ESTIAMTE_PRICE = "https://api.uber.com/v1/estimates/price?start_latitude=%s&start_longitude=%s&end_latitude=%s&end_longitude=%s&server_token=%s";

    /**
     * The time-estimate templates take only the start point; the Uber one also takes the token as
     * a query parameter.
     */
    private static final String CAREEM_ESTIAMTE_TIME = "https://interface.careem.com/v1/estimates/time?start_latitude=%s&start_longitude=%s";
    private static final String UBER_ESTIAMTE_TIME = "https://api.uber.com/v1/estimates/time?start_latitude=%s&start_longitude=%s&server_token=%s";

    private static final String UBER_APP_LINK = "https://m.uber.com/sign-up?client_id=";

    /**
     * The device id goes into the middle of the path, not into a query parameter.
     */
    private static final String CLEAR_DEVICE_TOKEN = "/customerdevices/%s/deleteallbycustomerid";
    private static final String MALLS = "/malls";
    private static final String OFFER_ENGLISH_INFO = "/merchantname";
    private static final String FAVOURITE_OUTLETS_UPDATE = "/merchantnames";

    private static final String SERWARY_QUESTIONS = "/question";
    private static final String BOOKING_REQUEST_URL = "/hotel/enquiry";

    private static final String CUISINES = "/cuisines";

    /**
     * Each template takes the location id first and the key second; both are filled by the
     * TripAdvisor getters near the end of the class.
     */
    private static final String TRIP_ADVISOR_LOCATION_REVIEW_INFO = "https://api.tripadvisor.com/api/partner/2.0/location/%s?key=%s";
    private static final String TRIP_ADVISOR_RECENT_REVIEWS = "https://api.tripadvisor.com/api/partner/2.0/location/%s/reviews/?key=%s";

    private static final String RESEND_EMAIL_KEY = "/resend_email";

    private static final String LOGOUT_USER = "/session/logout";

    /**
     * Returns only the offline "production" base, without the bundle path that getAmazoonEndPoint
     * adds.
     */
    public static String getAmazoonUrlBase() {
        return CLibController.getInstance().getBaseUrlOfline("production");
    }

    public static String getRedeemOffer() {
        return getBaseAPIURL() + REDEEM_OFFER;
    }

    /**
     * The query string is built by raw concatenation with no URL encoding, and a null argument
     * becomes the text "null". For example, locationId "7" and language "en" give base +
     * "/question?location_id=7&language=en&app_version=" followed by the version name.
     */
    public static String getServayQuestion(String locationId, String language) {
        return getBaseAPIURL() + SERWARY_QUESTIONS + "?location_id=" + locationId + "&language=" + language + "&app_version=" + EUtils.getVersionName();
    }

    public static String getBookingRequestUrl() {
        return getBaseAPIURL() + BOOKING_REQUEST_URL;
    }

    public static String getMalls() {
        return getBaseAPIURL() + MALLS;
    }

    /**
     * Same concatenation rule as getServayQuestion; the session token travels in the query string
     * alongside customer id, language and app version.
     */
    public static String getPendingShareOffers(String customerId, String language, String sessionToken) {
        return getBaseAPIURL() + PENDING_SHARE_OFFERS + "?customer_id=" + customerId + "&language=" + language + "&session_token=" + sessionToken + "&app_version=" + EUtils.getVersionName();
    }

    public static String getQuizAnwsers() {
        return getBaseAPIURL() + PLAYER_ANSWERS;
    }

    /**
     * The customer id sits between "/users/" and "/purchases" in the path.
     */
    public static String getPurchasesOffers(String customerId) {
        return getBaseAPIURL() + USERS + customerId + PURCHASES_OFFERS;
    }

    /**
     * @return the basic url of amazon
     */
    public static String getAmazoonEndPoint() {
        // Offline base followed by the offline bundle path, both asked for under "production".
        return WebservicesLinks.getAmazoonUrlBase() + CLibController.getInstance().getBundleUrlOffline("production");
    }

    /**
     * @return the basic url of rackspace
     */
    public static String getRackspaceEndPoint() {
        // Applies the same saved-prefix override as getBaseAPIURL but never checks the redirect
        // flags, so the redirect setting does not change this result.
        String pathSelected = AppPreferences.getValueForKey(AppClass.getContext(), "prefix");
        // A saved prefix is honoured only when this build flag is on; otherwise any value stored
        // under "prefix" is ignored.
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            // TextUtils.isEmpty is true for both null and "", so a missing preference falls
            // through to the default URL.
            if (!TextUtils.isEmpty(pathSelected)) {
                return pathSelected;
            }
        }
        // Default path: online base plus online bundle path.
        return getBaseUrlRackspace() + CLibController.getInstance().getBundleUrlOnline("production");
    }


    public static String getKeyValidationScreenContentInfo() {
        return getBaseAPIURL() + KEY_VALIDATION_SCREEN_CONTENT_INFO;
    }

    /**
     * @return the basic url of rackspace
     */
    private static String getBaseUrlRackspace() {
        // Returns the same value that getBaseAPIURL builds inline from CLibController for its
        // default case, without the bundle path.
        return CLibController.getInstance().getBaseUrlOnline("production");
    }

    /**
     *
     * @return the amazon url when redirection is active, otherwise the saved prefix or the online url
     */
    public static String getBaseAPIURL() {
        // Amazon base url
        if (WLAppConfigurations.IS_HAS_AMAZON_REDIRECTION && EntertainerConstants.is_redirect_active)
            return CLibController.getInstance().getBaseUrlOfline("production");
        // Rackspace base url

        String pathSelected = AppPreferences.getValueForKey(AppClass.getContext(), "prefix");
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            if (!TextUtils.isEmpty(pathSelected)) {
                return pathSelected;
            }
        }

        // Default base: the online host followed by the online bundle path, both for "production",
        // with no separator added between them.
        return CLibController.getInstance().getBaseUrlOnline("production") + CLibController.getInstance().getBundleUrlOnline
                ("production");
    }

    public static String getCheersEndPoint() {
        return getBaseAPIURL() + CHEERS_CONFIG;
    }

    public static String getCodeVerificationUrl() {
        return getBaseAPIURL() + CODE_VERIFICATION;
    }

    public static String getSendVerificationCodeUrl() {
        return getBaseAPIURL() + SEND_CODE_VERIFICATION;
    }

    /**
     * Joins "/users/" and "/exists", which gives a double slash in the path.
     */
    public static String getIsUserEsists() {
        return getBaseAPIURL() + USERS + IS_USER_ESISTS;
    }

    public static String getSmilesPurchase() {
        return getBaseAPIURL() + SMILES_PURCHASE;
    }

    public static String getLoginLink() {
        return getBaseAPIURL() + LOGIN_LINK;
    }

    public static String getVerificationStateUpdateUrl() {
        return getBaseAPIURL() + VERIFICATION_STATE_UPDATE;
    }

    public static String getTutorialUrl() {
        return getBaseAPIURL() + TUTORIAL;
    }

    public static String getVIPValidate() {
        return getBaseAPIURL() + VIP_VALIDATE;
    }

    public static String getHelpLinks() {
        return String.format(Locale.ENGLISH, "https://www.dealsapp.example/%s-FAQs", "ACG") + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    /**
     * Uses an inline template rather than TERMS_LINKS; the page becomes "ACG-New-Terms-of-Use-2"
     * with the same language and live-chat suffix.
     */
    public static String getTermsLinks() {
        return String.format(Locale.ENGLISH, "https://www.dealsapp.example/%s-New-Terms-of-Use-2", "ACG") + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    /**
     * Formats RULES_OF_USE_LINKS with "ACG", giving ".../ACG-rules-of-use?language=" followed by
     * the system language and the live-chat suffix.
     */
    public static String getRulesLinks() {
        return String.format(Locale.ENGLISH, RULES_OF_USE_LINKS, "ACG") + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();

    }

    /**
     * Same shape as getRulesLinks, using the hotel page "ACG-Hotel-Rules-Of-Use".
     */
    public static String getHotalRulesLinks() {
        return String.format(Locale.ENGLISH, HOTAL_USE_OF_USE_LINKS, "ACG") + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    /**
     * The language is the template's second format argument instead of being concatenated, and it
     * uses an inline template rather than PRIVACY_POLICY, so there is no wl_company parameter.
     */
    public static String getPrivacyPolicy() {
        return String.format(Locale.ENGLISH, "https://www.dealsapp.example/%s-Privacy-Policy?language=%s", "ACG", AppPreferences.getSystemLanguage(AppClass.getContext())) + EntertainerConstants.appendLiveChatWidgets();
    }

    /**
     * Inline template rather than LICENSE_AGREEMENT; the page name gets the "ACG-" prefix and the
     * language query.
     */
    public static String getLicenseAgreement() {
        return String.format(Locale.ENGLISH, "https://www.dealsapp.example/%s-End-User-License-Agreement", "ACG") + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getSignupLink() {
        return getBaseAPIURL() + SIGNUP_LINK;
    }

    public static String getUpdatePlayer() {
        return getBaseAPIURL() + PLAYER;
    }

    public static String getResetPassword() {
        return getBaseAPIURL() + RESET_PASSWORD;
    }

    /**
     * The uid follows "/users/" directly; an empty uid leaves the path ending in a slash.
     */
    public static String getUpdateUserInfo(String uid) {
        return getBaseAPIURL() + USERS + uid;
    }

    public static String getPlayerProfile() {
        return getBaseAPIURL() + PLAYER_PROFILE;
    }

    public static String getSentSharedOffers() {
        return getBaseAPIURL() + SENT_SHARED_OFFERS;
    }

    public static String getReceivedSharedOffers() {
        return getBaseAPIURL() + RECEIVED_SHARED_OFFERS;
    }

    /**
     * Built on the redemption-history base, not the main API base, so the "prefix_redemption"
     * override applies instead of "prefix".
     */
    public static String getRedemtionHistory() {
        return getBaseAPIHistory() + POST_FIX_REDEMPTION_HISTORY;
    }

    /**
     *
     * @return the basic url of the redemption history service
     */
    public static String getBaseAPIHistory() {
        // Has its own preference key, so this service can be redirected without touching the main
        // base. It never checks the redirect flags.
        String pathSelected = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_redemption");
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            if (!TextUtils.isEmpty(pathSelected)) {
                return pathSelected;
            }
        }

        return CLibController.getInstance().getRedemptionHistoryUrl("production");
    }

    /**
     *
     * @return the basic url of messaging service
     */
    public static String getAPIMessaging() {
        // Same override rule, keyed on "prefix_messaging"; the default comes from CLibController's
        // messaging URL for "production".
        String pathSelected = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_messaging");
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            if (!TextUtils.isEmpty(pathSelected)) {
                return pathSelected;
            }
        }

        return CLibController.getInstance().getMessagingUrl("production");
    }

    /**
     *
     * @return the basic url of analytics
     */
    public static String getAnalyticsBaseUrl() {
        // Same override rule, keyed on "prefix_analytics", with the analytics URL as the default.
        String pathSelected = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_analytics");
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            if (!TextUtils.isEmpty(pathSelected)) {
                return pathSelected;
            }
        }
        return CLibController.getInstance().getAnalyticsUrl("production");
    }

    /**
     * GET_USERS ends with a slash, so the user id becomes the last path segment.
     */
    public static String getProfileInfo(String userId) {
        return getBaseAPIURL() + GET_USERS + userId;
    }

    public static String getFriendsListLink() {
        return getBaseAPIURL() + FRIENDS_LIST;
    }

    public static String getUnFriends() {
        return getBaseAPIURL() + UN_FRIENDS;
    }

    public static String getUpdateUserLanguage() {
        return getBaseAPIURL() + UPDATE_USER_LANGUAGE;
    }

    public static String getCurrenciesApi() {
        return getBaseAPIURL() + CURREINES;
    }

    public static String getValidationLink() {
        return getBaseAPIURL() + VALIDATION_LINK;
    }

    /**
     * Formats the template before concatenation; for example, id "42" gives base +
     * "/user/42/products".
     */
    public static String getMyProducts(String customerId) {
        return getBaseAPIURL() + String.format(Locale.ENGLISH, USER_PRODUCTS, customerId);
    }

    /**
     * Customer id goes between "/users/" and the token path segment.
     */
    public static String getMagentoAutoLoginToken(String customerId) {
        return getBaseAPIURL() + USERS + customerId + MAGENTO_AUTO_LOGIN_TOKEN;
    }

    public static String getGetAwayInfoLink() {
        return getBaseAPIURL() + GETAWAY_INFO_LINK;
    }

    public static String getProducts() {
        return getBaseAPIURL() + PRODUCTS;
    }

    public static String getProductDetail() {
        return getBaseAPIURL() + PRODUCTS_DETAIL;
    }

    public static String getCountries() {
        return getBaseAPIURL() + COUNTRIES;
    }

    public static String getCuisines() {
        return getBaseAPIURL() + CUISINES;
    }

    public static String getMerchantsAllLink() {
        return getBaseAPIURL() + MERCHANTS_ALL_LINK;
    }

    public static String getMarchentsLocations() {
        return getBaseAPIURL() + MARCHENTS_LOCATIONS;
    }

    /**
     * The merchant id is appended after "/merchants/" as its own path segment.
     */
    public static String getMarchentlLink(String merchantID) {
        return getBaseAPIURL() + MARCHENTL_LINK + merchantID;
    }

    public static String getOutletsAllLink() {
        return getBaseAPIURL() + OUTLETS_ALL_LINK;
    }

    /**
     * The language is the only query parameter and is not encoded.
     */
    public static String getRedeemptionsSync(String language) {
        return getBaseAPIURL() + REDEEMPTION_SYNC + "?language=" + language;
    }

    /**
     * The share-link getters return templates with %s still in them; callers must format them.
     */
    public static String getBadgeShareUrl() {
        return "https://www.dealsapp.example/app/badges/%s";
    }

    public static String getLevelShareUrl() {
        return "https://www.dealsapp.example/app/levels/%s";
    }

    public static String getShareInviteLink() {
        return "https://www.dealsapp.example/outlets/detail?m=%s";
    }

    /**
     * Three placeholders, filled in query order: m, o, then savings.
     */
    public static String getSharePostRedemptionLink() {
        return "https://www.dealsapp.example/outlets/detail?m=%s&o=%s&savings=%s";
    }

    /**
     * Fixed link with no placeholder to fill.
     */
    public static String getShareTopSavingLink() {
        return "https://www.dealsapp.example/tryapp";
    }

    /**
     * The customer id goes between "/users/" and "/savings".
     */
    public static String getSavings(String customerID) {
        return getBaseAPIURL() + USERS + customerID + SAVINGS;
    }

    /**
     * API_BUY_BACK_OFFER has the same path as SMILES_PURCHASE, so this returns the same URL as
     * getSmilesPurchase.
     */
    public static String getBuyBackOfferApi() {
        return getBaseAPIURL() + API_BUY_BACK_OFFER;
    }

    /**
     * Uses the redemption-history base, like getRedemtionHistory.
     */
    public static String getApiRedemptionSummary() {
        return getBaseAPIHistory() + API_REDEMPTION_SUMMARY;
    }

    public static String getHotels() {
        return getBaseAPIURL() + HOTELS;
    }

    public static String getNeighborhoods() {
        return getBaseAPIURL() + NEIGHBORHOODS;
    }

    public static String getAcceptRejectSharedOffers() {
        return getBaseAPIURL() + ACCEPT_REJECT_SHARED_OFFERS;
    }

    public static String getSendShareOffers() {
        return getBaseAPIURL() + SEND_SHARE_OFFERS;
    }

    public static String getTabsUrl() {
        return getBaseAPIURL() + TABS;
    }

    public static String getHomeInfoLink() {
        return getBaseAPIURL() + HOME_INFO;
    }

    public static String getAnlyticsConfigLink() {
        return getBaseAPIURL() + ANLYTICS_CONFIG_LINK;
    }

    public static String getAppBoyFeeders() {
        return getBaseAPIURL() + APP_BOY_FEEDS;
    }

    /**
     * Start coordinates arrive as text, but end coordinates are boxed Doubles turned into text by
     * + "". So 25.2048 becomes "25.2048", and a null end coordinate becomes "null".
     */
    public static String getCareemEstiamtePrice(String startLatitude, String statLongitude, Double endLatitude, Double endLongitude, String productTypeId) {

        return String.format(Locale.ENGLISH, CAREEM_ESTIAMTE_PRICE, startLatitude, statLongitude, endLatitude + "", endLongitude + "", productTypeId);
    }

    /**
     * Same coordinate handling as the Careem price link; the server token is placed in the query
     * string.
     */
    public static String getUberEstiamtePrice(String startLatitude, String statLongitude, Double endLatitude, Double endLongitude, String serverToken) {
        return String.format(Locale.ENGLISH, UBER_ESTIAMTE_PRICE, startLatitude, statLongitude, endLatitude + "", endLongitude + "", serverToken);
    }

    /**
     * Needs only the start point; no token or product id goes into the URL.
     */
    public static String getCareemEstiamteTime(String startLatitude, String statLongitude) {

        return String.format(Locale.ENGLISH, CAREEM_ESTIAMTE_TIME, startLatitude, statLongitude);
    }

    /**
     * Start point plus server token; no end point.
     */
    public static String getUberEstiamteTime(String startLatitude, String statLongitude, String serverToken) {

        return String.format(Locale.ENGLISH, UBER_ESTIAMTE_TIME, startLatitude, statLongitude, serverToken);
    }

    public static String getFiltersEndPoint() {
        return getBaseAPIURL() + FILTERS;
    }

    /**
     * For device id "abc" the result is base + "/customerdevices/abc/deleteallbycustomerid".
     */
    public static String getClearDeviceToken(String deviceID) {
        return getBaseAPIURL() + String.format(CLEAR_DEVICE_TOKEN, deviceID);
    }

    public static String getAttributesAssetsLink() {
        return ATTRIBUTES_ASSETS_LINK;
    }

    public static String getOfferEnglishInfo() {
        return getBaseAPIURL() + OFFER_ENGLISH_INFO;
    }

    /**
     * Returns a fixed literal and is unaffected by the base URL or preferences.
     */
    public static String getApiVersion() {
        return "v593";
    }

    public static String getFavouriteOutletsUpdate() {
        return getBaseAPIURL() + FAVOURITE_OUTLETS_UPDATE;
    }

    public static String getResendEmailLink() {
        return getBaseAPIURL() + RESEND_EMAIL_KEY;
    }

    public static String getLogoutUserApi() {
        return getBaseAPIURL() + LOGOUT_USER;
    }

    /**
     * The outlet id fills the location slot, and the key comes from CLibController.getTRI(""); no
     * app base URL is involved.
     */
    public static String getGetOutletTripAdvInfo(String outletId) {
        return String.format(Locale.ENGLISH, TRIP_ADVISOR_LOCATION_REVIEW_INFO, outletId, CLibController.getInstance().getTRI(""));
    }

    /**
     * Same arguments as getGetOutletTripAdvInfo, but it targets the location's reviews path.
     */
    public static String getGetRecentReviewsUrl(String outletId) {
        return String.format(Locale.ENGLISH, TRIP_ADVISOR_RECENT_REVIEWS, outletId, CLibController.getInstance().getTRI(""));
    }

    /**
     * Formats the customer id and language into a fixed web address, then appends both platform
     * parameters; preferences and base URLs are not consulted.
     */
    public static String getWalletLink(String customerId, String language) {
        return String.format(Locale.ENGLISH, "https://www.dealsapp.example/user-wallet?cid=%s&language=%s", customerId, language) + "&platform=android&__platform=android";
    }
}
