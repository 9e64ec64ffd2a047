/*
 * Switches for one white-label build, read as static fields by the rest of the app. The primitive
 * flags and strings stand alone, while most Boolean flags copy an earlier flag and so form two
 * chains, one rooted in IS_ROOTED_DEVICE_BLOCKED (true) and one in IS_HAS_AMAZON_REDIRECTION
 * (false). Changing a root flips every flag that descends from it.
 */
package com.zalmefen.connect.wlutils;

public class WLAppConfigurations {

    /**
     * WL_COMPANY and COMPANY_NAME hold the same value; literal String and primitive constants like
     * these are copied by Java into every class that reads them, so a change needs those classes
     * recompiled.
     */
    public static final String WL_COMPANY = "ACG";

    // A L W A Y S   S E T   I S   W H I T E L A B E L   A S   T R U E
    public static final boolean IS_WL_APP = true;
    public static final boolean EXISTING_USER_WITHOUT_KEYVALIDATION = true;
    public static final boolean IS_SOCIAL_LOGIN_ENABLED = false;
    public static final boolean IS_TRIP_ADVISER_ENABLED = false;
    public static final boolean IS_NEW_KEY_ENABLED = false;
    public static final boolean IS_VIP_KEY_ENABLED =false;
    public static final boolean IS_OFFER_TAG_ENABLE = true;
    public static final boolean IS_SHARING_ENABLED = false;
    public static final boolean IS_INVITE_ENABLED = false;
    public static final boolean IS_FRIEND_SECTION_ENABLED = false;
    public static final boolean IS_GAMIFICATION_ON = false;
    public static final boolean IS_PING_OPTION_ENABLED = false;
    public static final boolean IS_LIVE_OFFER_ENABLED = true;
    public static final String COMPANY_NAME = "ACG";
    public static final boolean IS_SMILE_ENABLED = false;
    public static final boolean IS_KEY_VALIDATION_ENABLED = false;
    public static final boolean IS_SHUKRAN_CODE_ENABLED = false;
    public static final boolean IS_PURCHASE_HISTORY_ENABLED = false;

    /**
     * Boxed Boolean fields are not constant expressions, so they are read at runtime and
     * initialised in textual order; a field may only copy one declared above it.
     */
    public static final Boolean IS_ROOTED_DEVICE_BLOCKED = true;
    public static final Boolean IS_HAS_AMAZON_REDIRECTION = false;
    public static final Boolean IS_SSL_PINNING = IS_ROOTED_DEVICE_BLOCKED;
    /**
     * This value passes false down through IS_BUY_TAB_ENABLED, then IS_HERMES_ENABLED, both home
     * logo flags, live chat, getaways and cuckoo.
     */
    public static final Boolean DEFAULT_DEMOGRAPHICS_ENABLED = IS_HAS_AMAZON_REDIRECTION;
    public static final Boolean DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED = DEFAULT_DEMOGRAPHICS_ENABLED;
    public static final Boolean DEFAULT_CAPTCHA_VERIFICATION_ENABLED = DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED;
    public static final Boolean IS_GTM_ENABLED = DEFAULT_CAPTCHA_VERIFICATION_ENABLED;
    public static final Boolean IS_APP_FLAYER_ENABLED = IS_GTM_ENABLED;
    public static final Boolean IS_FIREBASE_ANAYLTICS_ENABLED = IS_APP_FLAYER_ENABLED;
    public static final Boolean IS_BUY_TAB_ENABLED = IS_FIREBASE_ANAYLTICS_ENABLED;
    /**
     * Rejoins the true chain: notifications, Appboy, static home background, welcome text, Branch
     * VIP key, IS_NON_MUSLIM, demographic wizard and confirm email all end up true.
     */
    public static final Boolean IS_NOTIFICATION_TAB_ENABLED = IS_SSL_PINNING;
    public static final Boolean IS_HERMES_ENABLED = IS_BUY_TAB_ENABLED;
    public static final Boolean IS_APPBOY_ENABLED = IS_NOTIFICATION_TAB_ENABLED;
    // Home Screen settings
    public static final Boolean IS_STATIC_HOME_BG_ENABLED = IS_APPBOY_ENABLED;
    public static final Boolean IS_HOME_WELCOME_TEXT_ENABLED = IS_STATIC_HOME_BG_ENABLED;
    public static final Boolean IS_HAS_HOME_CATEGORY_WL_LOGO = IS_HERMES_ENABLED;
    public static final Boolean IS_HAS_HOME_WL_LOGO = IS_HAS_HOME_CATEGORY_WL_LOGO;

    public static final Boolean IS_BRANCH_IO_VIPKEY_ENABLED = IS_HOME_WELCOME_TEXT_ENABLED;

    public static final Boolean IS_NON_MUSLIM = IS_BRANCH_IO_VIPKEY_ENABLED;
    public static final Boolean DEFAULT_LIVE_CHAT_ENABLED = IS_HAS_HOME_WL_LOGO;
    public static final Boolean IS_GETAWAYS_ENABLED = DEFAULT_LIVE_CHAT_ENABLED;
    public static final Boolean DEFAULT_CUCKOO_ENABLED = IS_GETAWAYS_ENABLED;
    public static final Boolean IS_DEMOGRAPHIC_WIZARD_ENABLE = IS_NON_MUSLIM;//property for DWIZ
    public static final Boolean IS_CONFIRM_EMAIL_ENABLE = IS_DEMOGRAPHIC_WIZARD_ENABLE;
}
