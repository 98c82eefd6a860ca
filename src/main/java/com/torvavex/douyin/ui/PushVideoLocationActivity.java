/*
 * Lets the user confirm or change the location attached to a short video. On start it reads the
 * app-wide lat, lng, province and city and asks the AMap geocoder for the address, which arrives
 * in onRegeocodeSearched. A later PushVideoLocationEvent replaces lat and lng and starts another
 * lookup. The isInit flag decides whether a result fills the address line or only updates province
 * and city. The confirm button and the right button of the back dialog both post the chosen values
 * as a PushVideoLocationChangeEvent and close the screen.
 */
package com.torvavex.douyin.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.event.PushVideoLocationChangeEvent;
import com.torvavex.douyin.event.PushVideoLocationEvent;
import com.torvavex.douyin.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布短视频-Activity-推送定位-地图
 */

public class PushVideoLocationActivity extends CuckooBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    // 地图数据
    private GeocodeSearch geocoderSearch;
    private RegeocodeQuery query;

    /**
     * Coordinates are kept as strings and parsed only when a query is built, so any value that
     * isn't a number makes Double.parseDouble throw.
     */
    private String lat, lng, province, city;
    /**
     * Stays true until the first PushVideoLocationEvent arrives. While it is true, a geocode
     * result sets the address text. After that, the event's name stays as the address.
     */
    private boolean isInit = true;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // 初始化地图对象
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        //设置地图定位信息
        lat = CuckooApplication.getInstance().getLat();
        lng = CuckooApplication.getInstance().getLng();
        province = CuckooApplication.getInstance().getProvince();
        city = CuckooApplication.getInstance().getCity();
        LogUtils.i("=====>lat " + lat + "  ,lng " + lng);
        // Parsing throws if the app-wide lat or lng is null or not numeric, so initView depends on
        // a location having been stored first.
        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
        // The search covers a 200 metre radius around the point, using AMap's coordinate system.
        // The call returns at once, and the answer comes back to this activity as the listener.
        query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_video_location;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @OnClick({R.id.iv_top_back, R.id.btn_location,R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:  //返回
                onBackPressed();
                break;
            case R.id.btn_location:  //重新定位
                // The web page gets the app-wide coordinates, not this screen's lat and lng, so a
                // point chosen here is not passed to it.
                CuckooWebViewActivity.openH5Activity(PushVideoLocationActivity.this, true, "定位", CuckooApplication.getInitBean().getVue_url().getPositioning_url() + "?lat=" + CuckooApplication.getInstance().getLat() + "&lng=" + CuckooApplication.getInstance().getLng());
                break;
            case R.id.tv_ok:  //确定
                PushVideoLocationChangeEvent pushVideoLocationChangeEvent=new PushVideoLocationChangeEvent();
                pushVideoLocationChangeEvent.setLat(lat);
                pushVideoLocationChangeEvent.setLng(lng);
                pushVideoLocationChangeEvent.setProvince(province);
                pushVideoLocationChangeEvent.setCity(city);
                pushVideoLocationChangeEvent.setAddress(tvAddress.getText().toString());
                EventBus.getDefault().post(pushVideoLocationChangeEvent);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushVideoLocationEvent(PushVideoLocationEvent event) {
        isInit = false;
        tvAddress.setText(event.getName());
        // With no location, only the address text changes; lat, lng, province and city keep their
        // earlier values.
        if (TextUtils.isEmpty(event.getLocation())) {

        } else {
            String[] locations = event.getLocation().split(",");
            // The location text is "lng,lat": for "116.39,39.90", lng is 116.39 and lat is 39.90.
            // A string without a comma makes locations[1] throw.
            lat = locations[1];
            lng = locations[0];
            LogUtils.i("=====>lat " + lat + "  ,lng " + lng);
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
            query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked. A failed search whose result has no address is ignored here.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        LogUtils.i("=====>" + result.getRegeocodeAddress().getFormatAddress());
        // The city line is refreshed on every result, whatever the value of isInit.
        tvCity.setText(result.getRegeocodeAddress().getProvince()+" "+result.getRegeocodeAddress().getCity());
        if (isInit) {
            tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
        } else {
            // After a picked location the address stays as the event's name, so only province and
            // city come from the lookup.
            province = result.getRegeocodeAddress().getProvince();
            city = result.getRegeocodeAddress().getCity();
        }
    }


    @Override
    public void onBackPressed() {
        LogUtils.i("=======>lat "+lat+"  lng "+lng+"   province "+province+"   city "+city);
        new ConfirmDialog(this).setContent("其他用户可获取你选择地址的导航,确定保存？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                PushVideoLocationChangeEvent pushVideoLocationChangeEvent=new PushVideoLocationChangeEvent();
                pushVideoLocationChangeEvent.setLat(lat);
                pushVideoLocationChangeEvent.setLng(lng);
                pushVideoLocationChangeEvent.setProvince(province);
                pushVideoLocationChangeEvent.setCity(city);
                pushVideoLocationChangeEvent.setAddress(tvAddress.getText().toString());
                EventBus.getDefault().post(pushVideoLocationChangeEvent);
                finish();
            }
        }).show();
    }
}
