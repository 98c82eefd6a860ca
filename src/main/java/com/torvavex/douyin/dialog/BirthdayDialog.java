package com.torvavex.douyin.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Birthday picker: the system date picker, limited to dates up to today, starting at 1 January
 * 2000. The chosen date is handed back as "yyyy-MM-dd", the form the profile is saved in.
 */
public class BirthdayDialog {

    private Context context;

    public BirthdayDialog(Context context) {
        this.context = context;
    }

    public void show(final DateSelectCallBack callBack) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Locale.US keeps the digits ASCII whatever the device language. For example, 5
                // January 2000 gives 2000-01-05.
                if (callBack != null) {
                    // month is 0-based, so January is 0.
                    callBack.onSelect(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, 2000, Calendar.JANUARY, 1);
        // Future dates cannot be picked. The 2000-01-01 start always lies before this limit.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public interface DateSelectCallBack {
        void onSelect(String date);
    }
}
