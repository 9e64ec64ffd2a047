/*
 * Keeps one shared controller for gamification screens and actions. It builds badge and level
 * detail dialogs from one shared layout and reports share taps to listeners set beforehand; it can
 * also show a dialog for an action result. Every dialog closes through a close icon or a vertical
 * fling handled by GestureDialog. It also sends user actions to AddSmileController for points and
 * broadcasts a smiles update when a response arrives. It saves the action list fetched by
 * GetActionController to a private file. The dialog field and both listeners live on the
 * singleton, so every caller shares them.
 */
package com.zalmefen.connect.gamification.controller.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvitor.controllers.AddSmileController;
import com.calvitor.controllers.GetActionController;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.addactiondetail.AddActionDetail;
import com.calvitor.models.addsmile.AddSmile;
import com.calvitor.models.getaction.Action;
import com.calvitor.models.getlevelsinfo.Level;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.customviews.RoundedImageView;
import com.zalmefen.connect.gamification.models.Badges;
import com.zalmefen.connect.gamification.utils.CustomerInfo;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.ELog;

import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerController {

  /**
   * Created lazily on the first getSingletonInstance call and kept in this static field from then
   * on.
   */
  private static PlayerController instance = null;
  /**
   * Points at the most recently built badge or level dialog; the click handlers read this field
   * when tapped, not when they were created.
   */
  private GestureDialog dialogDetail;
  private ShareBadgeListener shareBadgeListener;
  private ShareLevelListener shareLevelListener;

  private PlayerController()
  {
  }

  /**
   * Creates the instance on the first call and returns that same one afterwards.
   */
  public static PlayerController getSingletonInstance()
  {
    if (instance == null) {
      instance = new PlayerController();
    }
    return instance;
  }

  private void showUserActionsDialogs(Action action, AddActionDetail addActionDetail, Activity activity, CustomerInfo customerInfo) {
    // This local shadows the field, so the action dialog is separate from the badge and level
    // dialogs and its close icon dismisses exactly this dialog.
    final GestureDialog dialogDetail = new GestureDialog(activity, R.style.dialog_style_animation, false);
    dialogDetail.setContentView(R.layout.redemtions_first_dialog_others_player_actions);
    dialogDetail.setCanceledOnTouchOutside(false);



    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = dialogDetail.getWindow();
    lp.copyFrom(window.getAttributes());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height fitted to
    // the content.
    lp.width = -1;
    lp.height = -2;
    window.setAttributes(lp);
    // set() looks up the gesture view inside the content, so it must run after setContentView;
    // otherwise findViewById returns null and the call throws.
    dialogDetail.set();

    TextView tvDialogBadgeName = dialogDetail.findViewById(R.id.tvDialogBadgeName);
    // addActionDetail, its data and its info must be non-null; the title, subtitle and message
    // fill the three text views.
    tvDialogBadgeName.setText(addActionDetail.getData().getInfo().getTitle());
    TextView tvDialogContratulation = dialogDetail.findViewById(R.id.tvDialogContratulation);
    tvDialogContratulation.setText(addActionDetail.getData().getInfo().getSubTitle());
    final TextView tvDialogBadgeDescriptions = dialogDetail.findViewById(R.id.tvDialogBadgeDescriptions);
    final RoundedImageView ivDialogBadge = dialogDetail.findViewById(R.id.ivDialogBadge);
    ImageView ivDialogClose = dialogDetail.findViewById(R.id.ivDialogClose);
    ivDialogClose.setOnClickListener(new View.OnClickListener(){
      public void onClick(View v) {
        dialogDetail.dismiss();
      }
    });
    if (addActionDetail.getData().getInfo().getImg() != null) {
      ImageLoader.getInstance().displayImage(addActionDetail.getData().getInfo().getImg(), ivDialogBadge);
    }
    Button btnShare = dialogDetail.findViewById(R.id.btnShare);
    // This dialog never offers sharing.
    btnShare.setVisibility(View.GONE);
    tvDialogBadgeDescriptions.setText(addActionDetail.getData().getInfo().getMessage());
    dialogDetail.show();
  }

  public void actionJustVerbWithOutParams(String modelType, String modelId, String shareOnMedia, final String verb, final Activity activity)
  {
    // Proceeds only when the verb matches an action from isActionContainInServerActionList, which
    // supplies the points and button id sent with the request.
    final Action action = getSingletonInstance().isActionContainInServerActionList(activity, verb);
    if (action != null) {
      JSONObject params = new JSONObject();
      try {
        params.put("verb", verb);
        params.put("type", modelType);
        params.put("id", modelId);
        params.put("shared_on_media", shareOnMedia);
        if ((LoginUserInfo.getMemberType(activity) != null) && (!LoginUserInfo.getMemberType(activity).equalsIgnoreCase(""))) {
          params.put("member_status", LoginUserInfo.getMemberType(activity));
        }
        // The request is asynchronous, and the start and error callbacks are empty, so a failed
        // request produces no visible effect.
        AddSmileController.getSingletonInstance().addSmile(action.getPoints(), AppPreferences.getSystemLanguage(activity), action.getButtonId(), params, new UserActionsListener() {
          public void onStart() {
          }

          public void onError(String message)
          {
          }

          public void onCompleted(AddSmile addSmileResponse)
          {
            super.onCompleted(addSmileResponse);
            // Only a non-null AddSmile response triggers the smiles-update broadcast on activity.
            if (addSmileResponse != null)
              EntertainerConstants.sendBroadcastForSmilesUpdate(activity);
          }

          public void onCompleted(JSONObject jsonObject)
          {
          }
        });
      }
      catch (JSONException e) {
        // If building the parameters fails, the exception is printed and no request is sent.
        e.printStackTrace();
      }
    }
  }

  public void actionSocialShareAnything(String key, String value, Activity activity)
  {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("verb", "share");
      // value must parse as a number: "12.5" stores 12.5 under key, while text like "abc" throws
      // NumberFormatException, which the JSONException catch does not handle.
      jsonObject.put(key, Double.parseDouble(value));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public Action isActionContainInServerActionList(Context context, String actionById)
  {
    return null;
  }

  public void actionPlayerWithReedeemOffers(String modelType, Activity activity, String modelId, String shareOnMedia, final String verb, final String sharedValueSocial, final CustomerInfo customerInfo)
  {
  }

  public void getAction(final Context context)
  {
    // The request runs in the background; the callback keeps context so that it can open the file
    // when the response arrives.
    GetActionController.getSingletonInstance().getAction(new UserActionsListener()
    {
      public void onStart()
      {
      }

      public void onError(String message)
      {
      }

      public void onCompleted(JSONObject jsonObject)
      {
        // A null response leaves the saved file unchanged.
        if (jsonObject != null) {
          ELog.logInfo("onCompleted => JSONObject response", !(jsonObject instanceof org.json.JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString((org.json.JSONObject)jsonObject));
          try {
            // Each response replaces the file "getaction" in app-private storage.
            FileOutputStream fis = context.openFileOutput("getaction", Context.MODE_PRIVATE);
            // jsonObject is a non-null JSONObject here, so the text always comes from
            // JSONObjectInstrumentation.toString.
            String content = !(jsonObject instanceof org.json.JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString((org.json.JSONObject)jsonObject);
            // Android's default charset is UTF-8, so the file holds the JSON text as UTF-8 bytes.
            fis.write(content.getBytes());
            fis.close();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Only one listener is kept, and setting another replaces it; with null, a share tap still
   * dismisses the dialog but reports nothing.
   */
  public void setShareBadgeListener(ShareBadgeListener shareBadgeListener)
  {
    this.shareBadgeListener = shareBadgeListener;
  }

  public void setShareLevelListener(ShareLevelListener shareLevelListener) {
    this.shareLevelListener = shareLevelListener;
  }

  public void showDetailBadgeDialog(final Badges badgeDetail, Activity activity, boolean isAchieve, boolean showShareButton) {
    // Clearing the field makes the null check below always pass, so each call builds a new dialog,
    // and the field then refers to that dialog.
    this.dialogDetail = null;
    TextView btnShare;
    if (this.dialogDetail == null) {
      this.dialogDetail = new GestureDialog(activity, R.style.dialog_style_animation, false);
      this.dialogDetail.setContentView(R.layout.redemtions_first_dialog_others_player_actions);
      this.dialogDetail.setCanceledOnTouchOutside(false);


      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = this.dialogDetail.getWindow();
      lp.copyFrom(window.getAttributes());
      lp.width = -1;
      lp.height = -2;
      window.setAttributes(lp);
      this.dialogDetail.set();
    }

    final TextView tvDialogBadgeName = this.dialogDetail.findViewById(R.id.tvDialogBadgeName);
     btnShare = this.dialogDetail.findViewById(R.id.btnShare);
    btnShare.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // The dialog is dismissed before the listener is called, and the listener receives the
        // badge captured for this dialog.
        PlayerController.this.dialogDetail.dismiss();
        if (PlayerController.this.shareBadgeListener != null)
          PlayerController.this.shareBadgeListener.onShareClickListener(badgeDetail);
      }
    });
    // The visibility set here and in the isAchieve branch is overridden at the end; for example,
    // isAchieve false with showShareButton true gives VISIBLE here, GONE below, then INVISIBLE.
    if (showShareButton)
      btnShare.setVisibility(View.VISIBLE);
    else {
      btnShare.setVisibility(View.GONE);
    }
    tvDialogBadgeName.setText(badgeDetail.getName());
    final TextView tvDialogContratulation = this.dialogDetail.findViewById(R.id.tvDialogContratulation);
    final TextView tvDialogBadgeDescriptions = this.dialogDetail.findViewById(R.id.tvDialogBadgeDescriptions);
    RoundedImageView ivDialogBadge = this.dialogDetail.findViewById(R.id.ivDialogBadge);
    ImageView ivDialogClose = this.dialogDetail.findViewById(R.id.ivDialogClose);
    ivDialogClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        PlayerController.this.dialogDetail.dismiss();
      }
    });
    if (badgeDetail.getImageUrl() != null) {
      ImageLoader.getInstance().displayImage(badgeDetail.getImageUrl(), ivDialogBadge);
    }
    // Only an achieved badge shows the congratulation text; the description is set either way.
    if (isAchieve) {
      tvDialogContratulation.setVisibility(View.VISIBLE);
      if (showShareButton)
        btnShare.setVisibility(View.VISIBLE);
      else {
        btnShare.setVisibility(View.GONE);
      }
      tvDialogBadgeDescriptions.setText(badgeDetail.getDesc());
    }
    else {
      tvDialogContratulation.setVisibility(View.GONE);
      btnShare.setVisibility(View.GONE);
      tvDialogBadgeDescriptions.setText(badgeDetail.getDesc());
    }


    // Unless the badge is achieved and sharing is requested, the share button ends up invisible
    // but keeps its space in the layout.
    if (!(isAchieve && showShareButton))
      btnShare.setVisibility(View.INVISIBLE);
    // The dialog was just created and is not yet showing, so show runs here.
    if ((this.dialogDetail != null) && (!this.dialogDetail.isShowing()))
      this.dialogDetail.show();
  }

  /**
   * Mirrors showDetailBadgeDialog for a Level, using the level's name, image and description and
   * reporting share taps to shareLevelListener.
   */
  public void showDetailLevelDialog(final Level levelDetail, Activity activity, boolean isAchieve, boolean showShareButton)
  {
    this.dialogDetail = null;
    TextView  btnShare;
    if (this.dialogDetail == null) {
      this.dialogDetail = new GestureDialog(activity, R.style.dialog_style_animation, false);
      this.dialogDetail.setContentView(R.layout.redemtions_first_dialog_others_player_actions);
      this.dialogDetail.setCanceledOnTouchOutside(false);


      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = this.dialogDetail.getWindow();
      lp.copyFrom(window.getAttributes());
      lp.width = -1;
      lp.height = -2;
      window.setAttributes(lp);
      this.dialogDetail.set();
    }

    final TextView tvDialogBadgeName = this.dialogDetail.findViewById(R.id.tvDialogBadgeName);
     btnShare = this.dialogDetail.findViewById(R.id.btnShare);
    btnShare.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        PlayerController.this.dialogDetail.dismiss();
        if (PlayerController.this.shareLevelListener != null)
          PlayerController.this.shareLevelListener.onShareClickListener(levelDetail);
      }
    });
    if (showShareButton)
      btnShare.setVisibility(View.VISIBLE);
    else {
      btnShare.setVisibility(View.GONE);
    }
    tvDialogBadgeName.setText(levelDetail.getLevelName());
    final TextView tvDialogContratulation = this.dialogDetail.findViewById(R.id.tvDialogContratulation);
    final TextView tvDialogBadgeDescriptions = this.dialogDetail.findViewById(R.id.tvDialogBadgeDescriptions);
    RoundedImageView ivDialogBadge = this.dialogDetail.findViewById(R.id.ivDialogBadge);
    ImageView ivDialogClose = this.dialogDetail.findViewById(R.id.ivDialogClose);
    ivDialogClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        PlayerController.this.dialogDetail.dismiss();
      }
    });
    if (levelDetail.getLevelImg() != null) {
      ImageLoader.getInstance().displayImage(levelDetail.getLevelImg(), ivDialogBadge);
    }
    if (isAchieve) {
      tvDialogContratulation.setVisibility(View.VISIBLE);
      if (showShareButton)
        btnShare.setVisibility(View.VISIBLE);
      else {
        btnShare.setVisibility(View.GONE);
      }
      tvDialogBadgeDescriptions.setText(levelDetail.getLevelDesc());
    }
    else {
      tvDialogContratulation.setVisibility(View.GONE);
      btnShare.setVisibility(View.GONE);
      tvDialogBadgeDescriptions.setText(levelDetail.getLevelDesc());
    }


    // The share button ends up invisible unless isAchieve and showShareButton are both true.
    if (!(isAchieve && showShareButton))
      btnShare.setVisibility(View.INVISIBLE);
    if ((this.dialogDetail != null) && (!this.dialogDetail.isShowing()))
      this.dialogDetail.show();
  }

  /**
   * A dialog that closes on a vertical fling over the gesture view; as a non-static inner class it
   * also holds a reference to its PlayerController.
   */
  private class GestureDialog extends Dialog
  {
    Context context;
    boolean isPinDialog;
    final GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    GestureDialog(Context context, int theme, boolean isPinDialog)
    {
      super(context, theme);
      this.isPinDialog = isPinDialog;
      this.context = context;
      final PlayerController.GestureDialog.MyGestureDetector flingListener = new MyGestureDetector();

      // The detector routes fling events to MyGestureDetector, which dismisses this dialog.
      this.gestureDetector = new GestureDetector(flingListener);
    }
    public void set() {
      findViewById(R.id.gesture).setOnTouchListener(new View.OnTouchListener()
      {
        public boolean onTouch(View v, MotionEvent event)
        {
          // Returns true only when the detector consumes the event, so unconsumed touches fall
          // through to the gesture view's own handling.
          if (PlayerController.GestureDialog.this.gestureDetector.onTouchEvent(event)) {
            return true;
          }
          return false;
        }
      });
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener
    {
      MyGestureDetector()
      {
      }

      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
      {
        // A vertical swipe of more than 250px closes the dialog
        if (Math.abs(e1.getY() - e2.getY()) > 250.0F)
        {
          PlayerController.GestureDialog.this.dismiss();
        }
        // The base listener returns false, so a fling is reported as not consumed even when it
        // dismissed the dialog.
        return super.onFling(e1, e2, velocityX, velocityY);
      }
    }
  }

  /**
   * Implemented by callers that share a level; it receives the Level shown in the dialog after
   * that dialog is dismissed.
   */
  public static abstract interface ShareLevelListener
  {
    public abstract void onShareClickListener(Level level);
  }

  /**
   * The badge counterpart, receiving the Badges object shown in the dialog.
   */
  public static abstract interface ShareBadgeListener
  {
    public abstract void onShareClickListener(Badges badge);
  }
}
