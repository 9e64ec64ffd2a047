/*
 * Calls PlayerController's getAction with the stored Context on a separate thread, so the caller
 * is not blocked; start() must be used for that, because calling run() directly executes on the
 * caller's thread.
 */
package com.zalmefen.connect.gamification.utils;

import android.content.Context;

import com.zalmefen.connect.gamification.controller.player.PlayerController;

public class ThreadGamificationGetActionsListUpdate extends Thread {

    private Context context;

    public ThreadGamificationGetActionsListUpdate(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PlayerController.getSingletonInstance().getAction(context);
    }
}
