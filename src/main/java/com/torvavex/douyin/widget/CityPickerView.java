/*
 * Builds a province, city and county picker dialog from the region data cached in SaveAppData and
 * reports the chosen beans through a callback. The constructor parses the flat region lists once
 * into parallel nested lists. One set holds the display names handed to the picker. The other
 * holds the beans, looked up by the same indices when the user confirms. showCityPicker shows
 * either a two-level or a three-level wheel and can be called more than once on the same instance.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.manage.SaveAppData;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;

    // 默认省份选择
    private List<String> options1Items = new ArrayList<>();
    // 默认城市选择
    private List<List<String>> options2Items = new ArrayList<>();
    // 默认县区选择
    private List<List<List<String>>> options3Items = new ArrayList<>();

    // 普通省份选择
    private List<CityDataBean.DataBean.ProvinceListBean> provinceItems = new ArrayList<>();
    // 普通城市选择
    private List<List<CityDataBean.DataBean.CityListBean>> cityItems = new ArrayList<>();
    // 普通县区选择
    private List<List<List<CityDataBean.DataBean.CountyListBean>>> countyItems = new ArrayList<>();


    /**
     * All parsing happens here, so creating one of these reads SaveAppData's city data right away.
     * The lists are only rebuilt if init runs again.
     */
    public CityPickerView(Context context) {
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        initJsonData();
    }

    /**
     * isThreeLable picks between a province, city and county wheel and a province and city wheel.
     * Wheel positions (i, j, k) are turned back into beans as provinceItems[i], cityItems[i][j]
     * and countyItems[i][j][k], which works only because initJsonData keeps those lists
     * index-aligned with the name lists.
     */
    public void showCityPicker(boolean isThreeLable, CityPickCallBack cityPickCallBack) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                List<CityDataBean.DataBean.CountyListBean> counties = countyItems.get(options1).get(options2);
                // The county is null when options3 falls outside that city's county list. For
                // example, a city with no counties has an empty list, so 0 < 0 fails and null is
                // passed.
                cityPickCallBack.onSelect(provinceItems.get(options1),
                        cityItems.get(options1).get(options2), options3 < counties.size() ? counties.get(options3) : null);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(CuckooApplication.getAppContext().getResources().getColor(R.color.color_999999))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(CuckooApplication.getAppContext().getResources().getColor(R.color.color_666666))
                .setSubmitColor(CuckooApplication.getAppContext().getResources().getColor(R.color.main_color))
                .build();
        if (isThreeLable) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        } else {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            // Only the two-level wheel gets a preset start: the province whose name starts with
            // 内蒙古 and, within it, the city starting with 赤峰. Either lookup falls back to position
            // 0 when nothing matches. The three-level wheel opens at the picker's own default.
            pvOptions.setSelectOptions(getProvincePosition("内蒙古"),getCityPosition(getProvincePosition("内蒙古"),"赤峰"));
        }
        pvOptions .show();
    }

    /**
     * Scans in list order and returns the first province whose name starts with the given prefix.
     * It returns 0, the first province, when nothing matches or the list is empty.
     */
    private int getProvincePosition(String name) {
        // 根据目标省份，选中指定省
        for (CityDataBean.DataBean.ProvinceListBean item : provinceItems) {
            if (item.getName().startsWith(name)) {
                int in = provinceItems.indexOf(item);
                return in;
            }
        }
        return 0;
    }

    /**
     * pos must be a valid province index, because cityItems.get(pos) is read directly. It uses the
     * same prefix rule and the same 0 fallback as getProvincePosition.
     */
    private int getCityPosition(int pos, String name) {
        // 根据目标省份，选中指定城市
        for (CityDataBean.DataBean.CityListBean item : cityItems.get(pos)) {
            if (item.getName().startsWith(name)) {
                int in = cityItems.get(pos).indexOf(item);
                return in;
            }
        }
        return 0;
    }

    /**
     * For each province, scans the whole city list for entries whose pid equals the province id.
     * For each matched city, it scans the whole county list for pid equal to the city id. The cost
     * therefore grows as provinces × cities × counties, and the output keeps the order of the
     * source lists.
     */
    private void initJsonData() {//解析数据
        //解析省、市、县区
        List<CityDataBean.DataBean.ProvinceListBean> province_list = SaveAppData.getInstance().getCityData().getProvince_list();
        List<CityDataBean.DataBean.CityListBean> city_list = SaveAppData.getInstance().getCityData().getCity_list();
        List<CityDataBean.DataBean.CountyListBean> county_list = SaveAppData.getInstance().getCityData().getCounty_list();

        // Clearing first stops a repeated init from appending a second copy of every level.
        provinceItems.clear();
        options1Items.clear();
        cityItems.clear();
        options2Items.clear();
        countyItems.clear();
        options3Items.clear();

        // 所有省
        provinceItems = province_list;

        // 添加省数据源
        for (int i = 0; i < provinceItems.size(); i++) {
            CityDataBean.DataBean.ProvinceListBean provinceBean = province_list.get(i);
            options1Items.add(provinceBean.getName());

            // Every province gets an entry at each level, even an empty one, so index i stays
            // aligned across options1Items, options2Items, options3Items and the bean lists.
            List<CityDataBean.DataBean.CityListBean> cityList = new ArrayList<>();
            List<List<CityDataBean.DataBean.CountyListBean>> c_AreaList = new ArrayList<>();

            // 城市数据源
            List<String> cityNameList = new ArrayList<>();
            // 县区数据源
            List<List<String>> areaList = new ArrayList<>();

            for (int c = 0; c < city_list.size(); c++) {
                if (city_list.get(c).getPid() == provinceBean.getId()) {
                    cityList.add(city_list.get(c));
                    cityNameList.add(city_list.get(c).getName());

                    List<CityDataBean.DataBean.CountyListBean> countyList = new ArrayList<>();
                    List<String> a_AreaList = new ArrayList<>();
                    for (int a = 0; a < county_list.size(); a++) {
                        if (county_list.get(a).getPid() == city_list.get(c).getId()) {
                            countyList.add(county_list.get(a));
                            a_AreaList.add(county_list.get(a).getName());

                        }
                    }
                    // Each matched city adds exactly one county list, empty if it has none, so
                    // county-list index j lines up with city index j.
                    c_AreaList.add(countyList);
                    areaList.add(a_AreaList);
                }
            }

            options2Items.add(cityNameList);
            cityItems.add(cityList);
            options3Items.add(areaList);
            countyItems.add(c_AreaList);
        }
    }

    /**
     * Receives the selected beans. countyBean may be null, as handled in the selection listener.
     */
    public interface CityPickCallBack {
        void onSelect(CityDataBean.DataBean.ProvinceListBean proviceBean, CityDataBean.DataBean.CityListBean cityBean, CityDataBean.DataBean.CountyListBean countyBean);
    }
}
