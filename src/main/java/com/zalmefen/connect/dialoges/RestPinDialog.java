/*
 * Collects a four-digit PIN twice through four single-character boxes and, when both entries
 * match, stores it through LoginUserInfo, tells the registered OnPinCreatedListener and closes.
 * The typed digits live only in inputPin while each box is redrawn as "*", and onTextChanged,
 * onKey and onFocusChange all read its length to decide which box gets focus next. isFirstTime and
 * firstEnteredPin carry the first entry into the confirmation round. A mismatch shows an error
 * dialog, and resetValues starts over from the first entry. The prompt wording switches between
 * reset and create depending on whether a PIN is already stored.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;

/**
 * The dialog is its own listener for the close click, for text and focus changes on all four
 * boxes, and for key events reaching the dialog.
 */
public class RestPinDialog extends Dialog implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, DialogInterface.OnKeyListener {

    private ImageView ivClose;

    private EditText editTextFirstNum, editTextSecNum, editTextThirdNum, editTextFourthNum;

    private TextView txtViewUpdatePinNoti,txtViewUpdatePinNotiForget;
    /**
     * firstEnteredPin keeps the first complete entry until the confirmation entry in
     * secondEnteredPin is compared with it; resetValues empties both.
     */
    private String firstEnteredPin, secondEnteredPin;

    /**
     * True while the first of the two entries is being typed; it becomes false once four digits
     * are captured and returns to true in resetValues.
     */
    private boolean isFirstTime = true;


    /**
     * The real digits typed so far. The boxes only ever show "*", so this string is the only
     * record of the value, and its length (0 to 4) selects the box to focus.
     */
    private String inputPin = "";

    /**
     * Optional; it stays null unless setOnPinCreateListener is called, and it is null-checked
     * before use.
     */
    private OnPinCreatedListener onPinCreatedListener;

    /**
     * When isMandatory is true the dialog cannot be closed without completing a PIN. Both
     * analytics events are logged each time the dialog is constructed.
     */
    public RestPinDialog(Context context,boolean isMandatory) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.layout_reset_code_dialog);
        setCanceledOnTouchOutside(true);
        setScreenViews();
        if(isMandatory){
            // This runs after setCanceledOnTouchOutside(true), so a mandatory dialog ignores both
            // the back key and outside touches. The close icon is hidden as well.
            this.setCancelable(false);
            ivClose.setVisibility(View.GONE);
        }
        // Backspace is caught through this dialog-level key listener (see onKey), not through the
        // text watcher.
        setOnKeyListener(this);

        AnalyticsEventJsonHandler.logEvent(getContext(), "PIN Reset", "Open", true);
        AnalyticsEventJsonHandler.logEvent(getContext(), "PIN Reset", "reset_pin", false);
    }

    /**
     * Every box sits in the same dialog window, so the fourth box's token is enough to close the
     * keyboard. Failures are only printed.
     */
    private void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextFourthNum.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all four boxes without feeding the clears back into onTextChanged. The watchers are
     * detached first and re-attached afterwards; otherwise each setText("") would rerun the length
     * branches. The focus request is posted so it runs after the current event, and inputPin is
     * emptied last.
     */
    private void resetEdittexts() {
        editTextFirstNum.removeTextChangedListener(this);
        editTextSecNum.removeTextChangedListener(this);
        editTextThirdNum.removeTextChangedListener(this);
        editTextFourthNum.removeTextChangedListener(this);

        editTextFirstNum.setText("");
        editTextSecNum.setText("");
        editTextThirdNum.setText("");
        editTextFourthNum.setText("");



        editTextFourthNum.post(new Runnable() {
            @Override
            public void run() {
                editTextFirstNum.requestFocus();
            }
        });

        editTextFirstNum.addTextChangedListener(this);
        editTextSecNum.addTextChangedListener(this);
        editTextThirdNum.addTextChangedListener(this);
        editTextFourthNum.addTextChangedListener(this);


        inputPin = "";
    }

    /**
     * Restarts the whole create-and-confirm sequence. The prompt is chosen again from the stored
     * PIN, but the header title set in setScreenViews is left unchanged.
     */
    private void resetValues() {
        try {
            resetEdittexts();
            firstEnteredPin = "";
            secondEnteredPin = "";
            isFirstTime = true;
            // A stored PIN that is null or "0" counts as no PIN and gets the create wording; any
            // other value gets the reset wording.
            if(LoginUserInfo.getLoginUserPin(getContext())!= null && !LoginUserInfo.getLoginUserPin(getContext()).equals("0")){
                txtViewUpdatePinNoti.setText(getContext().getResources().getString(R.string.please_reset_a_pin));
            }else {
                txtViewUpdatePinNoti.setText(getContext().getResources().getString(R.string.please_create_a_pin));
            }
            // The forget label stays invisible during the first entry and is shown only in the
            // confirmation round.
            txtViewUpdatePinNotiForget.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and registers this dialog as text and focus listener on each box. It also
     * picks the header and prompt from the stored PIN, using the same null-or-"0" rule as
     * resetValues.
     */
    private void setScreenViews() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        txtViewUpdatePinNoti = findViewById(R.id.tv_reset_code_notes);
        txtViewUpdatePinNotiForget = findViewById(R.id.tv_forget_rest_code);
        editTextFirstNum = findViewById(R.id.edittext_first_code_no_redeem);
        editTextFirstNum.addTextChangedListener(this);
        editTextFirstNum.setOnFocusChangeListener(this);

        editTextSecNum = findViewById(R.id.edittext_sec_code_no_redeem);
        editTextSecNum.addTextChangedListener(this);
        editTextSecNum.setOnFocusChangeListener(this);

        editTextThirdNum = findViewById(R.id.edittext_third_code_no_redeem);
        editTextThirdNum.addTextChangedListener(this);
        editTextThirdNum.setOnFocusChangeListener(this);

        editTextFourthNum = findViewById(R.id.edittext_fourth_code_no_redeem);
        editTextFourthNum.addTextChangedListener(this);
        editTextFourthNum.setOnFocusChangeListener(this);
        TextView textViewHeaderTitle = findViewById(R.id.tv_header_title);
        if(LoginUserInfo.getLoginUserPin(getContext())!= null && !LoginUserInfo.getLoginUserPin(getContext()).equals("0")){
            textViewHeaderTitle.setText(getContext().getResources().getString(R.string.reset_pin));
            txtViewUpdatePinNoti.setText(getContext().getResources().getString(R.string.please_reset_a_pin));
        }else {
            textViewHeaderTitle.setText(getContext().getResources().getString(R.string.create_pin));
            txtViewUpdatePinNoti.setText(getContext().getResources().getString(R.string.please_create_a_pin));
        }

        //Marking the dialog visible event send
        GTMController.pushOpenScreenEvent("create pin", "create_pin");
    }

    /**
     * Only the close icon is handled. The keyboard is hidden before cancel so it does not stay up
     * over the screen beneath.
     */
    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            try {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextFourthNum.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cancel();
        }
    }

    /**
     * Whichever box the user touches, focus is pushed back to the box for the next digit: length 0
     * goes to the first box, 1 to the second, 2 to the third, and 3 or 4 to the fourth. v and
     * hasFocus are ignored, and the request is posted so it runs after the current focus change
     * has finished.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (inputPin.length() < 5) {
            if (inputPin.length() == 0) {
                editTextFirstNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFirstNum.requestFocus();
                    }
                });

            } else if (inputPin.length() == 1) {
                editTextFirstNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextSecNum.requestFocus();
                    }
                });


            } else if (inputPin.length() == 2) {
                editTextSecNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextThirdNum.requestFocus();
                    }
                });


            } else if (inputPin.length() == 3) {
                editTextThirdNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

            } else if (inputPin.length() == 4) {
                editTextFourthNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

            }
        }
    }


    /**
     * Acts only on the release of a non-repeated delete key. It drops the last digit, redraws the
     * masks and focuses the next empty box. For example, "123" becomes "12", so the boxes show *,
     * *, blank, blank and the third box gets focus. On an empty inputPin nothing is removed and
     * the boxes are simply cleared.
     */
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode,
                         KeyEvent event) {
        //You can identify which key pressed buy checking keyCode value with KeyEvent.KEYCODE_
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL && event.getRepeatCount() == 0) {
            if (inputPin.length() > 0) {
                inputPin = inputPin.substring(0, inputPin.length() - 1);
            }
            // The watchers stay attached here, so each setText reaches onTextChanged. A "*" is
            // skipped there and an empty string appends nothing, so inputPin keeps its shortened
            // value.
            if (inputPin.length() == 0) {
                editTextFirstNum.setText("");
                editTextSecNum.setText("");
                editTextThirdNum.setText("");
                editTextFourthNum.setText("");
                editTextFirstNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFirstNum.requestFocus();
                    }
                });
            } else if (inputPin.length() == 1) {
                editTextFirstNum.setText("*");
                editTextSecNum.setText("");
                editTextThirdNum.setText("");
                editTextFourthNum.setText("");
                editTextFirstNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextSecNum.requestFocus();
                    }
                });


            } else if (inputPin.length() == 2) {
                editTextFirstNum.setText("*");
                editTextSecNum.setText("*");
                editTextThirdNum.setText("");
                editTextFourthNum.setText("");
                editTextSecNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextThirdNum.requestFocus();
                    }
                });


            } else if (inputPin.length() == 3) {
                editTextFirstNum.setText("*");
                editTextSecNum.setText("*");
                editTextThirdNum.setText("*");
                editTextFourthNum.setText("");
                editTextThirdNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

            } else if (inputPin.length() == 4) {
                editTextFirstNum.setText("*");
                editTextSecNum.setText("*");
                editTextThirdNum.setText("*");
                editTextFourthNum.setText("*");
                editTextFourthNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

            }


            // Returning true consumes the delete key; any other key returns false and is handled
            // normally.
            return true; // Do not hide popup
        }
        return false;
    }


    /**
     * Not needed; TextWatcher requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * s is the whole content of whichever box changed, because the same watcher serves all four
     * boxes. Non-"*" text is appended to inputPin, and the box is then masked with "*". That
     * setText comes back here with "*", which the check skips. Typing 1, 2, 3, 4 builds "1", "12",
     * "123", "1234", and at four digits the entry is either stored or confirmed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipping "*" stops the masks from being counted as digits.
        if (inputPin.length() < 5 && !s.toString().equals("*")) {
            inputPin = inputPin + s;

            if (inputPin.length() == 1) {
                editTextFirstNum.setText("*");
                editTextFirstNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextSecNum.requestFocus();
                    }
                });

            } else if (inputPin.length() == 2) {
                editTextSecNum.setText("*");
                editTextSecNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextThirdNum.requestFocus();
                    }
                });


            } else if (inputPin.length() == 3) {
                editTextThirdNum.setText("*");
                editTextThirdNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

            } else if (inputPin.length() == 4) {
                editTextFourthNum.setText("*");
                editTextFourthNum.post(new Runnable() {
                    @Override
                    public void run() {
                        editTextFourthNum.requestFocus();
                    }
                });

                // First round: keep the entry, clear the boxes with the watchers detached, and ask
                // for confirmation.
                if (isFirstTime) {
                    firstEnteredPin = inputPin;
                    resetEdittexts();
                    txtViewUpdatePinNoti.setText(getContext().getResources().getString(R.string.please_confirm_pin));
                    isFirstTime = false;
                    txtViewUpdatePinNotiForget.setVisibility(View.VISIBLE);
                } else {
                    secondEnteredPin = inputPin;
                    // For example, a first entry of "1234" and a second of "1234" saves the PIN,
                    // while "1235" falls to the mismatch branch.
                    if (firstEnteredPin.equals(secondEnteredPin)) {
                        // The PIN is saved against the user ID read from LoginUserInfo. The
                        // listener is told only after the save.
                        LoginUserInfo.setLoginUserPin(secondEnteredPin, LoginUserInfo.getUserID(getContext()), getContext());
                        if (onPinCreatedListener != null) {
                            onPinCreatedListener.onPinCreated();
                        }
                        hideKeyBoard();
                        // State is reset before cancel, so showing the same instance again starts
                        // from the first entry.
                        resetValues();
                        AnalyticsEventJsonHandler.logEvent(getContext(), "PIN Reset", "set_new_pin", false);
                        cancel();
                    } else {
                        // The error dialog appears over this one. resetValues then restarts from
                        // the first entry, not just the confirmation.
                        DialogCommonError dialog = new DialogCommonError(getContext(), getContext().getResources().getString(R.string.pin_mismatched));
                        dialog.show();
                        resetValues();
                    }

                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Must be set before the confirmation entry completes, or onPinCreated is not delivered.
     */
    public void setOnPinCreateListener(OnPinCreatedListener onPinCreatedListener) {
        this.onPinCreatedListener = onPinCreatedListener;
    }

    public interface OnPinCreatedListener {
        void onPinCreated();
    }

    /**
     * Hides any keyboard already open, then posts a runnable that focuses the first box and forces
     * the soft keyboard. Posting lets the runnable run after super.show() has put the dialog on
     * screen.
     */
    @Override
    public void show() {
        hideKeyBoard();
        try {
            editTextFirstNum.post(new Runnable() {
                @Override
                public void run() {
                    editTextFirstNum.requestFocusFromTouch();
                    editTextFirstNum.requestFocus();
                    InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.toggleSoftInputFromWindow(editTextFirstNum.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();
    }
}
