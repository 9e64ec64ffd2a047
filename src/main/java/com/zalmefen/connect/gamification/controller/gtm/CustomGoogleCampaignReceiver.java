/*
 * Forwards every campaign broadcast to the Analytics CampaignTrackingReceiver, then, when the
 * intent carries a data URI, sends a "homescreen" screen-view hit whose campaign fields are parsed
 * from that URI.
 */
package com.zalmefen.connect.gamification.controller.gtm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalmefen.acgreatentertainer.AppClass;

import java.util.Map;

public class CustomGoogleCampaignReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The stock receiver runs before the null check, so it sees every intent; only the extra
		// screen-view hit depends on the URI.
		new CampaignTrackingReceiver().onReceive(context, intent);
		if(intent!=null && intent.getData() != null){
			Tracker mTracker = GoogleAnalytics.getInstance(AppClass.getContext()).newTracker("");
			mTracker.setScreenName("homescreen");
			Map<String, String> campaignParams = null;
			String referral = intent.getData().toString();
			campaignParams = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(referral).build();
			mTracker.send(campaignParams);
		}

	}

}
