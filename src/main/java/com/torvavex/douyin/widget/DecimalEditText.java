package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * Money field: takes digits and one decimal point, at most two decimals (e.g. "12.5" is accepted,
 * "12.555" stops at "12.55"). setDecimalValue shows a stored value in that form.
 */
public class DecimalEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        super(context);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // No sign flag, so a minus cannot be typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new DecimalFilter()});
    }

    /**
     * Shows the value with two decimals, e.g. "8" as "8.00"; text that is not a number is shown as
     * it is.
     */
    public void setDecimalValue(String value) {
        if (TextUtils.isEmpty(value)) {
            setText("");
            return;
        }
        try {
            // Half-up to two places: 2.345 gives "2.35", 8 gives "8.00". Text set here also passes
            // through DecimalFilter.
            setText(new BigDecimal(value.trim()).setScale(DECIMAL_DIGITS, BigDecimal.ROUND_HALF_UP).toPlainString());
        } catch (NumberFormatException e) {
            setText(value);
        }
    }

    private static class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The full text as it would read after the edit. With "12.5" shown, typing 5 gives
            // "12.55" (kept); typing it again gives "12.555" (dropped).
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()).toString();
            if (result.isEmpty()) {
                // null keeps the edit as made. Clearing the field is always allowed.
                return null;
            }
            // The whole text must read as digits, optionally followed by a point and up to two
            // decimals; an edit that breaks this is dropped.
            if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
                // An empty replacement discards the inserted text. "." alone, ".5" and "12." all
                // match and are kept.
                return "";
            }
            return null;
        }
    }
}
