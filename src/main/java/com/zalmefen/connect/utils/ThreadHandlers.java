/*
 * Runs a listener's background work on its own thread and reports start, progress and finish
 * through a Handler. run() posts code 0, calls the three onDoProcess overloads in order on the
 * worker thread, and then posts code 1. The Handler callback turns 0 into both onProcessStarted
 * overloads, 1 into both onProcessDone overloads, and any other code into onProcessUpdate. The
 * Handler is built when the object is constructed, so its callbacks run on the constructing
 * thread's looper.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ThreadHandlers extends Thread {
    /**
     * The Handler is built during field initialisation, so it binds to the looper of the thread
     * calling the constructor, not to this worker thread.
     */
    private Handler handlerUpdates = new Handler(new HandlerUpdates());
    private Context context;
    private Object objectToReturn;
    private OnThreadHandlerListener threadHandlerListener;

    public ThreadHandlers(Context context, OnThreadHandlerListener threadHandlerListener) {
        this.context = context;
        this.threadHandlerListener = threadHandlerListener;
    }

    public ThreadHandlers(Context context, Object objectToReturn, OnThreadHandlerListener threadHandlerListener) {
        this(context, threadHandlerListener);
        this.objectToReturn = objectToReturn;
    }

    public Handler getThreadHandler() {
        return handlerUpdates;
    }

    @Override
    public void run() {
        // sendEmptyMessage only queues the code, so onProcessStarted may run after onDoProcess has
        // already begun.
        handlerUpdates.sendEmptyMessage(0);
        threadHandlerListener.onDoProcess(context);
        threadHandlerListener.onDoProcess(context, objectToReturn);
        threadHandlerListener.onDoProcess(context, objectToReturn, handlerUpdates);
        handlerUpdates.sendEmptyMessage(1);
    }

    /**
     * Code 2 reaches onProcessUpdate because the callback sends every code other than 0 and 1
     * there.
     */
    public void sendProgressUpdate() {
        if (handlerUpdates != null) {
            handlerUpdates.sendEmptyMessage(2);
        }
    }

    private class HandlerUpdates implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ELog.logDebug("Started:", "=" + msg.what);
                threadHandlerListener.onProcessStarted(context);
                threadHandlerListener.onProcessStarted(context, objectToReturn);
            } else if (msg.what == 1) {
                ELog.logDebug("Done:", "=" + msg.what);
                threadHandlerListener.onProcessDone(context);
                threadHandlerListener.onProcessDone(context, objectToReturn);
            } else {
                threadHandlerListener.onProcessUpdate(context, msg);
            }
            return true;
        }
    }
}
