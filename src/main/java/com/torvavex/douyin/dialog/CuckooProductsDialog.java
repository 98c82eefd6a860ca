/*
 * Presents a bottom sheet, half the screen tall, that lists the bank-type entries handed to the
 * constructor in a vertical RecyclerView. The constructor only stores the context, list and
 * listener, and initView builds the adapter from them. Tapping a row closes the sheet and reports
 * the row's position to the ItemClickListener. The caller then maps that position back into its
 * own list.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooBankSelectAdapter;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BankTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class CuckooProductsDialog extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener{
    private CuckooBankSelectAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;
    private List<BankTypeBean> banklist;
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces the listener given to the constructor; whichever listener was set last receives the
     * clicks.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CuckooProductsDialog(Context context, List<BankTypeBean> banklist, ItemClickListener itemClickListener) {
        this.context = context;
        this.banklist = banklist;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Gets the list given to the constructor, so positions reported on click index into that
        // same list.
        adapter = new CuckooBankSelectAdapter(banklist);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }



    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height in pixels, truncated by the cast; for example, 1920 px gives 960.
        params.height = (int) (ScreenUtils.getScreenHeight()*0.5);
        win.setAttributes(params);
        // Fully transparent window background, so only the layout's own drawing shows.
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products_dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismiss is requested before the callback, so the listener runs while the sheet is
        // already closing.
        dismiss();
        // Passes the adapter position, not a bank id. The listener must be non-null.
        itemClickListener.onItemclick(position);
    }


    /**
     * Callback for a chosen row, given the row's position in the list.
     */
    public interface ItemClickListener{
        void onItemclick(int position);
    }

}
