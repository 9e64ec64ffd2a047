/*
 * The three abstract callbacks must be implemented by every caller, while the typed onCompleted
 * overloads are optional. Because the typed callbacks share one name, Java picks which one to call
 * from the compile-time type of the argument, so a controller holding a parsed AddSmile reaches
 * onCompleted(AddSmile) and no other. A call with a bare null literal would not compile, since it
 * matches every reference overload.
 */
package com.calvitor.interfaces;

import com.calvitor.models.addactiondetail.AddActionDetail;
import com.calvitor.models.addsmile.AddSmile;
import com.calvitor.models.adduseraction.AddUserAction;
import com.calvitor.models.burnsmile.BurnSmile;
import com.calvitor.models.getaction.GetAction;
import com.calvitor.models.getbadgesandlevels.GetBadgesAndLevels;
import com.calvitor.models.getbadgesinfo.GetBadgesInfo;
import com.calvitor.models.getlevelsinfo.GetLevelsInfo;
import com.calvitor.models.getsmiles.GetSmiles;
import com.calvitor.models.getuseraction.GetUserAction;
import com.calvitor.models.getuserpoints.GetUserPoints;
import com.calvitor.models.getusersmiles.GetUserSmiles;
import com.calvitor.models.userlatestearnbadgelevel.UserLatestEarnbadgeLevel;

import org.json.JSONObject;

/**
 * Callbacks of one controller call. A caller must answer the start, the error and the raw answer;
 * each controller then hands its parsed model to the onCompleted of that model's type, which does
 * nothing unless the caller overrides it.
 */
public abstract class UserActionsListener {

    /**
     * Called when the call begins, before any answer or error arrives.
     */
    public abstract void onStart();

    /**
     * The server's message, or the text of the exception that stopped the call (a call before
     * GamificationSdk.sdkInitialize ends here with a NullPointerException's text).
     */
    public abstract void onError(String message);

    /**
     * The answer as it came, before it is parsed.
     */
    public abstract void onCompleted(JSONObject response);

    /**
     * Each typed overload below is empty, so a parsed model is simply dropped unless a subclass
     * overrides the overload for its type.
     */
    public void onCompleted(AddActionDetail response) {
    }

    public void onCompleted(AddSmile response) {
    }

    public void onCompleted(AddUserAction response) {
    }

    public void onCompleted(BurnSmile response) {
    }

    public void onCompleted(GetAction response) {
    }

    public void onCompleted(GetBadgesAndLevels response) {
    }

    public void onCompleted(GetBadgesInfo response) {
    }

    public void onCompleted(GetLevelsInfo response) {
    }

    public void onCompleted(GetSmiles response) {
    }

    public void onCompleted(GetUserAction response) {
    }

    public void onCompleted(GetUserPoints response) {
    }

    public void onCompleted(GetUserSmiles response) {
    }

    public void onCompleted(UserLatestEarnbadgeLevel response) {
    }
}
