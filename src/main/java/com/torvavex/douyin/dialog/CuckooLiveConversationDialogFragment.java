package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.chat.ConversationFragment;
import com.torvavex.douyin.utils.DisplayUtils;

/**
 * Private messages inside a live room: the conversation list as a bottom sheet over the room, so the
 * user can read and open chats without leaving the stream.
 */
@SuppressLint("ValidFragment")
public class CuckooLiveConversationDialogFragment extends CuckooBaseDialogFragment {

    /**
     * The room screen passes itself; the list works through the activity the sheet is attached to.
     */
    public CuckooLiveConversationDialogFragment(Activity activity) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_conversation;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The list is added once the sheet's own view exists, so its container can be found.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked so a view re-created with its saved children does not get a second list.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation) == null) {
            // The child fragment manager ties the list's lifecycle to this sheet rather than to
            // the room screen.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_conversation, new ConversationFragment())
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, after the dialog's window exists, and again each time the sheet becomes
        // visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full width at the bottom, so the sheet covers only the lower part of the stream.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // About half of a phone screen, enough for several conversations.
        lp.height = DisplayUtils.dp2px(400);
        window.setAttributes(lp);
        // Transparent, so only the layout's own background shows around the list.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
