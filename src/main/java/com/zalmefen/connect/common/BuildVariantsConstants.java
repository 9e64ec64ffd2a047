/*
 * Fixed build-time settings: the gamification base address, API version string, build type and
 * logging switches. It also holds link templates whose %s slots take values in order, for example
 * a customer id then a language for the wallet link. The link templates are package-private, so
 * only code in this package can read them.
 */
package com.zalmefen.connect.common;

public class BuildVariantsConstants {

    public static final String GAMIFICATION_BASE_URL = "https://api.appvendor.example/gamify/web";
    public static final String API_VERSION = "v593";
    public static final String BUILD_TYPE = "production";

    public static final Boolean IS_LOGGING_ENABLED = false;
    /**
     * Tied to the logging flag, so switching logging also switches prefix change.
     */
    public static final Boolean IS_PREFIX_CHANGE_ENABLED = IS_LOGGING_ENABLED;


    static final String WALLET_LINK = "https://www.appvendor.example/user-wallet?cid=%s&language=%s";
    static final String SHARE_TOP_SAVING_LINK = "https://www.appvendor.example/tryapp";
    /**
     * Three slots filled in order: m, o, then savings.
     */
    static final String SHARE_POST_REDEMPTION_LINK = "https://www.appvendor.example/outlets/detail?m=%s&o=%s&savings=%s";
    static final String SHARE_INVITE_LINK = "https://www.appvendor.example/outlets/detail?m=%s";
    static final String LEVEL_SHARE_URL = "https://www.appvendor.example/app/levels/%s";
    static final String BADGE_SHARE_URL = "https://www.appvendor.example/app/badges/%s";
    /**
     * The first slot goes into the path and the second becomes the language query value.
     */
    static final String PRIVACY_POLICY = "https://www.appvendor.example/%s-Privacy-Policy?language=%s";
    static final String LICENSE_AGREEMENT = "https://www.appvendor.example/%s-End-User-License-Agreement";
    static final String RULES_OF_USE_LINKS = "https://www.appvendor.example/%s-rules-of-use";
    static final String TERMS_LINKS = "https://www.appvendor.example/%s-New-Terms-of-Use-2";
    static final String HELP_LINKS = "https://www.appvendor.example/%s-FAQs";
    static final String HOTAL_USE_OF_USE_LINKS = "https://www.appvendor.example/%s-Hotel-Rules-Of-Use";


}
