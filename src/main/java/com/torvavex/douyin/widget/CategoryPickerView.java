/*
 * Shows a two-level category picker using the pickerview library's OptionsPickerView.
 * showCityPicker flattens the CategoryData tree into parallel title lists: one entry per top-level
 * item, plus one list of child titles per item. Keeping the indices aligned lets the picked
 * positions map straight back to the same objects. The choice is returned through PickCallBack as
 * the chosen parent and child.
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
import com.torvavex.douyin.model.CategoryData;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerView {


    private Context context;
    private List<String> options1Items = new ArrayList<String>();
    private List<List<String>> options2Items = new ArrayList<List<String>>();

    private List<CategoryData> items = new ArrayList<>();

    public CategoryPickerView(Context context) {
        init(context);
    }

    protected void init(Context context) {

        this.context = context;

    }

    /**
     * 显示选择分类的对话框
     *
     * @param pickCallBack
     */
    public void showCityPicker(List<CategoryData> items, PickCallBack pickCallBack) {

        // The callback reads this field when the user confirms, so calling showCityPicker again
        // replaces the items that an earlier picker's positions refer to.
        this.items = items;
        // Clearing first stops repeated calls from stacking titles from earlier lists.
        options1Items.clear();
        options2Items.clear();
        for (int i = 0; i < this.items.size(); i++) {
            CategoryData category = this.items.get(i);
            options1Items.add(category.getTitle());
            List<String> category_options_2 = new ArrayList<>();
            List<CategoryData> children = new ArrayList<>();
            // getChildren() must not return null. An empty list gives that parent an empty second
            // column.
            children = this.items.get(i).getChildren();

            if (children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    category_options_2.add(children.get(j).getTitle());
                }
            }
            options2Items.add(category_options_2);
        }

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A parent without children yields a new empty CategoryData rather than null. With
                // children [A, B], options2 = 1 returns B.
                pickCallBack.onSelect(CategoryPickerView.this.items.get(options1), CategoryPickerView.this.items.get(options1).getChildren().isEmpty() ? new CategoryData() : CategoryPickerView.this.items.get(options1).getChildren().get(options2));

            }
        })

                .setTitleText("选择分类")
                .setDividerColor(CuckooApplication.getAppContext().getResources().getColor(R.color.color_999999))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(CuckooApplication.getAppContext().getResources().getColor(R.color.color_666666))
                .setSubmitColor(CuckooApplication.getAppContext().getResources().getColor(R.color.main_color))
                .build();


        // options2Items.get(i) must hold the child titles of options1Items.get(i), as built by the
        // loop above.
        pvCustomOptions.setPicker(options1Items, options2Items);

        pvCustomOptions.show();

    }



    /**
     * Called once per confirmed selection with the parent and its chosen child.
     */
    public interface PickCallBack {
        void onSelect(CategoryData firstCategory, CategoryData childCategory);

    }


}
