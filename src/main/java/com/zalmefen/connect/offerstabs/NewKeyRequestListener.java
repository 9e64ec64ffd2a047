/*
 * Receives the outcome of a merchant key validation request for a FragmentMerchantOffers screen.
 * requestStarted stores a progress dialog on the fragment, and whichever completion callback then
 * runs for a live activity dismisses it before acting. A successful answer with validation_status
 * "true" refreshes the profile, sends the outlet broadcast and shows a success dialog. That
 * dialog's done listener reaches the fragment back through this object. A "false" status or an
 * error response reveals the given error view instead.
 */
package com.zalmefen.connect.offerstabs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import org.json.JSONObject;

/**
 * Handles the merchant key validation request: shows a progress dialog while it runs, then a
 * success dialog or the error message.
 */
class NewKeyRequestListener
    extends VolleyRequestListener
{
  /**
   * Also read by NewKeySuccessDoneListener, which reaches the fragment's activity and its new-key
   * dialog through this field.
   */
  final FragmentMerchantOffers fragment;
  /**
   * May be null; then a failed validation shows nothing at all.
   */
  final TextView errorMsgView;

  NewKeyRequestListener(FragmentMerchantOffers fragment, TextView errorMsgView)
  {
    this.fragment = fragment;
    this.errorMsgView = errorMsgView;
  }
  
  /**
   * The response arrives as JSON text; a null response only dismisses the dialog.
   */
  public void requestCompleted(String responce)
  {
    // A finishing activity means the fragment's views and dialogs must not be touched, so the
    // result is dropped.
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
      return;
    }
    if (fragment.progressBarLogout != null) {
      fragment.progressBarLogout.dismiss();
    }
    if (responce != null)
    {
      ELog.logInfo("API_RESPONSE", "API_RESPONSE : " + responce);
      try
      {
        // A missing success flag or missing data or validation_status keys throw here and are
        // caught below, so the screen keeps only the dismissed dialog.
        JSONObject json = new JSONObject(responce);
        // A false success flag or an absent data object falls through with no visible change.
        if ((json.getBoolean("success")) && (json.has("data")))
        {
          String validationStatus = json.getJSONObject("data").getString("validation_status");
          // Only the exact string "true" counts as valid; "false" shows the error text, and any
          // other value does nothing visible.
          if ((validationStatus != null) && (validationStatus.equals("true")))
          {
            // After a valid key the user profile is refreshed in the background and outlet screens
            // are told through a global broadcast.
            new ThreadUserProfileUpdate(AppClass.getContext(), null).start();
            Intent intent = new Intent("com.zalmefen.acgreat.outlets");
            fragment.getActivity().sendBroadcast(intent);
            if (json.getString("message") != null)
            {
              // Confirming this dialog runs NewKeySuccessDoneListener, which is given this
              // listener as its parent so it can reach the same fragment.
              new DialogCommonSuccess(fragment.getActivity(), json.getString("message"), "", new NewKeySuccessDoneListener(this)).show();
              return;
            }
          }
          else if ((validationStatus != null) && (validationStatus.equals("false")) && (errorMsgView != null))
          {
            errorMsgView.setVisibility(View.VISIBLE);
            return;
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
    }
  }
  
  /**
   * Plain network errors are ignored here, so the progress dialog stays open unless the
   * error-response callback runs.
   */
  public void requestEndedWithError(VolleyError error) {}
  
  /**
   * Applies the same guard and dismissal as requestCompleted; any non-null error response shows
   * the error view, whatever it holds.
   */
  public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce)
  {
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
      return;
    }
    if (fragment.progressBarLogout != null) {
      fragment.progressBarLogout.dismiss();
    }
    if ((errorResponce != null) && (errorMsgView != null)) {
      errorMsgView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Must run before either completion callback, or their dismissal finds no dialog to close.
   */
  public void requestStarted()
  {
    // The dialog is kept on the fragment so whichever callback finishes can dismiss it.
    fragment.progressBarLogout = new ProgressDialogCustom(fragment.getActivity());
    fragment.progressBarLogout.show();
  }
}
