/*
 * Lets the user buy VIP membership: it loads the price, validity days and payment methods, shows
 * the methods as a selectable list, and on the pay button creates an order for the selected
 * method. After the order is created, a method whose type is "1" goes through a pay password check
 * and an in-app pay dialog, while any other method opens the returned pay_info as a URI.
 * curpostion is shared by the list click handler, the pay button and the order callback, and the
 * shown amount is rebuilt whenever the selection changes.
 */
package com.torvavex.douyin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipPaySelectAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.AlipayAddOrderBean;
import com.torvavex.douyin.bean.IsSetupPayPassword;
import com.torvavex.douyin.bean.PayVipDataBean;
import com.torvavex.douyin.dialog.CuckooPayDialogFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooVipBuyActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_content_list)
    RecyclerView rv_content_list;

    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Filled by requestGetData and shared with the adapter, so adapter rows and curpostion index
     * the same entries.
     */
    private List<PayVipDataBean.PayVipBean> list = new ArrayList<>();
    private CuckooVipPaySelectAdapter adapter;
    private int page = 1;
    /**
     * Index of the selected payment method in list; starts at 0 to match adapter.setPosition(0) in
     * initView.
     */
    private int curpostion = 0;
    private PayVipDataBean payVipDataBean;
    private AlipayAddOrderBean alipayAddOrderBean;

    @BindView(R.id.tv_validity)
    TextView tvValidity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_vip_buy;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the selected row's pt_id with product type "7"; nothing is sent while the
                // list is still empty.
                if (curpostion >= list.size()) {
                    return;
                }
                order_add(list.get(curpostion).getPt_id() + "", "7");
            }
        });
        rv_content_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooVipPaySelectAdapter(list);
        // Highlights the first row by default, in step with curpostion's initial 0.
        adapter.setPosition(0);
        rv_content_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    /**
     * Posts the order with the user's token; the callback reads list.get(curpostion) when the
     * response arrives, so the branch follows whichever row is selected at that moment.
     */
    private void order_add(String pr_id, String pr_type) {
        CuckooApiUtils.requestPay(CuckooModelUtils.getUserInfoModel().getToken(), pr_id, pr_type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The order is parsed only when getResult reports success.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) == null) {
                    return;
                }
                alipayAddOrderBean = AlipayAddOrderBean.objectFromData(response.body());

                // Type "1" pays inside the app after a pay password check; for every other type
                // the pay_info string is handed to ACTION_VIEW, which opens whatever app handles
                // that URI.
                if (list.get(curpostion).getType().equals("1")) {
                    get_is_setuppaypasswords();
                } else {
                    Uri uri = Uri.parse(alipayAddOrderBean.getData().getPay_info());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Asks the server whether a pay password exists; is_psd 1 shows CuckooPayDialogFragment with
     * the pay_info of the last created order, any other value offers a dialog leading to
     * CuckooSetPayPasswordActivity.
     */
    private void get_is_setuppaypasswords() {
        CuckooApiUtils.requestIsSetupPayPassword(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    // Unlike order_add, this parses the data returned by getResult rather than the
                    // whole body.
                    IsSetupPayPassword isSetupPayPassword = JSON.parseObject(data, IsSetupPayPassword.class);
                    if (isSetupPayPassword.getIs_psd() == 1) {
                        new CuckooPayDialogFragment(alipayAddOrderBean.getData().getPay_info()).show(getSupportFragmentManager(), "CuckooPayDialogFragment");
                    } else {
                        new AlertDialog.Builder(CuckooVipBuyActivity.this).setMessage(getString(R.string.please_set_pay_pass)).setPositiveButton(CuckooStringUtils.getResString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(CuckooVipBuyActivity.this, CuckooSetPayPasswordActivity.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        });
    }


    /**
     * Loads the VIP offer; payVipDataBean is stored on the activity because onItemClick needs
     * vip_money later to rebuild the price text.
     */
    private void requestGetData() {
        CuckooApiUtils.get_pay_vip(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    PayVipDataBean payVipDataBean = PayVipDataBean.objectFromData(data);
                    CuckooVipBuyActivity.this.payVipDataBean = payVipDataBean;
                    // Label text and values are concatenated directly, e.g. a vip_day of 30 is
                    // placed between the period_of_validity and day strings.
                    tvValidity.setText(getString(R.string.period_of_validity) + payVipDataBean.getVip_day() + getString(R.string.day));
                    tvPayNum.setText(getString(R.string.need_pay) + payVipDataBean.getVip_money());
                    // Rows are appended without clearing, so the list stays correct only while
                    // this request runs once per screen.
                    list.addAll(payVipDataBean.getPay_vip());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The new index is stored before repainting so the adapter highlights the tapped row and
        // the pay button uses it.
        curpostion = position;
        this.adapter.setPosition(position);
        this.adapter.notifyDataSetChanged();

        // Type "1" shows the amount followed by the virtual coin name from the init data; other
        // types prefix a ￥ sign, so a vip_money of 30 gives "￥30".
        if (list.get(position).getType().equals("1")) {
            tvPayNum.setText(getString(R.string.need_pay) + payVipDataBean.getVip_money() + CuckooApplication.getInitBean().getVirtual_coin());
        } else {
            tvPayNum.setText(getString(R.string.need_pay) + "￥" + payVipDataBean.getVip_money());

        }


    }

}
