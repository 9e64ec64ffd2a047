/*
 * Thread that requests the app configuration from the server and writes its links and flags into
 * preferences. It then updates the stored user profile and may show a dialog of pending shared
 * offers. A Handler built at construction receives message 0 before the request and message 1
 * after the response is handled, and turns them into onProcessStarted and onProcessDone on the
 * listener. Because that Handler is created without a Looper argument, the object must be
 * constructed on a thread that has a Looper, or construction throws.
 */
package com.zalmefen.connect.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.engagement.EngagementSdk;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogSharedOffersDisplay;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.models.ModelUserProfileResponce;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.List;

public class ThreadCheckConfiguration extends Thread {
    private Context context;
    private OnThreadHandlerListener threadHandlerListener;
    /**
     * Last offers dialog this object showed; null until the first one is shown.
     */
    private DialogSharedOffersDisplay dialogSharedOffers;
    /**
     * Bound to the constructing thread's Looper, so the listener callbacks run on that thread
     * rather than on this worker thread.
     */
    private Handler handlerUpdates =new Handler(new HandlerUpdates());
    public ThreadCheckConfiguration(Context context, OnThreadHandlerListener listener){
        this.context = context;
        this.threadHandlerListener = listener;
    }

    @Override
    public void run() {
        // Sent before the request is made, so the listener hears onProcessStarted before any
        // result.
        handlerUpdates.sendEmptyMessage(0);
       checkConfigCall();
    }


    /**
     * fetches the app configuration and stores its values in the preferences
     */
    private void checkConfigCall(){
         ELog.logError("hitCheckCongiguration");
        // Message 1 is sent only from requestCompleted, so the listener hears onProcessDone only
        // if that callback runs.
        ApisRequestManager.hitCheckCongiguration(new VolleyRequestListener(){
            @Override
            public void requestCompleted(Object data) {
                try{
                    // Any other data type makes this cast throw. The catch prints the error, and
                    // finally still sends message 1.
                    ModelConfigApiResult result = (ModelConfigApiResult) data;
                    // A null result or data stores nothing; the listener is still told the
                    // process finished.
                    if(result!=null && result.getData()!= null){
                        if(result.getData().getConfig()!= null){
                            // The whole config object is stored first. The individual values below
                            // are then written under their own preference keys.
                            handleConfiguration(result.getData().getConfig());

                            // The cart link has no else branch, so a missing link leaves this key
                            // as it was. The keys after it are always rewritten.
                            if(result.getData().getConfig().getCartUrl() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"key_cart_link",
                                        result.getData().getConfig().getCartUrl());
                            }

                            // Each flag from here on stores the server's value when present, and
                            // otherwise the build default from WLAppConfigurations as a string.
                            // For example, a null getIsSp() writes IS_SSL_PINNING.toString() to
                            // is_ssl_pining_enable.
                            if(result.getData().getConfig().getLiveChatEnabled() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_live_chat_enabled",
                                        result.getData().getConfig().getLiveChatEnabled());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_live_chat_enabled",
                                        WLAppConfigurations.DEFAULT_LIVE_CHAT_ENABLED.toString());
                            }


                            if(result.getData().getConfig().getGetawaysEnable() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_getaways_enable",
                                        result.getData().getConfig().getGetawaysEnable());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_getaways_enable",
                                        WLAppConfigurations.IS_GETAWAYS_ENABLED.toString());
                            }

                            if(result.getData().getConfig().getIsSp() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_ssl_pining_enable",
                                        result.getData().getConfig().getIsSp());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_ssl_pining_enable",
                                        WLAppConfigurations.IS_SSL_PINNING.toString());
                            }
                             //demographics settings

                            if(result.getData().getConfig().getDemographicsEnabled() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_is_active",
                                        result.getData().getConfig().getDemographicsEnabled());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_is_active",
                                        WLAppConfigurations.DEFAULT_DEMOGRAPHICS_ENABLED.toString());
                            }

                            if(result.getData().getConfig().getDemographicsFormCancelable() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_form_cancelable",
                                        result.getData().getConfig().getDemographicsFormCancelable());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_form_cancelable",
                                        WLAppConfigurations.DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED.toString());
                            }

                            // Unlike the flags, a missing screen-locations value stores null
                            // rather than a default.
                            if(result.getData().getConfig().getDemographicsScreenLocations() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_screen_locations",
                                        result.getData().getConfig().getDemographicsScreenLocations());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"demographics_screen_locations",
                                        null);
                            }

                            if(result.getData().getConfig().getIsCaptchaVerification() != null){
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_captcha_verification_enable",
                                        result.getData().getConfig().getIsCaptchaVerification());
                            }else{
                                AppPreferences.setValueForKey(AppClass.getContext(),"is_captcha_verification_enable",
                                        WLAppConfigurations.DEFAULT_CAPTCHA_VERIFICATION_ENABLED.toString());
                            }

                        }
                        // Customer info and pending offers are handled even when config is null,
                        // as long as data is present.
                        if(result.getData().getCustomer()!= null){
                            handleUserInfo(result.getData().getCustomer());
                        }

                        if(result.getData().getOffer_pinging_pending()!= null){
                            handlePendingSharing(result.getData().getOffer_pinging_pending());
                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Runs after normal completion and after a caught exception, so message 1 is
                    // sent in both cases.
                    handlerUpdates.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * its method use to handle configuration object
     */
    private void handleConfiguration(ModelConfigApiResult.ModelConfigItem config){
        // Repeats the caller's null check, so a null config stores nothing.
        if(config != null){
            AppConfigPreferences.setUserConfigValues(AppClass.getContext(),config);
        }
    }

    /**
     * its method use to handle pending offers shared
     */
    private void handlePendingSharing(List<ModelConfigApiResult.ModelEntryObject> listSharedEntries){
        // A dialog is shown only when none from this object is on screen, the list has at least
        // one entry, and the SDK has an active activity that is not finishing to attach it to.
        // Otherwise nothing is shown for these entries.
        if((dialogSharedOffers == null || !dialogSharedOffers.isShowing())
                && listSharedEntries != null && listSharedEntries.size() > 0
                && EngagementSdk.getSingletonInstance() != null
                && EngagementSdk.getSingletonInstance().getContext() != null
                && EngagementSdk.getSingletonInstance().getActiveActivity() != null
                && !EngagementSdk.getSingletonInstance().getActiveActivity().isFinishing()){
            // Keeping the reference lets a later call on the same object see the open dialog and
            // skip showing a second one.
            dialogSharedOffers = new DialogSharedOffersDisplay(EngagementSdk.getSingletonInstance().getActiveActivity(),listSharedEntries);
            dialogSharedOffers.show();
        }
    }
    private void handleUserInfo(ModelUserProfileResponce.ModelUserProfile response){
        if(response!= null){
            // This path uses the application context, while the handler path below uses the
            // context passed to the constructor.
            LoginUserInfo.processCompleteInfo(response,AppClass.getContext());
        }
    }

    private class HandlerUpdates implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {
            // A message carrying a user profile has that profile processed with the stored context
            // and then reports done. This class itself sends only empty messages 0 and 1.
            if(msg.obj != null && msg.obj instanceof ModelUserProfileResponce.ModelUserProfile){
                LoginUserInfo.processCompleteInfo((ModelUserProfileResponce.ModelUserProfile) msg.obj,context);

                if(threadHandlerListener!= null)
                    threadHandlerListener.onProcessDone(context);
            }else if(msg.what == 0 && threadHandlerListener != null){
                threadHandlerListener.onProcessStarted(context);
            }else{
                if(threadHandlerListener!= null)
                    threadHandlerListener.onProcessDone(context);
            }
            // Returning true marks the message as handled, so the Handler does not also pass it to
            // its own handleMessage.
            return true;
        }
    }
}
