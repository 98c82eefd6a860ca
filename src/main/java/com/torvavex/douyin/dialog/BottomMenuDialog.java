/*
 * Builds a bottom-anchored menu dialog from items collected in call order, and build() turns each
 * collected item into an inflated row with its own tap handler. Texts and colors sit in two
 * parallel lists that addItem always grows together, so index i of one belongs to index i of the
 * other. The click listener is read from the builder when a row is tapped, not when the dialog is
 * built.
 */
package com.torvavex.douyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a list of text items and a cancel row, built with BottomListSheetBuilder. Items
 * may have their own text color; with checking on, the checked item shows a tick. The listener gets
 * the dialog, the row, the item index and the item's tag (its text).
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Uses the default dialog theme; all layout and window setup happens in
     * BottomListSheetBuilder.build().
     */
    public BottomMenuDialog(Context context) {
        super(context);
    }

    public static class BottomListSheetBuilder {

        private Context context;
        private boolean hasChecked;
        /**
         * -1 matches no row, so no tick shows until setCheckedIndex is called; an index outside
         * the item range ticks nothing either.
         */
        private int checkedIndex = -1;
        private List<String> items = new ArrayList<>();
        /**
         * 0 means the layout's default color.
         */
        private List<Integer> colors = new ArrayList<>();
        private OnSheetItemClickListener onSheetItemClickListener;

        /**
         * With hasChecked false, every row's tick stays hidden whatever checkedIndex holds.
         */
        public BottomListSheetBuilder(Context context, boolean hasChecked) {
            this.context = context;
            this.hasChecked = hasChecked;
        }

        public BottomListSheetBuilder addItem(String text) {
            return addItem(text, 0);
        }

        public BottomListSheetBuilder addItem(String text, int color) {
            // Both lists grow on every call, so build() can read colors.get(i) for each text
            // index.
            items.add(text);
            colors.add(color);
            return this;
        }

        public BottomListSheetBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.onSheetItemClickListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the items present at that moment; items added later
         * do not change dialogs already built.
         */
        public BottomMenuDialog build() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            // Must come before setContentView below, because a window feature cannot be requested
            // once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            View content = inflater.inflate(R.layout.dialog_bottom_menu, null, false);
            LinearLayout container = content.findViewById(R.id.ll_menu_container);
            for (int i = 0; i < items.size(); i++) {
                // Per-pass copies for the anonymous listener; for example, the third row always
                // reports position 2 and its own text.
                final int position = i;
                final String text = items.get(i);
                // Inflated against the container so the row gets its layout params, but not
                // attached here; addView at the end of the pass adds it.
                final View row = inflater.inflate(R.layout.item_bottom_menu, container, false);
                TextView tvName = row.findViewById(R.id.tv_menu_name);
                ImageView ivCheck = row.findViewById(R.id.iv_menu_check);
                tvName.setText(text);
                if (colors.get(i) != 0) {
                    tvName.setTextColor(colors.get(i));
                }
                // For example, hasChecked true and checkedIndex 1 ticks only the second row; GONE
                // also removes the icon's space in the other rows.
                ivCheck.setVisibility(hasChecked && i == checkedIndex ? View.VISIBLE : View.GONE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a listener set, the dialog stays open and the listener must dismiss
                        // it; without one a tap only closes the sheet.
                        if (onSheetItemClickListener != null) {
                            onSheetItemClickListener.onClick(dialog, row, position, text);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                container.addView(row);
            }
            content.findViewById(R.id.tv_menu_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show in place
                // of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.DialogBtPop);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full width and content height make the sheet span the screen and grow only as
                // tall as its rows.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            return dialog;
        }

        public interface OnSheetItemClickListener {
            /**
             * tag is the item's text, the same string passed to addItem.
             */
            void onClick(BottomMenuDialog dialog, View itemView, int position, String tag);
        }
    }
}
