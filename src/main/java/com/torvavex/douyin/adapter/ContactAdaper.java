package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MyContacts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Lists phone contacts, each with a name and a checkbox. Each checkbox tap is reported to the
 * registered ItemSelectListener with a position and the new checked state. The listener must be
 * set before the user can tap, because it is called without a null check.
 */
public class ContactAdaper extends BaseQuickAdapter<MyContacts, BaseViewHolder> {

    public ContactAdaper(@Nullable List<MyContacts> data) {
        super(R.layout.item_contact_list_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,MyContacts item) {
        helper.setText(R.id.contact_friend_list_name_tv, item.getName());
        final CheckBox checkBox = helper.getView(R.id.contact_friend_list_check_cb);
        // The checkbox state is reset from the bean on every bind, so a recycled view does not
        // keep the previous row's tick. The bean itself is not updated here, so the listener has
        // to record the change.
        if (item.isChecked == true) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A new listener is attached on each bind and replaces the one left on a recycled view.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported index is the holder position minus one, so a holder at position 3
                // reports 2. isChecked() already reflects the toggle made by this click.
                itemSelectListener.ItemSelectListener(helper.getPosition() - 1, checkBox.isChecked());
            }
        });
    }
    private ItemSelectListener itemSelectListener;

    /**
     * This callback receives an index and the checkbox's checked state after the tap.
     */
    public interface ItemSelectListener {
        void ItemSelectListener(int pos, boolean isSelect);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
