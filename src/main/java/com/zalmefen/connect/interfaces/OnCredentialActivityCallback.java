/*
 * Callbacks for a credential screen covering prefilled usernames, required registration, page
 * switching and Facebook login results.
 */
package com.zalmefen.connect.interfaces;

public interface OnCredentialActivityCallback {

    void populateWithPrefilledUsername(String prefilledUsername);

    void onLoginRegistrationRequired(String username, String message);

    void onSetPageSelected(int pageIndex);

    void onFacebookLoginDone(String userName, String authId);
}
