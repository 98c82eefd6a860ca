/*
 * A confirm dialog on BaseDialog that uses the rank-notice layout. It is shown at 0.75 width, can
 * be cancelled, and the OK button hides it.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.BaseDialog;

public class RankNoticeConfirmDialog extends BaseDialog {
    public RankNoticeConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_confirm_rank_notice;
    }

    @Override
    public BaseDialog show() {
        super.show();
        // The width and cancel settings are applied after super.show() on each call, not once at
        // construction.
        setWith(0.75f);
        setCancel(true);
        return this;
    }

    @Override
    public void init() {
        super.init();
        // setTrans runs after the base init.
        setTrans();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        hide();
    }
}
