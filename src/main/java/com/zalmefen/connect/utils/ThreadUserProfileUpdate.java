/*
 * Fetches the user profile from the server and stores it through LoginUserInfo on the handler's
 * thread. run() posts code 0 and then starts the request. A non-null response sends the profile
 * data as a message object, which the callback stores before calling onProcessDone. A null
 * response posts code 1, which signals done without storing anything.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelUserProfileResponce;

public class ThreadUserProfileUpdate extends Thread {
    private Handler handlerUpdates = new Handler(new HandlerUpdates());
    private Context context;
    private OnThreadHandlerListener threadHandlerListener;


    public ThreadUserProfileUpdate(Context context, OnThreadHandlerListener threadHandlerListener) {
        this.context = context;
        this.threadHandlerListener = threadHandlerListener;
    }

    private void doProfileCall() {
        ELog.logError("doProfileCall");


        ApisRequestManager.hitProfileInfoApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object responce) {
                if (responce != null) {
                    ModelUserProfileResponce mResponce = (ModelUserProfileResponce) responce;
                    if (handlerUpdates != null) {
                        // The message's what stays 0, so the callback must check obj first, or
                        // this message would be taken as a start signal.
                        Message message = new Message();
                        message.obj = mResponce.getData();
                        handlerUpdates.sendMessage(message);
                    }
                } else {
                    if (handlerUpdates != null) {
                        // A null response ends the process without touching the stored profile.
                        handlerUpdates.sendEmptyMessage(1);
                    }
                }
            }
        });

    }

    @Override
    public void run() {
        handlerUpdates.sendEmptyMessage(0);
        doProfileCall();
    }

    private class HandlerUpdates implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            Object data = msg.obj;
            // This check has to come before the what==0 test. If getData() is null, the message
            // carries what 0 and no object, and it is handled as a start signal.
            if (data != null && data instanceof ModelUserProfileResponce.ModelUserProfile) {
                ModelUserProfileResponce.ModelUserProfile uProfile =(ModelUserProfileResponce.ModelUserProfile) data;
                LoginUserInfo.processCompleteInfo(uProfile, context);
                if (threadHandlerListener != null) {
                    threadHandlerListener.onProcessDone(context);
                }
            }
            else if (msg.what == 0 && threadHandlerListener != null) {
                threadHandlerListener.onProcessStarted(context);
            } else if (threadHandlerListener != null) {
                threadHandlerListener.onProcessDone(context);
            }
            return true;
        }
    }


}
