/*
 * Runs home-screen tasks for one host Activity: asking for location access and reading the device
 * position, turning deep links into product, social, getaway or VIP key actions, and opening
 * dialogs for wallet, help, legal pages and account info. The location path goes
 * checkLocationPermission, then requestPermission, then the activity's forwarded
 * onRequestPermissionsResult, then startLocationService and updateGPSLocation. Each location
 * source in that path ends in updateLocationValue, which saves the coordinates or, when there are
 * none, falls back to checkLocationSettings. The fields locationManager, mFusedLocationClient,
 * alertLocationSettingDialog and dialogVipKey are kept between calls so later steps can reuse or
 * dismiss what earlier steps created. The host activity must pass its permission results to this
 * class, or location updates never start after the user grants access.
 */
package com.zalmefen.connect.homecontrolers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.engagement.controllers.FireBaseTokenController;
import com.engagement.interfaces.UserActionsListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.common.DemographicVerificationListener;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogGpsSetting;
import com.zalmefen.connect.dialoges.DialogLocationPermission;
import com.zalmefen.connect.dialoges.DialogRateEntertainer;
import com.zalmefen.connect.dialoges.WebViewDialogForCookies;
import com.zalmefen.connect.dialoges.WebviewDialog;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelGetAwayDeeplinkInfo;
import com.zalmefen.connect.moretabs.DialogVipKey;
import com.zalmefen.connect.moretabs.MyInfoDialog;
import com.zalmefen.connect.moretabs.PurchaseHistoryDialog;
import com.zalmefen.connect.offerstabs.offerstabcontroler.MerchentDetailHandler;
import com.zalmefen.connect.tutorials.ActivityTutorial;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;
import com.zalmefen.getaways.R;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

class ControllerHomeActivity {

    /**
     * Kept so checkLocationSettings reuses one dialog instead of stacking new ones, and so
     * updateLocationValue can dismiss it once a location arrives.
     */
    private DialogGpsSetting alertLocationSettingDialog;
    /**
     * Set on each updateGPSLocation call; the one-shot fused callback checks it for null before
     * removing itself.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult ignores results that carry any
     * other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Holds the most recent VIP key dialog, so requestVipKeyValidation can dismiss one still on
     * screen before showing the next.
     */
    private DialogVipKey dialogVipKey;
    private Activity activity;
    /**
     * Stays null until updateGPSLocation fetches it. While it is null, checkLocationSettings shows
     * nothing and the listener skips unregistering.
     */
    private LocationManager locationManager;
    /**
     * Passes a verification result on to VIP key validation; the type argument is not used, and a
     * null code is dropped.
     */
    private MerchentDetailHandler.OnVerificationDoneListener onVerificationDoneListener = new MerchentDetailHandler.OnVerificationDoneListener() {
        @Override
        public void onVerificationDone(int type, String code) {
            if (code != null)
                requestVipKeyValidation(code);

        }
    };

    /**
     * Every dialog, intent, resource lookup and broadcast here goes through this activity.
     */
    ControllerHomeActivity(Activity activity) {
        this.activity = activity;

    }


    /**
     * Prompts the user to turn location on, but only when the stored preference is "0" and the
     * network provider is off. Any other preference value suppresses the prompt. A null preference
     * throws inside the try and is swallowed, so nothing is shown.
     */
    private void checkLocationSettings() {
        try {
            if (AppSettingsPreference.getIsGPSDialogDisable().equals("0")) {

                // Only the network provider is checked, the same provider updateGPSLocation asks
                // for, so the GPS provider's state has no effect here.
                if (locationManager != null)
                    if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        if (alertLocationSettingDialog == null) {
                            alertLocationSettingDialog = new DialogGpsSetting(activity);
                            alertLocationSettingDialog.show();
                        } else {
                            // An existing dialog is cancelled and shown again, so repeated null
                            // locations leave one prompt on screen.
                            alertLocationSettingDialog.cancel();
                            alertLocationSettingDialog.show();
                        }
                    }
            }
        } catch (Exception ignored) {
        }


    }

    /**
     * Each call builds a new listener that unregisters itself on its first location, so it acts as
     * a one-shot request. If the activity is finishing, the location is ignored.
     */
    private LocationListener getLocationUpdateListener() {
        return new LocationListener() {
            public void onLocationChanged(Location location) {
                if (activity != null && !activity.isFinishing()) {
                    if (locationManager != null)
                        locationManager.removeUpdates(this);
                    updateLocationValue(location);
                }
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
    }

    /**
     * The coupon is appended as an extra query pair after the buy page URL: promo "SAVE10" adds
     * "&coupon_code=SAVE10", and a null promo adds nothing.
     */
    private void openBuyPage(String productId, String type, String buttonTitle, String promoCode) {
        WebViewDialogForCookies webViewDialogForCookies = new WebViewDialogForCookies(activity);
        webViewDialogForCookies.setCanceledOnTouchOutside(true);
        webViewDialogForCookies.setTitle(buttonTitle);
        String couponCode = promoCode != null ? "&" + "coupon_code" + "=" + promoCode : "";
        String referenceUrl = ApisRequestManager.getBuyPageUrl(productId, type) + couponCode;
        ELog.logError(referenceUrl);
        webViewDialogForCookies.loadPage(referenceUrl);
        webViewDialogForCookies.show();
    }

    /**
     * getPackageInfo throws when the native app is not installed, which sends control to the
     * catch; a failing startActivity lands there too. Both cases show the page for fbId in an
     * in-app web dialog instead.
     */
    private void openFBPage(String screearName, String fbId) {
        try {
            activity.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "fb://page/%s", fbId))));
        } catch (Exception e) {
            WebviewDialog dialog = new WebviewDialog(activity);
            dialog.setTitle(activity.getResources().getString(R.string.app_name));
            dialog.loadPage(Uri.parse(String.format(Locale.ENGLISH, "https://www.facebook.com/%s", fbId)).toString());
            dialog.show();
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the app is absent, so setComponent throws and
     * the catch shows the profile in an in-app web dialog.
     */
    private void openInstagramPage(String username) {
        try {
            Intent likeIng = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");

            likeIng.setComponent(new ComponentName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity"));
            likeIng.setData(Uri.parse(String.format(Locale.ENGLISH, "http://instagram.com/_u/%s", username)));

            activity.startActivity(likeIng);
        } catch (Exception e) {
            WebviewDialog dialog = new WebviewDialog(activity);
            dialog.setTitle(activity.getResources().getString(R.string.app_name));
            dialog.loadPage(Uri.parse(String.format(Locale.ENGLISH, "https://instagram.com/%s", username)).toString());
            dialog.show();
        }
    }

    /**
     * No install check is made; startActivity throws when the explicit class cannot be resolved,
     * and that exception routes to the web dialog fallback.
     */
    private void openTwitterPage(String screenName) {
        try {
            Intent twitterIntent;
            twitterIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format(Locale.ENGLISH, "twitter://user?screen_name=%s", screenName)));
            twitterIntent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
            activity.startActivity(twitterIntent);
        } catch (Exception e) {
            WebviewDialog dialog = new WebviewDialog(activity);
            dialog.setTitle(activity.getResources().getString(R.string.app_name));
            dialog.loadPage(Uri.parse(String.format(Locale.ENGLISH, "https://twitter.com/%s", screenName)).toString());
            dialog.show();
        }
    }

    /**
     * The result goes to the activity's onRequestPermissionsResult, which must call this class's
     * method of the same name with the same arguments.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Both branches create and show a new dialog for the code; the first also dismisses a dialog
     * still on screen, so two are never visible from this controller at once.
     */
    private void requestVipKeyValidation(String code) {

        if (dialogVipKey != null && dialogVipKey.isShowing()) {
            dialogVipKey.dismiss();
            dialogVipKey = new DialogVipKey(activity, code);
            dialogVipKey.show();
        } else {
            dialogVipKey = new DialogVipKey(activity, code);
            dialogVipKey.show();
        }


    }

    /**
     * The missing-permission lint warning is suppressed because the only caller,
     * startLocationService, first checks that fine location is granted.
     */
    @SuppressLint("MissingPermission")
    private void updateGPSLocation() {
        // Up to three sources feed updateLocationValue on each call: the last known fused
        // location, one fresh fused update and one network provider update. So the value may be
        // written up to three times.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        if (mFusedLocationClient != null)
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            updateLocationValue(location);
                        }
                    });

        if (mFusedLocationClient != null) {
            LocationRequest locationRequest = LocationRequest.create();
            // Interval 0 asks for the first update as soon as possible; the callback removes
            // itself after one result, so only that one is used.
            locationRequest.setInterval(0);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            mFusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (mFusedLocationClient != null)
                        mFusedLocationClient.removeLocationUpdates(this);
                    if (locationResult != null && locationResult.getLastLocation() != null) {
                        Location location = locationResult.getLastLocation();
                        updateLocationValue(location);
                    }
                }
            }, Looper.myLooper());
        }

        // The manager is kept in the field so checkLocationSettings and the listener can reach it
        // later.
        if (locationManager == null)
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Network updates are requested only while that provider is on; otherwise only the fused
        // sources report.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0, 0, getLocationUpdateListener());
        }
    }

    /**
     * A null location means the source had no fix and leads to checkLocationSettings. Any
     * exception while saving is swallowed.
     */
    private void updateLocationValue(Location location) {
        if (location != null) {
            try {
                ELog.logError("Location", "Entertainer GPS");
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // The previous latitude is read before it is overwritten, so the code below can
                // tell whether this is the first known location.
                String deviceLatitude = AppPreferences.getDeviceLatitude(AppClass.getContext());

                // Coordinates are stored as strings by concatenation; for example, 25.2048 is
                // stored as "25.2048".
                AppPreferences.setDeviceLatitude(AppClass.getContext(), latitude + "");
                AppPreferences.setDeviceLongitude(AppClass.getContext(), longitude + "");
                AppBoyController.updateLocation();

                // The outlets broadcast goes out only when no latitude was stored before, or it
                // was "0". Later locations update the stored values without broadcasting again.
                if (deviceLatitude == null || deviceLatitude.equals("0")) {
                    Intent offersIntent = new Intent("com.zalmefen.acgreat.outlets");
                    activity.sendBroadcast(offersIntent);
                }

                // A fix proves location works, so an open settings prompt is closed.
                if (alertLocationSettingDialog != null && alertLocationSettingDialog.isShowing())
                    alertLocationSettingDialog.dismiss();
            } catch (Exception ignored) {
            }
        } else
            checkLocationSettings();
    }

    /**
     * Sends the key with the user's email. On a response with success true and data, a
     * validation_status of "true" refreshes the profile, broadcasts the outlets action and shows a
     * success dialog. A value of "false" shows the server message as an error, and any other value
     * shows nothing.
     */
    protected void addNewKeyToUser(String key) {
        String email = LoginUserInfo.getUserEmail(activity);

        ApisRequestManager.hitNewKeyApi(activity, email, key, true, new VolleyRequestListener() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String response) {

                // Responses can arrive after the screen closes, and dialogs need a live activity,
                // so each callback stops early in that case.
                if (activity == null || activity.isFinishing()) return;
                if (response != null) {
                    ELog.logInfo("API_RESPONSE", "API_RESPONSE : " + response);
                    try {


                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "success", "data" or "validation_status" field throws
                        // JSONException; it is caught below and no dialog appears.
                        if (jsonObject.getBoolean("success") && jsonObject.has("data")) {
                            String validation_status = jsonObject.getJSONObject("data").getString("validation_status");

                            if (validation_status != null && validation_status.equals("true")) {
                                new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
                                Intent offersIntent = new Intent("com.zalmefen.acgreat.outlets");
                                activity.sendBroadcast(offersIntent);
                                if (jsonObject.getString("message") != null)
                                    new DialogCommonSuccess(activity, jsonObject.getString("message"), "", new DialogCommonSuccess.OnDoneClickListener() {
                                        @Override
                                        public void onDoneClicked() {

                                            try {

                                                // The target is built as "<scheme>://<host>" from
                                                // two string resources; a failure to start it is
                                                // ignored and the dialog simply closes.
                                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "%s://%s", activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.app_scheme), activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.alloffers_deeplink)))));
                                            } catch (Exception ignored) {

                                            }

                                        }


                                    }).show();
                            } else if (validation_status != null && validation_status.equals("false")) {
                                new DialogCommonError(activity, jsonObject.getString("message")).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The stored deep link VIP key is cleared whatever the validation result, but only
                // while the device reports a connection; if it does not, the key stays stored.
                if (Connectivity.isConnected(activity))
                    LoginUserInfo.setValueForKey(AppClass.getContext(), "DEEPLINK_VIP_KEY", null);


            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce responce) {
                if (activity == null || activity.isFinishing()) return;
                if (responce != null)
                    new DialogCommonError(activity, responce.getMessage()).show();

                if (Connectivity.isConnected(activity))
                    LoginUserInfo.setValueForKey(AppClass.getContext(), "DEEPLINK_VIP_KEY", null);

            }

            // Transport errors show nothing and leave the stored VIP key in place.
            @Override
            public void requestEndedWithError(VolleyError error) {

            }
        });
    }

    /**
     * Reads the messaging token and sends it to the server inside the onDoProcess callback of
     * ThreadHandlers. The server reply is not used, and any exception is printed and dropped.
     */
    void checkFireBaseToken() {

        ThreadHandlers threadHandlers = new ThreadHandlers(activity, new OnThreadHandlerListener() {
            @Override
            public void onProcessStarted(Context context) {
                super.onProcessStarted(context);

            }

            @Override
            public void onDoProcess(Context context, Object obj) {

                try {
                    String token = FirebaseInstanceId.getInstance().getToken();
                    // The log line records only that a token was read, not the token itself.
                    ELog.logDebug("Token obtained");
                    FireBaseTokenController.sendRegistrationToServer(token, new UserActionsListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted(JSONObject jsonObject) {

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The superclass step runs after the token work, whether or not that work threw.
                super.onDoProcess(context, obj);
            }

            @Override
            public void onProcessDone(Context context, Object obj) {

                super.onProcessDone(context, obj);
            }


        });

        threadHandlers.start();
    }

    /**
     * Applies only above API 22, where location access is granted at runtime. The explanation
     * dialog appears only while fine location is denied and the "location_permission_dlg" setting
     * is 0. Its callback leads to requestPermission.
     */
    void checkLocationPermission() {
        if (Build.VERSION.SDK_INT > 22) {

            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)
                    && (AppSettingsPreference.getIntegerValueForKey("location_permission_dlg", 0) == 0)) {
                DialogLocationPermission dialogLocationPermission = new DialogLocationPermission(activity, new DialogLocationPermission.OnLocationPermissonListener() {
                    @Override
                    public void onRequestPermission() {
                        requestPermission();
                    }
                });
                dialogLocationPermission.show();
            }
        }
    }

    /**
     * Returns a page URL for a product deep link, or null. The id is taken from the first present
     * of product_id, g_id and m_id, and then from the path. A host matching the checkout resource
     * gives a buy page URL carrying the promo code; any other host gives the product detail URL.
     * For example, a checkout link with "?product_id=7&coupon_code=X" yields getBuyPageUrl("7",
     * "X"). A link with no id anywhere returns null.
     */
    String checkProductDeepLink(Uri intent) {

        try {
            String productId = null;
            String promoCode = null;
            boolean isCheckoutLink = false;
            String url = null;
            if (intent != null) {

                productId = intent.getQueryParameter("product_id");
                if (productId == null)
                    productId = intent.getQueryParameter("g_id");
                if (productId == null)
                    productId = intent.getQueryParameter("m_id");

                promoCode = intent.getQueryParameter("coupon_code");

                // A link without a host makes getHost return null, so equalsIgnoreCase throws; the
                // generic catch then makes the method return null.
                isCheckoutLink = intent != null && intent.getHost().equalsIgnoreCase(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.checkout_deeplink));

                // Path fallback: a single segment such as "/123" is the product id. With two
                // segments such as "/123/PROMO", the first segment is the id and the second
                // becomes the promo code, overriding any coupon_code query value.
                if (productId == null) {
                    // With no path segments, this is null and productId stays null. With three or
                    // more, the last segment is used, so "/a/b/c" gives "c".
                    productId = intent.getLastPathSegment();
                    List<String> pathSegmentList = intent.getPathSegments();
                    if (pathSegmentList != null) {
                        if (pathSegmentList.size() == 1) {
                            productId = pathSegmentList.get(0);
                        }
                        if (pathSegmentList.size() == 2) {
                            productId = pathSegmentList.get(0);
                            promoCode = pathSegmentList.get(1);
                        }
                    }

                }

            }

            if (isCheckoutLink) {
                if (productId != null) {
                    url = ApisRequestManager.getBuyPageUrl(productId, promoCode);
                }
            } else if (productId != null) {
                url = ApisRequestManager.getProductsDetailUrl(productId);
            }
            return url;
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The "platform" query value picks the target, and "screen" carries the handle. For "fb" the
     * fbid value is preferred; without it, screen is used as both arguments. A missing or unknown
     * platform does nothing. The Uri must not be null, since it is read right away.
     */
    void checkSocialDeeplinks(Uri intent) {

        String linkType = intent.getQueryParameter("platform");
        String screen = intent.getQueryParameter("screen");

        if (linkType != null && linkType.equals("fb")) {
            String fbId = intent.getQueryParameter("fbid");

            if (fbId != null) {
                openFBPage(screen, fbId);

            } else
                openFBPage(intent.getQueryParameter("screen"), intent.getQueryParameter("screen"));
        } else if (linkType != null && linkType.equals("tw")) {
            openTwitterPage(screen);
        } else if (linkType != null && linkType.equals("inst")) {
            openInstagramPage(screen);
        }
    }

    /**
     * Links starting with "travelsdk:" open directly; any other link, null included, is resolved
     * through the API. From the response, the SDK link is preferred. Failing that, the plain deep
     * link opens the SDK if it has the same prefix, or otherwise loads in a web dialog. Missing
     * fields or a failed cast end silently.
     */
    void loadGetAwayFromApi(String link) {

        if (link != null && link.startsWith("travelsdk:"))
            EntertainerStaticMethods.openGetaways(activity, link);
        else
            ApisRequestManager.hitGetAwayInfoLink(link, new VolleyRequestListener() {
                @Override
                public void requestCompleted(final Object obj) {
                    try {
                        ModelGetAwayDeeplinkInfo modelGetAwayDeeplinkInfo = (ModelGetAwayDeeplinkInfo) obj;
                        if (modelGetAwayDeeplinkInfo.getModelGetAwayInfoData() != null && modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel() != null) {
                            if (TextUtils.isEmpty(modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getGetAwaySdkDeepLink()) == false)
                                EntertainerStaticMethods.openGetaways(activity, modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getGetAwaySdkDeepLink());
                            else if (TextUtils.isEmpty(modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getDeepLink()) == false) {
                                if (modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getDeepLink().startsWith("travelsdk:"))
                                    EntertainerStaticMethods.openGetaways(activity, modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getDeepLink());
                                else {
                                    WebViewDialogForCookies dailog = new WebViewDialogForCookies(activity);
                                    if (TextUtils.isEmpty(modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getDeepLink()) == false) {
                                        dailog.loadPage(modelGetAwayDeeplinkInfo.getModelGetAwayInfoData().getGetawayInfoModel().getDeepLink());
                                        dailog.show();
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

    }

    /**
     * An empty grantResults array, as when the request is interrupted, counts as a denial. After a
     * denial, the error dialog appears only when the system says no rationale should be shown, for
     * example after the user chose not to be asked again. That dialog cannot be dismissed by back
     * or outside taps.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE)//location
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationService();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Spanned message;
                    // The flag form of fromHtml exists from Android N; older versions use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        message = Html.fromHtml(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.locations_message_rejection), FROM_HTML_MODE_LEGACY);
                    else
                        message = Html.fromHtml(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.locations_message_rejection));
                    Dialog dialog = new DialogCommonError(activity, message);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }

    }

    public void onDestroy() {

    }


    void onPause() {


    }

    void openInstructions() {
        Intent intent = new Intent(activity, ActivityTutorial.class);
        // This flag starts the tutorial without the usual transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    void openWallet() {
        WebViewDialogForCookies dialog = new WebViewDialogForCookies(activity);
        dialog.setTitle(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.wallet));
        // The wallet page address is built from the logged-in user id and the stored system
        // language.
        dialog.loadPage(WebservicesLinks.getWalletLink(LoginUserInfo.getUserID(activity), AppPreferences.getSystemLanguage(activity)));
        dialog.show();
    }

    void rateApp() {
        Dialog dialog = new DialogRateEntertainer(activity);
        dialog.show();
    }

    void showEula() {
        try {

            WebviewDialog webviewDialog = new WebviewDialog(activity);
            webviewDialog.setTitle(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.end_user_licence));
            webviewDialog.loadPage(WebservicesLinks.getLicenseAgreement());
            webviewDialog.show();

            // The EULA, FAQ and rules dialogs all log the same "Help"/"Open" event, so analytics
            // cannot tell them apart.
            AnalyticsEventJsonHandler.logEvent(activity, "Help", "Open", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showFaq() {
        try {

            WebviewDialog webviewDialog = new WebviewDialog(activity);
            webviewDialog.setTitle(EntertainerConstants.getHelpDialogTitle());
            webviewDialog.loadPage(WebservicesLinks.getHelpLinks());
            webviewDialog.show();

            AnalyticsEventJsonHandler.logEvent(activity, "Help", "Open", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showMyInfo() {
        try {
            MyInfoDialog myInfoDialog = new MyInfoDialog(activity);
            myInfoDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showNotificationMessage(Intent intent) {


        EntertainerStaticMethods.showPushNotifications(activity, intent);
    }

    void showPurchaseHistory() {
        Dialog dialog = new PurchaseHistoryDialog(activity);
        dialog.show();
    }

    void showRulOfuse() {
        try {
            WebviewDialog webviewDialog = new WebviewDialog(activity);
            webviewDialog.setTitle(activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.rules_of_use));
            webviewDialog.loadPage(WebservicesLinks.getRulesLinks());
            webviewDialog.show();
            AnalyticsEventJsonHandler.logEvent(activity, "Help", "Open", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null key is ignored. If isDemoGraphicsDialogShow reports that it showed its dialog,
     * validation waits for that dialog; it runs whether the user verifies or cancels. If no dialog
     * was shown, validation runs right away.
     */
    void showVipKeyScreen(final String vipKey) {
        if (vipKey != null) {

            if (!EntertainerStaticMethods.isDemoGraphicsDialogShow(activity, "vip_key", new DemographicVerificationListener() {
                @Override
                public void onDemographicVerified() {
                    requestVipKeyValidation(vipKey);
                }

                @Override
                public void onDemographicVerificationCanceled() {
                    requestVipKeyValidation(vipKey);
                }
            })) {
                requestVipKeyValidation(vipKey);
            }

        }
    }


    /**
     * Guards updateGPSLocation, whose lint check is suppressed; without the permission nothing
     * happens and no request is made.
     */
    void startLocationService() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            updateGPSLocation();
    }
}
