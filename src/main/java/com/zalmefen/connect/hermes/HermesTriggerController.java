/*
 * Sends a user action to the engagement SDK: triggerEvent builds a JSON object with a code and a
 * value, then passes it to SendActionController, tagged as ActionsEnums.ACTION and along with the
 * listener. The string constants are the event codes callers pass in, and several differ from
 * their field names, such as MY_INFORMATION holding CUSTOMER_PROFILE.
 */
package com.zalmefen.connect.hermes;

import com.engagement.controllers.SendActionController;
import com.engagement.interfaces.UserActionsListener;
import com.engagement.utils.ActionsEnums;

import org.json.JSONObject;

public class HermesTriggerController {

    public static final String HELP = "HELP";
    public static final String ADVANCEDSEARCH = "ADVANCE_SEARCH";
    public static final String FAVOURITES = "FAVOURITES";
    public static final String MY_INFORMATION = "CUSTOMER_PROFILE";
    public static final String ALLOFFERS = "OFFERS";
    public static final String TRAVEL_TAB = "COUNTRIES";
    public static final String REDEMPTION_HISTORY = "REDEMPTION";
    public static final String TUTORIAL_SCREEN = "INSTRUCTION";
    public static final String LOCATION_SCREEN = "LOCATION_SELECTION";
    public static final String SAVINGS = "SAVING_BREAK_DOWN";
    public static final String REDEMPTION_SUCCESS = "REDEMPTION_CONFIRMATION";
    public static final String MERCHANT_DETAIL_PAGE = "MERCHANT_PROFILE";
    public static final String APP_LAUNCH = "HOMESCREEN";
    public static final String SIGNIN = "SIGNIN";
    public static final String SIGNUP = "SIGNUP";

    public static void triggerEvent(String eventCode, String eventValue, UserActionsListener userActionsListener ) {

        JSONObject actionObject = null;
        try{
            actionObject = new JSONObject();
            actionObject.put("code", eventCode);
            // A null eventValue is sent as an empty string, so the payload always has a value key;
            // triggerEvent(HELP, null, l) sends {"code":"HELP","value":""}.
            if (eventValue != null)
                actionObject.put("value", eventValue);
            else
                actionObject.put("value", "");

            SendActionController.getSingletonInstance().sendEvents(ActionsEnums.ACTION, actionObject, userActionsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
