// Stand-in for the Facebook SDK's LoginManager (facebook-common), which replaces the library's own
// class in the build: Facebook sign-in is an outside sign-in service and is not rebuilt. Asked to log
// in, it hands the registered callback a token for the Facebook account of this device, the user id
// that the setting stubs.facebook.user names (default "fb-1001"), and nothing more.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The CallbackManager is ignored here; the real manager registers with it and delivers the
        // login result only when the activity result reaches callbackManager.onActivityResult.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(),
                System.getProperty("stubs.facebook.user", "fb-1001"), permissions, Collections.<String>emptySet(),
                Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000L), new Date(), new Date());
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), Collections.<String>emptySet()));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
