package com.torvavex.douyin.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooHomePageFragment;

/**
 * A user's home page: CuckooHomePageFragment alone in the user page layout's frameLayout. The
 * fragment shows CuckooApplication.getTouserid(), which IntentUtils.toJumpHomePageActivity sets;
 * the uid also travels in EXTRA_UID so a recreated screen shows the same user.
 */
public class CuckooHomePageActivity extends CuckooBaseActivity {

    /**
     * Intent key of the shown user's uid.
     */
    public static final String EXTRA_UID = "uid";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_page;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        String uid = getIntent().getStringExtra(EXTRA_UID);
        // Without the extra, the touserid already set by the caller is kept.
        if (uid != null) {
            CuckooApplication.setTouserid(uid);
        }
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the manager restores the fragment itself, so a second copy is not
        // added.
        if (manager.findFragmentById(R.id.frameLayout) == null) {
            manager.beginTransaction().replace(R.id.frameLayout, new CuckooHomePageFragment()).commit();
            // Runs the commit at once, so the fragment is attached when initView returns.
            manager.executePendingTransactions();
        }
    }

    /**
     * The fragment reloads CuckooApplication.getTouserid() on every resume, and a user page opened
     * on top of this one changes it, so it is set back to this page's user first.
     */
    @Override
    protected void onResume() {
        String uid = getIntent().getStringExtra(EXTRA_UID);
        if (uid != null) {
            CuckooApplication.setTouserid(uid);
        }
        // Set before super.onResume, ahead of the fragment's own resume and reload.
        super.onResume();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }
}
