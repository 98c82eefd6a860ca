/*
 * Builds a confirmation dialog with a round avatar, a message and two buttons, set up through
 * chained setters that each return the dialog. The setters write straight into views that
 * ConfirmHasHeadImgDialog_ViewBinding fills in, and setRes supplies the layout. Either button
 * hides the dialog before it reports the choice to the registered ConfirmDialogCallback.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.support.annotation.Dimension;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.widget.BaseDialog;
import com.tencent.qcloud.ui.CircleImageView;

public class ConfirmHasHeadImgDialog extends BaseDialog {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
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
     * Optional; when null, a button tap still hides the dialog but reports nothing.
     */
    private ConfirmDialogCallback callback;

    public ConfirmHasHeadImgDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Hands the image string and the avatar view to GlideUtils. Like every setter here, it
     * dereferences a bound view, so it must not be called before the binding has filled the
     * fields.
     */
    public ConfirmHasHeadImgDialog setHeadImg(String headImg){
        GlideUtils.loadHeadImgToView(headImg,iv_avatar);
        return this;
    }
    public ConfirmHasHeadImgDialog(Context context) {
        super(context);
    }

    public ConfirmHasHeadImgDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ConfirmHasHeadImgDialog setContentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    /**
     * The size is read in scale-independent pixels, so 16 gives 16sp and follows the user's
     * font-size setting.
     */
    public ConfirmHasHeadImgDialog setContentTextSizeSp(float sizeSp) {
        tvContent.setTextSize(Dimension.SP, sizeSp);
        return this;
    }

    public ConfirmHasHeadImgDialog setLiveRoomType() {
        return this;
    }

    /**
     * Fake bold makes the paint thicken the glyph strokes, so it works even when the font has no
     * bold face.
     */
    public ConfirmHasHeadImgDialog setContentTextBold() {
        tvContent.getPaint().setFakeBoldText(true);
        return this;
    }

    public ConfirmHasHeadImgDialog setLeftButton(String btn) {
        btnLeft.setText(btn);
        return this;
    }

    public ConfirmHasHeadImgDialog setRightButton(String btn) {
        btnRight.setText(btn);
        return this;
    }

    /**
     * setWith(0.8f) runs after super.show(), so it is applied again on every show.
     */
    @Override
    public BaseDialog show() {
        super.show();
        setWith(0.8f);
        return this;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_confirm_has_headimg;
    }


    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // Hiding comes before the callback and happens for both buttons, whether or not a callback
        // is set.
        this.hide();
        switch (view.getId()) {
            case R.id.btn_left:
                if (callback != null)
                    callback.onClickLeft();
                break;
            case R.id.btn_right:
                if (callback != null)
                    callback.onClickRight();
                break;
        }
    }

    public interface ConfirmDialogCallback {
        public void onClickLeft();

        public void onClickRight();
    }

}
