/*
 * Looks the installed package up through the application context. Any lookup failure yields an
 * empty string rather than an exception.
 */
package com.zalmefen.connect.comunicationutils;

import com.zalmefen.acgreatentertainer.AppClass;

/**
 * Small helpers for the request parameters.
 */
public class EUtils {

    /**
     * The app's version name, sent as app_version; "" when it can't be read.
     */
    public static String getVersionName() {
        try {
            return AppClass.getContext().getPackageManager().getPackageInfo(AppClass.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
