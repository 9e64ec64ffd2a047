/*
 * Lets the user pick one of two genders. Tapping a row highlights it, shows its check icon and
 * records both the displayed label and a fixed English API value from string resources. Done
 * passes that pair to the GenderSelection callback and closes, and Cancel only closes. Nothing is
 * preselected, so Done before any tap reports two nulls.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmefen.acgreatentertainer.R;

public class DialogGenderSelection extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;
    private String selectedGender;
    private GenderSelection selection;
    private ImageView ivMale;
    private ImageView ivFemale;
    private TextView tvMale;
    private TextView tvFemale;

    private String genderApiParam;


    public DialogGenderSelection(Context context, String title, GenderSelection selection) {
        super(context, R.style.dialog_style_animation);
        setContentView(R.layout.dialog_gender_selection);
        this.title = title;
        this.context = context;
        this.selection = selection;
        contentIntialized();
    }

    /**
     * Both check icons start hidden and become visible only through a selection; tv_male is looked
     * up twice and gets the same listener twice, which sets one listener.
     */
    private void contentIntialized() {
        TextView tvTitle = findViewById(com.cuckoo.R.id.tv_title);
        tvTitle.setText(title);

        ivFemale = findViewById(R.id.iv_female);
        ivFemale.setVisibility(View.GONE);

        ivMale = findViewById(R.id.iv_male);
        ivMale.setVisibility(View.GONE);

        View tvMaleView = findViewById(R.id.tv_male);
        tvMaleView.setOnClickListener(this);

        tvFemale = findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);

        tvMale = findViewById(R.id.tv_male);
        View tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        tvMale.setOnClickListener(this);

        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Gives the tapped row a light grey background, resets the other row to transparent and swaps
     * the icons; the API value comes from a fixed resource, so it does not depend on the localized
     * label.
     */
    private void setFemaleContent() {
        tvFemale.setBackgroundColor(Color.LTGRAY);
        tvMale.setBackgroundColor(ContextCompat.getColor(context, com.engagement.R.color.transparent));
        selectedGender = tvFemale.getText().toString().trim();
        genderApiParam = context.getString(R.string.female_en);
        ivMale.setVisibility(View.GONE);
        ivFemale.setVisibility(View.VISIBLE);
    }

    private void setMaleContent() {
        tvMale.setBackgroundColor(Color.LTGRAY);
        tvFemale.setBackgroundColor(ContextCompat.getColor(context, com.engagement.R.color.transparent));
        selectedGender = tvMale.getText().toString().trim();
        genderApiParam = context.getString(R.string.male_en);
        ivMale.setVisibility(View.VISIBLE);
        ivFemale.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_male) {
            setMaleContent();
        } else if (v.getId() == R.id.tv_female) {
            setFemaleContent();
        } else if (v.getId() == R.id.tv_done) {
            // Without a callback, Done does nothing and the dialog stays open.
            if (selection != null) {
                selection.onGenderSeleted(selectedGender, genderApiParam);
                dismiss();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface GenderSelection {
        void onGenderSeleted(String selectedGender, String genderApiParam);
    }
}
