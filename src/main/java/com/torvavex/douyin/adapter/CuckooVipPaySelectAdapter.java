/*
 * Lists VIP payment methods with an icon, a name and a check mark on the selected row. The
 * selection is a position kept in the adapter.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.PayVipDataBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVipPaySelectAdapter extends BaseQuickAdapter<PayVipDataBean.PayVipBean, BaseViewHolder> {
    /**
     * The selected row index; it starts at 0, so the first row is checked until setPosition is
     * called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * Rows already bound keep their check mark until they are bound again, so callers refresh the
     * adapter after changing this.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public CuckooVipPaySelectAdapter(@Nullable List<PayVipDataBean.PayVipBean> data) {
        super(R.layout.item_vip_pay_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipDataBean.PayVipBean item) {
        CuckooUtils.loadNetImgToView(item.getIcon(), (ImageView) helper.getView(R.id.iv_pay_select), R.mipmap.default_image);
        helper.setText(R.id.tv_pay_select_name, item.getName().toString());
        // The row is checked when its holder position equals the stored selection; every other row
        // shows the unchecked drawable.
        if (getPosition() == helper.getPosition()){
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.vip_pay_checked);
        }else {
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.vip_pay_unchecked);

        }
    }
}
