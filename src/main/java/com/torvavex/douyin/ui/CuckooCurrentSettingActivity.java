/*
 * A settings screen with no behaviour beyond its layout: initView hides the base top bar, and the
 * back button, bound through @OnClick, closes the activity.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

public class CuckooCurrentSettingActivity extends CuckooBaseActivity {
    @BindView(R.id.bg)
    View bg;

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initSet() {
    }

    @OnClick({R.id.iv_top_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button id is handled here; other clicks reach just the base class.
        switch (v.getId()) {
            case R.id.iv_top_back: {
                finish();
            }break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 返回当前Layout的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_current_setting;
    }
}
