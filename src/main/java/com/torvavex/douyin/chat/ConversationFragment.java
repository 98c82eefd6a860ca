/*
 * Shows the chat conversation list with a horizontal strip of recommended users as its footer, and
 * keeps both in step with the instant-messaging presenters. initView builds both adapters over the
 * fragment's own lists and, only when the app's init data enables IM, asks ConversationPresenter
 * for conversations. onRefreshView rebuilds the list, then asks for the friendship and
 * group-management summaries, whose callbacks add a row and re-sort. Incoming messages, deletions
 * and group updates change conversationList in place and then notify msgAdaper. Each resume
 * re-sorts the list and re-requests recommendations, whose dismiss and follow actions edit
 * friendsList.
 */
package com.torvavex.douyin.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.AddFriendAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.MsgContactUserBean;
import com.torvavex.douyin.chat.adapters.ConversationAdapter;
import com.torvavex.douyin.chat.model.Conversation;
import com.torvavex.douyin.chat.model.CustomMessage;
import com.torvavex.douyin.chat.model.FriendshipConversation;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.chat.model.NomalConversation;
import com.torvavex.douyin.chat.utils.PushUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 会话界面。
 */
public class ConversationFragment extends CuckooBaseFragment implements ConversationView, FriendshipMessageView, GroupManageMessageView, BaseQuickAdapter
        .OnItemChildClickListener {

    private final String TAG = ConversationFragment.class.getSimpleName();
    private View view;
    private RecyclerView msgRv;
    private ConversationAdapter msgAdaper;
    private AddFriendAdaper addFriendAdaper;
    /**
     * The same list instance is handed to ConversationAdapter, so every change here must be
     * followed by a notify call to show up; it must hold Comparable elements because refresh sorts
     * it.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    /**
     * Backs addFriendAdaper by reference; the recommend request, dismiss and follow handlers all
     * mutate it directly.
     */
    private List<MsgContactUserBean.ListBean> friendsList = new ArrayList<>();
    private ConversationPresenter presenter;
    /**
     * Holds the conversation most recently touched by updateMessage; it is reassigned on each
     * non-system, non-custom message.
     */
    private NomalConversation conversation;
    /**
     * Kept across onRefreshView clears, so the same summary object is updated and re-added rather
     * than recreated.
     */
    private FriendshipConversation friendshipConversation;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    private GroupManagerPresenter groupManagerPresenter;
    /**
     * Peers of the C2C and group conversations from the last onRefreshView; rebuilt from scratch
     * on each call.
     */
    private List<String> groupList;


    @Override
    public void initView(View view) {
        super.initView(view);
        msgRv = view.findViewById(R.id.msg_rv);
        // The footer holds the recommended-user strip, so it scrolls under the conversation rows
        // rather than taking its own screen area.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.foot_contact_friend_list_layout, null);
        msgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        msgAdaper = new ConversationAdapter(conversationList);
        msgAdaper.addFooterView(footerView);
        msgRv.setAdapter(msgAdaper);
        // Lets long presses on rows open the menu built in onCreateContextMenu.
        registerForContextMenu(msgRv);
        RecyclerView addFriendRv = footerView.findViewById(R.id.contact_friend_list_rv);
        addFriendRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addFriendAdaper = new AddFriendAdaper(friendsList);
        addFriendAdaper.setOnItemChildClickListener(this);
        addFriendRv.setAdapter(addFriendAdaper);


        friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        groupManagerPresenter = new GroupManagerPresenter(this);
        presenter = new ConversationPresenter(this);
        // Conversations are loaded only when the init flag equals 1; otherwise the list stays
        // empty apart from later summary rows.
        if (CuckooApplication.getInitBean().getIs_open_im() == 1) {
            presenter.getConversation();
        }
        // Position indexes conversationList directly, so it relies on the footer coming after
        // every conversation row.
        msgAdaper.setOnItemClickListener((adapter, itemView, position) -> conversationList.get(position).navToDetail(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sorts on every return to the screen, since message timestamps may have changed while
        // another screen was shown.
        refresh();
        PushUtil.getInstance().reset();
        requestRecommendUser();
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    /**
     * 请求好友推荐
     */
    private void requestRecommendUser() {
        // Sends the saved contacts and the comma-separated list of dismissed user ids, so users
        // closed in onItemChildClick are passed along on the next request.
        CuckooApiUtils.user_recommended(CuckooModelUtils.getUserInfoModel().getToken(), SharedPerferenceUtil.getContacts(), SharedPerferenceUtil.getContactsCloseUsers(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserContacts", response.body());
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // A null result leaves the current recommendations untouched; otherwise the list
                // is replaced wholesale and the adapter told whether to use its phone-contact
                // mode, flag value 1.
                if (result != null) {
                    MsgContactUserBean msgContactUserBean = MsgContactUserBean.objectFromData(result);
                    friendsList.clear();
                    friendsList.addAll(msgContactUserBean.getList());
                    addFriendAdaper.setIsTel(msgContactUserBean.getIs_tel() == 1);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    @Override
    public void onRefreshView(List<TIMConversation> conversations) {
        conversationList.clear();
        groupList = new ArrayList<>();
        // Only C2C and Group conversations become rows; every other type falls through the switch
        // and is dropped.
        for (TIMConversation conversation : conversations) {
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    conversationList.add(new NomalConversation(conversation));
                    groupList.add(conversation.getPeer());
                    break;

            }
        }
        // These requests come back through onGetFriendshipLastMessage and
        // onGetGroupManageLastMessage, which re-add the summary row that the clear above removed
        // and re-sort.
        friendshipManagerPresenter.getFriendshipLastMessage();
        groupManagerPresenter.getGroupManageLastMessage();
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the list without changing it.
        if (message == null) {
            msgAdaper.notifyDataSetChanged();
            return;
        }
        // System-conversation messages update the group-management summary instead of adding a
        // row.
        if (message.getConversation().getType() == TIMConversationType.System) {
            groupManagerPresenter.getGroupManageLastMessage();
            return;
        }
        // Custom messages never move a conversation or change its last message.
        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            return;
        }
        conversation = new NomalConversation(message.getConversation());
        // Looks for the entry equal to the new wrapper and keeps that existing object, so its
        // state survives, then takes it out so it is re-added once instead of duplicated.
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (this.conversation.equals(conversation)) {
                this.conversation = (NomalConversation) conversation;
                iterator.remove();
                break;
            }
        }
        this.conversation.setLastMessage(MessageFactory.getMessage(message));
        // Appended at the end; refresh then sorts it into its place by Conversation's ordering.
        conversationList.add(this.conversation);
        refresh();
    }

    @Override
    public void updateFriendshipMessage() {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void removeConversation(String identify) {
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            // Entries with a null identify are skipped; only the first match is removed and the
            // loop stops there.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                ToastUtil.showShortToast("--0--" + identify);
                iterator.remove();
                msgAdaper.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        // Nothing in the list changes; the adapter is redrawn only if one row's identify equals
        // the group id, otherwise the call is ignored.
        for (Conversation conversation : conversationList) {
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(info.getGroupInfo().getGroupId())) {
                msgAdaper.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void getConversationInfo() {
    }


    @Override
    public void refresh() {
        // Sorting before notifying keeps adapter positions matching the sorted order that the
        // click and menu handlers index into.
        Collections.sort(conversationList);
        msgAdaper.notifyDataSetChanged();
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unread) {
        if (friendshipConversation == null) {
            friendshipConversation = new FriendshipConversation(message);
        } else {
            friendshipConversation.setLastMessage(message);
        }
        // The unread count is set on every callback, including the first, so the row always shows
        // the latest figure.
        friendshipConversation.setUnreadCount(unread);
        //添加会话
        if (!conversationList.contains(friendshipConversation)) {
            conversationList.add(friendshipConversation);
        }
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> msg) {
        //更新申请列表的最后一条消息
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    /**
     * The pending item and unread count are not used here; the callback only re-sorts and redraws.
     */
    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unread) {
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> list) {
    }

    /**
     * 点击长按监听
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu position indexes conversationList directly; only NomalConversation rows get the
        // delete item with id 1.
        Conversation conversation = conversationList.get(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        if (conversation instanceof NomalConversation) {
            menu.add(0, 1, 0, getString(R.string.conversation_del));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        NomalConversation conversation = (NomalConversation) conversationList.get(menuInfo.position);
        if (item.getItemId() == 1 && conversation != null) {
            // The row is removed locally only when the presenter reports the delete succeeded, so
            // a failed delete leaves the list unchanged.
            boolean result = presenter.delConversation(conversation.getType(), conversation.getIdentify());
            if (result) {
                conversationList.remove(conversation);
                msgAdaper.notifyDataSetChanged();
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position comes from addFriendAdaper, which shares friendsList, so the same index finds
        // the tapped user.
        MsgContactUserBean.ListBean listBean = friendsList.get(position);
        switch (view.getId()) {
            case R.id.iv_close:
                // 不喜欢点击事件
                String contactsCloseUsers = SharedPerferenceUtil.getContactsCloseUsers();
                // Builds a comma-separated id list: a stored "12,40" with uid 7 becomes "12,40,7",
                // while an empty store becomes just "7".
                if (!TextUtils.isEmpty(contactsCloseUsers)) {
                    SharedPerferenceUtil.saveContactsCloseUsers(contactsCloseUsers + "," + listBean.getUid());
                } else {
                    SharedPerferenceUtil.saveContactsCloseUsers(String.valueOf(listBean.getUid()));
                }
                friendsList.remove(position);
                addFriendAdaper.notifyDataSetChanged();
                // Dismissing the last recommendation immediately fetches a new batch so the strip
                // does not stay empty.
                if (friendsList.isEmpty()) {
                    requestRecommendUser();
                }
                break;
            case R.id.contact_friend_list_check_cb:
                //关注
                clickFollow(String.valueOf(listBean.getUid()), position);
                break;
            case R.id.contact_friend_list_head_iv:
                //跳转
                CuckooApplication.setTouserid(String.valueOf(listBean.getUid()));
                IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(listBean.getUid()));
                break;
        }
    }

    /**
     * 关注用户
     *
     * @param friendId
     */
    private void clickFollow(String friendId, int removePosition) {
        // The bean is captured before the async call and removed by object, not by index, because
        // the list may shift or be replaced before the response arrives.
        final MsgContactUserBean.ListBean followedBean = friendsList.get(removePosition);
        CuckooApiUtils.requestFollowUser(friendId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean simpleCheckResult = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                // A failed follow leaves the user in the list but still redraws and may refill
                // when the list is empty.
                if (simpleCheckResult) {
                    friendsList.remove(followedBean);
                }
                addFriendAdaper.notifyDataSetChanged();
                if (friendsList.isEmpty()) {
                    requestRecommendUser();
                }
            }
        });

    }
}
