/*
 * Checks the stored user's key against the server and records a failed check locally. run() posts
 * code 0 and then issues the validation request with the stored email and login keys. The response
 * callback may store "00" as the validation result and then posts code 1. The Handler callback
 * maps 0 to onProcessStarted and any other code to onProcessDone, so the done signal comes from
 * the response rather than from the end of run().
 */
package com.zalmefen.connect.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ValidationModel;

public class ThreadKeyValidationCheck extends Thread {
    private Handler handlerUpdates = new Handler(new HandlerUpdates());
    private Activity context;
    private OnThreadHandlerListener threadHandlerListener;

    public ThreadKeyValidationCheck(Activity context, OnThreadHandlerListener threadHandlerListener) {
        this.context = context;
        this.threadHandlerListener = threadHandlerListener;
    }

    private void doKeyValidationCall() {


        ApisRequestManager.hitValidationKeyApi(context,LoginUserInfo.getValueForKey(context, "user_email_key"),LoginUserInfo.getValueForKey(context, "login_user_key"), new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object responce) {
                if (responce != null) {
                    ValidationModel model = (ValidationModel) responce;
                    if (model.getData() != null) {
                        // Both branches require a false validation status, so the customer-exists
                        // flag has no effect on the outcome: any false status stores "00". A null
                        // response or null data stores nothing.
                        if((!model.getData().getValidationStatus() && !model.getData().getIsCustomerExists())||
                                (!model.getData().getValidationStatus() && model.getData().getIsCustomerExists())){
                            LoginUserInfo.setValidationResult(context, "00");
                        }
                    }
                }

                // Done is posted for every response, including a null one, so listeners are always
                // released once the request answers.
                if (handlerUpdates != null) {
                    handlerUpdates.sendEmptyMessage(1);
                }
            }
        });

    }

    @Override
    public void run() {
        handlerUpdates.sendEmptyMessage(0);
        doKeyValidationCall();

    }

    public class HandlerUpdates implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && threadHandlerListener != null) {
                threadHandlerListener.onProcessStarted(context);
            } else if (threadHandlerListener != null) {
                threadHandlerListener.onProcessDone(context);
            }
            return true;
        }
    }
}
