/*
 * Shows the list of video report reasons fetched from the server and, when one is tapped, opens
 * VideoReportUploadActivity with the chosen type id and title plus the video id from the launching
 * intent. initView reads the intent extras and attaches the adapter to the shared list, initData
 * starts the fetch, and the fetch callback refills that same list in place so the adapter sees the
 * change. A result code of 201 from the upload screen closes this screen too.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.VideoReportTypeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooVideoReportActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;

    private String vid;
    private String type;
    private VideoReportTypeAdapter videoReportTypeAdapter;
    private List<ReportTypeBackBean.DataBean.ReportTypeBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // vid comes from the launching intent and is only forwarded to the upload screen in
        // jumpUploadPage.
        vid = getIntent().getStringExtra("vid");
        type = getIntent().getStringExtra("type");

        ivTopBack.setOnClickListener((View v) -> {
            finish();
        });

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object that requestGetData clears and refills, so the
        // list must be changed in place, not reassigned.
        videoReportTypeAdapter = new VideoReportTypeAdapter(this, list);
        dataListRecyclerview.setAdapter(videoReportTypeAdapter);
        videoReportTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initSet() {

    }


    private void requestGetData() {
        CuckooApiUtils.requestVideoType(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult serves only as a success check here; the full response body, not the
                // returned data, is what gets parsed into ReportTypeBackBean.
                String data = new CuckooApiResultUtils<String>().getResult(response.body());

                if (data != null) {
                    ReportTypeBackBean reportTypeBackBean = JSON.parseObject(response.body(), ReportTypeBackBean.class);
                    List<ReportTypeBackBean.DataBean.ReportTypeBean> report_type = reportTypeBackBean.getData().getReport_type();
                    // Clearing first keeps a repeated fetch from duplicating reasons.
                    list.clear();
                    list.addAll(report_type);
                    videoReportTypeAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showShortToast(getString(R.string.data_error));

                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so a 201 result from any activity started here finishes
        // this one as well.
        if (resultCode == 201) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the shared list directly, and the reason's numeric id is sent as a
        // string, e.g. id 5 becomes "5".
        jumpUploadPage(String.valueOf(list.get(position).getId()), list.get(position).getTitle());
    }

    private void jumpUploadPage(String typeId, String typeName) {
        Intent intent = new Intent(this, VideoReportUploadActivity.class);
        intent.putExtra("typeid", typeId);
        intent.putExtra("vid", vid);
        intent.putExtra("typename", typeName);
        startActivityForResult(intent, 101);
    }
}
