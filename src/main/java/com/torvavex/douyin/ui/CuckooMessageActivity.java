/*
 * Shows the message hub: initView hides the base top bar, wires the back arrow to finish, makes
 * the fans, praise, at-me and comment icons and the official row open their own activities, and
 * places a new ConversationFragment in the msg_tab container. The other hooks of the base activity
 * are left empty here.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.chat.ConversationFragment;

public class CuckooMessageActivity extends CuckooBaseActivity {
    /**
     * Filled by CuckooMessageActivity_ViewBinding; initView dereferences them, so the binding has
     * to be in place before it runs.
     */
    @BindView(R.id.iv_at_me)
    ImageView ivAtMe;
    @BindView(R.id.iv_fans)
    ImageView ivFans;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.msg_tab)
    FrameLayout msgTab;
    @BindView(R.id.rl_official)
    RelativeLayout rlOfficial;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // The back arrow is looked up directly rather than through @BindView, so it is not cleared
        // by unbind.
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());

        ivFans.setOnClickListener(view -> startActivity(new Intent(CuckooMessageActivity.this, CuckooMsgFansActivity.class)));

        ivPraise.setOnClickListener(view -> startActivity(new Intent(CuckooMessageActivity.this, CuckooMsgPraiseActivity.class)));

        ivAtMe.setOnClickListener(view -> startActivity(new Intent(CuckooMessageActivity.this, CuckooMsgAtMeActivity.class)));

        ivComment.setOnClickListener(view -> startActivity(new Intent(CuckooMessageActivity.this, CuckooMsgCommentActivity.class)));

        rlOfficial.setOnClickListener(view -> startActivity(new Intent(CuckooMessageActivity.this, CuckooOfficialMsgActivity.class)));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ConversationFragment conversationFragment = new ConversationFragment();
        // replace removes whatever fragment msg_tab already holds before adding this one, so
        // running initView again leaves a single conversation list there.
        transaction.replace(R.id.msg_tab, conversationFragment);
        transaction.commit();

    }


    /**
     * With no FLAG_ACTIVITY_NEW_TASK on the Intent, callers should pass an Activity context;
     * Android requires that flag when starting from other contexts.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CuckooMessageActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initSet() {

    }

    @Override
    public boolean immersive() {
        return false;
    }
}
