/*
 * Connects the app to Google Tag Manager and Analytics, and every entry point returns at once when
 * WLAppConfigurations.IS_GTM_ENABLED is false. setupGTM loads a container asynchronously, stores
 * the holder in ContainerHolderSingleton and registers custom macro and tag callbacks on the
 * container, both now and on each later container refresh. The push methods send named events with
 * a screenName variable into the shared Tag Manager data layer. checkCallUri and
 * setGeneralCampaign send Analytics screen views with campaign parameters parsed from a URL.
 * Exceptions thrown in the public method bodies are printed and swallowed.
 */
package com.zalmefen.connect.gamification.controller.gtm;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.ContainerHolderSingleton;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GTMController {

	/**
	 * Private constructor, sets up GTM on creation
	 */
	private GTMController() {
		setupGTM(AppClass.getContext());
	}

	/**
	 * Timeout for loading the GTM container
	 */
	private static final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 3000;
	/**
	 * Answers the "increment" and "mod" macros; each registration creates new instances, so the
	 * counter restarts at zero per registration and the first increment returns 1.
	 */
	private static class CustomMacroCallback implements Container.FunctionCallMacroCallback {
		private int numCalls;

		@Override
		public Object getValue(String name, Map<String, Object> parameters) {
			if ("increment".equals(name)) {
				return ++numCalls;
			} else if ("mod".equals(name)) {
				// key1 must be a Long and key2 a numeric string, for example 17L and "5" give 2; a
				// "0" divisor throws ArithmeticException, and other types throw ClassCastException
				// or NumberFormatException.
				return (Long) parameters.get("key1") % Integer.valueOf((String) parameters.get("key2")).intValue();
			} else {
				throw new IllegalArgumentException("Custom macro name: " + name + " is not supported.");
			}
		}
	}

	/**
	 * Firing "custom_tag" has no effect in the app.
	 */
	private static class CustomTagCallback implements Container.FunctionCallTagCallback {
		@Override
		public void execute(String tagName, Map<String, Object>  parameters) {
		}
	}

	/**
	 * Registers the callbacks again whenever the holder reports a newly available container, so
	 * the container that arrives after a refresh also gets them.
	 */
	private static class ContainerLoadedCallback implements ContainerHolder.ContainerAvailableListener {
		static void registerCallbacksForContainer(Container container) {
			container.registerFunctionCallMacroCallback("increment", new CustomMacroCallback());
			container.registerFunctionCallMacroCallback("mod", new CustomMacroCallback());
			container.registerFunctionCallTagCallback("custom_tag", new CustomTagCallback());
		}
		@Override
		public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
			// Register the callbacks on each container when it becomes available.
			if(containerHolder!=null) {
				Container container = containerHolder.getContainer();
				if(container!=null) {
					registerCallbacksForContainer(container);
				}
			}
		}
	}


	/**
	 * Loading up GTM
	 * @param appContext
	 */
	public static void setupGTM(Context appContext) {

		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		try {

			TagManager tagManager = TagManager.getInstance(appContext);
			tagManager.setVerboseLoggingEnabled(true);

			// Names the container by a string resource and supplies the bundled raw binary as the
			// default; the result arrives in the callback below.
			PendingResult<ContainerHolder> pending =
					tagManager.loadContainerPreferNonDefault(appContext.getResources().getString(R.string.google_gtm_container_id),
							R.raw.gtm_container_binary);
			ResultCallback<ContainerHolder> callback = new ResultCallback<ContainerHolder>() {
				@Override
				public void onResult(ContainerHolder containerHolder) {

					if (containerHolder==null)
						return;
					// The holder is stored before the status check, so ContainerHolderSingleton
					// receives it even when loading failed.
					ContainerHolderSingleton.setContainerHolder(containerHolder);
					Container container = containerHolder.getContainer();
					Status status =  containerHolder.getStatus();

					// On failure nothing is registered and no availability listener is set, so
					// later refreshes of this holder register no callbacks either.
					if (!status.isSuccess()) {
						return;
					}
					if (container!=null) {
						ContainerLoadedCallback.registerCallbacksForContainer(container);
					}

					containerHolder.setContainerAvailableListener(new ContainerLoadedCallback());
				}
			};

			// setupGTM returns at once; the callback runs when the result is ready or when the
			// 3000 ms timeout elapses.
			pending.setResultCallback(callback, TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS, TimeUnit.MILLISECONDS);
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}

	public static void checkCallUri(Activity activity) {

		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		try {
			// The data URI the activity was launched with serves as the campaign referral; an
			// activity launched without one sends nothing.
			if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
				Tracker mTracker = GoogleAnalytics.getInstance(AppClass.getContext()).newTracker("");
				mTracker.setScreenName("homescreen");
				Map<String, String> campaignParams = null;
				String referral = activity.getIntent().getData().toString();
				campaignParams = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(referral).build();
				mTracker.send(campaignParams);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * The body matches pushOpenScreenEvent, so the two methods differ only in the event name the
	 * caller passes.
	 */
	public static void pushCloseScreenEvent(String screen, String event) {

		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		try {
			TagManager tagManager = TagManager.getInstance(AppClass.getContext());
			DataLayer dataLayer = tagManager.getDataLayer();
			// Push an event and mapped-variables to the data layer
			dataLayer.pushEvent(event,
					DataLayer.mapOf("screenName", screen));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void pushOpenScreenEvent(String screen, String event) {

		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		try {
			TagManager tagManager = TagManager.getInstance(AppClass.getContext());
			DataLayer dataLayer = tagManager.getDataLayer();
			// Push an event and mapped-variables to the data layer
			dataLayer.pushEvent(event,
					DataLayer.mapOf("screenName", screen));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void checkAppInstallFromStore(String trackEvent) {

		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		try {
			// The flag is set before the installer check, so only the first call does any work and
			// the event is pushed at most once, even when the installer is not the Play Store.
			if (!AppPreferences.getIsAppInstallFromStore(AppClass.getContext())) {
				AppPreferences.setIsAppInstallFromStore(AppClass.getContext(),true);
				// Check where did app get installed from
				String appInstaller = AppClass.getContext().getPackageManager()
						.getInstallerPackageName(AppClass.getContext().getPackageName());

				// A null installer, as for a sideloaded app, or any installer other than
				// com.android.vending leaves the event unsent.
				if (appInstaller == null || !appInstaller.equals("com.android.vending")) {
				} else {
					pushOpenScreenEvent("registration begin", trackEvent);
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/* Setting google campaign for GA Tracking code
		 * @param url and screen name
		 */
	private void setGeneralCampaign(String url, String screenName){
		if (!WLAppConfigurations.IS_GTM_ENABLED )
			return;

		GoogleAnalytics.getInstance(AppClass.getContext()).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

		GoogleAnalytics.getInstance(AppClass.getContext()).setDryRun(false);

		Tracker mTracker = GoogleAnalytics.getInstance(AppClass.getContext()).newTracker("");
		mTracker.setScreenName(screenName);

		Map<String, String> campaignParams = null;
		// The utm campaign fields are parsed from the query string of url and attached to this
		// single screen view.
		campaignParams = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(url).build();

		mTracker.send(campaignParams);

	}

}
