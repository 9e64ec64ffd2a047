/*
 * Per tick nothing happens; only the end matters. onFinish clears the static
 * EntertainerConstants.is_redirect_active flag, which is state shared with the rest of the app.
 */
package com.zalmefen.connect.comunicationutils;

import android.os.CountDownTimer;

import com.zalmefen.connect.common.EntertainerConstants;

/**
 * Runs while requests are diverted to the Amazon endpoint; when it ends the app goes back to the
 * Rackspace endpoint.
 */
public class DivertCountDownTimer extends CountDownTimer {

    public DivertCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        EntertainerConstants.is_redirect_active = false;
    }
}
