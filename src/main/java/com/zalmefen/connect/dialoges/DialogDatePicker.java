/*
 * Shows a date picker in a dialog, starting at a given day, month and year, and reports the chosen
 * date to OnDateSelectedListener when "yes" is tapped. After inflating, the constructor restyles
 * the spinner-mode day, month and year wheels. It finds them by the platform's internal "day",
 * "month" and "year" ids, sets their text size from a dimension resource, and sets their colour to
 * black, partly through reflection. "No" only closes the dialog. setMaxDateSelection() can cap the
 * range after construction.
 */
package com.zalmefen.connect.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DialogDatePicker extends Dialog implements View.OnClickListener {

    private DatePicker datePicker;
    private TextView textViewYes,textViewNo;
    private OnDateSelectedListener dateSelection;

    public DialogDatePicker(Context context, int selectedDate, int selectedMonth, int selectedYear,
                            OnDateSelectedListener dialogOnOptionSelection) {
        super(context, R.style.dialog_style_simple);
        setContentView(R.layout.dialog_date_picker);
        datePicker=findViewById(R.id.date_picker_ent);
        // updateDate takes year, month, day in that order, with the month zero-based as in
        // Calendar, so callers pass 0 for January.
        datePicker.updateDate(selectedYear,selectedMonth,selectedDate);
        textViewYes=findViewById(R.id.textview_popup_yes);
        textViewYes.setOnClickListener(this);
        textViewNo=findViewById(R.id.textview_popup_no);
        textViewNo.setOnClickListener(this);
        this.dateSelection = dialogOnOptionSelection;
        setTextChanges(context);
    }

    /**
     * For every child of the picker it blackens the private wheel Paint by reflection and casts
     * the child to EditText to set its text colour. A missing field or denied access is logged and
     * the loop moves on to the next child.
     */
    private void setNumberPickerTeColour(NumberPicker picker) {
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            try {
                // The wheel text is drawn with a private Paint, reached through reflection
                Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint)selectorWheelPaintField.get(picker)).setColor(Color.BLACK);
                ((EditText)child).setTextColor(Color.BLACK);
                // Forces a redraw so the new Paint colour shows right away.
                picker.invalidate();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the limit as epoch milliseconds from the Calendar; dates after it cannot be picked.
     */
    public void setMaxDateSelection(Calendar maxDate){
        datePicker.setMaxDate(maxDate.getTimeInMillis());
    }

    /**
     * The whole restyle sits in one try. If the internal ids are not found, as when the picker is
     * not in spinner mode, the null lookups throw and the picker keeps its default look.
     */
    private void setTextChanges(Context context) {

        try {
            int day = Resources.getSystem().getIdentifier("day", "id", "android");
            int month = Resources.getSystem().getIdentifier("month", "id", "android");
            int year = Resources.getSystem().getIdentifier("year", "id", "android");

            ViewGroup dayPicker = datePicker.findViewById(day);
            ViewGroup monthPicker = datePicker.findViewById(month);
            ViewGroup yearPicker = datePicker.findViewById(year);

            // Each wheel's first child is taken as its editable text field and sized in raw pixels
            // from the t_16 dimension.
            EditText dayPickerChildView = (EditText) dayPicker.getChildAt(0);
            EditText monthPickerChildView = (EditText) monthPicker.getChildAt(0);
            EditText yearPickerChildView = (EditText) yearPicker.getChildAt(0);

            dayPickerChildView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.cuckoo.R.dimen.t_16));
            monthPickerChildView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.cuckoo.R.dimen.t_16));
            yearPickerChildView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.cuckoo.R.dimen.t_16));

            setNumberPickerTeColour((NumberPicker) dayPicker);
            setNumberPickerTeColour((NumberPicker) monthPicker);
            setNumberPickerTeColour((NumberPicker) yearPicker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    @Override
    public void onClick(View v) {
        if (v == textViewNo) {
            cancel();
        }else if (v== textViewYes){
            if(dateSelection!=null){
                // Reports day, month and year in that order, with the month still zero-based as
                // DatePicker returns it.
                dateSelection.onDateSelected(datePicker.getDayOfMonth(),datePicker.getMonth(),datePicker.getYear());
            }
            cancel();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int selectedDate,int selectedMonth,int selectedYear);
    }
}
