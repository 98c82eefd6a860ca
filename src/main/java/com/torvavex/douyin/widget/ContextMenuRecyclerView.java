package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

/**
 * A RecyclerView that, like a ListView, hands the long-pressed row to the context menu as an
 * AdapterView.AdapterContextMenuInfo (position = adapter position), for screens that register it
 * with registerForContextMenu. Rows must be long-clickable.
 */
public class ContextMenuRecyclerView extends RecyclerView {

    private AdapterView.AdapterContextMenuInfo menuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The row picked by the last long-press, or null before any.
        return menuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // The row must be recorded before super runs, because super asks getContextMenuInfo while
        // building the menu. No row means no menu and false.
        return pick(originalView) && super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        return pick(originalView) && super.showContextMenuForChild(originalView, x, y);
    }

    /** Remembers the row holding the view; false when it is not in a row. */
    private boolean pick(View originalView) {
        // Gives the direct child that contains the view, or null.
        View row = findContainingItemView(originalView);
        // The position can also be NO_POSITION while the row is being removed or an adapter change
        // waits for layout.
        int position = row == null ? NO_POSITION : getChildAdapterPosition(row);
        if (position == NO_POSITION) {
            return false;
        }
        // The id is whatever the adapter reports. The RecyclerView default is NO_ID unless the
        // adapter overrides getItemId.
        menuInfo = new AdapterView.AdapterContextMenuInfo(row, position, getAdapter().getItemId(position));
        return true;
    }
}
