/*
 * Header for a guard list that shows one guard member's avatar, nickname, level name and image,
 * and contributed ticket count from a LiveGuardUserListBean.DataBean. Both constructors end in
 * init, which inflates header_guard_table through setContentView and looks up the child views. The
 * bean-taking constructor stores the bean and the creator id first, so init can fill the views.
 * With no bean, the ll_item_first row is hidden instead.
 */
package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.lianmai.BaseAppView;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveGuardTableHeaderView extends BaseAppView {

    private Context context;
    private LiveGuardUserListBean.DataBean guardMemberBean;
    private String creatid;
    private CircleImageView userhead;
    private TextView tvName;
    private ImageView iv_sex;
    private RelativeLayout rl_level;
    private TextView tv_ticket;

    public LiveGuardTableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The fields are assigned before init() because init reads guardMemberBean to decide between
     * filling the row and hiding it.
     */
    public LiveGuardTableHeaderView(Context context, LiveGuardUserListBean.DataBean guardMemberBean, String creatid) {
        super(context);
        this.context = context;
        this.guardMemberBean = guardMemberBean;
        this.creatid = creatid;

        init();
    }

    private LinearLayout ll_item_first;
    private ImageView im_level;
    private TextView tv_level;

    private void init() {
        setContentView(R.layout.header_guard_table);
        userhead = (CircleImageView) findViewById(R.id.user_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        rl_level = (RelativeLayout) findViewById(R.id.rl_level);
        tv_ticket = (TextView) findViewById(R.id.tv_ticket);
        ll_item_first = (LinearLayout) findViewById(R.id.ll_item_first);
        im_level = (ImageView) findViewById(R.id.im_level);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_ticket = (TextView) findViewById(R.id.tv_ticket);
        // The bean is always null when built with the XML constructor, so that path hides
        // ll_item_first with GONE.
        if (guardMemberBean == null) {
            ll_item_first.setVisibility(GONE);

        } else {
            GlideUtils.loadHeadImgToView(guardMemberBean.getHeadpic(), userhead);
            tvName.setText(guardMemberBean.getNickname());

            tv_level.setText(guardMemberBean.getLevel_name());
            GlideUtils.loadNetImgToView(guardMemberBean.getLevel_img(), im_level);

            // The total is placed between the text prefix and suffix; for example, a total of 12
            // gives 贡献12票.
            tv_ticket.setText("贡献" + guardMemberBean.getTotal() + "票");
        }

    }
}
