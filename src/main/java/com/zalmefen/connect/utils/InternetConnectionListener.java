/*
 * Keeps a static list of callbacks and one shared BroadcastReceiver for connectivity-change
 * broadcasts, registered on the application context, so each listed callback's onConnectionChanged
 * runs when such a broadcast arrives. addInternetReceiver adds a callback and registers the
 * receiver. removeReceiver drops a callback and unregisters the receiver once the list becomes
 * empty.
 */
package com.zalmefen.connect.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zalmefen.acgreatentertainer.AppClass;

import java.util.ArrayList;

public class InternetConnectionListener {

    private static ArrayList<OnInternetConnectionListener> listenerList;
    private static BroadcastReceiver internetStatusReceiver;

    public static void addInternetReceiver(OnInternetConnectionListener listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<OnInternetConnectionListener>();
        }
        // Duplicates are not filtered, so a listener added twice is called twice for each
        // broadcast and must be removed twice before the list empties.
        listenerList.add(listener);

        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);


        // The receiver object is created once and reused by every later add, but registerReceiver
        // below is called again on each add with a new filter.
        if (internetStatusReceiver == null) {
            internetStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (listenerList != null) {
                        for (OnInternetConnectionListener listener : listenerList) {
                            listener.onConnectionChanged();
                        }
                    }
                }
            };
        }
        AppClass.getContext().registerReceiver(internetStatusReceiver, inFilter);

    }

    public static void removeReceiver(OnInternetConnectionListener listener) {

        if (listenerList != null && listenerList.contains(listener)) {
            listenerList.remove(listener);
        }

        // Unregistering happens only when the list exists and this removal leaves it empty. If the
        // list was never created, nothing is unregistered.
        if (listenerList != null && listenerList.size() == 0) {
            unregisterReceiver();
        }


    }


    public static void unregisterReceiver() {


        try {
            // Android throws when unregistering a receiver that is not currently registered. That
            // exception is caught here and printed.
            AppClass.getContext().unregisterReceiver(internetStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public interface OnInternetConnectionListener {
        void onConnectionChanged();
    }
}
