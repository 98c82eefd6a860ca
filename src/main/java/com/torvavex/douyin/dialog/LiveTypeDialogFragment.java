/*
 * Shows the given categories as tags in a flow layout inside a centred dialog, remembers the
 * position of the last tapped tag, and on confirm passes that position to the callback and closes.
 * Confirm before any tap only shows a toast and keeps the dialog open. dialogType picks the title.
 * The title, tag list and confirm click are bound through the matching view-binding class.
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
import com.torvavex.douyin.bean.GetLiveTypeBean;
import com.torvavex.douyin.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播分类弹窗: the live categories as tags; confirm reports the tapped tag's position in the given
 * list. The live twin of VideoTypeDialogFragment, on the same layout.
 */
@SuppressLint("ValidFragment")
public class LiveTypeDialogFragment extends CuckooBaseDialogFragment {
    @BindView(R.id.dialog_title_tv)
    TextView titleTv;
    @BindView(R.id.tag)
    TagFlowLayout tag;

    /**
     * Used to inflate each tag and to read the screen width in onStart.
     */
    private Context mContext;
    /**
     * The empty list is replaced by the constructor's list.
     */
    private List<GetLiveTypeBean.DataBean> liveTypes = new ArrayList<>();
    /**
     * -1 until a tag is tapped; later taps overwrite it.
     */
    private int selectPos = -1;
    /**
     * 0 titles the dialog as live categories, any other value as live types.
     */
    private int dialogType;
    private SelectLiveTypeCallback callback;

    /**
     * The list is used as given, not copied, so the reported position indexes the caller's list.
     */
    public LiveTypeDialogFragment(Context context, List<GetLiveTypeBean.DataBean> liveTypes, int dialogType, SelectLiveTypeCallback callback) {
        this.mContext = context;
        this.liveTypes = liveTypes;
        this.dialogType = dialogType;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_type;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleTv.setText(dialogType == 0 ? "直播分类" : "直播类型");
        tag.setAdapter(new TagAdapter<GetLiveTypeBean.DataBean>(liveTypes) {
            @Override
            public View getView(FlowLayout parent, int position, GetLiveTypeBean.DataBean bean) {
                // Inflated against the flow layout without attaching, so the adapter's caller adds
                // it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_tag_live_type, tag, false);
                tv.setText(bean.getTitle());
                tv.setBackgroundResource(R.drawable.selector_live_ready_tag);
                return tv;
            }
        });
        tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes liveTypes, since the adapter is built on that same list.
                selectPos = position;
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 80% of the screen width.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (selectPos < 0) {
            ToastUtil.showShortToast("请选择分类");
            return;
        }
        // With no callback the dialog still closes.
        if (callback != null) {
            callback.onSelect(selectPos);
        }
        dismiss();
    }

    /**
     * 选择直播分类回调
     */
    public interface SelectLiveTypeCallback {
        void onSelect(int pos);
    }
}
