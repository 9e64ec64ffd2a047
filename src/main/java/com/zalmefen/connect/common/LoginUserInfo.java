/*
 * Caches the signed-in member's session, profile, location and flags in one SharedPreferences
 * file, and the key/value pairs that arrive under validation_params in a second file. Both files
 * are opened lazily into static fields, so any method given a Context can open them on first use.
 * Login responses come in through the two processSessionInfo overloads, and profile refreshes
 * through processCompleteInfo and processMemberInfoJson. logOutUser wipes both files; the getters
 * read single keys back with defaults, and the engagement methods turn the stored fields into a
 * JSON payload or an EngagementUser. Several keys end in the current user_id, so they only resolve
 * to the right entry once user_id has been stored.
 */
package com.zalmefen.connect.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.engagement.models.registeruser.EngagementUser;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.analyticshandlers.AppFlyerAnalyticHandler;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelCustomerItem;
import com.zalmefen.connect.models.ModelLocationItem;
import com.zalmefen.connect.models.ModelLoginInfo;
import com.zalmefen.connect.models.ModelUserProfileResponce;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.CountriesLoadingController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserInfo {

	/**
	 * Shared by every static method and null until initializeSharedPreferences runs; setters that
	 * take no Context only work after some other call has set it.
	 */
	private static SharedPreferences entertainerUserPrefs = null;
	private static final String ENTERTAINER_USER_PREFERENCE_NAME = "login_user_preferences";
	/**
	 * Holds only the validation params written by setApisParams and
	 * processSessionInfo(JSONObject); logOutUser clears this whole file.
	 */
	private static final String ENTERTAINER_API_PARAMS_PREFERENCE_NAME = "common_apis_params_preferences";
	private static SharedPreferences entertainerApiParamsPrefs = null;

	/**
	 * Fetches the preferences object again on every call; most callers guard it with a null check,
	 * but setValueForKey calls it each time.
	 */
	private static void initializeSharedPreferences(Context context) {
		entertainerUserPrefs = context.getSharedPreferences(ENTERTAINER_USER_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	private static void initializeSharedPreferencesForCommonParam(Context context) {
		entertainerApiParamsPrefs = context.getSharedPreferences(ENTERTAINER_API_PARAMS_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * The key is "location_" plus the stored user id, so with no user logged in string
	 * concatenation gives "location_null"; returns "" when nothing was saved by
	 * setSelectedLocationInfo.
	 */
	public static String getUserLocationID(Context context) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (getUserID(context) != null) {
			return entertainerUserPrefs.getString("location_" + getUserID(context), "");
		}
		return entertainerUserPrefs.getString("location_" + getUserID(context), "");
	}

	/**
	 * Reads the name written under "loc_name_" plus the user id by setSelectedLocationInfo,
	 * falling back to "".
	 */
	public static String getUserLocationName(Context context) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (getUserID(context) != null) {
			return entertainerUserPrefs.getString("loc_name_" + getUserID(context), "");
		}
		return entertainerUserPrefs.getString("loc_name_" + getUserID(context), "");
	}

	/**
	 * Returns false without touching storage when no user id is stored; otherwise reads the flag
	 * written by processCompleteInfo under "own_cheers_" plus the id.
	 */
	public static boolean getUserOwnCheers(Context context) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (getUserID(context) != null) {
			return entertainerUserPrefs.getBoolean("own_cheers_" + getUserID(context), false);
		}
		return false;
	}

	/**
	 * Returns null before any login and after logOutUser, because writing null through an editor
	 * removes the key; the user-suffixed keys in this class depend on this value.
	 */
	public static String getUserID(Context context) {
		String userID = null;
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			userID = entertainerUserPrefs.getString("user_id", null);
		return userID;
	}

	/**
	 * The "" start value is replaced by the null default from getString, so this returns null when
	 * no session key is stored, which is the case retrieveSessionToken checks for.
	 */
	public static String getSessionToken(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_session_key", null);

		return sessionStr;
	}

	/**
	 * Gives "0" when no user id is stored or no pin was saved; for user "42" the key read is
	 * "pin_42".
	 */
	public static String getLoginUserPin(Context context) {
		if (entertainerUserPrefs == null)
			initializeSharedPreferences(context);
		if (getUserID(context) == null || getUserID(context).equals(""))
			return "0";
		return entertainerUserPrefs.getString(String.format("pin_%s", getUserID(context)), "0");
	}

	/**
	 * Takes the user id as an argument instead of reading it, so the caller picks whose pin is
	 * saved; the key has the same "pin_<id>" shape the getter reads.
	 */
	public static synchronized void setLoginUserPin(String pin, String user_id, Context context) {
		if (entertainerUserPrefs == null)
			initializeSharedPreferences(context);

		entertainerUserPrefs.edit().putString(String.format(Locale.ENGLISH, "pin_%s", user_id), pin).apply();
	}


	/**
	 * Returns "" when processCompleteInfo has not stored an email yet.
	 */
	public static String getUserEmail(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_email_key", "");

		return sessionStr;
	}

	/**
	 * The misspelled key "device_instalation_token" must match the one both processSessionInfo
	 * overloads write; returns null when absent.
	 */
	public static String getDeviceUniqueToken(Context context) {
		String sessionStr = null;
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("device_instalation_token", null);

		return sessionStr;
	}

	/**
	 * Only fields that are non-null in the model are written, so a null field keeps the value
	 * already stored.
	 */
	public static synchronized void processMemberInfoJson(ModelCustomerItem modelCustomer, Context context) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			editor = entertainerUserPrefs.edit();

			if (modelCustomer.getIs_demographics_updated() != null) {
				editor.putString("is_demographics_updated", modelCustomer.getIs_demographics_updated());
			}
			if (modelCustomer.getVerification_state() != null) {
				editor.putString("verification_state", modelCustomer.getVerification_state());
			}
			if (modelCustomer.getMember_type() != null) {
                editor.putString("user_member_type", modelCustomer.getMember_type());
            }
			if (modelCustomer.getMembership_expiration_date() != null) {
                editor.putString("member_expiry_date", modelCustomer.getMembership_expiration_date());
            }
			if (modelCustomer.getUsing_trial() != null) {
				editor.putString("using_trial", modelCustomer.getUsing_trial());
			}

			editor.apply();
		} catch (Exception e) {
			if (editor != null)
				editor.apply();
			e.printStackTrace();
		}
	}

	/**
	 * Unlike processMemberInfoJson, most fields here are written even when null, and a null
	 * removes the stored key. Validation params are merged next and a countries load is started.
	 * The analytics call runs after the try, so it happens even if saving failed.
	 */
	public static void processCompleteInfo(final ModelUserProfileResponce.ModelUserProfile modelUserProfile,
			Context context) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			if(entertainerApiParamsPrefs == null) {
				initializeSharedPreferencesForCommonParam(context);
			}
			if (entertainerUserPrefs != null) {
				editor = entertainerUserPrefs.edit();
                editor.putString("user_email_key", modelUserProfile.getEmail());
				editor.putString("dob", modelUserProfile.getDate_of_birth());
				editor.putString("user_dont_email", modelUserProfile.getDo_not_email());
				editor.putString("user_thired_parties_email", modelUserProfile.getThird_do_not_email());
				editor.putString("user_mobile_no", modelUserProfile.getMobile_phone());
				editor.putString("country_of_resident", modelUserProfile.getCountry_of_residence());
				editor.putString("user_first_name", modelUserProfile.getFirstname());
				editor.putString("user_last_name", modelUserProfile.getLastname());
                editor.putString("user_currency", modelUserProfile.getCurrency());
				// The currency name is seeded with the same code as user_currency; setCurrencyName
				// can replace it later.
				editor.putString("user_currency_name", modelUserProfile.getCurrency());
				editor.putString("member_expiry_date", modelUserProfile.getMembership_expiration_date());
				editor.putString("using_trial", modelUserProfile.getUsing_trial());
				editor.putString("user_member_type", modelUserProfile.getMember_type());
				editor.putString("user_affiliated_code", modelUserProfile.getAffiliate_code());
				if (modelUserProfile.getPush_notifications() != null)
					editor.putString("push_notifications", modelUserProfile.getPush_notifications());
				if (modelUserProfile.getNationality() != null) {
					editor.putString("nationality", modelUserProfile.getNationality());
				}
				if (modelUserProfile.getHome_address() != null) {
					editor.putString("home_address", modelUserProfile.getHome_address());
				}
				if (modelUserProfile.getWork_address() != null) {
					editor.putString("work_address", modelUserProfile.getWork_address());
				}
				// Keyed by the user id already stored, so this profile must be processed after a
				// session call has saved user_id, or the flag lands under "own_cheers_null".
				editor.putBoolean("own_cheers_" + getUserID(context), modelUserProfile.isOwn_cheers());
				if (modelUserProfile.getIs_demographics_updated() != null) {
					editor.putString("is_demographics_updated", modelUserProfile.getIs_demographics_updated());
				}
				editor.putString("verification_state", modelUserProfile.getVerification_state());
				editor.apply();
			}
			// Merges into the params file: keys absent from this map keep their old values.
			setApisParams(modelUserProfile.getValidation_params());
			// The controller is not kept; its callback refreshes the engagement user once the
			// country list has loaded.
			new CountriesLoadingController(AppClass.getContext(),
					new CountriesLoadingController.OnCountriesLoadedListener() {
						@Override
						public void onCountriesLoaded(List<CountryItemModel> countryList) {
							EntertainerConstants.updateHermesUser(null);
						}
					});
		} catch (Exception e) {
			if (editor != null)
				editor.apply();
			e.printStackTrace();
		}
		// Outside the try, so it runs whether or not the profile was saved.
		AppFlyerAnalyticHandler.setUserEmail(context);
	}

	/**
	 * Stores the login result from the model, including user_id, which the user-suffixed keys
	 * depend on. It then merges the validation params and registers the engagement user, in that
	 * order. The analytics customer id is set last, outside the try.
	 */
	public static void processSessionInfo(ModelLoginInfo loginInfo, Context context) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			if(entertainerApiParamsPrefs == null) {
				initializeSharedPreferencesForCommonParam(context);
			}
			if (entertainerUserPrefs != null) {
				editor = entertainerUserPrefs.edit();
				editor.putString("user_id", loginInfo.getUser_id());
				editor.putString("user_member_type", loginInfo.getMember_type());
				editor.putString("user_currency", loginInfo.getCurrency());
				editor.putString("user_currency_name", loginInfo.getCurrency());
				editor.putBoolean("is_new_user", loginInfo.isNew_user());
				if (loginInfo.getPush_notifications() != null) {
					editor.putString("push_notifications", loginInfo.getPush_notifications());
				}
				if (loginInfo.getDate_of_birth() != null) {
					editor.putString("dob", loginInfo.getDate_of_birth());
				}
				if (loginInfo.getNationality() != null) {
					editor.putString("nationality", loginInfo.getNationality());
				}
				if (loginInfo.getHome_address() != null) {
					editor.putString("home_address", loginInfo.getHome_address());
				}
				if (loginInfo.getWork_address() != null) {
					editor.putString("work_address", loginInfo.getWork_address());
				}
				// Written even when null, so a login without a token removes any earlier one.
				editor.putString("device_instalation_token", loginInfo.getDevice_install_token());
				if (loginInfo.getIs_demographics_updated() != null) {
					editor.putString("is_demographics_updated", loginInfo.getIs_demographics_updated());
				}
				editor.apply();
			}
			setApisParams(loginInfo.getValidation_params());
			EntertainerConstants.registerHermesUser();
		} catch (Exception e) {
			if (editor != null)
				editor.apply();
			e.printStackTrace();
		}
		AppFlyerAnalyticHandler.setCustomerId(context);
	}

	/**
	 * Takes no Context, so the write is skipped if the preferences have not been opened by an
	 * earlier call.
	 */
	public static synchronized void setCurrencyCode(String currencyCode) {
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString("user_currency", currencyCode).apply();
	}

	public static synchronized void setCurrencyName(String currencyName) {
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString("user_currency_name", currencyName).apply();
	}

	/**
	 * In the JSON variant, user_id, member_type and currency are required: getString throws
	 * JSONException when one is missing. The catch then applies the partial edits and skips the
	 * params copy and the engagement registration. Other fields are written only when has() finds
	 * them.
	 */
	public static void processSessionInfo(JSONObject jsonObject, Context context) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			if(entertainerApiParamsPrefs == null) {
				initializeSharedPreferencesForCommonParam(context);
			}
			if (entertainerUserPrefs != null) {
				editor = entertainerUserPrefs.edit();
				editor.putString("user_id", jsonObject.getString("user_id"));
				editor.putString("user_member_type", jsonObject.getString("member_type"));
				editor.putString("user_currency", jsonObject.getString("currency"));
				editor.putString("user_currency_name", jsonObject.getString("currency"));
				if (jsonObject.has("new_user")) {
					editor.putBoolean("is_new_user", jsonObject.getBoolean("new_user"));
				}
				if (jsonObject.has("device_install_token")) {
					editor.putString("device_instalation_token", jsonObject.getString("device_install_token"));
				}
				// The empty branch means the demographics flag is stored only when the key is
				// present.
				if (!jsonObject.has("is_demographics_updated") || jsonObject.getString("is_demographics_updated") == null) {
				} else {
					editor.putString("is_demographics_updated", jsonObject.getString("is_demographics_updated"));
				}
				if (jsonObject.has("verification_state")) {
					editor.putString("verification_state", jsonObject.getString("verification_state"));
				}

				editor.apply();
			}
			// getJSONObject throws when validation_params is absent or not an object, which ends
			// the try before registerHermesUser; every value is copied with getString, so numbers
			// and booleans are stored as text.
			JSONObject apisParams = jsonObject.getJSONObject("validation_params");
			if (apisParams != null) {
				Iterator<String> keys = apisParams.keys();
				// Safe to dereference here because the params file was opened at the top of this
				// method.
				SharedPreferences.Editor commonParamsEditor = entertainerApiParamsPrefs.edit();
				while (keys.hasNext()) {
					String key = keys.next();
					commonParamsEditor.putString(key, apisParams.getString(key));
				}
				commonParamsEditor.apply();
			}

			EntertainerConstants.registerHermesUser();
		} catch (Exception e) {
			if (editor != null)
				editor.apply();
			e.printStackTrace();
		}
		AppFlyerAnalyticHandler.setCustomerId(context);
	}

	/**
	 * Prefers user_session_key and falls back to a params entry whose key equals "session_token"
	 * ignoring case. If several keys differ only in case, the last one iterated wins. It reads
	 * through the application context rather than the argument and returns null when neither
	 * source has a token.
	 */
	public static String retrieveSessionToken(Context context) {
		String sessionToken = getSessionToken(context);
		if (sessionToken == null) {
			// Fall back to the session token kept among the common API params
			Map<String, ?> commonApisParams = getCommonApisParams(AppClass.getContext());
			if (commonApisParams != null && commonApisParams.size() > 0) {
				for (Map.Entry<String, ?> entry : commonApisParams.entrySet()) {
					if (entry.getKey().equalsIgnoreCase("session_token")) {
						// String.valueOf turns whatever type was stored into text, and turns a
						// null value into the string "null".
						sessionToken = String.valueOf(entry.getValue());
					}
				}
			}
		}
		return sessionToken;
	}

	/**
	 * The unchecked cast lets the caller choose T; this class only stores strings, so a caller
	 * asking for another type gets a ClassCastException when it reads a value.
	 */
	public static <T> Map<String, T> getCommonApisParams(Context context) {
		if (entertainerApiParamsPrefs == null) {
			initializeSharedPreferencesForCommonParam(context);
		}
		return (Map) entertainerApiParamsPrefs.getAll();
	}

	/**
	 * Uses the application context because no Context is passed; a null map writes nothing, and
	 * existing keys not in the map stay.
	 */
	public static void setApisParams(HashMap<String, String> validation_params) {
		if (entertainerApiParamsPrefs == null) {
			initializeSharedPreferencesForCommonParam(AppClass.getContext());
		}
		if (validation_params != null) {
			SharedPreferences.Editor editor = entertainerApiParamsPrefs.edit();
			for (String key : validation_params.keySet()) {
				editor.putString(key, validation_params.get(key));
			}
			editor.apply();
		}
	}

	/**
	 * Returns "" when no image has been stored by setProfileImage.
	 */
	public static String getProfileImage(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		
			sessionStr = entertainerUserPrefs.getString("bv_pf_img", "");

		return sessionStr;
	}

	/**
	 * Stores the value as given; passing null removes the key.
	 */
	public static synchronized void setProfileImage(Context context, String bv_pf_img) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		
			entertainerUserPrefs.edit().putString("bv_pf_img", bv_pf_img).apply();

	}

	/**
	 * Reads the user id before editing so the "own_cheers_" key of the departing user can be
	 * reset. It uses commit, not apply, so the cleared state is on disk before it returns.
	 * Per-user pin and location entries are not touched. The params file is cleared in its own
	 * try, so a failure in the first block does not skip it.
	 */
	static void logOutUser(Context context) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			if (entertainerApiParamsPrefs == null) {
				initializeSharedPreferencesForCommonParam(context);
			}
			if (entertainerUserPrefs != null) {
				String userID = getUserID(context);
				editor = entertainerUserPrefs.edit();
				editor.putString("user_id", null);
				editor.putString("login_user_key", null);
				editor.putString("user_member_type", null);
				editor.putString("user_currency", null);
				// Validation result and email are set to "" rather than removed, so their getters
				// return "" after logout.
				editor.putString("user_validation_result", "");
				editor.putString("user_validation_email", "");
				editor.putString("user_currency_name", null);
				editor.putString("user_session_key", null);
				editor.putString("is_new_user", null);
				editor.putString("user_dont_email", null);
				editor.putString("user_thired_parties_email", null);
				editor.putString("user_mobile_no", null);
				editor.putString("country_of_resident", null);
				editor.putString("country_of_resident_name", null);
				editor.putString("user_first_name", null);
				editor.putString("user_last_name", null);
				editor.putString("member_expiry_date", null);
				editor.putString("bv_pf_img", null);
				editor.putString("push_notifications", null);
				editor.putString("dob", null);
				editor.putString("nationality", null);
				editor.putString("home_address", null);
				editor.putString("work_address", null);
				// Demographics and verification are reset to "0", the same value their getters
				// return when the key is absent.
				editor.putString("is_demographics_updated", "0");
				editor.putString("verification_state", "0");
				editor.putString("kaligo_encrypted_string", null);
				editor.putBoolean("own_cheers_" + userID, false);
				editor.putString("DEEPLINK_VIP_KEY", null);
				editor.commit();

			}
		} catch (Exception e) {
			// On failure, commits whatever was queued before the exception.
			if (editor != null)
				editor.commit();
		}
        try {
            // Clears every params entry, including any "session_token" fallback that
            // retrieveSessionToken would use.
            entertainerApiParamsPrefs.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writes the same key that was just removed above, this time through apply.
        setKaligoEncriptedString(null);
	}


	/**
	 * "0" is returned both before initialisation and when no value was stored.
	 */
	public static String getDoNotEmail(Context context) {
		String sessionStr = "0";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_dont_email", "0");

		return sessionStr;
	}

	/**
	 * Returns "" when the key is absent, unlike getDoNotEmail, which defaults to "0".
	 */
	public static String getDoNotEmailThirdParties(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_thired_parties_email", "");

		return sessionStr;
	}

	/**
	 * Falls back to "USD" when the name is missing or stored as "", so callers never receive an
	 * empty currency.
	 */
	public static String getCurrencyName(Context context) {
		String currency = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		
			currency = entertainerUserPrefs.getString("user_currency_name", "");
        if (currency.equals("")) {
            currency = "USD";
        }

		return currency;
	}

	/**
	 * Same "USD" fallback as getCurrencyName, applied to the stored code.
	 */
	public static String getCurrencyCode(Context context) {
		String currency = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		
			currency = entertainerUserPrefs.getString("user_currency", "");
        if (currency.equals("")) {
            currency = "USD";
        }

		return currency;
	}

	/**
	 * The date is returned exactly as the login or profile response supplied it.
	 */
	public static String getDOB(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("dob", "");

		return sessionStr;
	}

	public static String getNationality(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("nationality", "");

		return sessionStr;
	}

	public static String getHomeAddress(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("home_address", "");

		return sessionStr;
	}

	public static String getWorkAddress(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("work_address", "");

		return sessionStr;
	}

	/**
	 * Returns the stored residence value, not the name stored under country_of_resident_name,
	 * which the engagement methods use.
	 */
	public static String getCountryOfRedes(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("country_of_resident", "");

		return sessionStr;
	}

	public static String getMobileNo(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_mobile_no", "");

		return sessionStr;
	}

	public static String getFirstName(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_first_name", "");

		return sessionStr;
	}

	public static String getLastName(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_last_name", "");

		return sessionStr;
	}

	public static String getMemberType(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_member_type", "");

		return sessionStr;
	}

	public static String getMemberExpiray(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("member_expiry_date", "");

		return sessionStr;
	}

	/**
	 * Defaults to "0" when no trial flag has been stored.
	 */
	public static String getUsingTrial(Context context) {
		String sessionStr = "0";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("using_trial", "0");

		return sessionStr;
	}

	/**
	 * Defaults to "1", so notifications count as enabled unless a response stored another value;
	 * getEngagementUpdateUser compares against "1".
	 */
	public static String getSendNotifications(Context context) {
		String sessionStr = "1";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("push_notifications", "1");

		return sessionStr;
	}

	/**
	 * Sorting by name defaults to off.
	 */
	public static boolean isAlphaOrderCatSelected(Context context) {
		boolean sessionStr = false;
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getBoolean("filter_alpha", false);

		return sessionStr;
	}

	/**
	 * Sorting by distance defaults to on.
	 */
	public static boolean isNearMeOrderCatSelected(Context context) {
		boolean sessionStr = true;
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getBoolean("filter_near_me", true);

		return sessionStr;
	}

	/**
	 * Coordinates are stored as text by setSelectedLocationInfo; "00.00" is returned when none has
	 * been chosen.
	 */
	public static String getSelectedLocLat(Context context) {
		String sessionStr = "00.00";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("selected_loc_lat", "00.00");

		return sessionStr;
	}

	public static String getSelectedLocLng(Context context) {
		String sessionStr = "00.00";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("selected_loc_lng", "00.00");

		return sessionStr;
	}

	/**
	 * Returns the background stored as text, "" when absent.
	 */
	public static String getSelectedLocBG(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("selected_loc_bg", "");

		return sessionStr;
	}

	/**
	 * Location id and name are keyed by the current user id, so each user keeps their own choice.
	 * Coordinates and flags are turned into strings by concatenation, for example a latitude of
	 * 25.2 is stored as "25.2". The integer setting is written to a separate settings store after
	 * apply.
	 */
	public static void setSelectedLocationInfo(Context context, ModelLocationItem locationItem) {
		SharedPreferences.Editor editor = null;
		try {
			if (entertainerUserPrefs == null) {
				initializeSharedPreferences(context);
			}
			String userID = getUserID(context);
			editor = entertainerUserPrefs.edit();
			editor.putString("location_" + userID, locationItem.getId());
			// The boolean is stored as "true" or "false" text.
			editor.putString("is_user_has_sa_offers", locationItem.is_show_category() + "");
			editor.putString("loc_name_" + userID, locationItem.getName());
			editor.putString("selected_loc_lat", locationItem.getLat() + "");
			editor.putString("selected_loc_lng", locationItem.getLng() + "");
			editor.putString("selected_loc_bg", locationItem.getBackground() + "");
			editor.putString("download_curr_loc_bg", locationItem.isReload_background() + "");

			editor.apply();

			AppSettingsPreference.setIntegerValueForKey("is_careen_enabled_for_location",
					locationItem.getIs_careem_enabled());

		} catch (Exception e) {
			// Applies any puts queued before the failure.
			if (editor != null)
				editor.apply();
			e.printStackTrace();
		}
	}

	public static String getAffiliatedCode(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_affiliated_code", "");

		return sessionStr;
	}

	/**
	 * Returns the stored flag, with "0" when none is stored; the setter below and every session
	 * and profile path write the same key.
	 */
	public static String getIsDemographicsVerified(Context context) {
		String sessionStr = "0";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("is_demographics_updated", "0");

		return sessionStr;
	}

	public static String getVerificationState(Context context) {
		String sessionStr = "0";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("verification_state", "0");

		return sessionStr;
	}

	/**
	 * Opens the preferences with the application context when needed, so it works before any
	 * Context-taking call.
	 */
	public static synchronized void setIsDemographicsVerified(String isDemographicsUpdated) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(AppClass.getContext());
		}
		entertainerUserPrefs.edit().putString("is_demographics_updated", isDemographicsUpdated).apply();
	}

	/**
	 * Unlike setIsDemographicsVerified, this does nothing when the preferences have not been
	 * opened yet.
	 */
	public static synchronized void setVerificationState(String verificationState) {
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString("verification_state", verificationState).apply();
	}

	/**
	 * Returns null when absent; logOutUser removes the value.
	 */
	public static String getKaligoEncriptedString() {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(AppClass.getContext());
		}
		return entertainerUserPrefs.getString("kaligo_encrypted_string", null);
	}

	public static void setKaligoEncriptedString(String kaligoEncriptedString) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(AppClass.getContext());
		}
		entertainerUserPrefs.edit().putString("kaligo_encrypted_string",kaligoEncriptedString).apply();
	}

	/**
	 * The package name is appended with no separator, so "com.x" gives the key
	 * "is_cheer_acceptedcom.x".
	 */
	public static synchronized void setUserCheerRule(String packageName, String isCheerAccepted) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(AppClass.getContext());
		}
		entertainerUserPrefs.edit().putString("is_cheer_accepted"+packageName, isCheerAccepted).apply();
	}

	/**
	 * Returns null when no rule was saved for that package.
	 */
	public static String getUserCheerRule(String packageName) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(AppClass.getContext());
		}
		return entertainerUserPrefs.getString("is_cheer_accepted"+packageName, null);
	}

	/**
	 * Returns "" both when the key is absent and after logout.
	 */
	public static String getValidationResult(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_validation_result", "");

		return sessionStr;
	}

	public static void setValidationResult(Context context, String result) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString("user_validation_result", result).apply();
	}

	/**
	 * Defaults to null when the key is absent, though logOutUser stores "", so the result is null
	 * only before any value was written.
	 */
	public static String getValidationEmail(Context context) {
		String sessionStr = "";
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			sessionStr = entertainerUserPrefs.getString("user_validation_email", null);

		return sessionStr;
	}

	public static void setValidationEmail(Context context, String email) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString("user_validation_email", email).apply();
	}

	/**
	 * Reopens the preferences on every call; a null value removes the key.
	 */
	public static void setValueForKey(Context context, String key, String value) {
		initializeSharedPreferences(context);
		if (entertainerUserPrefs != null)
			entertainerUserPrefs.edit().putString(key, value).apply();
	}

	/**
	 * Returns null for a missing key; the overload below lets the caller choose the fallback.
	 */
	public static String getValueForKey(Context context, String key) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}

			return entertainerUserPrefs.getString(key, null);
	}

	public static String getValueForKey(Context context, String key, String defaultValue) {
		if (entertainerUserPrefs == null) {
			initializeSharedPreferences(context);
		}

			return entertainerUserPrefs.getString(key, defaultValue);
	}

	/**
	 * Fills the object the caller passed in (or a new one when null) and wraps it under
	 * "user_data" in a fresh object. For first "ab", last "cd" and id "42" the username is
	 * "abcd-42". The phone lookup has no default, and org.json's put with a null value removes
	 * that entry. If a put throws, the returned object may lack "user_data".
	 */
	public static JSONObject getEngagementUpdateUser(Context context, JSONObject parentJsonObject) {
		JSONObject jsonObject = new JSONObject();
		if (parentJsonObject == null) parentJsonObject = new JSONObject();
		try {
			parentJsonObject.put("firstname", getValueForKey(context, "user_first_name", ""));
			parentJsonObject.put("lastname", getValueForKey(context, "user_last_name", ""));
			parentJsonObject.put("username", getValueForKey(context, "user_first_name", "") +
					getValueForKey(context, "user_last_name", "") + "-" + getValueForKey(context, "user_id", ""));
			parentJsonObject.put("email", getValueForKey(context, "user_email_key", ""));
			parentJsonObject.put("phone_number", getValueForKey(context, "user_mobile_no"));
			parentJsonObject.put("country", getValueForKey(context, "country_of_resident_name", ""));
			parentJsonObject.put("profile_image", getProfileImage(context));
			parentJsonObject.put("user_id", getValueForKey(context, "user_id", ""));
			// Coordinates are added only when the stored device value is neither null nor empty.
			if(AppPreferences.getDeviceLongitude(AppClass.getContext()) != null
					&& !AppPreferences.getDeviceLongitude(AppClass.getContext()).equalsIgnoreCase("")) {
				parentJsonObject.put("longitude", AppPreferences.getDeviceLongitude(AppClass.getContext()));
			}
			if(AppPreferences.getDeviceLatitude(AppClass.getContext()) != null
					&& !AppPreferences.getDeviceLatitude(AppClass.getContext()).equalsIgnoreCase("")) {
				parentJsonObject.put("latitude", AppPreferences.getDeviceLatitude(AppClass.getContext()));
			}
			parentJsonObject.put("dob", getValueForKey(context, "dob", ""));
			parentJsonObject.put("wlcompany", "ACG");
			parentJsonObject.put("company_name", "ACG");
			// Maps the stored "1"/other string to a JSON boolean.
			if(getSendNotifications(context) != null &&
					getSendNotifications(context).equals("1")) {
				parentJsonObject.put("enable_notification", true);
			}
			else {
				parentJsonObject.put("enable_notification", false);
			}

			jsonObject.put("user_data", parentJsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Builds a fresh user from the stored profile fields. Unlike getEngagementUpdateUser, it
	 * passes device coordinates through unchecked, so they may be null or empty. The company key
	 * comes from CLibController with the "production" argument, and the notification styling
	 * values are fixed here.
	 */
	public static EngagementUser getEngagementUser(Context context) {
		EngagementUser engagementUser = new EngagementUser();
		engagementUser.setFirstName(getValueForKey(context, "user_first_name", ""));
		engagementUser.setLastName(getValueForKey(context, "user_last_name", ""));
		engagementUser.setUserID(getValueForKey(context, "user_id", ""));
		engagementUser.setIsActive(true);
		engagementUser.setCompanyKey(CLibController.getInstance().getHermezKey("production"));
		engagementUser.setPhoneNumber(getValueForKey(context, "user_mobile_no"));
		engagementUser.setCountry(getValueForKey(context, "country_of_resident_name", ""));
		engagementUser.setLongitude(AppPreferences.getDeviceLongitude(AppClass.getContext()));
		engagementUser.setLatitude(AppPreferences.getDeviceLatitude(AppClass.getContext()));
		engagementUser.setEmail(getValueForKey(context, "user_email_key", ""));
		engagementUser.setPushNotificationHeaderBackgroundColor("#FFFFFF");
		engagementUser.setPushNotificationHeaderTitleTextColor("#000000");
		engagementUser.setPushNotificationHeaderBodyTextColor("#000000");
		engagementUser.setPushNotificationHeaderImage("ic_launcher");
		engagementUser.setPushBannerIconHidden(false);
		engagementUser.setImagesDirectoryName("drawable");
		engagementUser.setProfileImageURL(getProfileImage(context));
		return engagementUser;
	}
}
