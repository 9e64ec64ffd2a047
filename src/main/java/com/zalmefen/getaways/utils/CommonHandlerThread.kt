/*
 * Runs a listener's work on a separate thread and reports its start and end through a Handler
 * built in the constructor. onDoProcess runs on this thread once start() is called, while the
 * started, update and done callbacks run on the looper of the thread that created the object.
 * Calling run() directly instead of start() does the work on the caller's thread.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.os.Handler
import android.os.Message

class CommonHandlerThread(var context: Context,  var commonHandlerListener: CommonHandlerListener) : Thread() {

    /**
     * Replaced in init by a handler wired to HandlerCallBacks. Both are built on the creating
     * thread, which must have a Looper or construction throws.
     */
    var handlerCallBacks: Handler? = Handler()
    internal var handler: Handler? = null


    init {
        handlerCallBacks = Handler(HandlerCallBacks())
    }

    // Message 0 marks the start of the process, 1 marks its end
    override fun run() {
        if (handlerCallBacks != null)
            handlerCallBacks!!.sendEmptyMessage(0)
        commonHandlerListener.onDoProcess(context)
        if (handlerCallBacks != null)
            handlerCallBacks!!.sendEmptyMessage(1)
    }

    inner class HandlerCallBacks : Handler.Callback {
        /**
         * Any what other than 0 or 1 is passed on as an update, so messages with what 2 or higher
         * posted to handlerCallBacks reach onProcessUpdate.
         */
        override fun handleMessage(msg: Message?): Boolean {
            if (msg != null && msg.what == 0) {
                ELog.logDebug("Started:", "=" + msg.what)
                commonHandlerListener.onProcessStarted(context)
            } else if (msg != null && msg.what == 1) {
                ELog.logDebug("Done:", "=" + msg.what)
                commonHandlerListener.onProcessDone(context)
            } else {
                ELog.logDebug("Process Update:","=" + msg?.what)
                commonHandlerListener.onProcessUpdate(context, msg!!)
            }
            return true
        }

    }

}
