/*
 * Sets up the history screen during view setup. Since initData is empty, all loading is left to
 * the fragment.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooIndexLiveListFragment;

/**
 * Hosts CuckooIndexLiveListFragment with TYPE_HISTORY in place of the shared top bar, using its own
 * back button.
 */
public class LiveHistoryListActivity extends CuckooBaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_history;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Tapping the layout's back icon just finishes the activity.
        ivTopBack.setOnClickListener(v -> finish());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameLayout, CuckooIndexLiveListFragment.getInstance(CuckooIndexLiveListFragment.TYPE_HISTORY));
        transaction.commit();
        // Runs the replace at once, so the fragment is attached to frameLayout before initView
        // returns rather than on a later pass.
        manager.executePendingTransactions();
    }

    @Override
    public boolean immersive() {
        return false;
    }

    @Override
    protected void initData() {


    }
}
