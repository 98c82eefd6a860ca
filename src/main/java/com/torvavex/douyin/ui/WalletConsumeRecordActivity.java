/*
 * Shows withdrawal and transfer records as two tabs. initView puts a withdraw-list fragment and a
 * transfer-list fragment into two frame layouts. It also wires the two header rows so that tapping
 * one swaps which frame is visible and which label is highlighted. Both fragments stay attached,
 * and switching tabs changes only visibility. The screen also sets up a recycler view over an
 * initially empty string list, with a pull-to-refresh that only stops its spinner. requestGetData
 * asks for one page of transfer records using the stored token and the page field.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWalletTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.TransferListFragment;
import com.torvavex.douyin.fragment.WithdrawCashListFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WalletConsumeRecordActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.rl_cash_out)
    RelativeLayout rlCashOut;
    @BindView(R.id.rl_transfer)
    RelativeLayout rlTransfer;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.tv_cash_out_underline)
    TextView tvCashOutUnderline;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_transfer_underline)
    TextView tvTransferUnderline;
    @BindView(R.id.tranfer_frameLayout)
    FrameLayout tranferFrameLayout;
    @BindView(R.id.cash_frameLayout)
    FrameLayout cashFrameLayout;


    private CuckooWalletTableAdapter adapter;
    /**
     * The adapter is given this same list instance. The list starts empty.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Page number sent with the transfer-list request, starting at 1.
     */
    private int page = 1;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentmanager;

    private TransferListFragment transferListFragment;
    private WithdrawCashListFragment withdrawCashListFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_consume_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The null checks keep existing fragment instances if initView runs again on the same
        // activity.
        if (withdrawCashListFragment==null)
            withdrawCashListFragment=new WithdrawCashListFragment();
        if (transferListFragment==null)
            transferListFragment=new TransferListFragment();
        FragmentManager fragmentmanager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentmanager.beginTransaction();
        // replace removes any fragment already in the frame. commit alone would run later on the
        // main thread, so executePendingTransactions forces it to complete before the method goes
        // on.
        fragmentTransaction.replace(R.id.cash_frameLayout,withdrawCashListFragment);
        fragmentTransaction.commit();
        fragmentmanager.executePendingTransactions();

        FragmentManager fragmentmanager2=getSupportFragmentManager();
        // This is a second transaction on the same support fragment manager, this time filling the
        // transfer frame. It is also executed at once.
        FragmentTransaction fragmentTransaction2=fragmentmanager.beginTransaction();
        fragmentTransaction2.replace(R.id.tranfer_frameLayout,transferListFragment);
        fragmentTransaction2.commit();
        fragmentmanager2.executePendingTransactions();



        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Cash-out tab: its label turns white and shows an underline, the transfer label is
        // greyed, and only the withdraw frame stays visible. Which tab shows first is decided by
        // the layout, not here.
        rlCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCashOut.setTextColor(getResources().getColor(R.color.white));
                tvTransfer.setTextColor(getResources().getColor(R.color.wallet_unselect_text_color));
                tvCashOutUnderline.setVisibility(View.VISIBLE);
                tvTransferUnderline.setVisibility(View.GONE);
                tranferFrameLayout.setVisibility(View.GONE);
                cashFrameLayout.setVisibility(View.VISIBLE);
            }
        });
        // Mirror of the cash-out handler, showing only the transfer frame and highlighting its
        // label.
        rlTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTransfer.setTextColor(getResources().getColor(R.color.white));
                tvCashOut.setTextColor(getResources().getColor(R.color.wallet_unselect_text_color));
                tvCashOutUnderline.setVisibility(View.GONE);
                tvTransferUnderline.setVisibility(View.VISIBLE);
                tranferFrameLayout.setVisibility(View.VISIBLE);
                cashFrameLayout.setVisibility(View.GONE);
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooWalletTableAdapter(list);
        dataListRecyclerview.setAdapter(adapter);
        dataListSwipe.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }


    private void requestGetData() {
        // The call is asynchronous and sends the token together with the current page.
        CuckooApiUtils.get_bank_transfer_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The result helper is run on the body, but nothing from it is stored or shown
                // here.
                new CuckooApiResultUtils<>().getResult(response.body());
            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    /**
     * Tapping a row of the recycler list has no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onRefresh() {
        // Refreshing stops the spinner straight away, without loading anything.
        dataListSwipe.setRefreshing(false);
    }
}
