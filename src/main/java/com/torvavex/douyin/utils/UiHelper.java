/*
 * Static view helpers with no shared state. They cover status-bar spacing under a translucent bar
 * on API 19 and above, RecyclerView layout managers and a spacer header, and show/hide animations
 * that skip views already in the target state. They also load images through Glide, build bottom
 * list menus, and wire a BaseQuickAdapter with SwipeRefreshLayout and load-more to one
 * OnLoadListener.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.dialog.BottomMenuDialog;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.widget.CuckooLoadMoreView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class UiHelper {

    public static void initTransTitleBar(View titExt, String gameName, Activity mContext) {

    }


    /**
     * 状态栏透明，并给view加上状态栏高度的顶部内边距
     */
    public static void initTransP(View view) {
        // The view's context is cast to Activity, so the view must come from an Activity context
        // or a ClassCastException follows. The top padding is replaced by the status bar height,
        // not added to it, so calling this twice does not double the gap. Left, right and bottom
        // padding are kept.
        if (UiHelper.highKK()) {
            QMUIStatusBarHelper.translucent((Activity) view.getContext());
            view.setPadding(view.getPaddingLeft(), QMUIStatusBarHelper.getStatusbarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 给view设置状态栏的 高度
     */
    public static void initTransH(View statusBar) {
        // Sizes a placeholder view to the status bar height. Below API 19 nothing changes and the
        // view keeps its layout height.
        if (UiHelper.highKK()) {
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(statusBar.getContext());
            statusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * KITKAT is API level 19.
     */
    public static boolean highKK() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * l is the span count: 3 gives three columns. GridLayoutManager rejects a value below 1 with
     * IllegalArgumentException.
     */
    public static void initRecyGv(RecyclerView recyclerViewQualityConsulting, int l) {
        recyclerViewQualityConsulting.setLayoutManager(new GridLayoutManager(recyclerViewQualityConsulting.getContext(), l));
    }

    /**
     * The header is an empty transparent view 60dp tall, so it only adds space above the list.
     * Each call adds one more such view.
     */
    public static void addRecyHeader(Context context, BaseQuickAdapter mAdapter) {
        //添加一个头部
        View view = new View(context);
        //设置背景颜色
        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        //设置控件的高度
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(60)));
        mAdapter.addHeaderView(view);
    }


    public static void initRecyLi(RecyclerView recyclerView, int l) {
        // Builds a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }


    public static void showFromBt(View showView) {

        // Returning early keeps the enter animation from playing again on a view that is already
        // shown.
        if (showView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The animation starts before the view becomes visible, so both take effect in the same
        // frame.
        showView.startAnimation(AnimationUtils.loadAnimation(showView.getContext(), R.anim.push_bottom_in));
        showView.setVisibility(View.VISIBLE);
    }

    public static void hideToBt(View hideView) {
        // Only GONE counts as hidden here, so an INVISIBLE view still gets the exit animation and
        // ends up GONE.
        if (hideView.getVisibility() == View.GONE) {
            return;
        }
        hideView.startAnimation(AnimationUtils.loadAnimation(hideView.getContext(), R.anim.push_bottom_out));
        hideView.setVisibility(View.GONE);
    }

    public static void showFromL(final View showView) {
        if (showView.getVisibility() == View.VISIBLE) {
            return;
        }

        showView.startAnimation(AnimationUtils.loadAnimation(showView.getContext(), R.anim.left_in));

        showView.setVisibility(View.VISIBLE);
    }

    public static void hideToL(View hideView) {
        if (hideView.getVisibility() == View.GONE) {
            return;
        }

        hideView.startAnimation(AnimationUtils.loadAnimation(hideView.getContext(), R.anim.left_out));

        hideView.setVisibility(View.GONE);
    }

    /**
     * Ends INVISIBLE rather than GONE, so the view keeps its layout space. A GONE view passes the
     * check and becomes INVISIBLE, which takes up its space again.
     */
    public static void incisibleToL(View hideView) {
        if (hideView.getVisibility() == View.INVISIBLE) {
            return;
        }

        hideView.startAnimation(AnimationUtils.loadAnimation(hideView.getContext(), R.anim.left_out));

        hideView.setVisibility(View.INVISIBLE);
    }


    /**
     * Fade-in follows the same skip-if-visible rule as showFromBt.
     */
    public static void alphaIn(View showView) {
        if (showView.getVisibility() == View.VISIBLE) {
            return;
        }
        showView.startAnimation(AnimationUtils.loadAnimation(showView.getContext(), R.anim.alpha_in));

        showView.setVisibility(View.VISIBLE);
    }

    /**
     * Fade-out follows hideToBt: an INVISIBLE view is faded and set GONE.
     */
    public static void alphaOut(View hideView) {
        if (hideView.getVisibility() == View.GONE) {
            return;
        }

        hideView.startAnimation(AnimationUtils.loadAnimation(hideView.getContext(), R.anim.alpha_out));

        hideView.setVisibility(View.GONE);
    }


    public static void loadImgRound(ImageView iv, String img, int roundingRadius) {
        // Both memory and disk caching are off, so every call loads the image again.
        // roundingRadius goes straight to GlideRoundTransform. default_image shows while loading
        // and also on failure.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(iv.getContext(), roundingRadius))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(iv.getContext()).
                load(img).
                apply(options)
                .into(iv);
    }


    //显示图片
    public static void loadImg(ImageView iv, String img) {
        // Unlike loadImgRound, this keeps Glide's default caching and adds no transform.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image);

        Glide.with(iv.getContext())
                .load(img)
                .apply(options)
                .into(iv);
    }

    /**
     * 最简单的底部列表对话框, 对话框的每个item都是普通的文字
     */
    public static BottomMenuDialog.BottomListSheetBuilder showBottomMenuListDialog(Context context,String menu[],boolean hasChecked,int checkedIndex,final MenuDialogClick menuDialogClick) {
        // The returned builder is not shown here; the caller builds and shows it. The position
        // passed to OnMenuItemClick is the index in menu: for {"A","B"}, tapping B gives 1.
        // checkedIndex is used only when hasChecked is true, and the dialog closes after the
        // callback returns.
        BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, hasChecked);
        for (String item : menu) {
            builder.addItem(item);
        }
        if(hasChecked){
            builder.setCheckedIndex(checkedIndex);
        }

        builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
                menuDialogClick.OnMenuItemClick(dialog,position);
                dialog.dismiss();
            }
        });
        return builder;

    }


    /**
     * 底部列表对话框, 对话框的每个item都是带颜色的文字
     */
    public static BottomMenuDialog.BottomListSheetBuilder showBottomColorMenuListDialog(Context context, List<BottomMenuModel> menuModelList, boolean hasChecked,int checkedIndex,final MenuDialogClick menuDialogClick) {
        // Same as showBottomMenuListDialog, but each row's text and color come from a
        // BottomMenuModel, and positions follow menuModelList order.
        BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, hasChecked);
        for (BottomMenuModel item : menuModelList) {
            builder.addItem(item.getName(), item.getColor());
        }
        if(hasChecked){
            builder.setCheckedIndex(checkedIndex);
        }
        builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
                menuDialogClick.OnMenuItemClick(dialog,position);
                dialog.dismiss();
            }
        });
        return builder;

    }


    /**
     * One listener takes both the end-of-list load and the pull-to-refresh event from threeForces.
     */
    public interface OnLoadListener {
        void onLoadMore();

        void onRefresh();
    }

    /**
     * Binds the adapter to the list before calling setEmptyView with a layout id, and enables
     * load-more with CuckooLoadMoreView as the footer. Both user actions are sent on to
     * loadMoreListener.
     */
    public static void threeForces(final RecyclerView rvLiveList, final BaseQuickAdapter mAdapter, SwipeRefreshLayout srlLiveItem, final OnLoadListener loadMoreListener) {

        srlLiveItem.setColorSchemeColors(rvLiveList.getResources().getColor(R.color.main_bg_color));
        mAdapter.bindToRecyclerView(rvLiveList);
        mAdapter.setEmptyView(R.layout.null_view);

        //开启加载更多
        mAdapter.setEnableLoadMore(true);
        //显示加载更多的view，
        mAdapter.setLoadMoreView(new CuckooLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //正在获取更多，让下一个page加载更多
                mAdapter.notifyLoadMoreToLoading();

                loadMoreListener.onLoadMore();
            }
        });

        srlLiveItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Only forwards the event. SwipeRefreshLayout keeps its spinner until the owner
                // calls setRefreshing(false).
                loadMoreListener.onRefresh();


            }
        });

        rvLiveList.setAdapter(mAdapter);
    }


}
