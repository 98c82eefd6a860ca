package com.torvavex.douyin.widget.action;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvavex.douyin.R;

import java.util.List;

/**
 * Small drop-down menu shown under an anchor view, one row per action (icon and name). A tap on a
 * row closes the menu first, then runs that action's listener. Built once, it can be shown again.
 */
public class PopMenu {

    private PopupWindow popupWindow;
    private View anchor;

    public PopMenu(Context context, View anchor, List<PopMenuAction> actions) {
        this.anchor = anchor;
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.pop_menu, null, false);
        LinearLayout container = content.findViewById(R.id.ll_pop_menu_container);
        // An empty list gives a menu with no rows.
        for (int i = 0; i < actions.size(); i++) {
            final int position = i;
            final PopMenuAction action = actions.get(i);
            // Inflating against the container without attaching keeps the row's layout params;
            // addView below attaches it.
            View row = inflater.inflate(R.layout.item_pop_menu, container, false);
            ImageView icon = row.findViewById(R.id.iv_pop_menu_icon);
            TextView name = row.findViewById(R.id.tv_pop_menu_name);
            // Resource id 0 means no icon; GONE takes the icon out of the row instead of leaving a
            // blank gap.
            if (action.getIconResId() != 0) {
                icon.setImageResource(action.getIconResId());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            name.setText(action.getActionName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popupWindow is assigned only after all rows are built, but it is read only
                    // on a tap, so it is set by then.
                    popupWindow.dismiss();
                    if (action.getActionClickListener() != null) {
                        action.getActionClickListener().onActionClick(position, action.getTag());
                    }
                }
            });
            container.addView(row);
        }
        // Focusable, so the window takes key events; together with the background below, the back
        // key closes it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside taps and the back key to close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        // A repeated show while the menu is open does nothing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
