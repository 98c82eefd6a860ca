/*
 * Shows a full-screen reward page: the base top bar is hidden, a back button closes the page, and
 * an image whose URL comes from the application-wide init data is loaded into ivGetcoin with
 * Glide.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.bumptech.glide.Glide;

public class CuckooGetCoinActivity extends CuckooBaseActivity {
    @BindView(R.id.iv_getcoin)
    ImageView ivGetcoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_coin;
    }

    @Override
    protected void initView() {
        // The base top bar is hidden, so the layout's own iv_top_back is the only back control on
        // this page.
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The image URL is read from CuckooApplication's init bean on each call, and Glide loads
        // it asynchronously into the bound ivGetcoin view.
        Glide.with(this).load(CuckooApplication.getInitBean().getWin_virtual_coin_img()).into(ivGetcoin);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns the @BindView field ivGetcoin through the
        // CuckooGetCoinActivity_ViewBinding class.
        ButterKnife.bind(this);
    }
}
