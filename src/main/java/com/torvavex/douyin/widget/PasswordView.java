/*
 * Collects up to four digits in one buffer from two routes: the soft keyboard through the
 * connection built in onCreateInputConnection, and hardware keys through onKeyDown. Both routes go
 * through addChar, deleteChar and enterPressed, which keep the length within 0..4, redraw, and
 * notify the listener. onDraw reads only the buffer's length, so the digits themselves are never
 * drawn. Returning true from onCheckIsTextEditor is what lets the input method attach to this
 * plain View.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Four-box PIN field: each typed digit fills the next box and shows as a dot. Tapping the view
 * opens the number keyboard. The listener hears every change, the moment the last box is filled,
 * and the keyboard's enter key.
 */
public class PasswordView extends View {

    private static final int PASSWORD_LENGTH = 4;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Holds only digits, at most PASSWORD_LENGTH of them; getPassword hands out a String built
     * from it.
     */
    private final StringBuilder password = new StringBuilder();
    private float boxGap;
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        boxGap = 8 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setFocusable(true);
        // Focusable in touch mode so requestFocus succeeds from a tap and the keyboard has a
        // target.
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec as is, so wrap_content fills the space offered; height
        // falls back to 48dp within the parent's limits.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box side is the smaller of the view height and an equal share of the width after the
        // three gaps, e.g. width 400, gap 16 and height 96 give (400 - 48) / 4 = 88.
        float boxSize = Math.min(getHeight(), (getWidth() - boxGap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        float total = boxSize * PASSWORD_LENGTH + boxGap * (PASSWORD_LENGTH - 1);
        // Centres the row: with the numbers above the total is 400, so left is 0 and top is (96 -
        // 88) / 2 = 4.
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - boxSize) / 2;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float x = left + i * (boxSize + boxGap);
            box.set(x, top, x + boxSize, top + boxSize);
            canvas.drawRoundRect(box, boxSize / 10, boxSize / 10, borderPaint);
            if (i < password.length()) {
                canvas.drawCircle(box.centerX(), box.centerY(), boxSize / 8, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift-off opens the keyboard; returning true for every action keeps the gesture
        // coming here so that UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // A committed string can hold several characters; each goes through addChar, so non-digits
        // are dropped and any past the fourth box are ignored.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    addChar(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Any deletion request removes a single digit, whatever count it asks for.
                if (beforeLength > 0) {
                    deleteChar();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                // Every editor action, not only Done, is treated as the enter key.
                enterPressed();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit key codes are consecutive, so the offset maps KEYCODE_7 to '7'.
            addChar((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteChar();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enterPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addChar(char c) {
        // Ignored input changes nothing and fires no callback.
        if (!Character.isDigit(c) || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(c);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
            // passwordChange comes first, then passwordComplete only when this digit fills the
            // fourth box; deleting and retyping the last digit fires it again.
            if (password.length() == PASSWORD_LENGTH) {
                passwordListener.passwordComplete();
            }
        }
    }

    private void deleteChar() {
        // Deleting from an empty field does nothing and notifies no one.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    private void enterPressed() {
        if (passwordListener != null) {
            // isComplete is true only with all four digits, e.g. "12" reports false.
            passwordListener.keyEnterPress(password.toString(), password.length() == PASSWORD_LENGTH);
        }
    }

    public interface PasswordListener {
        /**
         * The text after each added or removed digit.
         */
        void passwordChange(String changeText);

        /**
         * All boxes are filled.
         */
        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }
}
