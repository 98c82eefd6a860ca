/*
 * Shows one IM conversation as a bottom-anchored list and sends text into it. initView reads the
 * extras and wires the list, its scroll listener and the send actions; initData relies on the
 * adapter and identify set there, opens the TIMConversation, fills title and avatar, registers
 * with the MessageEvent hub and loads the first page. History arrives in pages through
 * loadMessages, each page inserted above messageList, with oldestFetched as the cursor and loading
 * and hasMore stopping repeated or useless requests. Sent text is appended before the send
 * finishes and passed to the hub on success; update() appends hub messages of this conversation
 * that are not shown yet.
 */
package com.torvavex.douyin.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.chat.adapters.ChatDetailAdapter;
import com.torvavex.douyin.chat.model.CustomMessage;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.chat.model.TextMessage;
import com.torvavex.douyin.utils.ToastUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面: the messages of one conversation (extra "identify", the peer's IM id, and "type",
 * a TIMConversationType), oldest at the top, with an input to send text. Messages arriving while
 * the screen is open are added and marked read; older ones load when the list is scrolled to the
 * top. Custom messages (live-room handshakes) are not shown.
 */
public class ChatActivity extends CuckooBaseActivity implements Observer {

    /**
     * Extra keys shared by navToChat, which writes them, and initView, which reads them back.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    /**
     * Also decides hasMore: a page shorter than this means the start of the history was reached.
     */
    private static final int PAGE_SIZE = 20;

    private String identify;
    private TIMConversationType type;
    /**
     * Null until initData opens it; loadMessages and sendText return early while it is null.
     */
    private TIMConversation conversation;

    private RecyclerView msgRv;
    private EditText etInput;
    private TextView title;
    /**
     * Kept oldest first and changed in place; every change is followed by a notifyDataSetChanged
     * on the adapter built on it.
     */
    private final List<Message> messageList = new ArrayList<>();
    private ChatDetailAdapter adapter;
    /**
     * True while a page request is in flight, so further scroll-to-top events don't start a second
     * request for the same cursor.
     */
    private boolean loading;
    /**
     * Cleared once a short page arrives; from then on loadMessages does nothing.
     */
    private boolean hasMore = true;
    /**
     * Oldest message fetched so far, the cursor for the next page; null before the first load,
     * which asks for the newest page.
     */
    private TIMMessage oldestFetched;

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_TYPE, type);
        // A context that is not an Activity, such as the application, needs NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        identify = getIntent().getStringExtra(EXTRA_IDENTIFY);
        type = (TIMConversationType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // A missing type is taken as a one-to-one chat.
        if (type == null) {
            type = TIMConversationType.C2C;
        }

        title = findViewById(R.id.title);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msgRv = findViewById(R.id.msg_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Anchors a short conversation at the bottom of the screen, where the newest message is.
        layoutManager.setStackFromEnd(true);
        msgRv.setLayoutManager(layoutManager);
        adapter = new ChatDetailAdapter(messageList, this);
        msgRv.setAdapter(adapter);
        msgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle and unable to scroll further up means the top is reached; this also fires
                // when the whole list fits on screen, so hasMore is what ends the loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    loadMessages();
                }
            }
        });

        etInput = findViewById(R.id.et_input);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etInput.setSingleLine(true);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send key sends; returning true consumes it so the keyboard does
                // nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Without a peer id no conversation can be opened, so the screen closes at once.
        if (TextUtils.isEmpty(identify)) {
            ToastUtil.showShortToast("会话不存在");
            finish();
            return;
        }
        conversation = TIMManager.getInstance().getConversation(type, identify);
        // The avatar drawn beside the other side's rows.
        adapter.setLeftAvator(CuckooApplication.getInstance().getUrl(identify));
        showTitle();
        // Paired with deleteObserver in onDestroy.
        MessageEvent.getInstance().addObserver(this);
        loadMessages();
    }

    /**
     * Group: its name. User: the app's name for it, else its IM nickname, else the id; the
     * avatar likewise comes from the app, else from the IM profile.
     */
    private void showTitle() {
        if (type == TIMConversationType.Group) {
            title.setText(conversation.getGroupName());
            return;
        }
        final String name = CuckooApplication.getInstance().getImUserName(identify);
        final String avatar = CuckooApplication.getInstance().getUrl(identify);
        title.setText(name);
        // A name equal to the id means the app knew no name; the IM profile is only fetched when
        // the name or the avatar is missing.
        if (!identify.equals(name) && !TextUtils.isEmpty(avatar)) {
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
            // On failure the title and avatar keep what the app supplied.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // The answer may come after the screen has closed; nothing is drawn then.
                if (profiles == null || profiles.isEmpty() || isFinishing()) {
                    return;
                }
                TIMUserProfile profile = profiles.get(0);
                if (identify.equals(name) && !TextUtils.isEmpty(profile.getNickName())) {
                    title.setText(profile.getNickName());
                }
                if (TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(profile.getFaceUrl())) {
                    adapter.setLeftAvator(profile.getFaceUrl());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the page older than the oldest message shown (the newest page at first).
     */
    private void loadMessages() {
        if (loading || !hasMore || conversation == null) {
            return;
        }
        loading = true;
        // Kept in a local because onSuccess overwrites oldestFetched before it decides whether
        // this was the first page.
        final TIMMessage oldest = oldestFetched;
        conversation.getMessage(PAGE_SIZE, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
                ToastUtil.showShortToast("获取消息失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                loading = false;
                if (isFinishing()) {
                    return;
                }
                // E.g. 20 messages back means more may exist, 7 means none; a history of exactly
                // 40 costs one extra empty request.
                hasMore = timMessages.size() >= PAGE_SIZE;
                if (!timMessages.isEmpty()) {
                    // Pages come newest first, so the last element is the oldest and becomes the
                    // next cursor.
                    oldestFetched = timMessages.get(timMessages.size() - 1);
                }
                // The page comes newest first; it goes above the messages shown, oldest first.
                List<Message> page = new ArrayList<>();
                // Walks backwards to turn the newest-first page into oldest-first order; custom
                // and unsupported messages drop out, so the page can be shorter than the fetch.
                for (int i = timMessages.size() - 1; i >= 0; i--) {
                    Message message = toShownMessage(timMessages.get(i));
                    if (message != null) {
                        page.add(message);
                    }
                }
                boolean first = oldest == null;
                // Inserted at index 0, above everything shown.
                messageList.addAll(0, page);
                adapter.notifyDataSetChanged();
                if (first) {
                    scrollToBottom();
                    // Opening the conversation shows its newest messages, so they are marked read.
                    conversation.setReadMessage();
                } else if (!page.isEmpty()) {
                    // Brings the newest message of the inserted page into view, next to the
                    // messages shown before, instead of leaving the view at the new top.
                    msgRv.scrollToPosition(page.size() - 1);
                }
            }
        });
    }

    private static Message toShownMessage(TIMMessage timMessage) {
        Message message = MessageFactory.getMessage(timMessage);
        // Null from the factory stays null, and custom messages become null too, so both callers
        // skip them.
        return message instanceof CustomMessage ? null : message;
    }

    private void sendText() {
        // Whitespace-only input counts as empty and only shows a toast.
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShortToast("请输入要发送的内容");
            return;
        }
        if (conversation == null) {
            return;
        }
        // The message is shown before sending; its status makes the row draw a spinner while
        // sending and a failure mark afterwards, and each callback redraws to update that.
        etInput.setText("");
        final TextMessage message = new TextMessage(text);
        messageList.add(message);
        adapter.notifyDataSetChanged();
        scrollToBottom();
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                adapter.notifyDataSetChanged();
                ToastUtil.showShortToast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
                // The conversation list learns of own messages through the hub.
                MessageEvent.getInstance().onNewMessage(timMessage);
            }
        });
    }

    private void scrollToBottom() {
        // Skips the scroll on an empty list, where the last index would be -1.
        if (adapter.getItemCount() > 0) {
            msgRv.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * A new message of the IM (null: redraw). Messages of this conversation that are not shown
     * yet are added and marked read.
     */
    @Override
    public void update(Observable observable, Object data) {
        // A null notification from the hub only asks for a redraw.
        if (data == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage timMessage = (TIMMessage) data;
        TIMConversation from = timMessage.getConversation();
        // Only messages of the same conversation type and peer belong here.
        if (from == null || from.getType() != type || !identify.equals(from.getPeer())) {
            return;
        }
        for (Message shown : messageList) {
            // Compared by object identity, so a hub message whose TIMMessage object is already in
            // the list is not added twice.
            if (shown.getMessage() == timMessage) {
                return;
            }
        }
        Message message = toShownMessage(timMessage);
        if (message == null) {
            return;
        }
        messageList.add(message);
        adapter.notifyDataSetChanged();
        scrollToBottom();
        // The message was shown on an open screen, so the conversation is marked read.
        conversation.setReadMessage();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the hub stops calling a closed screen; the conversation is then marked
        // read once more on leaving.
        MessageEvent.getInstance().deleteObserver(this);
        if (conversation != null) {
            conversation.setReadMessage();
        }
        super.onDestroy();
    }
}
