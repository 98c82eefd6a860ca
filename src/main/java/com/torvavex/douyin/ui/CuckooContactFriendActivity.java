/*
 * Shows the phone's address book as a checkable list, with a header that lists contacts the server
 * has matched to app users and a select-all toggle. On start, initSet checks READ_CONTACTS. Once
 * it is granted, the code either reuses the contact cache held by ContactsUtils or reads the
 * address book on a worker thread. Both paths then send the joined phone numbers in allPhones to
 * requestUserContacts, whose reply fills friendsList for the header's own RecyclerView. Check
 * state lives on each MyContacts item, and selectNum and the bottom counter text are kept in step
 * by the select-all click and the adapter's per-item callback.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ContactAdaper;
import com.torvavex.douyin.adapter.ContactFriendAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.bean.MyContacts;
import com.torvavex.douyin.utils.ContactsUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录好友列表界面
 */

public class CuckooContactFriendActivity extends CuckooBaseActivity implements ContactAdaper.ItemSelectListener {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.contact_friend_list_rv)
    RecyclerView contactListRv;
    @BindView(R.id.contact_friend_list_rl)
    RelativeLayout contactListRl;
    @BindView(R.id.contact_friend_loading_rl)
    RelativeLayout loadingPbRl;
    @BindView(R.id.contact_friend_loading_pb)
    ProgressBar loadingPb;
    @BindView(R.id.contact_friend_list_num_tv)
    TextView friendSelectNumTv;
    /**
     * Select-all label inside the header view; its current text decides whether a click checks or
     * clears every contact.
     */
    private TextView headSelectAllTv;
    /**
     * Backing list of contactFriendAdaper; it is only filled and cleared in place, never
     * reassigned, so the adapter keeps seeing the same list object.
     */
    private List<MyContacts> allContacts=new ArrayList<>();
    /**
     * Server-matched friends shown in the header list; each reply is appended with addAll.
     */
    private List<MsgFansBackBean.DataBean> friendsList=new ArrayList<>();
    private ContactAdaper contactFriendAdaper;
    private ContactFriendAdaper friendAdaper;
    /**
     * 已选中的好友个数
     */
    private int selectNum=0;
    /**
     * Phone numbers sent to requestUserContacts, taken either from the cache's numStr or from
     * ContactsUtils.getAllContacts(); it must be set before getFriendDatas runs.
     */
    private String allPhones;

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        contactListRv.setLayoutManager(new LinearLayoutManager(this));
        //通讯录列表的头部View
        View headView=LayoutInflater.from(this).inflate(R.layout.head_contact_friend_list_layout,null);
        contactFriendAdaper = new ContactAdaper(allContacts);
        contactFriendAdaper.addHeaderView(headView);
        contactListRv.setAdapter(contactFriendAdaper);
        contactFriendAdaper.setItemSelectListener(this);
        //初始化头部View
        headSelectAllTv = headView.findViewById(R.id.header_contact_friend_list_select_all_tv);
        // Nested list for the server-matched friends, driven by friendAdaper over friendsList.
        RecyclerView friendRv = headView.findViewById(R.id.header_contact_friend_list_rv);
        friendRv.setLayoutManager(new LinearLayoutManager(this));
        friendAdaper = new ContactFriendAdaper(friendsList);
        friendRv.setAdapter(friendAdaper);
        headSelectAllTv.setOnClickListener(this);
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initSet() {
        //获取权限并顺便查询通讯录数据和匹配后的好友列表
      getPermission();
    }

    /**
     * 通讯录内容无变化且有缓存数据时显示缓存数据，否则重新查询通讯录数据
     */
    private void getContactsData() {
        //判断通讯录内容是否发生变化
        boolean contactUpdate = ContactsUtils.getInstance().isContactUpdate();
        // isContactUpdate decides between a fresh address-book read and the cached contacts/numStr
        // pair.
        if (contactUpdate){
            Log.e("getContactsData","内容变化,重新请求");
            //如果发生变化，重新查询通讯录列表
            getAllDatasForDB();
        }else{
            Log.e("getContactsData","内容无变化");
            //如果没有发生变化，判断是否有缓存
            if (ContactsUtils.getInstance().contacts!=null){
                //有缓存数据
                allContacts.addAll(ContactsUtils.getInstance().contacts);
                allPhones = ContactsUtils.getInstance().numStr;
                //获取好友加载好友部分数据
                getFriendDatas();
                loadingPbRl.setVisibility(View.GONE);
                contactListRl.setVisibility(View.VISIBLE);
                contactFriendAdaper.notifyDataSetChanged();
            }else{
                //没有缓存数据，直接去查询通讯录数据
                getAllDatasForDB();
            }
        }


    }

    /**
     * 在子线程中获取通讯录数据
     */
    private void getAllDatasForDB() {
        // Cleared on the calling thread before the worker starts, so a repeated load does not
        // duplicate rows.
        allContacts.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Two separate ContactsUtils calls: the overload taking a Context supplies the
                // contact rows, and the no-arg one supplies the phone string sent to the server.
                allContacts.addAll(ContactsUtils.getInstance().getAllContacts(CuckooContactFriendActivity.this));
                allPhones = ContactsUtils.getInstance().getAllContacts();
                //加载好友部分数据
                getFriendDatas();
                // View changes are handed back to the UI thread because this runnable runs on the
                // worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPbRl.setVisibility(View.GONE);
                        contactListRl.setVisibility(View.VISIBLE);
                        contactFriendAdaper.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * 加载好友列表部分数据
     */
    private void getFriendDatas() {
        // Posts allPhones with the stored token; a null result leaves friendsList unchanged.
        CuckooApiUtils.requestUserContacts("1", CuckooModelUtils.getUserInfoModel().getToken(), allPhones, false,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserContacts",response.body());
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                if (result!=null){
                    MsgFansBackBean bean = MsgFansBackBean.objectFromData(result);
                    for (int i=0;i<bean.getData().size();i++){
                       // Each returned entry is named from the phone's own address book, looked up
                       // by its tel, before it is shown in the header list.
                       String contactName=ContactsUtils.getInstance().getContactName(bean.getData().get(i).getTel());
                       bean.getData().get(i).setContactName(contactName);
                    }
                    friendsList.addAll(bean.getData());
                    friendAdaper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors only go to the base callback; the header list stays as it was.
                super.onError(response);

            }
        });
    }

    @OnClick({R.id.iv_top_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //退出界面
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.header_contact_friend_list_select_all_tv:
                // The toggle reads the label itself. If it equals the select-all text, every
                // contact is checked and selectNum becomes the list size, so 25 contacts give a
                // counter of 25. Otherwise all contacts are cleared and selectNum drops to 0. The
                // label is then swapped to the other text so the next click does the reverse.
                boolean isSelectAll = "\u5168\u9009".equals(headSelectAllTv.getText().toString().trim());
                if (isSelectAll){
                    for (int i=0;i<allContacts.size();i++){
                        allContacts.get(i).setChecked(true);
                    }
                    selectNum=allContacts.size();
                    //修改全选文本内容
                    friendSelectNumTv.setText("\u9080\u8bf7\u597d\u53cb("+allContacts.size()+")");
                    headSelectAllTv.setText("\u53d6\u6d88\u5168\u9009");
                }else {
                    for (int i=0;i<allContacts.size();i++){
                        allContacts.get(i).setChecked(false);
                    }
                    selectNum=0;
                    //修改全选文本内容
                    friendSelectNumTv.setText("\u9080\u8bf7\u597d\u53cb");
                    headSelectAllTv.setText("\u5168\u9009");
                }
                // One full refresh after the loop redraws every row's check state.
                contactFriendAdaper.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取获取通讯录权限
     */
    private void getPermission() {
        // Request code 2001 ties this request to the branch in onRequestPermissionsResult; when
        // the permission is already held, the data load starts at once.
        boolean checkPermission = checkPermission(Manifest.permission.READ_CONTACTS);
        if (!checkPermission){
             ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_CONTACTS},2001);
        }else {
            getContactsData();
        }
    }

    /**
     * 检查权限是否被授予
     */
    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==2001){
            // Only the first result is read because a single permission was requested; an empty
            // array counts as denied and just shows a toast.
            if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                //已被授权
                getContactsData();
            }else {
                ToastUtils.showShort("\u6743\u9650\u88ab\u7981\u6b62\uff0c\u65e0\u6cd5\u83b7\u53d6\u901a\u8baf\u5f55\u6570\u636e");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void ItemSelectListener(final int posi, final boolean isChecked) {
        // RecyclerView rejects notifyDataSetChanged while it is computing a layout, so a callback
        // that arrives mid-layout posts the update to run afterwards. The counter below is updated
        // right away in either case.
        if (contactListRv.isComputingLayout()){
            contactListRv.post(new Runnable() {
                @Override
                public void run() {
                    allContacts.get(posi).setChecked(isChecked);
                    contactFriendAdaper.notifyDataSetChanged();
                }
            });
        }else{
            allContacts.get(posi).setChecked(isChecked);
            contactFriendAdaper.notifyDataSetChanged();
        }
        // selectNum follows each check event one at a time; after select-all with 25, unchecking
        // one row gives 24 and the counter text shows it.
        if (isChecked){
            //如果是选中。总人数加1
            selectNum++;
        }else {
            //如果是取消。总个数减1
            selectNum--;
        }
        // At zero, the counter text leaves out the number in parentheses.
        if (selectNum==0){
            friendSelectNumTv.setText("\u9080\u8bf7\u597d\u53cb");
        }else {
            friendSelectNumTv.setText("\u9080\u8bf7\u597d\u53cb("+selectNum+")");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_contact_friend;
    }
}
