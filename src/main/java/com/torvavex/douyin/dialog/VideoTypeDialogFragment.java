/*
 * Shows a centred category picker: the list handed to the constructor appears as tags in a
 * TagFlowLayout, and a tap only records the tag's position. The confirm button passes that
 * position to the SelectLiveTypeCallback and closes the dialog, but pressing it before any tap
 * shows a toast and keeps the dialog open. dialogType 0 titles the dialog as a live category list
 * and any other value as a video category list. Both adapters build the tag view the same way.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.GetVideoTypeBean;
import com.torvavex.douyin.utils.ToastUtil;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频分类弹窗
 */

@SuppressLint("ValidFragment")
public class VideoTypeDialogFragment extends CuckooBaseDialogFragment {
    @BindView(R.id.dialog_title_tv)
    TextView titleTv;
    @BindView(R.id.tag)
    TagFlowLayout tag;
    private Context mContext;

    /**
     * The constructor replaces this with its argument; the adapter reads tag names from it by
     * position.
     */
    private List<GetVideoTypeBean.DataBean.ListBean> liveTypes = new ArrayList<>();
    private TagAdapter tabAdapter;
    /**
     * Position of the last tapped tag, -1 until a tag is tapped; confirm refuses to proceed while
     * it is negative.
     */
    private int selectPos = -1;
    private SelectLiveTypeCallback callback;
    private int dialogType;

    public VideoTypeDialogFragment(Context context, List<GetVideoTypeBean.DataBean.ListBean> liveTypeBeans, int dialogType, SelectLiveTypeCallback callback) {
        mContext = context;
        liveTypes = liveTypeBeans;
        this.callback = callback;
        this.dialogType = dialogType;
    }

    @Override
    public void initView(View convertView) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initNormalTag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_type;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, truncated to an int; for example, a 1080 px
        // screen gives 864 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 普通样式
     */
    private void initNormalTag() {
        if (dialogType == 0) {
            titleTv.setText("直播分类");
            tabAdapter = new TagAdapter(liveTypes) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_tag_live_type
                            , tag, false);
                    tv.setText(liveTypes.get(position).getType_name());
                    tv.setBackgroundResource(R.drawable.selector_live_ready_tag);
                    return tv;
                }
            };
        } else {
            titleTv.setText("视频分类");
            tabAdapter = new TagAdapter(liveTypes) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_tag_live_type
                            , tag, false);
                    tv.setText(liveTypes.get(position).getType_name());
                    tv.setBackgroundResource(R.drawable.selector_live_ready_tag);
                    return tv;
                }
            };
        }
        tag.setAdapter(tabAdapter);
        tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap overwrites the stored position, so the last tag tapped is the one
                // confirmed.
                selectPos = position;
                return true;
            }
        });
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        if (selectPos < 0) {
            ToastUtil.showShortToast("请选择分类");
            return;
        }
        // A null callback is allowed; the dialog still closes.
        if (callback != null) {
            callback.onSelect(selectPos);
        }
        dismiss();
    }

    /**
     * 选择直播分类回调
     */
    public interface SelectLiveTypeCallback {
        /**
         * Receives an index into the list passed to the constructor, not a category id.
         */
        void onSelect(int pos);

    }
}
