/*
 * Builds a text prompt: a dialog with an optional title and notice, an input field and two
 * buttons, set up through chained setters that return the dialog. The setters act directly on
 * views bound by CuckooInputDialog_ViewBinding, while the cancelable flag is only stored and is
 * applied when show runs. The right button accepts only non-blank input and hands its trimmed text
 * to CuckooInputDialogCallback; the left button just closes the dialog.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.support.annotation.Dimension;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.BaseDialog;

public class CuckooInputDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    /**
     * Defaults to true and takes effect at the next show, not when it is set.
     */
    private boolean cancelable = true;

    private CuckooInputDialogCallback callback;

    public CuckooInputDialog setCallback(CuckooInputDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public CuckooInputDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CuckooInputDialog(Context context) {
        super(context);
    }

    public CuckooInputDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CuckooInputDialog setContent(String content) {
        ed_content.setText(content);
        return this;
    }

    /**
     * Makes the notice visible as well as setting its text; nothing here hides it again.
     */
    public CuckooInputDialog setNotice(String notice) {
        tv_notice.setVisibility(View.VISIBLE);
        tv_notice.setText(notice);
        return this;
    }

    public CuckooInputDialog setContentTextColor(int color) {
        ed_content.setTextColor(color);
        return this;
    }

    public CuckooInputDialog setContentTextSizeSp(float sizeSp) {
        ed_content.setTextSize(Dimension.SP, sizeSp);
        return this;
    }

    public CuckooInputDialog setContentTextBold() {
        ed_content.getPaint().setFakeBoldText(true);
        return this;
    }

    /**
     * Setting an input type replaces the field's key listener, so call setDigits after this or its
     * character limit is lost.
     */
    public CuckooInputDialog setInputType(int type) {
        ed_content.setInputType(type);
        return this;
    }

    /**
     * Replaces every existing filter with a single length filter. setLength(11) caps the field at
     * 11 characters, including text set afterwards through setContent.
     */
    public CuckooInputDialog setLength(int length) {
        ed_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }

    /**
     * Only characters in the digits string can be typed; setDigits("0123456789") accepts decimal
     * digits alone.
     */
    public CuckooInputDialog setDigits(String digits) {
        ed_content.setKeyListener(DigitsKeyListener.getInstance(digits));
        return this;
    }

    public CuckooInputDialog showTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CuckooInputDialog setLeftButton(String btn) {
        btnLeft.setText(btn);
        return this;
    }

    public CuckooInputDialog setRightButton(String btn) {
        btnRight.setText(btn);
        return this;
    }

    public CuckooInputDialog setRightButtonTextColor(int color) {
        btnRight.setTextColor(color);
        return this;
    }

    public CuckooInputDialog setRightButtonVisible(boolean visible) {
        btnRight.setVisibility(visible? View.VISIBLE: View.GONE);
        return this;
    }

    public CuckooInputDialog setLefttButtonVisible(boolean visible) {
        btnLeft.setVisibility(visible? View.VISIBLE: View.GONE);
        return this;
    }

    /**
     * Toggles only line2; line1 is never changed here.
     */
    public CuckooInputDialog setBtnLineVisible(boolean visible) {
        line2.setVisibility(visible? View.VISIBLE: View.GONE);
        return this;
    }

    @Override
    public BaseDialog show() {
        // Cancelable is applied after super.show and setWith, so each show uses the latest
        // setCancelable value.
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
        return R.layout.dialog_input;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // The left button hides the dialog without reading the field, whatever it holds.
                this.hide();
                if (callback != null) {
                    callback.onClickLeft();
                }
                break;
            case R.id.btn_right:
                // The trimmed text is both checked and delivered: "  ab " reaches onClickRight as
                // "ab". Input made only of spaces shows a toast and returns, which leaves the
                // dialog open.
                String content = ed_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }

                this.hide();
                if (callback != null) {
                    callback.onClickRight(content);
                }
                break;
        }
    }

    public interface CuckooInputDialogCallback {
        public void onClickLeft();
        public void onClickRight(String content);
    }
}
