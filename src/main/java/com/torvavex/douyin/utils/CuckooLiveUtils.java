/*
 * Validates live push addresses and opens a live room. checkPushUrl looks only at the part before
 * the first "###" separator, and it shows a toast whenever it rejects an address. getRoomInfo
 * needs a stored user token and asks the server for the room. It then gates entry in this order: a
 * paid room asks the user to confirm the coin cost, a room with a public key asks for a password,
 * and any other room opens at once. Every accepted path ends in enterRoom, which picks the
 * playback screen or the live player screen from the room's live_in value.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.LivePasswordDialogFragment;
import com.torvavex.douyin.ui.CuckooLivePlayBackActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooLiveUtils {
    //检查推流地址是否是标准的rtmp地址
    public static boolean checkPushUrl(String pushUrl) {
        // Stays empty for a null or empty input, so that input falls through to the rejection
        // toast below.
        String str = "";
        if (!TextUtils.isEmpty(pushUrl)) {
            String[] strings = pushUrl.split("###");
            if (strings.length > 0) {
                str = strings[0];
            }
        }
        if (!TextUtils.isEmpty(str) && str.trim().toLowerCase().startsWith("rtmp://")) {
            return true;
        } else {
            Toast.makeText(CuckooApplication.getAppContext(), CuckooStringUtils.getResString(R.string.push_url_is_not_true), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Set each time a password-protected room is opened, replacing the previous dialog.
     */
    private static LivePasswordDialogFragment livePasswordDialog;

    /**
     * 获取房间信息
     *
     * @param roomId
     */
    public static void getRoomInfo(final FragmentActivity activity, final String roomId) {
        // Without a logged-in user or a token, no request is made; loginOut clears the session and
        // opens the login screen instead.
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooLoginUtils.loginOut(activity);
        } else {
            CuckooApiUtils.getRoomInfo(CuckooModelUtils.getUserInfoModel().getToken(), roomId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("getRoomInfo", response.body());
                    CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                    // A null result means the response was not a success payload, and nothing is
                    // shown then.
                    String result = cuckooApiResultUtils.getResult(response.body());
                    if (result != null) {
                        CuckooLiveListBean model = new Gson().fromJson(result, CuckooLiveListBean.class);
                        // The fee check comes first, so a paid room that also has a public key
                        // asks only for confirmation, never for the password.
                        if (model.getLive_fee() > 0) {//付费直播
                            new ConfirmDialog(activity).setTitle("提示").setContent("进入该房间需要花费" + model.getLive_fee() + "金币，确定进入？")
                                    .setCallback(
                                            new ConfirmDialog.ConfirmDialogCallback() {
                                                @Override
                                                public void onClickRight() {
                                                    enterRoom(activity, model);
                                                }

                                                @Override
                                                public void onClickLeft() {

                                                }
                                            }).show();
                        } else if (!TextUtils.isEmpty(model.getPublic_key())) {
                            livePasswordDialog = new LivePasswordDialogFragment(activity, true, new LivePasswordDialogFragment.SetLivePasswordCallback() {
                                @Override
                                public void setPassword(String password) {
                                    // The password must match the room's key exactly, including
                                    // case. A mismatch only shows a toast.
                                    if (model.getPublic_key().equals(password)) {
                                        enterRoom(activity, model);
                                    } else {
                                        ToastUtil.showShortToast("密码不正确");
                                    }
                                }
                            });
                            livePasswordDialog.show(activity.getSupportFragmentManager(), "LivePasswordDialogFragment");
                        } else {
                            enterRoom(activity, model);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    private static void enterRoom(Context context, CuckooLiveListBean cuckooLiveListBean) {
        // A live_in of 3 or 0 opens the playback screen, and every other value, such as 1, opens
        // the live player. Both intents carry the room bean under the same "LIVE_INFO" key.
        if (cuckooLiveListBean.getLive_in() == 3 || cuckooLiveListBean.getLive_in() == 0) {
            //回放
            Intent intent = new Intent(context, CuckooLivePlayBackActivity.class);
            intent.putExtra("LIVE_INFO", cuckooLiveListBean);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CuckooLivePlayerActivity.class);
            intent.putExtra("LIVE_INFO", cuckooLiveListBean);
            context.startActivity(intent);
        }
    }
}
