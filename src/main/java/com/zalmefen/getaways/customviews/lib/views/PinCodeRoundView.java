/*
 * A row of PIN slots that shows how many digits have been typed. setPinLength must run first: it
 * inflates one TextView per digit into the round container. refresh then writes "*" in the first
 * currentLength slots and clears the rest. Only the count is kept, never the digits.
 */
package com.zalmefen.getaways.customviews.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmefen.getaways.R;

import java.util.ArrayList;
import java.util.List;

public class PinCodeRoundView extends RelativeLayout {

    private Context mContext;
    private List<TextView> mRoundViews;

    private ViewGroup mRoundContainer;
    private int mCurrentLength;


    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        mContext = context;
        initializeView(attrs, defStyleAttr);
    }

    /**
     * Runs only with XML attributes and outside the layout editor; otherwise mRoundContainer and
     * mRoundViews stay null.
     */
    private void initializeView(AttributeSet attrs, int defStyleAttr) {

        if (attrs != null && !isInEditMode()) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);

            PinCodeRoundView pinCodeRoundView = (PinCodeRoundView) inflater.inflate(R.layout
                    .view_round_pin_code_gta, this);

            mRoundContainer = pinCodeRoundView.findViewById(R.id.round_container);
            mRoundViews = new ArrayList<>();
        }

    }

    public int getCurrentLength() {
        return mCurrentLength;
    }

    /**
     * Slot i is filled when i is below currentLength. For example, with 6 slots and currentLength
     * 4, slots 0 to 3 show "*" and slots 4 and 5 are empty. A length larger than the slot count
     * fills every slot, and zero or a negative value clears them all.
     */
    public void refresh(int currentLength) {
        mCurrentLength = currentLength;
        for (int i = 0; i < mRoundViews.size(); i++) {
            if ((currentLength - 1) >= i) {
                mRoundViews.get(i).setText("*");
            } else {
                mRoundViews.get(i).setText("");
            }
        }
    }

    public void setPinLength(int pinCodeLength) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // Each call adds pinCodeLength new slots after any that are already there.
        for (int i = 0; i < pinCodeLength; i++) {
            TextView roundView = (TextView) layoutInflater.inflate(R.layout.view_round_gta,
                    mRoundContainer, false);
            mRoundContainer.addView(roundView);
            mRoundViews.add(roundView);
        }
        // Starts with every slot empty and the stored length at zero.
        refresh(0);

    }
}
