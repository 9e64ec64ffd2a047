/*
 * Callbacks for a background job: the work itself in onDoProcess, with start, update and done
 * notices around it.
 */
package com.zalmefen.getaways.utils

import android.content.Context
import android.os.Message

interface CommonHandlerListener {
    fun onProcessStarted(context: Context)
    fun onDoProcess(context: Context)
    fun onProcessUpdate(context: Context,msg: Message)
    fun onProcessDone(context: Context)
}
