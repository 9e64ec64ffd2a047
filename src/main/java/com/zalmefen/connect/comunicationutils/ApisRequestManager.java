/*
 * Builds and sends the app's HTTP calls to its web services. Each public static method collects
 * request fields, either into a Map that becomes a POST body or as query parameters on a
 * Uri.Builder. It then passes the URL, the response model class and the caller's listener to
 * EntertainerRequestManager, or adds a JSONRequest straight to the Volley queue. Most methods
 * first run one of the shared helpers (setApiCommonPostParms,
 * setApiCommonPostParmsWithSystmLanguage, setApiCommonGetParamsSystemLanguage,
 * setCommonGetParams), which add currency, location, user, version, platform and session fields
 * read from LoginUserInfo, AppPreferences and EUtils. Fields put into a Map after a helper
 * overwrite same-named common keys, while a Uri.Builder appends, so a repeated name appears twice
 * in the query. The only shared state is the lazily filled pair of basic-auth strings, which
 * resetBasicAuth clears.
 */
package com.zalmefen.connect.comunicationutils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.calvitor.models.getsmiles.Apiparams;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.maps.OutletsMapController;
import com.zalmefen.connect.models.CareemPriceResponse;
import com.zalmefen.connect.models.CareemTimeResponse;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.FriendListModel;
import com.zalmefen.connect.models.KeyValidationScreenContentModel;
import com.zalmefen.connect.models.ModelBuyBackOfferResponse;
import com.zalmefen.connect.models.ModelCheersConfigApiResponce;
import com.zalmefen.connect.models.ModelCodeVerificationResponse;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.models.ModelCountriesApiResponce;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelFiltersEndPointResult;
import com.zalmefen.connect.models.ModelGetAwayDeeplinkInfo;
import com.zalmefen.connect.models.ModelHomeScreenInfo;
import com.zalmefen.connect.models.ModelLocationApiResponce;
import com.zalmefen.connect.models.ModelLoginResponse;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelMerchentApiResponce;
import com.zalmefen.connect.models.ModelMyProductsResponse;
import com.zalmefen.connect.models.ModelOffersTab;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.models.ModelOutletTAInfo;
import com.zalmefen.connect.models.ModelOutletsApiResult;
import com.zalmefen.connect.models.ModelPlayerResponce;
import com.zalmefen.connect.models.ModelProductDetailResponce;
import com.zalmefen.connect.models.ModelProductMerchantsApiResponce;
import com.zalmefen.connect.models.ModelProductsApiResult;
import com.zalmefen.connect.models.ModelReceivedOffersApiResult;
import com.zalmefen.connect.models.ModelRedeemptionResponce;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.models.ModelRedemptionSummeryResponse;
import com.zalmefen.connect.models.ModelResendEmailApiResponse;
import com.zalmefen.connect.models.ModelSectionedOfferItem;
import com.zalmefen.connect.models.ModelSendVerificationSMSResponse;
import com.zalmefen.connect.models.ModelTabsResponce;
import com.zalmefen.connect.models.ModelTravelCountriesResult;
import com.zalmefen.connect.models.ModelUnfriendResponse;
import com.zalmefen.connect.models.ModelUserProfileResponce;
import com.zalmefen.connect.models.ModelVerificationStateChangeResponse;
import com.zalmefen.connect.models.ModelVipKeyApiResult;
import com.zalmefen.connect.models.RedemptionHistoryModel;
import com.zalmefen.connect.models.SmilesPurchaseResponse;
import com.zalmefen.connect.models.TutorialApiResponse;
import com.zalmefen.connect.models.UrlConnectionFromField;
import com.zalmefen.connect.models.ValidationModel;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.LocationAdaptorDetector;
import com.zalmefen.connect.utils.XOREncryption;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so callers use the class without an instance. Results arrive
 * asynchronously through the listener each method receives. Only the URL builders and
 * getApiUserBasicCred return a value.
 */
public class ApisRequestManager {

    /**
     * Cached basic-auth user name. It is filled on the first getApiUserBasicCred call and set back
     * to null by resetBasicAuth, so the next call computes it again.
     */
    private static String apiUser;
    /**
     * Cached basic-auth password. It follows the same lifecycle as apiUser, but each field is
     * checked separately, so one can be recomputed while the other stays cached.
     */
    private static String apiUserPass;


    /**
     * Posts a buy-back request for one offer, and the response is parsed into
     * ModelBuyBackOfferResponse. Any exception while building the fields, for example from a null
     * offerItem, is caught and printed. In that case no request is sent and the listener is not
     * called from here.
     */
    public static void doBuyBackOfferCall(Context context, final ModelSectionedOfferItem offerItem, ModelMerchant currentMerchant, VolleyRequestListener requestListener) {
        try {
            Map<String, String> params = new HashMap<>();
            // Common fields go in first, so the offer fields below overwrite any same-named common
            // key.
            ApisRequestManager.setApiCommonPostParms(context, params);

            params.put("offer_id", String.valueOf(offerItem.getOffer_id()));
            // merchant_id is optional: a null merchant leaves the key out.
            if (currentMerchant != null)
                params.put("merchant_id", String.valueOf(currentMerchant.getId()));
            // product_id is added only for a positive id. No section detail, or an id of 0 or
            // below, leaves the key out.
            if (offerItem.getSectionDetail() != null && offerItem.getSectionDetail().getProduct_id() > 0) {
                params.put("product_id", String.valueOf(offerItem.getSectionDetail().getProduct_id()));
            }

            // points carries the offer's burn value and app_action_id carries its pay-back action
            // id, both turned into text with String.valueOf.
            params.put("points", String.valueOf(offerItem.getSmiles_burn_value()));
            params.put("app_action_id", String.valueOf(offerItem.getOffer_pay_back_app_action_id()));
            String url = WebservicesLinks.getBuyBackOfferApi();
            EntertainerRequestManager.volleyPostGsonRequest(context, ModelBuyBackOfferResponse.class, url, params, true, requestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a points purchase built from the action fields of the given Apiparams, parsed into
     * SmilesPurchaseResponse. Language and common fields are added first, then the purchase
     * fields. There is no try/catch here, so a null params object throws straight to the caller.
     */
    public static void doBuyFromSmiley(Context context, String amount, Apiparams params, VolleyRequestListener requestListener) {
        Map<String, String> paramsList = new HashMap<>();
        setApiCommonPostParmsWithSystmLanguage(context, paramsList);
        paramsList.put("points", amount);
        // Concatenating with an empty string turns the numeric id into text, so 12 becomes "12".
        // vip_group_id below is converted the same way.
        paramsList.put("app_action_id", "" + params.getAppActionId());
        paramsList.put("app_action_name", params.getAppActionName());
        paramsList.put("type", params.getType());
        paramsList.put("vip_group_id", "" + params.getVipGroupId());
        String url = WebservicesLinks.getSmilesPurchase();

        // The debug line prints every field value in the map, not just the names.
        ELog.logDebug("Api", "Url : " + url + " Params:" + paramsList.toString());

        EntertainerRequestManager.volleyPostGsonRequest(context, SmilesPurchaseResponse.class, url, paramsList, true, requestListener);
    }

    /**
     * Email/password login, parsed into ModelLoginResponse. isToForceLoginStr is forwarded
     * unchanged as force_login. Every field is put after the common helper, so a login value
     * always wins over a common value with the same key.
     */
    public static void doDirectLoginCall(Activity activity, String isToForceLoginStr, String email, String password,
                                         String vipKey, String gctValue, VolleyRequestListener requestListener) {

        Map<String, String> params = new HashMap<>();
        setApiCommonPostParms(activity, params);
        params.put("email", email);
        params.put("password", password);
        // __gct is sent only for a non-null, non-empty value. Comparing equalsIgnoreCase against
        // an empty string is simply an emptiness test.
        if (gctValue != null && !gctValue.equalsIgnoreCase("")) {
            params.put("__gct", gctValue);
        }

        params.put("force_login", isToForceLoginStr);
        params.put("device_os", "android");
        params.put("device_model", getDeviceModel());
        // device_uid and device_key both carry the Settings.Secure ANDROID_ID, or an empty string
        // if reading it throws.
        params.put("device_uid", getDeviceUDID(activity));
        params.put("device_key", getDeviceUDID(activity));
        // The three acceptance flags are always sent as "1" with no caller input.
        params.put("terms_acceptance", "1");
        params.put("is_user_agreement_accepted", "1");
        params.put("is_privacy_policy_accepted", "1");
        params.put("language", AppPreferences.getSystemLanguage(activity));
        // device_install_token is added only when LoginUserInfo holds one.
        String deviceToken = LoginUserInfo.getDeviceUniqueToken(activity);
        if (deviceToken != null) {
            params.put("device_install_token", deviceToken);
        }
        if (vipKey != null && !vipKey.equals(""))
            params.put("vip_key", vipKey);

        // app_version is put again with the same EUtils value the common helper already added, so
        // one entry remains.
        String appVersion = EUtils.getVersionName();
        if (appVersion != null)
            params.put("app_version", appVersion);

        // vip_key was already put above, so this put only replaces it with the same value. The new
        // field here is key, which carries the same VIP key.
        if (vipKey != null && !vipKey.equals("")) {
            params.put("vip_key", vipKey);
            params.put("key", vipKey);
        }
        // using_branch_activation is always present and holds the toString text of the
        // configuration flag.
        params.put("using_branch_activation", WLAppConfigurations.IS_BRANCH_IO_VIPKEY_ENABLED.toString());
        String url = WebservicesLinks.getLoginLink();
        EntertainerRequestManager.volleyPostGsonRequest(activity, ModelLoginResponse.class, url, params, true, requestListener);
    }

    //Login
    public static void doFacebookLoging(Activity activity, JSONObject object, String affiliateCode, String vipKey, VolleyRequestListener requestListener) {
        // Social login built from the given JSONObject, with the raw string response passed to the
        // listener. email is copied only when the object has one, but id is required: getString
        // throws JSONException when id is missing. The catch then prints the error and no request
        // is sent.
        try {
            Map<String, String> params = new HashMap<>();
            setApiCommonPostParms(activity, params);
            if (object.has("email")) {
                params.put("email", object.getString("email"));
            }
            params.put("terms_acceptance", "1");
            params.put("is_user_agreement_accepted", "1");
            params.put("is_privacy_policy_accepted", "1");
            // No password is sent in this request. The object's id, put on the next line,
            // identifies the account together with issocial=1.
            params.put("issocial", "1");
            params.put("facebook", object.getString("id"));
            params.put("device_os", "android");
            params.put("device_model", getDeviceModel());
            params.put("device_uid", getDeviceUDID(activity));
            params.put("device_key", getDeviceUDID(activity));
            params.put("language", AppPreferences.getSystemLanguage(activity));
            // Same install-token rule as direct login: the key is left out when LoginUserInfo has
            // no token.
            String deviceToken = LoginUserInfo.getDeviceUniqueToken(activity);
            if (deviceToken != null) {
                params.put("device_install_token", deviceToken);
            }
            String appVersion = EUtils.getVersionName();
            if (appVersion != null)
                params.put("app_version", appVersion);

            // affiliate_code only for a non-null, non-empty code.
            if (affiliateCode != null && !affiliateCode.equals(""))
                params.put("affiliate_code", affiliateCode);
            // A non-empty VIP key is sent twice, under vip_key and under key.
            if (vipKey != null && !vipKey.equals("")) {
                params.put("vip_key", vipKey);
                params.put("key", vipKey);
            }
            params.put("using_branch_activation", WLAppConfigurations.IS_BRANCH_IO_VIPKEY_ENABLED.toString());
            String url = WebservicesLinks.getLoginLink();
            EntertainerRequestManager.volleyPostStringRequest(activity, Request.Method.POST, url, params, true, requestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Offers
    public static void doOutletsCall(Context context, ModelOffersTab offersTab, String categoryName, String currentCountryStr,
                                     List<ModelFilterOptionsItem> mSelectedFilterslist,
                                     int limit, int offset, VolleyRequestListener requestListener) {
        // Loads one page of outlets for a category. Both sort preferences come from LoginUserInfo
        // and are combined with whether GPS or network location is on. Alpha plus location gives
        // sort=alpha with lat/lng; near-me plus location gives sort=default with lat/lng; any
        // other case gives sort=alpha with no coordinates. For example, near-me chosen with
        // location off sends only sort=alpha.
        boolean isAlphaOrderSelected = LoginUserInfo.isAlphaOrderCatSelected(context);
        boolean isNearme = LoginUserInfo.isNearMeOrderCatSelected(context);
        String apiName = WebservicesLinks.getOutletsAllLink();

        // Uri.Builder encodes each appended value, so the stored coordinates and the category text
        // need no escaping here.
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        String latitude = AppPreferences.getDeviceLatitude(context);
        String longitude = AppPreferences.getDeviceLongitude(context);
        // Common fields, language included, are appended before the sort fields. Later appends add
        // entries and never replace earlier ones.
        setApiCommonGetParamsSystemLanguage(context, uriBuilder);
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(context);
        // Alpha is checked first, so when both preferences are stored as selected the alpha branch
        // wins.
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearme && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }
        // categoryName must be non-null, because it is compared with equals further down and that
        // call throws on null.
        uriBuilder.appendQueryParameter("category", categoryName);
        // -1 is the tag when there is no tab or the tab has no params. Otherwise the tab's section
        // type becomes the tag, so 3 is sent as "3".
        int section_type = -1;

        if (offersTab != null && offersTab.getParams() != null) {
            section_type = offersTab.getSection_type();
            // Every key and value of the tab's param map becomes a query parameter. A null value
            // becomes the text null through String.valueOf.
            for (Map.Entry<String, String> paramEntry : offersTab.getParams().entrySet()) {
                uriBuilder.appendQueryParameter(paramEntry.getKey(), String.valueOf(paramEntry.getValue()));
            }
        }

        // The selected filters travel as a JSON object next to the request, not as query
        // parameters. The object is null when nothing is selected.
        JSONObject filterObject = getFiltersJSON(mSelectedFilterslist);

        // billing_country is added only for the exact, case-sensitive category text Travel and a
        // non-null country.
        if (categoryName.equals("Travel")) {
            if (currentCountryStr != null)
                uriBuilder.appendQueryParameter("billing_country", currentCountryStr);
        }

        // limit and offset page the results. For example, limit 20 and offset 40 ask for the third
        // page of 20.
        uriBuilder.appendQueryParameter("limit", "" + limit);
        uriBuilder.appendQueryParameter("offset", "" + offset);
        // The body map is empty: everything except the filter JSON is in the query string.
        EntertainerRequestManager.volleyPostGsonRequestWithTag(context, "" + section_type, ModelOutletsApiResult.class, uriBuilder.toString(), new
                HashMap<>(), true, filterObject, requestListener);

        ELog.logDebug("Api", "Url : " + uriBuilder.toString());

    }

    /**
     * Asks the server to resend an email to the given address, parsed into
     * ModelResendEmailApiResponse.
     */
    public static void doResendEmailApiCall(Activity activity, String email, VolleyRequestListener requestListener) {
        String url = WebservicesLinks.getResendEmailLink();
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // language is put before the common helper, which puts the same system language again, so
        // one entry remains.
        params.put("language", AppPreferences.getSystemLanguage(activity));
        setApiCommonPostParmsWithSystmLanguage(activity, params);

        EntertainerRequestManager.volleyPostGsonRequest(activity, ModelResendEmailApiResponse.class, url, params, true, requestListener);
    }

    //Forgot Password
    public static void doResetPassCall(Activity activity, String email, VolleyRequestListener requestListener) {
        // Password reset by email, with the raw string response passed to the listener. Any
        // exception while building is printed and no request leaves this method.
        try {
            String resetPassApiLink = WebservicesLinks.getResetPassword();
            Map<String, String> params = new HashMap<>();
            setApiCommonPostParms(activity, params);
            // language is added here because setApiCommonPostParms, unlike the WithSystmLanguage
            // variant, does not add it.
            params.put("language", AppPreferences.getSystemLanguage(activity));
            params.put("email", email);
            String appVersion = EUtils.getVersionName();
            if (appVersion != null)
                params.put("app_version", appVersion);

            EntertainerRequestManager.volleyPostStringRequest(activity, Request.Method.POST, resetPassApiLink, params, true, requestListener);
            // The log runs after the request is queued and prints the same map object that was
            // handed to the request.
            ELog.logDebug("Api", "Url : " + resetPassApiLink + " Params:" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //User Signup
    public static void doSignup(Activity activity, String email, String password, String fName, String lastName, String gender,
                                String nationality, String birthDate, String countryName, String vipKey, JSONObject object,
                                String affiliateCode, String gct, VolleyRequestListener requestListener) {

        // Registers a new account, parsed into ModelLoginResponse. Every caller value is put after
        // the common helper, so it overwrites any same-named common key.
        Map<String, String> params = new HashMap<>();
        setApiCommonPostParms(activity, params);
        // __gct is sent only when non-null and non-empty.
        if (gct != null && !gct.equalsIgnoreCase("")) {
            params.put("__gct", gct);
        }
        params.put("email", email);
        params.put("password", password);
        params.put("firstname", fName);
        params.put("lastname", lastName);

        // When the demographic wizard flag is on, gender, nationality and birth date are left out
        // of this request.
        if (!WLAppConfigurations.IS_DEMOGRAPHIC_WIZARD_ENABLE) {
            params.put("gender", gender);
            params.put("nationality", nationality);
            params.put("date_of_birth", birthDate);
        }
        // confirm_password always equals password, since both come from the same argument.
        params.put("confirm_password", password);

        // A null country leaves country_of_residence out, but an empty string is still sent.
        if (countryName != null) {
            params.put("country_of_residence", countryName);
        }
        params.put("device_os", "android");
        params.put("device_model", getDeviceModel());
        params.put("device_uid", getDeviceUDID(activity));
        params.put("device_key", getDeviceUDID(activity));
        params.put("language", AppPreferences.getSystemLanguage(activity));
        // affiliate_code is added only when non-empty. A non-empty VIP key goes out under both
        // vip_key and key.
        if (affiliateCode != null && !affiliateCode.equals("")) {
            params.put("affiliate_code", affiliateCode);
        }
        if (vipKey != null && !vipKey.equals("")) {
            params.put("vip_key", vipKey);
            params.put("key", vipKey);
        }
        params.put("using_branch_activation", WLAppConfigurations.IS_BRANCH_IO_VIPKEY_ENABLED.toString());
        //Add FB Param
        if (object != null) {
            // If the object has no id, getString throws before either key is put. The error is
            // printed and signup continues as a plain registration without the social fields.
            try {
                params.put("facebook", object.getString("id"));
                params.put("social_registration", "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("terms_acceptance", "1");
        params.put("is_user_agreement_accepted", "1");
        params.put("is_privacy_policy_accepted", "1");
        String appVersion = EUtils.getVersionName();
        if (appVersion != null)
            params.put("app_version", appVersion);
        // The log line prints the URL, then the next line prints only the parameter names.
        ELog.logDebug("URL : " + WebservicesLinks.getSignupLink());
        // Only the parameter names are logged; the values include the password
        ELog.logDebug("Params : " + params.keySet().toString());
        EntertainerRequestManager.volleyPostGsonRequest(activity, ModelLoginResponse.class, WebservicesLinks.getSignupLink(), params, true, requestListener);
    }

    /**
     * Returns "user:password" for basic auth. Each half is computed once by passing a
     * CLibController value through XOREncryption.decryptFromCKey, then kept in the static fields.
     * Later calls reuse the cache until resetBasicAuth sets both fields to null. The method is
     * package-private, so only classes in this package can call it.
     */
    static String getApiUserBasicCred() {
        // The null checks make the first call do the work. If the decrypted value is itself null,
        // it is computed again on the next call.
        if (apiUser == null) {
            apiUser = XOREncryption.decryptFromCKey(CLibController.getInstance().getU("%^2sads&!@"));
        }
        if (apiUserPass == null) {
            apiUserPass = XOREncryption.decryptFromCKey(CLibController.getInstance().getUP("(*&%$#@!Wr"));
        }

        // %s writes a null half as the text null, so a missing password gives "user:null".
        return String.format("%s:%s", apiUser, apiUserPass);
    }

    /**
     * Reads versionName for the application's own package through the package manager. Any
     * failure, such as NameNotFoundException, gives an empty string, so the URL builders always
     * have a value to append.
     */
    private static String getAppVersion() {
        try {
            return AppClass.getContext().getPackageManager().getPackageInfo(AppClass.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the purchase page URL on top of the link stored under key_cart_link, and returns null
     * when no link is stored. AppsFlyer ids are added when available, then fixed company and
     * platform fields, the user id, the package name, and an optional coupon and product. Nothing
     * is sent; the caller opens or loads the returned URL.
     */
    public static String getBuyPageUrl(String productid, String couponCode) {
        String url = AppPreferences.getValueForKey(AppClass.getContext(), "key_cart_link");
        if (url != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            //added appsflyerId
            if (AppsFlyerLib.getInstance() != null && AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()) != null)
                uriBuilder.appendQueryParameter("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()));
            //advertiser id
            if (AppsFlyerProperties.getInstance() != null && AppsFlyerProperties.getInstance().getString("advertiserId") != null)
                uriBuilder.appendQueryParameter("advertiserId", AppsFlyerProperties.getInstance().getString("advertiserId"));
            String appVersionName = getAppVersion();
            // The language value always ends up equal to the stored system language: "en" stays
            // "en" and any other value replaces it. The stored value must be non-null, or equals
            // throws.
            String language = "en";
            if (!AppPreferences.getSystemLanguage(AppClass.getContext()).equals("en")) {
                language = AppPreferences.getSystemLanguage(AppClass.getContext());
            }
            uriBuilder.appendQueryParameter("company", "ACG");
            uriBuilder.appendQueryParameter("wlcompany", "ACG");
            uriBuilder.appendQueryParameter("language", language);
            uriBuilder.appendQueryParameter("app_version", appVersionName);
            uriBuilder.appendQueryParameter("altoken", "dummy");
            // cid is the logged-in user id from LoginUserInfo, passed as stored.
            uriBuilder.appendQueryParameter("cid", LoginUserInfo.getUserID(AppClass.getContext()));
            uriBuilder.appendQueryParameter("bundleId", AppClass.getContext().getPackageName());
            uriBuilder.appendQueryParameter("platform", "android");
            // The platform is sent under three names (platform, __platform and device_platform),
            // all with the value android.
            uriBuilder.appendQueryParameter("__platform", "android");
            uriBuilder.appendQueryParameter("device_platform", "android");
            // coupon_code and product_id are appended only when given. Unlike the detail and list
            // URLs, this one carries no location_id.
            if (couponCode != null) {
                uriBuilder.appendQueryParameter("coupon_code", couponCode);
            }
            if (productid != null) {
                uriBuilder.appendQueryParameter("product_id", productid);
            }
            return uriBuilder.toString();
        }
        return null;
    }

    /**
     * Joins manufacturer and model with a space and turns every space into %20. For example,
     * manufacturer Maker and model X 2 give Maker%20X%202. Any exception gives an empty string.
     */
    private static String getDeviceModel() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            return (manufacturer + " " + model).replace(" ", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the device's Settings.Secure ANDROID_ID, or an empty string if the lookup throws.
     * Login, signup, profile update and tutorial calls all read it.
     */
    private static String getDeviceUDID(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Groups the selected filters into one JSONObject keyed by filter kind. For example, [(3,
     * wifi, yes), (3, parking, no), (2, italian), (2, thai)] gives
     * {filters_selected_for_yes:[wifi], filters_selected_for_no:[parking],
     * cuisine_filter:[italian, thai]}. Entries with any other selection type are ignored.
     */
    private static JSONObject getFiltersJSON(List<ModelFilterOptionsItem> mSelectedFilterslist) {
        // A null or empty list gives null, and callers pass that straight on as the request JSON.
        if (mSelectedFilterslist == null || mSelectedFilterslist.size() <= 0)
            return null;

        JSONObject filterObject = new JSONObject();
        try {
            JSONArray filtersYes;
            JSONArray filtersNo;
            JSONArray subCatArr;
            for (int i = 0; i < mSelectedFilterslist.size(); i++) {
                // selection types: 1 sub category, 2 cuisine, 3 yes/no, 4 new offers
                if (mSelectedFilterslist.get(i).getSelection_type() == 3) {
                    // Yes/no filters go into two separate arrays. Each array is created for its
                    // first key and later keys are appended to it.
                    if (mSelectedFilterslist.get(i).isYesSelected()) {
                        if (filterObject.has("filters_selected_for_yes")) {
                            filterObject.getJSONArray("filters_selected_for_yes").put(mSelectedFilterslist.get(i).getKey());
                        } else {
                            filtersYes = new JSONArray();
                            filtersYes.put(mSelectedFilterslist.get(i).getKey());
                            filterObject.put("filters_selected_for_yes", filtersYes);
                        }
                    } else {
                        if (filterObject.has("filters_selected_for_no")) {
                            filterObject.getJSONArray("filters_selected_for_no").put(mSelectedFilterslist.get(i).getKey());
                        } else {
                            filtersNo = new JSONArray();
                            filtersNo.put(mSelectedFilterslist.get(i).getKey());
                            filterObject.put("filters_selected_for_no", filtersNo);
                        }
                    }
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 2) {
                    // Cuisine keys gather in one array in list order, created on first use like
                    // the yes/no arrays.
                    if (filterObject.has("cuisine_filter")) {
                        filterObject.getJSONArray("cuisine_filter").put(mSelectedFilterslist.get(i).getKey());
                    } else {
                        subCatArr = new JSONArray();
                        subCatArr.put(mSelectedFilterslist.get(i).getKey());
                        filterObject.put("cuisine_filter", subCatArr);
                    }
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 1) {
                    // Only one sub-category survives: each type 1 entry overwrites the previous
                    // one, so with two entries the last in list order wins.
                    filterObject.put("sub_category_filter", mSelectedFilterslist.get(i).getKey());
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 4) {
                    // Type 4 only matters for the key new; any other key adds nothing. A null key
                    // throws here and is caught below.
                    if (mSelectedFilterslist.get(i).getKey().equals("new")) {
                        filterObject.put("show_new_offers", "true");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the whole filter object is dropped and null is returned, so a
            // partly built filter set is not sent.
            filterObject = null;
        }

        return filterObject;

    }

    /**
     * Query-string form of the same grouping. Array kinds repeat a key ending in [], so two
     * cuisines give cuisine_filter[]=a&cuisine_filter[]=b. sub_category_filter may appear once per
     * type 1 entry, without brackets. On an exception the error is printed and whatever was
     * already appended stays on the builder.
     */
    private static void getFiltersParams(Uri.Builder uriBuilder, List<ModelFilterOptionsItem> mSelectedFilterslist) {
        if (mSelectedFilterslist == null || mSelectedFilterslist.size() <= 0)
            return;
        try {
            for (int i = 0; i < mSelectedFilterslist.size(); i++) {
                if (mSelectedFilterslist.get(i).getSelection_type() == 3) {
                    if (mSelectedFilterslist.get(i).isYesSelected()) {
                        uriBuilder.appendQueryParameter("filters_selected_for_yes[]", mSelectedFilterslist.get(i).getKey());
                    } else {
                        uriBuilder.appendQueryParameter("filters_selected_for_no[]", mSelectedFilterslist.get(i).getKey());
                    }
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 2) {
                    uriBuilder.appendQueryParameter("cuisine_filter[]", mSelectedFilterslist.get(i).getKey());
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 1) {
                    uriBuilder.appendQueryParameter("sub_category_filter", mSelectedFilterslist.get(i).getKey());
                } else if (mSelectedFilterslist.get(i).getSelection_type() == 4) {
                    if (mSelectedFilterslist.get(i).getKey().equals("new")) {
                        uriBuilder.appendQueryParameter("show_new_offers", "true");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the friend list, parsed into FriendListModel. It uses the application context rather
     * than a caller context, puts every field in the query string and posts an empty body.
     */
    public static void getFriendsList(VolleyRequestListener requestListener) {
        String ApiLink = WebservicesLinks.getFriendsListLink();
        Uri.Builder builder = Uri.parse(ApiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        ELog.logDebug("Api", builder.toString());

        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), FriendListModel.class, builder.toString(), new HashMap<String, String>(), true,
                requestListener);
    }

    /**
     * Fetches home screen data, parsed into ModelHomeScreenInfo.
     */
    public static void getHomeInfo(VolleyRequestListener requestListener) {
        String ApiLink = WebservicesLinks.getHomeInfoLink();
        Uri.Builder builder = Uri.parse(ApiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        String locationId = LoginUserInfo.getUserLocationID(AppClass.getContext());
        // location_id=0 is added only when no location is stored. Otherwise the common helper has
        // already appended the stored id, so the key never appears twice.
        if (locationId == null || locationId.equals("")) {
            builder.appendQueryParameter("location_id", "0");
        }
        ELog.logDebug("Api", builder.toString());

        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelHomeScreenInfo.class, builder.toString(), new HashMap<String, String>(), true,
                requestListener);
    }

    /**
     * Fetches the user's products, parsed into ModelMyProductsResponse. The stored user id goes
     * into the path through WebservicesLinks.getMyProducts, and the common fields go into the
     * query.
     */
    public static void getMyProducts(VolleyRequestListener requestListener) {
        String ApiLink = WebservicesLinks.getMyProducts(LoginUserInfo.getUserID(AppClass.getContext()));
        Uri.Builder builder = Uri.parse(ApiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);

        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelMyProductsResponse.class, builder.toString(), new HashMap<String, String>(),
                true, requestListener);

        ELog.logDebug("Api", "Url : " + builder.toString());
    }

    /**
     * Builds a product detail page URL from the stored key_cart_link, or returns null when none is
     * stored. The layout matches getBuyPageUrl, but product_id is always appended, even when null,
     * and location_id is added as stored.
     */
    public static String getProductsDetailUrl(String productID) {
        String url = AppPreferences.getValueForKey(AppClass.getContext(), "key_cart_link");
        if (url != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            //added appsflyerId
            if (AppsFlyerLib.getInstance() != null && AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()) != null)
                uriBuilder.appendQueryParameter("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()));
            //advertiser id
            if (AppsFlyerProperties.getInstance() != null && AppsFlyerProperties.getInstance().getString("advertiserId") != null)
                uriBuilder.appendQueryParameter("advertiserId", AppsFlyerProperties.getInstance().getString("advertiserId"));
            String appVersionName = getAppVersion();
            // As in getBuyPageUrl, this always yields the stored system language.
            String language = "en";
            if (!AppPreferences.getSystemLanguage(AppClass.getContext()).equals("en")) {
                language = AppPreferences.getSystemLanguage(AppClass.getContext());
            }
            uriBuilder.appendQueryParameter("company", "ACG");
            uriBuilder.appendQueryParameter("wlcompany", "ACG");
            uriBuilder.appendQueryParameter("language", language);
            uriBuilder.appendQueryParameter("product_id", productID);
            uriBuilder.appendQueryParameter("app_version", appVersionName);
            uriBuilder.appendQueryParameter("altoken", "dummy");
            uriBuilder.appendQueryParameter("cid", LoginUserInfo.getUserID(AppClass.getContext()));
            uriBuilder.appendQueryParameter("bundleId", AppClass.getContext().getPackageName());
            uriBuilder.appendQueryParameter("platform", "android");
            uriBuilder.appendQueryParameter("__platform", "android");
            uriBuilder.appendQueryParameter("device_platform", "android");
            uriBuilder.appendQueryParameter("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));

            return uriBuilder.toString();
        }
        return null;

    }

    /**
     * Builds the product list page URL from the stored key_cart_link, or returns null when none is
     * stored. It carries the same fields as getProductsDetailUrl except product_id.
     */
    public static String getProductsListUrl() {

        String productsUrl = AppPreferences.getValueForKey(AppClass.getContext(), "key_cart_link");
        if (productsUrl != null) {
            Uri.Builder uriBuilder = Uri.parse(productsUrl).buildUpon();
            //added appsflyerId
            if (AppsFlyerLib.getInstance() != null && AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()) != null)
                uriBuilder.appendQueryParameter("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(AppClass.getContext()));
            //advertiser id
            if (AppsFlyerProperties.getInstance() != null && AppsFlyerProperties.getInstance().getString("advertiserId") != null)
                uriBuilder.appendQueryParameter("advertiserId", AppsFlyerProperties.getInstance().getString("advertiserId"));
            String appVersionName = getAppVersion();
            String language = "en";
            if (!AppPreferences.getSystemLanguage(AppClass.getContext()).equals("en")) {
                language = AppPreferences.getSystemLanguage(AppClass.getContext());
            }
            uriBuilder.appendQueryParameter("company", "ACG");
            uriBuilder.appendQueryParameter("wlcompany", "ACG");
            uriBuilder.appendQueryParameter("language", language);
            uriBuilder.appendQueryParameter("app_version", appVersionName);
            uriBuilder.appendQueryParameter("altoken", "dummy");
            uriBuilder.appendQueryParameter("cid", LoginUserInfo.getUserID(AppClass.getContext()));
            uriBuilder.appendQueryParameter("bundleId", AppClass.getContext().getPackageName());
            uriBuilder.appendQueryParameter("platform", "android");
            uriBuilder.appendQueryParameter("__platform", "android");
            uriBuilder.appendQueryParameter("device_platform", "android");
            uriBuilder.appendQueryParameter("location_id", LoginUserInfo.getUserLocationID(AppClass.getContext()));
            return uriBuilder.toString();
        }
        return null;
    }


    /**
     * Expands an offer-id to quantity map into indexed form fields. For example, {7: 2, 9: 1}
     * gives offer_id[0]=7, offer_id[1]=7 and offer_id[2]=9, with the index running across all ids.
     * A quantity of 0 adds nothing for that id.
     */
    private static void getShareOffersIDsValues(HashMap<Long, Integer> shareOffersList, Map<String, String> shareOffersParam) {
        int index = 0;
        // HashMap key order decides which id gets the lower indexes, and that order need not match
        // insertion order.
        for (Long id : shareOffersList.keySet()) {

            int quantity = shareOffersList.get(id);
            for (int i = 0; i < quantity; i++) {
                // A null id is skipped without using up an index, so the indexes stay contiguous
                // from 0.
                if (id != null) {
                    shareOffersParam.put("offer_id[" + index + "]", String.valueOf(id));
                    index++;
                }
            }
        }
    }

    //Offers
    public static void getTabsCall(Context context, String categoryName, VolleyRequestListener requestListener) {
        // Fetches the tab list for a category, parsed into ModelTabsResponce. Both the common
        // fields and the request use the application context.
        String apiName = WebservicesLinks.getTabsUrl();
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        uriBuilder.appendQueryParameter("category", categoryName);
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelTabsResponce.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Posts a status for one shared offer entry and passes the raw string response to the
     * listener. requestId is handed to the WithTag variant of the request call.
     */
    public static void hitAcceptRejectSharedOffereApi(Context context, int requestId, String status, String entryId, VolleyRequestListener requestListener) {

        Map<String, String> params = new HashMap<String, String>();
        // status and entry_id are put after the common fields, so they win over any same-named
        // common key.
        setApiCommonPostParmsWithSystmLanguage(context, params);
        params.put("status", status);
        params.put("entry_id", entryId);

        EntertainerRequestManager.volleyPostStringRequestWithTag(context, requestId, Request.Method.POST, WebservicesLinks.getAcceptRejectSharedOffers(), params, true,
                requestListener);

        ELog.logDebug("Api", "Url : " + WebservicesLinks.getAcceptRejectSharedOffers() + " Params:" + params.toString());
    }

    /**
     * Requests a price estimate from the device's stored position to the given drop-off point for
     * productId. The map holds only an Authorization header, built by passing a CLibController
     * value through XOREncryption.decryptFromCKey. This is a GET that reports to the plain Volley
     * listeners, not a VolleyRequestListener.
     */
    public static void hitCareemPriceEstimateApi(final Double dropOffLat, final
    Double dropOffLng, String productId, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        try {

            // Pickup coordinates are the stored latitude and longitude strings from
            // AppPreferences, not a fresh location reading.
            String url = WebservicesLinks.getCareemEstiamtePrice(AppPreferences.getDeviceLatitude(AppClass.getContext()), AppPreferences.getDeviceLongitude(AppClass.getContext()), dropOffLat, dropOffLng, productId);

            Map<String, String> params = new HashMap<String, String>();
            // This map is passed as request headers, not as form fields, so no common fields are
            // added.
            params.put("Authorization", XOREncryption.decryptFromCKey(CLibController.getInstance().getCR("")));

            EntertainerRequestManager.volleyGetGsonHeaderRequest(AppClass.getContext(), CareemPriceResponse.class, url, params, listener, errorListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a time estimate for the stored device position only. It uses the same header
     * construction and GET path as the price estimate.
     */
    public static void hitCareemTimeEstimateApi(Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        try {

            String url = WebservicesLinks.getCareemEstiamteTime(AppPreferences.getDeviceLatitude(AppClass.getContext()), AppPreferences.getDeviceLongitude(AppClass.getContext()));

            Map<String, String> params = new HashMap<String, String>();
            params.put("Authorization", XOREncryption.decryptFromCKey(CLibController.getInstance().getCR("")));

            EntertainerRequestManager.volleyGetGsonHeaderRequest(AppClass.getContext(), CareemTimeResponse.class, url, params, listener, errorListener);
            ELog.logDebug("Api", "Url : " + url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the configuration response, parsed into ModelConfigApiResult. Unlike most calls here
     * it goes through the WithNonSSLClient variant of EntertainerRequestManager.
     */
    public static void hitCheckCongiguration(VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getAnlyticsConfigLink();
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        //Hit hitCheckCongiguration Api"
        EntertainerRequestManager.volleyPostGsonRequestWithNonSSLClient(AppClass.getContext(), ModelConfigApiResult.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Fetches the cheers configuration, parsed into ModelCheersConfigApiResponce. All fields are
     * in the query string.
     */
    public static void hitCheersConfiguration(VolleyRequestListener requestListener) {
        String cheersEndPoint = WebservicesLinks.getCheersEndPoint();
        Uri.Builder uriBuilder = Uri.parse(cheersEndPoint).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelCheersConfigApiResponce.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Submits an SMS verification code with the phone number and stored email, parsed into
     * ModelCodeVerificationResponse.
     */
    public static void hitCodeConfirmationRequest(Context context, String code, String countryCode, String phoneNumberStr, VolleyRequestListener
            requestListener) {
        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(context, params);
        // Country code and number are joined with no separator, so "+44" and "7000000000" give
        // "+447000000000". Locale.ENGLISH keeps the formatting independent of the device locale.
        params.put("phone_number", String.format(Locale.ENGLISH, "%s%s", countryCode, phoneNumberStr));
        params.put("email", LoginUserInfo.getUserEmail(context));
        params.put("verification_code", code);

        EntertainerRequestManager.volleyPostGsonRequest(context, ModelCodeVerificationResponse.class, WebservicesLinks.getCodeVerificationUrl(), params, true,
                requestListener);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getCodeVerificationUrl() + " Params:" + params.toString());
    }

    /**
     * Fetches merchant locations, parsed into ModelLocationApiResponce. The URL is logged before
     * the request is queued.
     */
    public static void hitFetchMerchantLocation(VolleyRequestListener requestListener) {
        String ApiLink = WebservicesLinks.getMarchentsLocations();
        Uri.Builder builder = Uri.parse(ApiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        ELog.logDebug("Api", "Location Api" + builder.toString());
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelLocationApiResponce.class, builder.toString(), new HashMap<String, String>(), true,
                requestListener);

    }

    /**
     * Fetches the available filter definitions, parsed into ModelFiltersEndPointResult. The
     * selected ones are later turned into request JSON by getFiltersJSON.
     */
    public static void hitFiltersApi(VolleyRequestListener requestListener) {

        String filterApi = WebservicesLinks.getFiltersEndPoint();
        Uri.Builder uriBuilder = Uri.parse(filterApi).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelFiltersEndPointResult.class, uriBuilder.toString(), new HashMap<String, String>(), true,
                requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());

    }

    /**
     * Plain GET, without a body map, for the given location identifier. The response is parsed
     * into ModelGetAwayDeeplinkInfo.
     */
    public static void hitGetAwayInfoLink(String locationId, VolleyRequestListener listener) {
        String url = WebservicesLinks.getGetAwayInfoLink();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        // Appended after the common fields, so the identifier is the last query parameter.
        builder.appendQueryParameter("kaligo_location_identifier", locationId);
        //Request Call
        EntertainerRequestManager.volleyGetGsonRequest(AppClass.getContext(), ModelGetAwayDeeplinkInfo.class, builder.toString(), listener);
        ELog.logDebug("Api", "Url : " + builder.toString());
    }

    /**
     * Fetches the country list, parsed into ModelCountriesApiResponce. hitTravelApi uses the same
     * endpoint with istravel=true.
     */
    public static void hitGetCountries(VolleyRequestListener requestListener) {
        String apiLink = WebservicesLinks.getCountries();
        Uri.Builder uriBuilder = Uri.parse(apiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        //Hit Countries Api"
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelCountriesApiResponce.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Posts the nickname as about_me, plus the country's short name when a country item is given.
     * The response is parsed into ModelPlayerResponce.
     */
    public static void hitGetPlayerProfile(String nickname, CountryItemModel countryItem, VolleyRequestListener requestListener) {

        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(AppClass.getContext(), params);
        params.put("about_me", nickname);
        if (countryItem != null) {
            params.put("country", countryItem.getShortname());
        }
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelPlayerResponce.class, WebservicesLinks.getPlayerProfile(),
                params, true, requestListener);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getPlayerProfile() + " Params:" + params.toString());
    }

    /**
     * Fetches key validation screen content with a fixed version=1 parameter. Exceptions are
     * caught here and the request is not sent.
     */
    public static void hitKeyValidationScreenContentApi(VolleyRequestListener requestListener) {
        try {
            String keyScreenApi = WebservicesLinks.getKeyValidationScreenContentInfo();
            Uri.Builder uriBuilder = Uri.parse(keyScreenApi).buildUpon();
            setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
            uriBuilder.appendQueryParameter("version", "1");
            ELog.logDebug("Api", uriBuilder.toString());

            EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), KeyValidationScreenContentModel.class, uriBuilder.toString(), new
                    HashMap<String, String>(), true, requestListener);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Lists purchased offers for the stored user id page by page, with the raw string response
     * passed to the listener. It uses setCommonGetParams, so no language parameter is added.
     */
    public static void hitListPurchasesOffersApi(String limitStr, String offsetStr, VolleyRequestListener requestListener) {
        String purchasesOffersLink = WebservicesLinks.getPurchasesOffers(LoginUserInfo.getUserID(AppClass.getContext()));
        Uri.Builder builder = Uri.parse(purchasesOffersLink).buildUpon();
        setCommonGetParams(AppClass.getContext(), builder);
        builder.appendQueryParameter("limit", limitStr);
        builder.appendQueryParameter("offset", offsetStr);
        EntertainerRequestManager.volleyPostStringRequest(AppClass.getContext(), Request.Method.POST, builder.toString(), new HashMap<String, String>(), true,
                requestListener);
        // Only the base link is logged, without the query fields.
        ELog.logDebug("Api", "Url : " + purchasesOffersLink);
    }

    /**
     * Fetches redemption history, parsed into RedemptionHistoryModel.
     */
    public static void hitListReedemOffersApi(VolleyRequestListener requestListener) {
        String apiLink = WebservicesLinks.getRedemtionHistory();
        Uri.Builder uriBuilder = Uri.parse(apiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);

        //Hit getRedemtionHistory"
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), RedemptionHistoryModel.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Loads one page of merchants for a product, always sorted alpha, parsed into
     * ModelProductMerchantsApiResponce.
     */
    public static void hitLoadMerchantsApi(ModelProductsApiResult.Product productObj, String productID,
                                           String producteSku, int limit, int offset, VolleyRequestListener requestListener) {

        String productMerchantUrl = WebservicesLinks.getMerchantsAllLink();
        Uri.Builder uriBuilder = Uri.parse(productMerchantUrl).buildUpon();
        uriBuilder.appendQueryParameter("sort", "alpha");
        uriBuilder.appendQueryParameter("limit", "" + limit);
        // The product filter is chosen by precedence: the object's sku first, then productID, then
        // producteSku. With all three null, no product filter is sent.
        if (productObj != null) {
            uriBuilder.appendQueryParameter("product_sku", productObj.getSku());
        } else if (productID != null) {
            uriBuilder.appendQueryParameter("product_id", productID);
        } else if (producteSku != null) {
            uriBuilder.appendQueryParameter("product_sku", producteSku);
        }
        uriBuilder.appendQueryParameter("offset", "" + offset);
        // Common fields come after the product and paging fields, and that order does not change
        // the result.
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        String convertedUrl = uriBuilder.toString();

        // Every occurrence of the text location_id in the finished URL becomes location. The
        // common location_id field therefore reaches this endpoint as location=<id>.
        convertedUrl = convertedUrl.replace("location_id", "location");
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelProductMerchantsApiResponce.class, convertedUrl, new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + convertedUrl);
    }

    /**
     * Loads player info from the same endpoint that hitGetPlayerProfile posts to. Here every field
     * is in the query string and the body is empty.
     */
    public static void hitLoadPlayerInfoApi(VolleyRequestListener requestListener) {
        String playerLink = WebservicesLinks.getPlayerProfile();
        Uri.Builder builder = Uri.parse(playerLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelPlayerResponce.class, builder.toString(), new HashMap<String, String>(), true,
                requestListener);
        ELog.logDebug("Api", "Url : " + builder.toString());
    }

    /**
     * Fetches products, parsed into ModelProductsApiResult, for the stored currency and member
     * type.
     */
    public static void hitLoadProductsOfferApi(VolleyRequestListener requestListener) {
        String productapiLink = WebservicesLinks.getProducts();
        Uri.Builder builder = Uri.parse(productapiLink).buildUpon();
        builder.appendQueryParameter("currency", LoginUserInfo.getCurrencyCode(AppClass.getContext()));
        builder.appendQueryParameter("type", LoginUserInfo.getMemberType(AppClass.getContext()));

        // The common helper appends currency again with the same stored value, so the query can
        // hold two currency entries.
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelProductsApiResult.class, builder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + builder.toString());
    }

    /**
     * Posts the common fields to the logout endpoint and passes the raw string response to the
     * listener.
     */
    public static void hitLogoutRequest(Context context, VolleyRequestListener requestListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(context, params);
        EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, WebservicesLinks.getLogoutUserApi(), params, true, requestListener);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getLogoutUserApi() + " Params:" + params.toString());
    }

    /**
     * Loads merchant details, parsed into ModelMerchentApiResponce, with the stored device
     * coordinates.
     */
    public static void hitMerchentDetailApi(ModelOutletItem item, ModelMerchant mMerchant, String merchantID, String mIntentScreenName, String categoryName, VolleyRequestListener requestListener) {
        String merchentAllLink = null;
        // Merchant id precedence: the outlet's merchant first, then mMerchant, then merchantID.
        // The same order picks the merchant_id query value below, so path and query always agree.
        if (item != null && item.getMerchant() != null) {
            merchentAllLink = WebservicesLinks.getMarchentlLink(item.getMerchant().getId() + "");
        } else if (mMerchant != null) {
            merchentAllLink = WebservicesLinks.getMarchentlLink(mMerchant.getId() + "");
        } else if (merchantID != null) {
            merchentAllLink = WebservicesLinks.getMarchentlLink("" + merchantID);
        }
        // When all three sources are null there is no link and no request is made.
        if (merchentAllLink != null) {
            try {
                Uri.Builder builder = Uri.parse(merchentAllLink).buildUpon();
                setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
                builder.appendQueryParameter("lat", AppPreferences.getDeviceLatitude(AppClass.getContext()));
                builder.appendQueryParameter("lng", AppPreferences.getDeviceLongitude(AppClass.getContext()));
                if (item != null && item.getMerchant() != null) {
                    builder.appendQueryParameter("merchant_id", "" + item.getMerchant().getId());
                } else if (mMerchant != null) {
                    builder.appendQueryParameter("merchant_id", "" + mMerchant.getId());
                } else if (merchantID != null) {
                    builder.appendQueryParameter("merchant_id", "" + merchantID);
                }
                // Only the exact screen name BuyMore adds redeemability=not_redeemable.
                if (mIntentScreenName != null && mIntentScreenName.equals("BuyMore"))
                    builder.appendQueryParameter("redeemability", "not_redeemable");
                if (categoryName != null)
                    builder.appendQueryParameter("category", categoryName);

                //Hit HitMerchentDetailApi
                builder.appendQueryParameter("is_live_offers_enabled", String.valueOf(true));

                //Request Call
                EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelMerchentApiResponce.class, builder.toString(), new HashMap<String,
                                String>(), true,
                        requestListener);
                ELog.logDebug("Api", "Url : " + builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a VIP key for the given email and passes the raw string response to the listener.
     * afterlogin is always true, and using_branch_activation is added only when isKeyFromBranchIO
     * is set.
     */
    public static void hitNewKeyApi(Context context, String email, String vipKey, boolean isKeyFromBranchIO, VolleyRequestListener requestListener) {
        try {
            Map<String, String> params = new HashMap<>();
            ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(context, params);
            // language and wlcompany repeat values the common helpers already put, so each key
            // keeps a single entry.
            params.put("language", AppPreferences.getSystemLanguage(context));
            params.put("wlcompany", "ACG");
            params.put("email", email);
            params.put("key", vipKey);

            if (isKeyFromBranchIO)
                params.put("using_branch_activation", "true");
            params.put("afterlogin", "true");

            EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, WebservicesLinks.getValidationLink(), params, true, requestListener);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Requests offer information for a merchant and offer pair, with the raw string response
     * passed to the listener. The ids are appended before the common fields.
     */
    public static void hitOfferEnglishInfoApi(long merchantId, long offerId, VolleyRequestListener requestListener) {
        String private_group_url = WebservicesLinks.getOfferEnglishInfo();
        Uri.Builder builder = Uri.parse(private_group_url).buildUpon();
        builder.appendQueryParameter("merchant_id", merchantId + "");
        builder.appendQueryParameter("offer_id", offerId + "");
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        EntertainerRequestManager.volleyPostStringRequest(AppClass.getContext(), Request.Method.POST, builder.toString(), new HashMap<String, String>(), true,
                requestListener);
        ELog.logDebug("Api", "Url : " + builder.toString());

    }

    /**
     * GET through the no-redirect variant, parsed into ModelOutletTAInfo. No common fields are
     * added; the builder only parses the link and turns it back into text.
     */
    public static void hitOutletTripAdvisorInfo(String outletId, VolleyRequestListener requestListener) {
        String tripAdvUrl = WebservicesLinks.getGetOutletTripAdvInfo(outletId);
        Uri.Builder uriBuilder = Uri.parse(tripAdvUrl).buildUpon();

        //Request Call
        EntertainerRequestManager.volleyGetGsonRequesNoRediract(AppClass.getContext(), ModelOutletTAInfo.class, uriBuilder.toString(),
                requestListener);

        ELog.logDebug("Api", "Url : " + uriBuilder.toString());

    }

    /**
     * Loads outlets for the map view, always with sort=default, parsed into ModelOutletsApiResult.
     */
    public static void hitOutletsMapApi(boolean isNotNearMe, double latitude, double longitude, String categoryName, List<ModelFilterOptionsItem> mSelectedFilterslist, ModelOffersTab offersTab,
                                        String limitStr, String offsetStr, String radius, VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getOutletsAllLink();
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();

        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        uriBuilder.appendQueryParameter("sort", "default");

        // When isNotNearMe is true, the given coordinates are sent. Otherwise the request carries
        // no lat or lng at all.
        if (isNotNearMe) {
            uriBuilder.appendQueryParameter("lat", "" + latitude);
            uriBuilder.appendQueryParameter("lng", "" + longitude);
        }

        // Tab params are copied in the same way as in doOutletsCall.
        if (offersTab != null && offersTab.getParams() != null) {
            for (Map.Entry<String, String> paramEntry : offersTab.getParams().entrySet()) {
                uriBuilder.appendQueryParameter(paramEntry.getKey(), String.valueOf(paramEntry.getValue()));
            }
        }
        JSONObject filterObject = getFiltersJSON(mSelectedFilterslist);
        uriBuilder.appendQueryParameter("category", categoryName);
        uriBuilder.appendQueryParameter("limit", "" + limitStr);
        uriBuilder.appendQueryParameter("offset", "" + offsetStr);
        // Concatenating with "" turns a null radius, limit or offset into the text null.
        uriBuilder.appendQueryParameter("radius", "" + radius);
        // The tag is OutletsMapController's class name, not a section type.
        EntertainerRequestManager.volleyPostGsonRequestWithTag(AppClass.getContext(), OutletsMapController.class.getName(), ModelOutletsApiResult.class,
                uriBuilder.toString(), new
                        HashMap<>(), true, filterObject, requestListener);

        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Loads outlets with shared offers (isshared=true, redeemability=All), using the same sort and
     * location choice as doOutletsCall.
     */
    public static void hitPingedOfferOutlets(String limitStr, String offsetStr, VolleyRequestListener requestListener) {
        boolean isNearMeOrderSelected = LoginUserInfo.isNearMeOrderCatSelected(AppClass.getContext());
        boolean isAlphaOrderSelected = LoginUserInfo.isAlphaOrderCatSelected(AppClass.getContext());
        String apiName = WebservicesLinks.getOutletsAllLink();

        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        String latitude = AppPreferences.getDeviceLatitude(AppClass.getContext());
        String longitude = AppPreferences.getDeviceLongitude(AppClass.getContext());
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(AppClass.getContext());
        // With alpha selected and location on, this gives sort=alpha plus coordinates. With
        // location off, it falls back to sort=alpha with no coordinates.
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearMeOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }
        uriBuilder.appendQueryParameter("isshared", "true");
        uriBuilder.appendQueryParameter("redeemability", "All");
        uriBuilder.appendQueryParameter("limit", "" + limitStr);
        uriBuilder.appendQueryParameter("offset", "" + offsetStr);
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelOutletsApiResult.class, uriBuilder.toString(), new HashMap<String, String>(), true,
                requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }


    /**
     * Loads product details, parsed into ModelProductDetailResponce. mProductItem's id wins;
     * productId is used only when the item is null.
     */
    public static void hitProductDetailApi(ModelProductsApiResult.Product mProductItem, String productId, VolleyRequestListener requestListener) {
        String productDetailLink = WebservicesLinks.getProductDetail();
        try {
            Uri.Builder builder = Uri.parse(productDetailLink).buildUpon();
            setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
            if (mProductItem != null) {
                builder.appendQueryParameter("product_id", "" + mProductItem.getId());
            } else {
                builder.appendQueryParameter("product_id", productId);
            }

            EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelProductDetailResponce.class, builder.toString(), new HashMap<String,
                    String>(), true, requestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored user's profile, parsed into ModelUserProfileResponce. The user id is part
     * of the path built by WebservicesLinks.getProfileInfo.
     */
    public static void hitProfileInfoApi(VolleyRequestListener requestListener) {
        String profileLink = WebservicesLinks.getProfileInfo(LoginUserInfo.getUserID(AppClass.getContext()));
        Uri.Builder builder = Uri.parse(profileLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        ELog.logDebug("Api", builder.toString());
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelUserProfileResponce.class, builder.toString(), new HashMap<String, String>()
                , true, requestListener);
    }

    /**
     * Posts quiz answers as one answers field. It builds a JSONRequest and adds it straight to the
     * app's Volley queue, bypassing EntertainerRequestManager, so the plain JSON listeners receive
     * the result.
     */
    public static void hitQuizAnswerRestApi(String selectedOptions, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(AppClass.getContext(), params);
        params.put("answers", selectedOptions);
        JSONRequest jsonObjRequest = new
                JSONRequest(Request.Method.POST, WebservicesLinks.getQuizAnwsers(), params, listener, errorListener);
        // Add the request to the queue
        AppClass.getVolleyRequestQueue().add(jsonObjRequest);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getQuizAnwsers() + " Params:" + params.toString());

    }

    /**
     * Fetches survey questions with a GET. The stored location id and system language go into the
     * URL through WebservicesLinks, and the request has no body fields.
     */
    public static void hitQuizRestApi(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String countryId = LoginUserInfo.getUserLocationID(AppClass.getContext());
        String url = WebservicesLinks.getServayQuestion(countryId, AppPreferences.getSystemLanguage(AppClass.getContext()));
        JSONRequest jsonObjRequest = new JSONRequest(Request.Method.GET, url,
                null, listener, errorListener);
        // Add the request to the queue
        AppClass.getVolleyRequestQueue().add(jsonObjRequest);
        ELog.logDebug("Api", "Url : " + url);
    }

    /**
     * Loads offers shared with the user, parsed into ModelReceivedOffersApiResult. The activity
     * supplies the context for the fields and the request.
     */
    public static void hitReceivedSharedOffersApi(Activity activity, VolleyRequestListener requestListener) {
        try {
            String revSharedUrl = WebservicesLinks.getReceivedSharedOffers();
            Uri.Builder uriBuilder = Uri.parse(revSharedUrl).buildUpon();
            setApiCommonGetParamsSystemLanguage(activity, uriBuilder);
            //Hit Receive shared offers
            //Request Call
            EntertainerRequestManager.volleyPostGsonRequest(activity, ModelReceivedOffersApiResult.class, uriBuilder.toString(), new HashMap<String, String>(),
                    true, requestListener);

            ELog.logDebug("Api", "Url : " + uriBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches recent reviews for an outlet through the NonSSLClient string variant. The outlet id
     * is only in the URL, and no common fields are added.
     */
    public static void hitRecentReviewsApi(String selectedOutlet, VolleyRequestListener requestListener) {
        try {
            String recentReviewLink = WebservicesLinks.getGetRecentReviewsUrl(selectedOutlet);
            //Request Call
            EntertainerRequestManager.volleyPostStringRequestNonSSLClient(AppClass.getContext(), Request.Method.POST, recentReviewLink, new HashMap<String,
                    String>(), true, requestListener);
            ELog.logDebug("Api", "Url : " + recentReviewLink);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a redemption built by the caller. The caller's map is changed in place: device_model
     * and device_language are added when it is non-null.
     */
    public static void hitRedeemOfferApi(Map<String, String> params, boolean isNoRedirect, VolleyRequestListener requestListener) {
        if (params != null) {
            params.put("device_model", getDeviceModel());
            params.put("device_language", AppPreferences.getSystemLanguage(AppClass.getContext()));
        }
        // The query is joined by string concatenation, so language and version are not
        // URL-encoded.
        String url = WebservicesLinks.getRedeemOffer() + "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + "&app_version=" +
                EUtils.getVersionName();
        if (isNoRedirect) {
            // 20000 ms is a 20-second timeout. It is used only on the no-redirect path; the other
            // path relies on the default request settings.
            int DEFAULT_TIMEOUT = 20000;
            EntertainerRequestManager.volleyPostGsonRequestNoRedirect(AppClass.getContext(), DEFAULT_TIMEOUT, ModelRedeemptionResponce.class, url, params,
                    true, requestListener);
        } else
            EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelRedeemptionResponce.class, url, params, true, requestListener);
        ELog.logDebug("Api", url);
    }

    /**
     * Syncs a batch of stored redemptions in one POST, with the raw string response passed to the
     * listener. The list must be non-null.
     */
    public static void hitRedeemtionSyncApi(List<ModelRedeemptionValues> mReedemOffersList, VolleyRequestListener requestListener) {
        String language = AppPreferences.getSystemLanguage(AppClass.getContext());
        String apiName = WebservicesLinks.getRedeemptionsSync(language);
        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(AppClass.getContext(), params);
        // Each item gets its own index, so two items give offer_id[0] and offer_id[1],
        // outlet_id[0] and outlet_id[1], and so on. An empty list sends only the common and device
        // fields.
        for (int i = 0; i < mReedemOffersList.size(); i++) {
            params.put("offer_id[" + i + "]", mReedemOffersList.get(i).getOffer_id());
            params.put("outlet_id[" + i + "]", mReedemOffersList.get(i).getOutlet_id());
            params.put("merchant_id[" + i + "]", mReedemOffersList.get(i).getMerchant_id());
            params.put("quantity[" + i + "]", mReedemOffersList.get(i).getQuantity());
            params.put("is_shared[" + i + "]", mReedemOffersList.get(i).getIsshared());
            // A missing longitude or latitude is sent as an empty string, so every index carries
            // both keys.
            if (mReedemOffersList.get(i).getLng() != null)
                params.put("longitude[" + i + "]", mReedemOffersList.get(i).getLng());
            else
                params.put("longitude[" + i + "]", "");

            if (mReedemOffersList.get(i).getLat() != null)
                params.put("latitude[" + i + "]", mReedemOffersList.get(i).getLat());
            else
                params.put("latitude[" + i + "]", "");

            params.put("redemption_code[" + i + "]", mReedemOffersList.get(i).getRedeemption_ref_no());
            params.put("transaction_id[" + i + "]", mReedemOffersList.get(i).getTransaction_id());
            params.put("product_id[" + i + "]", mReedemOffersList.get(i).getProduct_id());
            params.put("time_zone[" + i + "]", mReedemOffersList.get(i).getTime_zone());
            params.put("redemption_time[" + i + "]", mReedemOffersList.get(i).getRedemption_time());
        }
        // The device fields are added once for the whole batch, not per item.
        params.put("device_model", getDeviceModel());
        params.put("device_language", language);
        EntertainerRequestManager.volleyPostStringRequest(AppClass.getContext(), Request.Method.POST, apiName, params, true, requestListener);
        ELog.logDebug("Api", "Url : " + apiName + " Params:" + params.toString());
    }

    /**
     * Loads the redemption summary, grouped by month when a filter is applied and by year
     * otherwise.
     */
    public static void hitRedemptionSummeryApi(boolean isFilterApplied, VolleyRequestListener requestListener) {
        String apiRedemptionSummary = WebservicesLinks.getApiRedemptionSummary();
        Uri.Builder builder = Uri.parse(apiRedemptionSummary).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), builder);
        if (isFilterApplied) {
            builder.appendQueryParameter("summary_type", "by_month");
        } else {
            builder.appendQueryParameter("summary_type", "by_year");
        }
        ELog.logDebug("Api", "RedemptionSummery Api" + builder.toString());
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelRedemptionSummeryResponse.class, builder.toString(), new HashMap<String, String>(), true,
                requestListener);

    }

    /**
     * Asks the server to send a verification SMS, parsed into ModelSendVerificationSMSResponse.
     * The phone number is joined the same way as in hitCodeConfirmationRequest.
     */
    public static void hitSMSCodeRequest(Context context, String countryCode, String phoneNumberStr, VolleyRequestListener requestListener) {
        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(context, params);
        params.put("phone_number", String.format(Locale.ENGLISH, "%s%s", countryCode, phoneNumberStr));
        params.put("email", LoginUserInfo.getUserEmail(context));
        EntertainerRequestManager.volleyPostGsonRequest(context, ModelSendVerificationSMSResponse.class, WebservicesLinks.getSendVerificationCodeUrl(),
                params, true, requestListener);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getSendVerificationCodeUrl() + " Params:" + params.toString());
    }

    /**
     * Searches outlets with a free-text segment. Sorting and location follow the flags passed in,
     * not the stored preferences.
     */
    public static void hitSearchAllOffersOutletsApi(boolean isAlphaOrderSelected, boolean isNearMeOrderSelected, String categoryStr, int limit,
                                                    int offset, String fromWhere, String queryText, VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getOutletsAllLink();

        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();

        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        String latitude = AppPreferences.getDeviceLatitude(AppClass.getContext());
        String longitude = AppPreferences.getDeviceLongitude(AppClass.getContext());
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(AppClass.getContext());
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearMeOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }
        // A null category leaves the key out here, unlike doOutletsCall.
        if (categoryStr != null)
            uriBuilder.appendQueryParameter("category", categoryStr);
        uriBuilder.appendQueryParameter("limit", "" + limit);
        uriBuilder.appendQueryParameter("offset", "" + offset);
        // is_more_sa=true is added only when fromWhere is exactly MoreSAOffers.
        if (fromWhere != null && fromWhere.equals("MoreSAOffers")) {
            uriBuilder.appendQueryParameter("is_more_sa", "true");
        }
        // The text is trimmed and appended as-is after an ampersand, with only spaces and
        // ampersands escaped. For example, "query=two words " becomes "&query=two%20words". A null
        // text sends the plain builder URL.
        if (queryText != null) {
            queryText = queryText.trim();
            queryText = queryText.replace(" ", "%20");
            queryText = queryText.replace("&", "%26");
            queryText = String.format(Locale.ENGLISH, "%s&%s", uriBuilder.toString(), queryText);
        } else {
            queryText = uriBuilder.toString();
        }
        ELog.logDebug("Api", "Url : " + queryText);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelOutletsApiResult.class, queryText, new HashMap<String, String>(), true,
                requestListener);
    }

    /**
     * Same search without the is_more_sa branch. The category is always appended and the text is
     * always added.
     */
    public static void hitSearchOffersOutletWithoutMoreSa(boolean isAlphaOrderSelected, boolean isNearMeOrderSelected, String mCategoryName, int limit,
                                                          int offset, String queryText, VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getOutletsAllLink();

        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        String latitude = AppPreferences.getDeviceLatitude(AppClass.getContext());
        String longitude = AppPreferences.getDeviceLongitude(AppClass.getContext());
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(AppClass.getContext());
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearMeOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }
        uriBuilder.appendQueryParameter("category", mCategoryName);
        uriBuilder.appendQueryParameter("limit", "" + limit);
        uriBuilder.appendQueryParameter("offset", "" + offset);

        // queryText must be non-null, because trim is called without a check.
        queryText = queryText.trim();
        queryText = queryText.replace(" ", "%20");
        queryText = queryText.replace("&", "%26");

        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelOutletsApiResult.class, uriBuilder.toString() + "&" + queryText,
                new HashMap<String, String>(), true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString() + "&" + queryText);

    }

    /**
     * Searches outlets by name with query_type=name. The query value goes through the builder, so
     * the builder encodes it instead of the code escaping it by hand.
     */
    public static void hitSearchOutletKeywordAlphabaticalyApi(boolean isAlphaOrderSelected, boolean isNearMeOrderSelected, String queryText, int limit
            , int offset, VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getOutletsAllLink();
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        String latitude = AppPreferences.getDeviceLatitude(AppClass.getContext());
        String longitude = AppPreferences.getDeviceLongitude(AppClass.getContext());
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(AppClass.getContext());
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearMeOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }
        uriBuilder.appendQueryParameter("query", queryText);
        uriBuilder.appendQueryParameter("query_type", "name");

        // This adds a further sort value taken from the stored alpha preference, on top of the one
        // chosen from the flags above.
        if (LoginUserInfo.isAlphaOrderCatSelected(AppClass.getContext()))
            uriBuilder.appendQueryParameter("sort", "alpha");
        else
            uriBuilder.appendQueryParameter("sort", "default");

        uriBuilder.appendQueryParameter("limit", "" + limit);
        uriBuilder.appendQueryParameter("offset", "" + offset);
        //Hit hitSearchOutletKeywordAlphabaticalyApi"
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelOutletsApiResult.class, uriBuilder.toString(), new HashMap<String, String>()
                , true, requestListener);

        ELog.logDebug("Api", "Url : " + uriBuilder.toString());

    }

    /**
     * Searches outlets by name, with the filters as JSON and a caller-chosen tag for the request.
     */
    public static void hitSearchOutletsApi(Context context, String tag, boolean isAlphaOrderSelected, boolean isNearMeOrderSelected, List<ModelFilterOptionsItem>
            mSelectedFilterslist, String categoryStr, String queryText, String limitStr, String offsetStr, VolleyRequestListener requestListener) {
        String url = WebservicesLinks.getOutletsAllLink();
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        setApiCommonGetParamsSystemLanguage(context, uriBuilder);
        String latitude = AppPreferences.getDeviceLatitude(context);
        String longitude = AppPreferences.getDeviceLongitude(context);
        boolean isLocationEnabled = LocationAdaptorDetector.getLocationGPSNetworkEnabilty(context);
        if (isAlphaOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "alpha");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else if (isNearMeOrderSelected && isLocationEnabled) {
            uriBuilder.appendQueryParameter("sort", "default");
            uriBuilder.appendQueryParameter("lat", latitude);
            uriBuilder.appendQueryParameter("lng", longitude);
        } else {
            uriBuilder.appendQueryParameter("sort", "alpha");
        }

        // Filters are converted before the query fields are appended. A null result sends no
        // filter JSON.
        JSONObject filterObject = getFiltersJSON(mSelectedFilterslist);
        if (categoryStr != null) {
            uriBuilder.appendQueryParameter("category", categoryStr);
        }
        uriBuilder.appendQueryParameter("query", queryText);
        uriBuilder.appendQueryParameter("query_type", "name");
        uriBuilder.appendQueryParameter("limit", "" + limitStr);
        uriBuilder.appendQueryParameter("offset", "" + offsetStr);
        EntertainerRequestManager.volleyPostGsonRequestWithTag(context, tag, ModelOutletsApiResult.class, uriBuilder.toString(), new HashMap<String, String
                >(), true, filterObject, requestListener);
        ELog.logDebug("Api", "Url :" + uriBuilder.toString());
    }

    /**
     * Loads offers the user has shared, parsed with the same ModelReceivedOffersApiResult type as
     * received offers. Only the base link is logged.
     */
    public static void hitSentSharedOffersApi(Activity activity, VolleyRequestListener requestListener) {
        try {
            String sentSharedOffers = WebservicesLinks.getSentSharedOffers();
            Uri.Builder uriBuilder = Uri.parse(sentSharedOffers).buildUpon();
            setApiCommonGetParamsSystemLanguage(activity, uriBuilder);
            //Hit sent shared offers
            EntertainerRequestManager.volleyPostGsonRequest(activity, ModelReceivedOffersApiResult.class, uriBuilder.toString(), new HashMap<String, String>(),
                    true, requestListener);

            ELog.logDebug("Api", "Url : " + sentSharedOffers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a single outlet by id through the same outlets endpoint, parsed into
     * ModelOutletsApiResult.
     */
    public static void hitSingleOutletApi(String outletIdStr, VolleyRequestListener requestListener) {
        String apiName = WebservicesLinks.getOutletsAllLink();
        Uri.Builder uriBuilder = Uri.parse(apiName).buildUpon();
        setApiCommonGetParamsSystemLanguage(AppClass.getContext(), uriBuilder);
        uriBuilder.appendQueryParameter("outlet_id", outletIdStr);
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelOutletsApiResult.class, uriBuilder.toString(), new HashMap<String, String>()
                , true, requestListener);
    }

    /**
     * Posts the common fields to the feeder endpoint and passes the raw string response to the
     * listener.
     */
    public static void hitSyncAppBoyDataApi(VolleyRequestListener requestListener) {

        String userId = LoginUserInfo.getUserID(AppClass.getContext());
        // With no stored user id the method returns at once and the listener is not called.
        if (userId == null)
            return;

        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(AppClass.getContext(), params);
        //Send Api Call
        EntertainerRequestManager.volleyPostStringRequest(AppClass.getContext(), Request.Method.POST, WebservicesLinks.getAppBoyFeeders(), params, true,
                requestListener);
    }

    /**
     * Loads travel countries from the countries endpoint, parsed into ModelTravelCountriesResult.
     */
    public static void hitTravelApi(VolleyRequestListener requestListener) {
        String apiLink = WebservicesLinks.getCountries();
        Uri.Builder uriBuilder = Uri.parse(apiLink).buildUpon();
        setCommonGetParams(AppClass.getContext(), uriBuilder);
        //Hit hitTravelApi"
        uriBuilder.appendQueryParameter("language", AppPreferences.getSystemLanguage(AppClass.getContext()));
        uriBuilder.appendQueryParameter("istravel", "true");
        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), ModelTravelCountriesResult.class, uriBuilder.toString(), new HashMap<String, String>(),
                true, requestListener);
        ELog.logDebug("Api", "Url : " + uriBuilder.toString());
    }

    /**
     * Loads tutorial content, parsed into TutorialApiResponse. It adds the device id and language
     * after the common fields.
     */
    public static void hitTutorialApiCall(Context context, VolleyRequestListener requestListener) {
        String getTutorialUrl = WebservicesLinks.getTutorialUrl();
        Uri.Builder builder = Uri.parse(getTutorialUrl).buildUpon();
        setCommonGetParams(AppClass.getContext(), builder);
        builder.appendQueryParameter("device_key", getDeviceUDID(context));
        builder.appendQueryParameter("language", AppPreferences.getSystemLanguage(context));

        //Request Call
        EntertainerRequestManager.volleyPostGsonRequest(AppClass.getContext(), TutorialApiResponse.class, builder.toString(), new HashMap<String, String>(),
                true, requestListener);

    }

    /**
     * Posts the friend id to remove, parsed into ModelUnfriendResponse. Any exception while
     * building is printed and no request is sent.
     */
    public static void hitUnfriendApi(Context context, String friendID, VolleyRequestListener requestListener) {

        try {
            Map<String, String> params = new HashMap<String, String>();
            ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(context, params);
            params.put("friend_id", friendID);

            String unfriendApi = WebservicesLinks.getUnFriends();
            EntertainerRequestManager.volleyPostGsonRequest(context, ModelUnfriendResponse.class, unfriendApi, params, true, requestListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored system language to the server in the query string. The body is empty and
     * the raw string response goes to the listener.
     */
    public static void hitUpdateUserLanguageApi(Context context, VolleyRequestListener requestListener) {
        String apiLink = WebservicesLinks.getUpdateUserLanguage();
        Uri.Builder uriBuilder = Uri.parse(apiLink).buildUpon();
        setApiCommonGetParamsSystemLanguage(context, uriBuilder);

        EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, uriBuilder.toString(), new HashMap<String, String>(), true, requestListener);

        ELog.logDebug("Api", "Url : " + apiLink);
    }

    /**
     * Posts an email and key pair for validation, parsed into ValidationModel. The endpoint is the
     * same one hitNewKeyApi uses, but without afterlogin.
     */
    public static void hitValidationKeyApi(Context context, String email, String userCodeKey, VolleyRequestListener requestListener) {
        try {
            String validateLink = WebservicesLinks.getValidationLink();
            Map<String, String> params = new HashMap<String, String>();
            ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(context, params);
            params.put("email", email);
            params.put("key", userCodeKey);
            //Request Call
            EntertainerRequestManager.volleyPostGsonRequest(context, ValidationModel.class, validateLink, params, true, requestListener);
            ELog.logDebug("Api", validateLink);
            ELog.logDebug("Api", "params : " + params.toString());
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Posts only the common fields, parsed into ModelVerificationStateChangeResponse.
     */
    public static void hitVerificationStateChangeRequest(Context context, VolleyRequestListener requestListener) {
        Map<String, String> params = new HashMap<String, String>();
        setApiCommonPostParmsWithSystmLanguage(context, params);
        EntertainerRequestManager.volleyPostGsonRequest(context, ModelVerificationStateChangeResponse.class, WebservicesLinks
                .getVerificationStateUpdateUrl(), params, true, requestListener);
        ELog.logDebug("Api", "Url : " + WebservicesLinks.getVerificationStateUpdateUrl() + " Params:" + params.toString());

    }

    /**
     * Shares offers with a friend by email, with the raw string response passed to the listener.
     * Any exception while building is printed and no request is sent.
     */
    public static void makeShareOffersRequest(Activity activity, String friendEmail, HashMap<Long, Integer> shareOffersList, VolleyRequestListener
            requestListener) {
        try {

            Map<String, String> shareOffersParam = new HashMap<String, String>();
            ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(activity, shareOffersParam);
            // customer_id is set again from the activity's stored user id, after the common
            // fields.
            shareOffersParam.put("customer_id", LoginUserInfo.getUserID(activity));
            // This adds one offer_id[n] field per unit of quantity, as described at
            // getShareOffersIDsValues.
            getShareOffersIDsValues(shareOffersList, shareOffersParam);
            shareOffersParam.put("email", friendEmail);
            //Hit Send Share offers Request

            //Request Call
            EntertainerRequestManager.volleyPostStringRequest(activity, Request.Method.POST, WebservicesLinks.getSendShareOffers(), shareOffersParam, true,
                    requestListener);

            ELog.logDebug("Api", "Url : " + WebservicesLinks.getSendShareOffers() + " Params:" + shareOffersParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a VIP key for the stored user, parsed into ModelVipKeyApiResult.
     */
    public static void makeVipkeyCall(Context context, boolean cheersEarningOptIn, String vipKey, VolleyRequestListener requestListener) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            setApiCommonPostParmsWithSystmLanguage(context, params);
            params.put("customer_id", LoginUserInfo.getUserID(context));
            params.put("vip_key", vipKey);

            // is_cheers_condition_agreed=1 is sent only on opt-in. Without opt-in the key is
            // absent rather than 0.
            if (cheersEarningOptIn) {
                params.put("is_cheers_condition_agreed", "1");
            }

            String apiName = WebservicesLinks.getVIPValidate();

            String language = AppPreferences.getSystemLanguage(context);
            //Request Call
            EntertainerRequestManager.volleyPostGsonRequest(context, ModelVipKeyApiResult.class, apiName + "?language=" + language, params, true, requestListener);
            ELog.logDebug("Api", "Url : " + WebservicesLinks.getVIPValidate() + " Params:" + params.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both cached credentials, so the next getApiUserBasicCred call decrypts them again.
     */
    static void resetBasicAuth() {
        apiUser = null;
        apiUserPass = null;
    }

    /**
     * Appends language, when stored, and then all common GET fields. GET callers that need
     * language use this instead of setCommonGetParams.
     */
    private static void setApiCommonGetParamsSystemLanguage(Context context, Uri.Builder uriBuilder) {
        String language = AppPreferences.getSystemLanguage(context);
        if (language != null) {
            uriBuilder.appendQueryParameter("language", language);
        }
        setCommonGetParams(context, uriBuilder);
    }

    /**
     * Adds only the session fields to a form map. When LoginUserInfo has stored common params,
     * every entry is copied as text. Otherwise the stored session token and user id are added when
     * present, along with the fixed sid field.
     */
    public static void setApiCommonParamsFromResponce(Context context, Map<String, String> params) {
        Map<String, Object> mUserSessionTokenDetails = LoginUserInfo.getCommonApisParams(context);

        if (mUserSessionTokenDetails == null || mUserSessionTokenDetails.size() == 0) {
            String userId = LoginUserInfo.getUserID(context);
            String sessionToken = LoginUserInfo.getSessionToken(context);

            if (sessionToken != null) {
                params.put("session_token", sessionToken);
            }
            if (userId != null) {
                params.put("__i", userId);
            }
            params.put(" __sid", "0");
        } else {
            for (Map.Entry<String, Object> entry : mUserSessionTokenDetails.entrySet()) {
                // String.valueOf writes a null stored value as the text null.
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * List-based version of the POST common fields, for callers that build UrlConnectionFromField
     * lists. Because a list only grows, repeated names appear as separate entries instead of
     * overwriting each other.
     */
    public static void setApiCommonParamsWithSystemLanguage(Activity act, List<UrlConnectionFromField> params) {
        String currencyCode = LoginUserInfo.getCurrencyCode(act);
        String userLocationId = LoginUserInfo.getUserLocationID(act);
        String userId = LoginUserInfo.getUserID(act);
        String appVersion = EUtils.getVersionName();


        String language = AppPreferences.getSystemLanguage(act);
        if (language != null) {
            params.add(new UrlConnectionFromField("language", language));
        }
        if (currencyCode != null) {
            params.add(new UrlConnectionFromField("currency", currencyCode));
        }
        // An empty location id is treated like a missing one and left out.
        if (userLocationId != null && !userLocationId.equals("")) {
            params.add(new UrlConnectionFromField("location_id", userLocationId));
        }
        if (userId != null) {
            params.add(new UrlConnectionFromField("user_id", userId));
            params.add(new UrlConnectionFromField("customer_id", userId));
        }
        if (appVersion != null)
            params.add(new UrlConnectionFromField("app_version", appVersion));
        params.add(new UrlConnectionFromField("company", "ACG"));
        params.add(new UrlConnectionFromField("__platform", "android"));
        params.add(new UrlConnectionFromField("wlcompany", "ACG"));
        params.add(new UrlConnectionFromField("platform", "android"));
        params.add(new UrlConnectionFromField("device_os", "android"));
        // build_no is the fixed text 40 here, as in the Map and Uri versions.
        params.add(new UrlConnectionFromField("build_no", String.valueOf(40)));

        String cheersRuleToShow = LoginUserInfo.getUserCheerRule(LoginUserInfo.getUserID(AppClass.getContext()));
        if (cheersRuleToShow != null)
            params.add(new UrlConnectionFromField("user_include_cheers", cheersRuleToShow));

        // Stored session params, when present, replace the token, user and sid fallback entirely.
        Map<String, Object> mUserSessionTokenDetails = LoginUserInfo.getCommonApisParams(act);

        if (mUserSessionTokenDetails == null || mUserSessionTokenDetails.size() == 0) {
            String sessionToken = LoginUserInfo.getSessionToken(act);
            if (sessionToken != null) {
                params.add(new UrlConnectionFromField("session_token", sessionToken));
            }
            if (userId != null) {
                params.add(new UrlConnectionFromField("__i", userId));
            }
            params.add(new UrlConnectionFromField("__sid", "0"));
        } else {
            for (Map.Entry<String, Object> entry : mUserSessionTokenDetails.entrySet()) {
                params.add(new UrlConnectionFromField(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }

    }

    /**
     * Core POST field set shared by most form calls. Fields the caller puts afterwards overwrite
     * these, and stored session params copied at the end overwrite any earlier key with the same
     * name.
     */
    private static void setApiCommonPostParms(Context context, Map<String, String> params) {
        String currencyCode = LoginUserInfo.getCurrencyCode(context);
        String userLocationId = LoginUserInfo.getUserLocationID(context);
        String userId = LoginUserInfo.getUserID(context);
        String appVersion = EUtils.getVersionName();
        if (currencyCode != null) {
            params.put("currency", currencyCode);
        }
        // An empty location id is skipped, so location_id is sent only with a real value.
        if (userLocationId != null && !userLocationId.equals("")) {
            params.put("location_id", userLocationId);
        }

        // The user id is sent twice, as user_id and customer_id.
        if (userId != null) {
            params.put("user_id", userId);
            params.put("customer_id", userId);
        }
        if (appVersion != null) {
            params.put("app_version", appVersion);
        }
        params.put("build_no", String.valueOf(40));
        params.put("__platform", "android");
        params.put("platform", "android");
        params.put("device_os", "android");
        params.put("wlcompany", "ACG");
        params.put("company", "ACG");
        // The cheers rule is looked up by the application context's user id, not the given
        // context. It is added only when non-null.
        String cheersRuleToShow = LoginUserInfo.getUserCheerRule(LoginUserInfo.getUserID(AppClass.getContext()));
        if (cheersRuleToShow != null)
            params.put("user_include_cheers", cheersRuleToShow);

        Map<String, Object> mUserSessionTokenDetails = LoginUserInfo.getCommonApisParams(context);
        // Without stored session params, the fallback sends session_token and __i when known, plus
        // a fixed sid of 0.
        if (mUserSessionTokenDetails == null || mUserSessionTokenDetails.size() == 0) {

            String sessionToken = LoginUserInfo.getSessionToken(context);

            if (sessionToken != null) {
                params.put("session_token", sessionToken);
            }
            if (userId != null) {
                params.put("__i", userId);
            }
            params.put(" __sid", "0");
        } else {
            for (Map.Entry<String, Object> entry : mUserSessionTokenDetails.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * Puts language first and then the common fields. Neither helper writes language again, so the
     * stored system language stays.
     */
    public static void setApiCommonPostParmsWithSystmLanguage(Context context, Map<String, String> params) {
        String language = AppPreferences.getSystemLanguage(context);
        if (language != null) {
            params.put("language", language);
        }
        setApiCommonPostParms(context, params);
    }

    /**
     * GET version of the common field set. Values are appended to the builder, so a caller that
     * appends the same name later adds a second entry instead of replacing the first.
     */
    private static void setCommonGetParams(Context context, Uri.Builder uriBuilder) {

        String currencyCode = LoginUserInfo.getCurrencyCode(context);
        String userLocationId = LoginUserInfo.getUserLocationID(context);
        String userId = LoginUserInfo.getUserID(context);
        String appVersion = EUtils.getVersionName();


        if (currencyCode != null) {
            uriBuilder.appendQueryParameter("currency", currencyCode);
        }

        // Same empty and null rules as the POST version: location_id only when non-empty, and
        // user_id and customer_id only when a user id is stored.
        if (userLocationId != null && !userLocationId.equals("")) {
            uriBuilder.appendQueryParameter("location_id", userLocationId);
        }

        if (userId != null) {
            uriBuilder.appendQueryParameter("user_id", userId);
            uriBuilder.appendQueryParameter("customer_id", userId);
        }

        if (appVersion != null)
            uriBuilder.appendQueryParameter("app_version", appVersion);
        uriBuilder.appendQueryParameter("company", "ACG");
        uriBuilder.appendQueryParameter("wlcompany", "ACG");
        uriBuilder.appendQueryParameter("build_no", String.valueOf(40));
        uriBuilder.appendQueryParameter("__platform", "android");
        uriBuilder.appendQueryParameter("platform", "android");
        uriBuilder.appendQueryParameter("device_os", "android");

        String cheersRuleToShow = LoginUserInfo.getUserCheerRule(LoginUserInfo.getUserID(AppClass.getContext()));
        if (cheersRuleToShow != null)
            uriBuilder.appendQueryParameter("user_include_cheers", cheersRuleToShow);

        // Stored session params, when present, replace the token, user and sid fallback. Each
        // value is appended as text.
        Map<String, Object> mUserSessionTokenDetails = LoginUserInfo.getCommonApisParams(context);

        if (mUserSessionTokenDetails == null || mUserSessionTokenDetails.size() == 0) {
            String sessionToken = LoginUserInfo.getSessionToken(context);

            if (sessionToken != null) {
                uriBuilder.appendQueryParameter("session_token", sessionToken);
            }
            if (userId != null) {
                uriBuilder.appendQueryParameter("__i", userId);

            }
            uriBuilder.appendQueryParameter(" __sid", "0");
        } else {
            for (Map.Entry<String, Object> entry : mUserSessionTokenDetails.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * Completes signup details for the stored user, with the raw string response passed to the
     * listener. Any exception while building is printed and no request is sent.
     */
    public static void updateSignupUserInfo(Context context, String currency, String dob, String nationality, String gender,
                                            VolleyRequestListener requestListener) {
        try {
            Map<String, String> params = new HashMap<>();
            setApiCommonPostParmsWithSystmLanguage(context, params);
            // The given currency overwrites the stored currency put by the common helper.
            params.put("currency", currency);
            if (nationality != null && !nationality.equals("")) {
                params.put("nationality", nationality);
            }
            // customer_id and user_profile are set only when a user id is stored and non-empty.
            if (!TextUtils.isEmpty(LoginUserInfo.getUserID(context))) {
                params.put("customer_id", LoginUserInfo.getUserID(context));
                params.put("user_profile", LoginUserInfo.getUserID(context));
            }
            //Push Notifications Selected
            params.put("push_notifications", "1");

            // Any non-null gender string is forwarded, and an empty date of birth is left out.
            if (gender != null) {
                params.put("gender", gender);
            }
            if (!TextUtils.isEmpty(dob)) {
                params.put("date_of_birth", dob);
            }
            // The language query is concatenated onto the user id before WebservicesLinks builds
            // the link, so it is part of the text passed in as the id.
            EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, WebservicesLinks.getUpdateUserInfo(LoginUserInfo
                    .getUserID(context) + "?language=" + AppPreferences.getSystemLanguage(context)), params, true, requestListener);
            ELog.logDebug("Api", "Url : " + WebservicesLinks.getUpdateUserInfo(LoginUserInfo.getUserID(context) + "?language=" + AppPreferences
                    .getSystemLanguage(context)) + " Params:" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates currency and date of birth for the stored user, with the raw string response passed
     * to the listener. The id fields are put even when the stored id is null.
     */
    public static void updateUserInfo(Context context, String currency, String dob, VolleyRequestListener requestListener) {
        try {
            Map<String, String> params = new HashMap<>();
            setApiCommonPostParmsWithSystmLanguage(context, params);
            params.put("currency", currency);
            params.put("customer_id", LoginUserInfo.getUserID(context));
            params.put("user_profile", LoginUserInfo.getUserID(context));

            if (dob != null && !dob.equals("")) {
                params.put("date_of_birth", dob);
            }

            EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, WebservicesLinks.getUpdateUserInfo(LoginUserInfo
                    .getUserID(context) + "?language=" + AppPreferences.getSystemLanguage(context)), params, true, requestListener);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the editable profile fields for the stored user, with the raw string response passed
     * to the listener. Optional text fields are sent only when non-empty, and the device fields
     * match those of login.
     */
    public static void updateUserMyInfo(Activity activity, String currencyCode, String mobileNumber, String country, String birthDate, String nationality,
                                        String address, String workAddress, boolean isPushNotificationChecked, boolean isDonotEmailChecked, String
                                                affiliateCode, VolleyRequestListener requestListener
    ) {
        try {

            Map<String, String> params = new HashMap<>();
            setApiCommonPostParmsWithSystmLanguage(activity, params);
            // The given currency and mobile number overwrite or add to the common fields whatever
            // their value.
            params.put("currency", currencyCode);
            params.put("mobile_phone", mobileNumber);
            params.put("customer_id", LoginUserInfo.getUserID(activity));
            params.put("user_profile", LoginUserInfo.getUserID(activity));
            params.put("device_os", "android");
            params.put("device_model", getDeviceModel());
            params.put("device_uid", getDeviceUDID(activity));
            params.put("device_key", getDeviceUDID(activity));
            String deviceUniqueToken = LoginUserInfo.getDeviceUniqueToken(activity);
            if (deviceUniqueToken != null) {
                params.put("device_install_token", deviceUniqueToken);
            }
            if (country != null && !country.equals("")) {
                params.put("country_of_residence", country);
            }
            if (address != null && !address.equals("")) {
                params.put("home_address", address);
            }

            if (birthDate != null && !birthDate.equals("")) {
                params.put("date_of_birth", birthDate);
            }
            if (workAddress != null && !workAddress.equals("")) {
                params.put("work_address", workAddress);
            }

            if (nationality != null && !nationality.equals("")) {
                params.put("nationality", nationality);
            }

            //Push Notifications Selected
            if (isPushNotificationChecked) {
                // Both preference flags are always sent, as 1 or 0.
                params.put("push_notifications", "1");
            } else {
                params.put("push_notifications", "0");
            }

            //Donot Email Selected
            if (isDonotEmailChecked) {
                params.put("do_not_email", "1");
            } else {
                params.put("do_not_email", "0");
            }
            //Refer a Firend

            if (affiliateCode != null && !affiliateCode.equals("")) {
                // affiliate_code is added only when non-empty.
                params.put("affiliate_code", affiliateCode);
            }


            EntertainerRequestManager.volleyPostStringRequest(activity, Request.Method.POST, WebservicesLinks.getUpdateUserInfo(LoginUserInfo
                    .getUserID(activity) + "?language=" + AppPreferences.getSystemLanguage(activity)), params, true, requestListener);
            ELog.logDebug("Api", "Url : " + WebservicesLinks.getUpdateUserInfo(LoginUserInfo.getUserID(activity) + "?language=" + AppPreferences
                    .getSystemLanguage(activity)) + " Params:" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean-gender version of updateSignupUserInfo.
     */
    public static void updateSignupUserInfo(final Context context, String currency, String dob, String nationality, boolean isMale, boolean isFemale, VolleyRequestListener
            requestListener) {
        try {
            Map<String, String> params = new HashMap<>();
            setApiCommonPostParmsWithSystmLanguage(context, params);
            params.put("currency", currency);
            if (nationality != null && !nationality.equals("")) {
                params.put("nationality", nationality);
            }
            params.put("customer_id", LoginUserInfo.getUserID(context));
            params.put("user_profile", LoginUserInfo.getUserID(context));
            //Push Notifications Selected
            params.put("push_notifications", "1");

            // Male wins when both flags are true. When neither is set, no gender key is sent.
            if (isMale) {
                params.put("gender", "Male");
            } else if (isFemale) {
                params.put("gender", "Female");
            }

            if (dob != null && !dob.equals("")) {
                params.put("date_of_birth", dob);
            }

            EntertainerRequestManager.volleyPostStringRequest(context, Request.Method.POST, WebservicesLinks.getUpdateUserInfo(LoginUserInfo
                    .getUserID(context) + "?language=" + AppPreferences.getSystemLanguage(context)), params, true, requestListener);

            ELog.logDebug("Api", "Url : " + WebservicesLinks.getUpdateUserInfo(LoginUserInfo.getUserID(context) + "?language=" + AppPreferences
                    .getSystemLanguage(context)) + " Params:" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
