/*
 * The fluent setters write straight into bound views, while cancelable and callback are only kept
 * in fields and used later, when show() runs or a button is tapped. Every setter returns this, so
 * calls can be chained after the constructor and ended with show().
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.support.annotation.Dimension;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.BaseDialog;

/**
 * Two-button confirmation dialog: the input dialog's layout and fluent setters, with a plain text
 * message in place of the edit field. Either button closes the dialog before its callback runs.
 * Setters change bound views, so they work right after construction.
 */
public class ConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    /**
     * Applied through setCancel in show(), so a change made after show() takes effect only on the
     * next show().
     */
    private boolean cancelable = true;

    /**
     * May stay null; the buttons then only hide the dialog.
     */
    private ConfirmDialogCallback callback;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The title stays hidden until showTitle() is called.
     */
    public ConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog showTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ConfirmDialog setContentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    /**
     * Dimension.SP marks the size as scaled pixels, so it follows the user's font size setting.
     */
    public ConfirmDialog setContentTextSizeSp(float sizeSp) {
        tvContent.setTextSize(Dimension.SP, sizeSp);
        return this;
    }

    public ConfirmDialog setContentTextBold() {
        // The paint draws the text thicker, so the current typeface stays and no bold font is
        // needed.
        tvContent.getPaint().setFakeBoldText(true);
        return this;
    }

    public ConfirmDialog setLeftButton(String btn) {
        btnLeft.setText(btn);
        return this;
    }

    public ConfirmDialog setRightButton(String btn) {
        btnRight.setText(btn);
        return this;
    }

    public ConfirmDialog setRightButtonTextColor(int color) {
        btnRight.setTextColor(color);
        return this;
    }

    /**
     * Hiding the left button with GONE leaves only the right one; setBtnLineVisible(false) then
     * also hides the divider beside it.
     */
    public ConfirmDialog setLefttButtonVisible(boolean visible) {
        btnLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only line2, the divider between the buttons, is toggled; line1 stays visible.
     */
    public ConfirmDialog setBtnLineVisible(boolean visible) {
        line2.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public BaseDialog show() {
        super.show();
        setWith(0.8f);
        setCancel(cancelable);
        return this;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    @Override
    public int setRes() {
        return R.layout.dialog_confirm;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the tapped view's id picks the branch.
        switch (view.getId()) {
            case R.id.btn_left:
                this.hide();
                if (callback != null) {
                    callback.onClickLeft();
                }
                break;
            case R.id.btn_right:
                this.hide();
                if (callback != null) {
                    callback.onClickRight();
                }
                break;
        }
    }

    /**
     * Both methods must be implemented even when only one button is shown; with the left button
     * hidden, onClickLeft is never called.
     */
    public interface ConfirmDialogCallback {
        public void onClickLeft();

        public void onClickRight();
    }
}
