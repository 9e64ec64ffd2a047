/*
 * Fixed names, resource ids and codes for one white-label brand: database and broadcast names, the
 * logo drawable name, splash settings, supported language codes, key-validation result codes and
 * the shape of the key input boxes.
 */
package com.zalmefen.connect.wlutils;

import com.zalmefen.acgreatentertainer.R;

import java.util.Arrays;
import java.util.List;

public class WLCompanyConstants {

    public static final String TAG = "ACG";
    public static final String HEADER_LOGO_IMAGE_NAME = "acgreat_entertainer_horizontal_logo";
    public static final String APP_DATABASE_NAME = "acgreat_App_Database.db";
    public static final String MESSAGING_DATABASE_NAME = "acgreat_messaging_db";
    public static final String BROADCAST_ENTITY_MESSAGE = "com.zalmefen.acgreat";
    public static final String BROADCAST_ENTITY_MERCHENT_UPDATE = "com.zalmefen.acgreat.merchent.update";
    public static final String BROADCAST_ENTITY_OUTLETS_UPDATE = "com.zalmefen.acgreat.outlets";
    public static final String HOME_REFRESH_ACTION = "acgreat_refresh_home";
    public static final String IN_SYNC_COMPLETE = "in_app_sync_complete_acgreat";
    public static final String VALIDATION_CONFIG_VERSION = "1";
    public static final String MONGO_ANLYTICS_DATABASE_NAME = "acgreat_Analytics.db";
    public static final String UPDATE_SAVING_INTENT = "acgreat_update_saving_intent";
    public static final String UPDATE_SMILES_INTENT = "acgreat_update_smiles_intent";
    public static final String PUSH_NOTIFICATION_DATA = "push_notification_data_acgreat";

    // cuckoo header settings
    public static final String HOME_BG_WITH_TILES_SMALL = "assets://home_bg_small.jpg";
    public static final String HOME_BG_NO_TILES_TALL = "assets://home_bg_tall.jpg";

    /**
     * Points at the same drawable that LogoImageView finds at runtime through
     * HEADER_LOGO_IMAGE_NAME, so renaming the resource needs both places changed.
     */
    public static final int CUCKOO_HEADER_IMAGE_RES = R.drawable.acgreat_entertainer_horizontal_logo;
    public static final int CUCKOO_SPLASH_IMAGE_RES = R.drawable.ac_entertainer_splash;
    public static final int CUCKOO_SPLASH_INTERVAL = 1000;
    public static final String GTM_PROPERTY_ID = "";

    /**
     * Not final, so it can be reassigned; the list from Arrays.asList allows set but throws
     * UnsupportedOperationException on add or remove.
     */
    public static List<String> LANGUAGES_CODES = Arrays.asList("en", "ar");
    /**
     * These four two-character strings cover each combination of 0 and 1 and are compared as text,
     * not as numbers.
     */
    public static final String IS_KEY_INVALID = "00";
    public static final String IS_KEY_INVALID_AND_USER_EXIST = "01";
    public static final String IS_NEW_USER = "10";
    public static final String USER_ALREADY_EXISTS = "11";
    public static final int KEY_BOX_COUNT_VALIDATION = 3;
    public static final int KEY_BOX_LENGTH_VALIDATION = 3;
    /**
     * Three comma-separated entries of 3 match KEY_BOX_COUNT_VALIDATION and
     * KEY_BOX_LENGTH_VALIDATION, 3 boxes of 3 characters, 9 in all; change the three together.
     */
    public static final String KEY_BOX_PATTERN_VALIDATION = "3,3,3";
}
