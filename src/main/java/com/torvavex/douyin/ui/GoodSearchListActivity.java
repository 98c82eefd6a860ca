/*
 * Shows goods search results for a keyword. start() passes the keyword as the "key" extra, and
 * initView() puts it in the search box and embeds a CategoryGoodListFragment for it. Pressing the
 * keyboard's search action sends the box's current text to that same fragment. initData() and
 * initSet() do nothing.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CategoryGoodListFragment;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class GoodSearchListActivity extends CuckooBaseActivity {

    @BindView(R.id.et_key_word)
    EditText etKeyWord;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;

    /**
     * The keyword from the launching intent; it is null if the activity was started without the
     * extra.
     */
    private String key;
    private CategoryGoodListFragment categoryGoodListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_search_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        key = getIntent().getStringExtra("key");
        etKeyWord.setText(key);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fragment field is assigned further down in this method. This works because the
        // listener only runs on a later user action, after initView() has finished.
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a short toast asking for input and returns; the fragment
                    // keeps its previous keyword.
                    if (TextUtils.isEmpty(etKeyWord.getText().toString())){
                        ToastUtil.showShortToast("请输入要搜索的商品");
                        return false;
                    }
                    categoryGoodListFragment.setKeyWord(etKeyWord.getText().toString());
                }
                // Returning false in every case leaves the editor's default handling of the action
                // in place.
                return false;
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives the keyword both through newInstance and through setKeyWord.
        categoryGoodListFragment = CategoryGoodListFragment.newInstance(-1,key);
        categoryGoodListFragment.setKeyWord(key);
        transaction.replace(R.id.frameLayout, categoryGoodListFragment);
        transaction.commit();
        // Runs the commit immediately, so the fragment is attached before initView() returns
        // rather than on a later pass of the main thread.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void initSet() {

    }

    /**
     * The keyword travels under the same "key" name that initView() reads.
     */
    public static void start(Context context, String keyWord) {
        Intent intent = new Intent(context, GoodSearchListActivity.class);
        intent.putExtra("key", keyWord);
        context.startActivity(intent);
    }
}
