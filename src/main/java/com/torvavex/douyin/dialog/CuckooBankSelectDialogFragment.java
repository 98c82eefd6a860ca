/*
 * Shows a list of BankTypeBean entries in a dialog anchored to the bottom of the screen and
 * reports the position of the tapped row to an ItemClickListener. The three-argument constructor
 * supplies the context, list and listener. initView uses them to build a vertical RecyclerView
 * with a CuckooBankSelectAdapter, and onStart sizes the dialog window. A tap dismisses the dialog
 * before the listener is told which row was chosen.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooBankSelectAdapter;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BankTypeBean;
import com.torvavex.douyin.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Bottom sheet listing bank types. It also has a non-default constructor; the lint warning about
 * this is suppressed.
 */
@SuppressLint("ValidFragment")
public class CuckooBankSelectDialogFragment extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;

    private Context context;
    private CuckooBankSelectAdapter adapter;
    /**
     * Passed to the adapter as the constructor received it, so row positions index this list.
     */
    private List<BankTypeBean> banklist;
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Leaves the context, list and listener null; only the three-argument constructor fills them.
     */
    public CuckooBankSelectDialogFragment() {
    }

    public CuckooBankSelectDialogFragment(Context context, List<BankTypeBean> list, ItemClickListener itemClickListener) {
        this.context = context;
        this.banklist = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initView(View view) {
        // Drops the dialog's title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CuckooBankSelectAdapter(banklist);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom edge at full width and a fixed height of 260dp, whatever
        // the list length. The background is set to transparent (color 0).
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtils.dp2px(260);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_bank_select_dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismisses first, then passes the adapter position. For example, tapping the third row
        // passes 2, its index in the list given to the constructor.
        dismiss();
        itemClickListener.onItemclick(position);
    }

    public interface ItemClickListener {
        public void onItemclick(int position);
    }
}
