/*
 * Drives the home screen: it animates the swap between the location selector and the search bar,
 * fetches home info and the cheers configuration, caches the results and opens the travel dialogs.
 * doHomeScreenInfoFetch passes the response data to the registered listener and saves category
 * tiles, the Kaligo string and validation params in static holders. If loadKaligo(true) was called
 * first, it also opens the Kaligo advert once. checkCheersConfig replaces the stored cheers and
 * delivery rules in the database. The listener must be set before a home response arrives, or that
 * response is neither passed on nor saved.
 */
package com.zalmefen.connect.homecontrolers;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.Connectivity;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.dialoges.DialogAccessGetawaysWebDisplay;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogKaligoAdvertDisplay;
import com.zalmefen.connect.models.EnumHomeScreenConstants;
import com.zalmefen.connect.models.ModelCheersConfigApiResponce;
import com.zalmefen.connect.models.ModelCheersRule;
import com.zalmefen.connect.models.ModelDeliveryRule;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelHomeScreenInfo;
import com.zalmefen.connect.models.ModelHomeScreenInfo.ModelHomeInfoData;
import com.zalmefen.connect.models.ModelHomeSectionItem;
import com.zalmefen.getaways.R;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps the host activity and one listener; the anonymous request callbacks read these fields when
 * a response arrives, not when the request is sent.
 */
public class ControllerFragmentHome {

    private Activity activity ;
    private HomeFragmentControllerListener homeControllerListener ;

    /**
     * One-shot flag set by loadKaligo and cleared by the first successful home response that opens
     * the advert.
     */
    private boolean isLoadKaligo = false ;

    public ControllerFragmentHome(Activity activity){

        this.activity = activity ;
    }



    /**
     * Shows the search layout at once, then slides the location container out and sets it to GONE
     * only when the animation ends, so it stays visible while it moves.
     */
    public void hideLocationSelector(final RelativeLayout rlLocationContainer, final RelativeLayout rlSearchLayout) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animate_out_top);
        // Overrides whatever duration the animation resource defines, so both slides take 700 ms.
        animation.setDuration(700);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {

                rlLocationContainer.setVisibility(View.GONE);
            }
        });

        rlSearchLayout.setVisibility(View.VISIBLE);
        rlLocationContainer.startAnimation(animation);
    }



    /**
     * Mirrors hideLocationSelector: the container is made visible before the slide starts, and the
     * search container is hidden only at the end, so both show during the 700 ms.
     */
    public void showLocationSelector(RelativeLayout rlLocationContainer, final RelativeLayout rlSearchContainer){

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animate_in_top);
        animation.setDuration(700);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {

                rlSearchContainer.setVisibility(View.GONE);
            }
        });

        rlLocationContainer.setVisibility(View.VISIBLE);
        rlLocationContainer.startAnimation(animation);
    }


    /**
     * Each rule list is handled on its own. A null or empty list leaves the stored rows untouched,
     * so a response without rules never clears the cache. A non-empty list replaces every stored
     * row of that class.
     */
    private void handleCheersConfigurations(ModelCheersConfigApiResponce responce){



        if(responce != null && responce.getData() != null && responce.getData().getCheers_rules() != null){

            List<ModelCheersRule> cheers_rules = responce.getData().getCheers_rules();
            if(cheers_rules.size() > 0) {
                // The database object is initialised with the activity before each write.
                EntertainerDatabaseHandler.intialiseDBObject(activity);
                EntertainerDatabaseHandler.removeAllItems(ModelCheersRule.class);
                EntertainerDatabaseHandler.insertIfNotExist(cheers_rules, ModelCheersRule.class);

                // Only cheers rules trigger a callback; a change to the delivery rules is stored
                // without notice.
                if(homeControllerListener != null){

                    homeControllerListener.onCheersInfoUpdated();
                }
            }

        }

        if(responce != null && responce.getData() != null && responce.getData().getDelivery_rules() != null){

            List<ModelDeliveryRule> delivery_rules = responce.getData().getDelivery_rules();
            if(delivery_rules.size() > 0) {
                EntertainerDatabaseHandler.intialiseDBObject(activity);
                EntertainerDatabaseHandler.removeAllItems(ModelDeliveryRule.class);
                EntertainerDatabaseHandler.insertIfNotExist(delivery_rules, ModelDeliveryRule.class);
            }

        }

    }


    /**
     * Only the success callback is overridden, so a failed request leaves the stored rules as they
     * were.
     */
    public void checkCheersConfig(){


        ApisRequestManager.hitCheersConfiguration(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {


                try{

                    // A response of another type throws ClassCastException, which is caught and
                    // logged. A null response is ignored by handleCheersConfigurations.
                    ModelCheersConfigApiResponce responce = (ModelCheersConfigApiResponce)response ;
                    handleCheersConfigurations(responce);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    public void doHomeScreenInfoFetch() {

        ApisRequestManager.getHomeInfo(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {


                try{

                    ModelHomeScreenInfo homeInfo = (ModelHomeScreenInfo)response ;
                    // Everything below needs a listener; with none set, categories, the Kaligo
                    // string and the validation params are not saved.
                    if(homeControllerListener != null && homeInfo != null && homeInfo.getData() != null){

                        // Categories are stored before the listener runs, so code reading
                        // CategoriesController inside onHomeInfoUpdated sees the new tiles.
                        saveCategories(homeInfo.getData());
                        homeControllerListener.onHomeInfoUpdated(homeInfo.getData());


                        /**
                         * Save Kaligo encrypted string
                         */

                        if(homeInfo.getData() != null) {

                            LoginUserInfo.setKaligoEncriptedString(homeInfo.getData().getKaligoEncryptedString());
                        }


                        // After loadKaligo(true), the first successful response clears the flag
                        // and opens the advert, and later fetches do not. If the activity is
                        // finishing, the flag stays set and the next response tries again.
                        if(homeInfo.getData() != null && isLoadKaligo && !activity.isFinishing()){

                            isLoadKaligo = false;
                            openKaligoAvert(homeInfo.getData());

                        }

                        if(homeInfo.getData() != null){

                            LoginUserInfo.setApisParams(homeInfo.getData().getValidationParams());
                        }




                    }else if(homeControllerListener != null){

                        homeControllerListener.onHomeInfoUpdated(null);

                    }

                }catch (Exception e){

                    if(homeControllerListener != null){

                        homeControllerListener.onHomeInfoUpdated(null);

                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {

                // The listener gets null on every error response, whatever its code.
                if(homeControllerListener != null){

                    homeControllerListener.onHomeInfoUpdated(null);

                }

                // A 403 in any one of the three fields logs the user out; for example, status_code
                // 403 with http_response 200 still does.
                if(errorResponce != null && (errorResponce.getHttp_response() == 403 || errorResponce.getStatus_code() == 403 || errorResponce.getCode() == 403)){

                    EntertainerConstants.logOutUser(activity);
                }

            }

            // Uses the first section whose identifier matches CATEGORIES, ignoring case, and stops
            // there. With no match, the earlier categories stay as they were. A null section list
            // throws inside the caller's try, which then reports null.
            private void saveCategories(ModelHomeInfoData data) {


                if(data != null){

                    for (ModelHomeSectionItem homeSectionItem: data.getHomeSections()) {


                        if(homeSectionItem.getIdentifier().equalsIgnoreCase(EnumHomeScreenConstants.CATEGORIES.toString())){

                            CategoriesController.setCategories(homeSectionItem.getTiles());
                            break;
                        }
                    }

                }

            }
        });

        // Runs right after the home request is queued, not after it completes.
        EntertainerStaticMethods.updateLocationToHermes();

    }



    /**
     * Replaces any earlier listener; a response already in flight reports to whichever listener is
     * set when it arrives.
     */
    public void setHomeControllerListener(HomeFragmentControllerListener listener){

        homeControllerListener = listener ;
    }



    /**
     * onHomeInfoUpdated receives null whenever the fetch fails or yields no data.
     */
    interface HomeFragmentControllerListener {

        void onHomeInfoUpdated(ModelHomeInfoData modelHomeInfoData);

        void onCheersInfoUpdated();



    }

    /**
     * Sets whether the Kaligo advert opens once home info is loaded
     */
    void loadKaligo(boolean isLoadKaligo) {

        this.isLoadKaligo = isLoadKaligo;
    }


    /**
     * Checks to open Access Getaways
     */

    void openAccessGetaways(ModelHomeInfoData modelHomeInfoData) {

        // The offline error shows only while the activity is alive. The else branch then runs only
        // when connected and when access travel is enabled as "1" or "true" in any case.
        if(activity != null && !activity.isFinishing() && !Connectivity.isConnected(activity)){

            new DialogCommonError(activity, activity.getResources().getString(com.zalmefen.acgreatentertainer.R.string.internet_connection_issue)).show();

        }else if(modelHomeInfoData != null && activity!= null && !activity.isFinishing() && modelHomeInfoData.getIsAccessTravelEnable() != null &&

                (modelHomeInfoData.getIsAccessTravelEnable().equalsIgnoreCase("1") || modelHomeInfoData.getIsAccessTravelEnable().equalsIgnoreCase("true"))){


            String key1 = modelHomeInfoData.getAccessUrl();
            String key2 = modelHomeInfoData.getAccessMemberId();
            String key3 = modelHomeInfoData.getAccessToken() ;



            // All three values must be non-null and non-empty; otherwise nothing opens and no
            // message is shown.
            if(key1 != null && key2 != null && key3 != null && !TextUtils.isEmpty(key1) && !TextUtils.isEmpty(key2) && !TextUtils.isEmpty(key3)) {


                // Keeps the base address and any query it already has, then appends access_token
                // and then member_key, each encoded by Uri.Builder.
                Uri.Builder uriBuilder = Uri.parse(key1).buildUpon();
                uriBuilder.appendQueryParameter("access_token", key3);
                uriBuilder.appendQueryParameter("member_key", key2);

                if(uriBuilder.toString() != null){


                    // Every dialog callback is empty, so its start, close, error and load events
                    // are not acted on here.
                    DialogAccessGetawaysWebDisplay accessGetawaysWebDisplay = new DialogAccessGetawaysWebDisplay(activity, uriBuilder.toString(), new DialogAccessGetawaysWebDisplay.OnAccessGetawaysListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onLoadFinish() {

                        }
                    });
                    accessGetawaysWebDisplay.show();
                }
            }



        }
    }


    /**
     * Checks to open Kaligo Advert
     */

    void openKaligoAvert(ModelHomeInfoData modelHomeInfoData){

        // Shows the advert dialog with the sign-in endpoint only when the endpoint is present and
        // Kaligo is enabled as "1" or "true". Otherwise, including when the flag is missing, it
        // opens getaways directly.
        if(modelHomeInfoData != null && activity != null && !activity.isFinishing()){

            String key1 = modelHomeInfoData.getKaligoSignInApiEndpoint();
            String key2 = modelHomeInfoData.getIsKaligoTravelEnable();

            if(key1 != null && key2 != null && (key2.equalsIgnoreCase("1") || key2.equalsIgnoreCase("true"))){

                DialogKaligoAdvertDisplay advertDisplay = new DialogKaligoAdvertDisplay(activity, null, key1);
                advertDisplay.show();

            }else{

                EntertainerStaticMethods.openGetaways(activity, null);
            }

        }
    }
}
