/*
 * Shows a two-pane category browser: a vertical list of top-level categories, a three-column grid
 * of the selected category's children, and a keyword search box. initData calls requestData, which
 * loads the category tree, selects the first top-level entry and fills the grid. Tapping a
 * top-level row swaps in its children and highlights it. Tapping a child passes the whole
 * moreDataList, the tapped index and selectTilte to the category goods screen. Pressing the
 * keyboard's search action opens the goods search screen unless the box is empty.
 */
package com.torvavex.douyin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CategoryChildrenAdapter;
import com.torvavex.douyin.adapter.MainCategoryAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.CategoryDataBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CategoryChildrenListData;
import com.torvavex.douyin.model.CategoryData;
import com.torvavex.douyin.ui.CategoryGoodListActivity;
import com.torvavex.douyin.ui.GoodSearchListActivity;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.classify_mainlist)
    RecyclerView mainList;

    @BindView(R.id.classify_morelist)
    RecyclerView moreList;

    @BindView(R.id.et_key_word)
    EditText et_key_word;

    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;

    private MainCategoryAdapter mainAdapter;
    private CategoryChildrenAdapter moreAdapter;
    /**
     * Both lists are changed in place with clear and addAll, and each change is followed by a
     * notify on the matching adapter.
     */
    private List<CategoryData> mainDataList = new ArrayList<>();
    private List<CategoryData> moreDataList = new ArrayList<>();
    /**
     * Read only in initView, so setShowCancel must be called before the view is built for the back
     * arrow to show.
     */
    private boolean isShowCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    /**
     * Title of the selected top-level category, sent along when a child is opened. It is null
     * until data loads or a row is tapped.
     */
    private String selectTilte;

    @Override
    public void initView(View view) {
        mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mainAdapter = new MainCategoryAdapter(mainDataList);
        mainList.setAdapter(mainAdapter);

        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // children must be non-null because setChildrenData passes it to addAll.
                List<CategoryData> children = mainDataList.get(position).getChildren();
                selectTilte = mainDataList.get(position).getTitle();
                setChildrenData(children);
                // Full notify so every row redraws against the new selected position.
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
            }
        });

        // Child taps go to this fragment's own onItemClick.
        moreList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moreAdapter = new CategoryChildrenAdapter(moreDataList);
        moreAdapter.setOnItemClickListener(this);

        moreList.setAdapter(moreAdapter);

        if (isShowCancel) {
            iv_top_back.setVisibility(View.VISIBLE);
        } else {
            iv_top_back.setVisibility(View.GONE);
        }

        et_key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is acted on. Every branch returns false, leaving the key
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input only shows a toast and opens nothing.
                    if (TextUtils.isEmpty( et_key_word.getText().toString())) {
                        ToastUtil.showShortToast("请输入要搜索的商品");
                        return false;
                    }
                    GoodSearchListActivity.start(getContext(), et_key_word.getText().toString());
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The goods screen gets the full child list plus the tapped index. For example, tapping
        // the third cell passes position 2 with every grid entry.
        CategoryChildrenListData data = new CategoryChildrenListData();
        data.setChildren(moreDataList);
        CategoryGoodListActivity.start(getContext(), position, selectTilte, data);
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the category tree each time initData runs.
        requestData();
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    @OnClick({R.id.iv_top_back})
    @Override
    public void onClick(View view) {
        // Only the back arrow is bound to this handler, and it closes the host activity.
        switch (view.getId()) {
            case R.id.iv_top_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Refills in place so moreDataList stays the same object the grid adapter was built with.
     */
    private void setChildrenData(List<CategoryData> children) {
        moreDataList.clear();
        moreDataList.addAll(children);
        moreAdapter.notifyDataSetChanged();
    }

    public void requestData() {
        // The wait dialog opened here is hidden in onFinish.
        CuckooDialogHelp.showWaitDialog(getContext());
        CuckooApiUtils.getCategoryData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result skips the update and leaves the current lists as they were.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    // The raw body, not result, is what gets parsed into CategoryDataBean.
                    CategoryDataBean dataBean = JSON.parseObject(response.body(), CategoryDataBean.class);
                    CategoryDataBean.DataBean data = dataBean.getData();
                    if (data != null) {
                        mainDataList.clear();
                        mainDataList.addAll(data.getList());
                        // Assumes at least one category, since get(0) on an empty list throws
                        // IndexOutOfBoundsException.
                        selectTilte = mainDataList.get(0).getTitle();
                        mainAdapter.setSelectItem(0);
                        mainAdapter.notifyDataSetChanged();
                        setChildrenData(mainDataList.get(0).getChildren());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }
}
