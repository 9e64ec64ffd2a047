/*
 * Shared constants for the gamification features: action codes such as level_up or share, social
 * share media and content types, alert type flags, and action type ids.
 */
package com.zalmefen.connect.gamification.utils;

public class GamificationConstants {

	public static final String GAMIFICATION_SDK_KEY = "YOUR_GAMIFICATION_SDK_KEY";

	public static final String GAMIFICATION_GET_ACTION_FILE_NAME_INTERNAL_STORAGE = "getaction";

	public static final String GAMIFICATION_LEVEL_UP = "level_up";
	public static final String GAMIFICATION_BADGE_UP = "badge_earned";
	public static final String GAMIFICATION_MORE_PINGS = "more_pings";
	public static final String GAMIFICATION_REDEEMED_OFFER = "redeem_offer";
	public static final String GAMIFICATION_SHARE = "share";
	public final static String GAMIFICATION_USE_UBER = "use_uber";
	public final static String GAMIFICATION_SOCIAL_SHARE = "social_share";
	public final static String GAMIFICATION_PROFILE_COMPLETED = "profile_completed";
	public final static String GAMIFICATION_GET_SMILES_PROFILE_SMILE_TYPE = "BURN";
	public final static String GAMIFICATION_GET_SMILES_PROFILE_LIST = "1";

	/**
	 * The two alert type values are the ints 0 for the _SMILES variant and 1 for the plain one, so
	 * compare against these constants rather than literals.
	 */
	public static final int GAMIFICATION_ADD_ACTION_DETAIL_RESPONSE_INFO_ALERT_TYPE_SMILES = 0;
	public static final int GAMIFICATION_ADD_ACTION_DETAIL_RESPONSE_INFO_ALERT_TYPE = 1;

	public static final String SOCIAL_SHARE_MEDIA_TYPE_FACEBOOK = "facebook";
	public static final String SOCIAL_SHARE_MEDIA_TYPE_TWITTER = "twitter";
	public static final String BADGE_SOCIAL_SHARE_TYPE = "badge";
	public static final String LEVEL_SOCIAL_SHARE_TYPE = "level";
	public static final String REDEMPTIONS_SOCIAL_SHARE_TYPE = "redemption";

	/**
	 * Action type ids are the strings "1" to "3", so compare them with equals, not ==.
	 */
	public static final String GAMIFICATION_ACTION_TYPE_BADGE = "1";
	public static final String GAMIFICATION_ACTION_TYPE_LEVEL = "2";
	public static final String GAMIFICATION_ACTION_TYPE_SMILE = "3";
}
