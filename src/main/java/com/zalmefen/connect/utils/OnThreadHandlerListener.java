/*
 * Base callback class whose hooks for doing, starting, updating and finishing a process all have
 * empty bodies, so a subclass overrides only the ones it needs. ThreadCheckConfiguration calls the
 * context-only onProcessStarted and onProcessDone.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class OnThreadHandlerListener {

    public void onDoProcess(Context mContext){}
    public void onDoProcess(Context mContext,Object mObject){}
    public void onDoProcess(Context mContext,Object mObject,Handler handler){}
    public void onProcessStarted(Context mContext){}
    public void onProcessStarted(Context mContext,Object mObject){}
    public void onProcessDone(Context mContext){}
    public void onProcessDone(Context mContext,Object mObject){}
    public void onProcessUpdate(Context mContext,Message msgUpdate){}
}
