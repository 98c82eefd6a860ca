/*
 * Shows the user's wallet: balance, total income, today's earnings and spending in text views,
 * plus a paged list of wallet records with load-more. initData fires the summary request and the
 * first page request independently; page is shared by load-more, the list callback and the failure
 * path. The withdraw and transfer buttons set type and then check with the server that a pay
 * password exists before opening the matching screen, otherwise offering to set one; the record
 * button opens the consume record screen directly.
 */
package com.torvavex.douyin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWalletListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.IsSetupPayPassword;
import com.torvavex.douyin.bean.WalletBackBean;
import com.torvavex.douyin.bean.WalletDetailListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as item click, load-more and refresh listener on its list; of these, only
 * load-more starts a request.
 */
public class CuckooWalletActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.tv_all_income_num)
    TextView tvAllIncomeNum;
    @BindView(R.id.tv_today_income_num)
    TextView tvTodayIncomeNum;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;

    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    /**
     * Backing list shared with the adapter; requestWalletList changes it in place and then
     * notifies the adapter.
     */
    private List<WalletDetailListBean.DataBean> list = new ArrayList<>();
    private CuckooWalletListAdapter adapter;
    /**
     * Next list page to request, starting at 1; onLoadMoreRequested advances it and
     * onWalletListFailed rolls it back.
     */
    private int page = 1;
    /**
     * Which screen the pay password check leads to: 1 for withdraw, anything else for transfer;
     * each button sets it before the check starts.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_wallet;
    }


    @Override
    protected void initView() {
        list.clear();
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // type must be set before the request, because the async callback reads it to pick
                // the next screen.
                type = 1;
                get_is_setuppaypasswords();
            }
        });
        tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;

                get_is_setuppaypasswords();
            }
        });

        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The record screen opens with no password check, unlike withdraw and transfer.
                Intent intent = new Intent(CuckooWalletActivity.this, WalletConsumeRecordActivity.class);
                startActivity(intent);

            }
        });

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooWalletListAdapter(list);
        dataListRecyclerview.setAdapter(adapter);
        // Pull-to-refresh and load-more are both wired here; load-more drives paging through
        // onLoadMoreRequested.
        dataListSwipe.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this);

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // The summary and list requests run independently, so either can arrive first or fail
        // alone.
        requestwalletdata();
        requestWalletList();
    }

    /**
     * is_psd 1 means a pay password exists; then type 1 opens CuckooWithdrawCashActivity and any
     * other value opens CuckooTransferAccountsActivity. Otherwise a dialog offers
     * CuckooSetPayPasswordActivity, and nothing happens when getResult returns null.
     */
    private void get_is_setuppaypasswords() {

        CuckooApiUtils.requestIsSetupPayPassword(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    IsSetupPayPassword isSetupPayPassword = JSON.parseObject(data, IsSetupPayPassword.class);
                    if (isSetupPayPassword.getIs_psd() == 1) {

                        if (type == 1) {

                            Intent intent = new Intent(CuckooWalletActivity.this, CuckooWithdrawCashActivity.class);
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(CuckooWalletActivity.this, CuckooTransferAccountsActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        new AlertDialog.Builder(CuckooWalletActivity.this).setMessage(getString(R.string.please_set_pay_pass)).setPositiveButton(CuckooStringUtils.getResString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(CuckooWalletActivity.this, CuckooSetPayPasswordActivity.class);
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
     * Fills the four summary texts with the values as the server returns them, with no formatting;
     * on failure the texts stay unchanged.
     */
    private void requestwalletdata() {

        CuckooApiUtils.requestWalletData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String data = new CuckooApiResultUtils<String>().getResult(response.body());

                if (data != null) {


                    WalletBackBean walletBackBean = WalletBackBean.objectFromData(data);
                    tvUseNum.setText(walletBackBean.getIncome());
                    tvAllIncomeNum.setText(walletBackBean.getIncome_total());
                    tvTodayIncomeNum.setText(walletBackBean.getEarnings());
                    tvConsumeNum.setText(walletBackBean.getConsumption());
                }
            }
        });

    }

    /**
     * Requests the current page; a page of 1 replaces the list, any later page appends to it.
     */
    private void requestWalletList() {
        CuckooApiUtils.get_wallet_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    WalletDetailListBean detailListBean = WalletDetailListBean.objectFromData(data);
                    // The spinner stops here or on failure, but onRefresh already stops it right
                    // away.
                    dataListSwipe.setRefreshing(false);
                    // page is read when the response arrives, so it reflects the value last set by
                    // onLoadMoreRequested or onWalletListFailed.
                    if (page == 1)
                        list.clear();

                    // An empty page tells the adapter there is no more data, so it stops asking
                    // for load-more; otherwise the load-more footer resets for the next request.
                    if (detailListBean.getData().size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Rows are added after the clear so that page 1 replaces earlier rows instead
                    // of stacking on them.
                    list.addAll(detailListBean.getData());

                    adapter.notifyDataSetChanged();

                } else {
                    // A null result counts as a failure just like a network error.
                    onWalletListFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onWalletListFailed();
            }
        });
    }

    /**
     * Stops the spinner and, for a load-more failure, steps page back so the same page is fetched
     * next time, e.g. a failed page 3 resets page to 2 and the next load-more asks for 3 again. A
     * failed page 1 leaves page unchanged.
     */
    private void onWalletListFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void requestConsumeList() {
        CuckooApiUtils.get_consume_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                new CuckooApiResultUtils<String>().getResult(response.body());

            }
        });
    }


    @Override
    public void onRefresh() {
        dataListSwipe.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request and is rolled back if the request fails.
        page = page + 1;
        requestWalletList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
