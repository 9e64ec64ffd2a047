/*
 * Listens for phone call state changes and, when the line returns to idle, starts an offline
 * redemption sync thread three seconds later.
 */
package com.zalmefen.connect.utils;

import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalmefen.acgreatentertainer.AppClass;

public class CallStateListenerForDelivery extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Other call states are ignored; this Handler posts to the looper of the thread
                // running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ThreadSyncOfflineRedeemptions(AppClass.getContext(), null).start();
                    }
                }, 3000); // sync offline redemption with delay

                break;



        }
    }
}
