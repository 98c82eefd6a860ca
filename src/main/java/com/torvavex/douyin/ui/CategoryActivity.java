/*
 * Opens the category screen by placing a CategoryFragment, with its cancel option turned on, into
 * the layout's frame. The status bar is made translucent and the base top bar is hidden, so the
 * fragment fills the screen. All setup happens in initView; initSet and initData are empty. The
 * layout id reused here must contain the frameLayout container.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CategoryFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 分类
 */
public class CategoryActivity extends CuckooBaseActivity {

    private CategoryFragment fragment;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;




    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getTopBar().setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new CategoryFragment();
        // Set before the transaction commits, so the fragment has the cancel flag when it is first
        // created.
        fragment.setShowCancel(true);
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
        // Runs the commit at once instead of later, so the fragment is attached by the time
        // initView returns.
        fragmentManager.executePendingTransactions();

    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_page;
    }


    @Override
    public boolean immersive() {
        return false;
    }
}
