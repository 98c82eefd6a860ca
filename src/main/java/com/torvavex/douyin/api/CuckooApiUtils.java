/*
 * Wraps each backend endpoint in a static method that builds one OkGo request, attaches named
 * parameters and passes the caller's StringCallback to execute. The method returns at once, and
 * the reply text reaches the caller only through that callback. Nothing is stored in the class;
 * shared inputs are read at call time: the token, passed in or taken from the CuckooModelUtils
 * user model, and for feed and list endpoints the SharedPerferenceUtil province and city codes
 * plus latitude and longitude from the CuckooApplication singleton. Most calls are GETs with query
 * parameters; some are POSTs, a few multipart, and three take part of the URL from the caller.
 */
package com.torvavex.douyin.api;

import android.text.TextUtils;
import android.util.Log;

import com.bogokj.library.utils.LogUtil;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

/**
 * Every member is a static method and the class has no fields, so calls are independent of one
 * another: two requests started back to back are in flight together and their callbacks may fire
 * in either order, so callers must not assume replies arrive in call order.
 */
public class CuckooApiUtils {

    /**
     * Asks the tools endpoint for an upload credential using only the token; because execute is
     * asynchronous, any upload that needs the credential has to be started from inside the
     * callback, not after this method returns.
     */
    public static void requestGetUploadFileSign(String token, StringCallback callback) {
        // The token is forwarded unchanged, so an empty or expired token still produces a request
        // and the failure, if any, shows up only in the callback's reply.
        OkGo.<String>get("http://server.example/api/tools/qiniuToken")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Sends a bare GET with no parameters at all, not even a token, so the request is the same
     * whichever user makes it; the signature text comes back through the callback.
     */
    public static void requestGetTencentUploadFileSign(StringCallback callback) {
        OkGo.<String>get("http://server.example/api/init/get_tencent")
                .execute(callback);

    }

    /**
     * Loads one page of comments for video vid; curPage is an int sent as decimal text, so 3
     * becomes page=3, and the four location fields ride along with every page.
     */
    public static void requestGetVideoCommentList(String token, String vid, int curPage, StringCallback callback) {
        // Location values are read here when the request is built, so a location change after this
        // call does not alter a page already requested; the next page re-reads them.
        OkGo.<String>get("http://server.example/api/comment/lists")
                .params("token", token)
                .params("vid", vid)
                .params("page", curPage)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);

    }

    /**
     * Adds a comment by GET: content goes out as c_content and atUid/atName as at_uid/at_name,
     * while uid and nickName are sent under their own names; all are forwarded without local
     * checks.
     */
    public static void requestAddVideoCommon(String uid, String token, String nickName, String vid, String content, String atUid, String atName, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/comment/add")
                .params("token", token)
                .params("vid", vid)
                .params("uid", uid)
                .params("nickname", nickName)
                .params("c_content", content)
                .params("at_uid", atUid)
                .params("at_name", atName)
                .execute(callback);
    }

    /**
     * Deletes comment cid on video vid; the comment id is renamed c_id on the wire, and uid plus
     * token travel with it as plain query fields.
     */
    public static void requestCommentDel(String vid, String uid, String cid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/comment/del")
                .params("vid", vid)
                .params("uid", uid)
                .params("c_id", cid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Fetches page currentPage of the main video feed with the location block; the callback gets
     * the raw reply, so which page comes next is tracked entirely by the caller.
     */
    public static void requestGetVideoList(int currentPage, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/video/get_new_videolists")
                .params("page", currentPage)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Same fields as requestGetVideoList, aimed at video/follow_list; only the path differs, so
     * both share the same paging and location rules and any change to one field list should be
     * mirrored deliberately.
     */
    public static void requestGetTabFollowList(int currentPage, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/video/follow_list")
                .params("page", currentPage)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Identical in shape to requestGetTabFollowList but under page/ instead of video/, so the two
     * follow lists are separate endpoints that take the same page, token and location fields.
     */
    public static void requestGetTabLiveFollowList(int currentPage, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/page/follow_list")
                .params("page", currentPage)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Unlike the tab methods above, the token is not a parameter: it is read from the user model
     * at call time, and if that model is null the getToken call throws before execute is reached,
     * so nothing is sent.
     */
    public static void requestGetTabLiveNearbyList(int currentPage, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/page/get_nearby_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("page", currentPage)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Same inputs as requestGetTabLiveNearbyList, including the token from the user model, which
     * must be non-null or the call throws before the request goes out; the reply is a page of the
     * live log list.
     */
    public static void get_live_log_list(int currentPage, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/page/get_live_log_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("page", currentPage)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Nearby tab of the video feed: same page, token and location fields as requestGetVideoList,
     * sent to video/nearby; the lat and lng values are those held by the application singleton at
     * this moment.
     */
    public static void requestGetTabNearbyList(int currentPage, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/video/nearby")
                .params("page", currentPage)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Follows followUid, sent as touid; cancelFollowUser uses the same touid and token keys, so a
     * follow and its undo differ only in add versus del in the path.
     */
    public static void requestFollowUser(String followUid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/follow/add")
                .params("touid", followUid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Token-only GET to video/vipWatchVideoCount; its companion requestvipWatchVideoCountAdd sends
     * the same single field to the Add path, so the two differ only in path.
     */
    public static void requestWatchVideoCount(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/video/vipWatchVideoCount")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Token-only GET to the Add path; each call is a separate request, so a retry or a double tap
     * in the caller produces a second request, as nothing here remembers earlier calls.
     */
    public static void requestvipWatchVideoCountAdd(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/video/vipWatchVideoCountAdd")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Undoes requestFollowUser with the same touid and token fields against follow/del; repeated
     * calls each send a fresh request, since nothing here tracks whether the user is already
     * followed.
     */
    public static void cancelFollowUser(String followUid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/follow/del")
                .params("touid", followUid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Likes video vid; it builds exactly the same request as requestLikeAdd further down, so
     * editing one without the other makes two call sites that look equal behave differently.
     */
    public static void requestLike(String vid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/like/add")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Removes a like with vid and token; the request matches the one requestLikeDel sends to
     * like/del.
     */
    public static void requestDleLike(String vid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/like/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Opens a live room. lng goes out as xpoint and lat as ypoint, so swapping the two arguments
     * silently swaps the coordinates. roomType, liveFee, liveType and typeId are ints sent as
     * decimal text, e.g. liveFee 50 becomes live_fee=50.
     */
    public static void requestStartLive(String title, String image, String province, String city, String lng, String lat, int roomType, String
            privateKey, int liveFee, int liveType, int typeId, StringCallback callback) {
        // The token comes from the user model rather than a parameter, and province and city are
        // the caller's arguments, not the stored SharedPerferenceUtil codes the feed methods use;
        // a null user model throws before execute.
        OkGo.<String>get("http://server.example/api/live/add_new")
                .params("title", title)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", province)
                .params("city", city)
                .params("xpoint", lng)
                .params("ypoint", lat)
                .params("room_type", roomType)
                .params("private_key", privateKey)
                .params("live_fee", liveFee)
                .params("live_type", liveType)
                .params("type_id", typeId)
                .params("live_image", image)
                .execute(callback);
    }

    /**
     * Fetches profile data for targetUid, sent as uid, with the asking user's token beside it;
     * note the argument order is token first, then the target.
     */
    public static void requestGetUserInfo(String token, String targetUid, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/userinfo/info")
                .params("uid", targetUid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Token-only GET to tools/qcloudsig; the signature text arrives only through the callback, so
     * code that needs it must wait for that callback instead of reading a result after this call.
     */
    public static void requestGetIMSign(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/tools/qcloudsig")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged live-room list from live/lists; unlike the feed methods it sends no location fields,
     * only page as decimal text and the token.
     */
    public static void requestGetHotLive(String token, int page, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/lists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Sends only the user model's token; a null model makes the getToken call throw before the
     * request is sent, so callers must have a loaded user first.
     */
    public static void requestGetLiveRedPacket(StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/get_red_bag")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Same single-field pattern as requestGetLiveRedPacket, aimed at Shoppay/payType; the user
     * model must exist at call time for the same reason.
     */
    public static void requestGetPayType(StringCallback callback) {
        OkGo.<String>get("http://server.example/api/Shoppay/payType")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * The int hasNext is sent as the page field, so it carries the page index, e.g. 2 for the
     * second page; it is forwarded unchecked, so 0 or a negative value still goes out.
     */
    public static void get_bank_list(String token, int hasNext, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/bank/get_bank_list")
                .params("page", hasNext)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Token-only GET to vip/pay_vip; the reply, read in the callback, is the only result the
     * caller gets.
     */
    public static void get_pay_vip(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/vip/pay_vip")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Sent as a POST, so orderid, pay_psd and token go in the form body rather than the query
     * string; all three are passed through without local checks.
     */
    public static void vip_coin_check(String token, String orderid, String pay_psd, StringCallback callback) {
        OkGo.<String>post("https://server.example/api/pay/vip_coin_check")
                .params("token", token)
                .params("orderid", orderid)
                .params("pay_psd", pay_psd)
                .execute(callback);
    }

    /**
     * 确认邀请码
     *
     * @param token
     * @param invite_code
     * @param callback
     */
    public static void setUserInvitation(String token, String invite_code, StringCallback callback) {
        // Sends invite_code with the token; nothing is validated locally, so an empty code still
        // produces a request, and the outcome is known only from the reply in the callback.
        OkGo.<String>get("http://server.example/api/user/setUserInvitation")
                .params("token", token)
                .params("invite_code", invite_code)
                .execute(callback);
    }

    /**
     * 快速提现 支付宝账号列表
     *
     * @param token
     * @param hasNext
     * @param callback
     */
    public static void get_alipay_list(String token, int hasNext, StringCallback callback) {
        // Same convention as get_bank_list: the int hasNext is sent as page, so the caller
        // supplies the page index for this account list.
        OkGo.<String>get("http://server.example/api/alipay/get_alipay_list")
                .params("page", hasNext)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 直播分类列表
     */
    public static void getLiveTypeList(StringCallback stringCallback) {
        // Defaults to an empty token so the request can still be made when the user model is
        // missing.
        String token = "";
        // getLiveTypeList is the sole method here that checks the user model: a null model or a
        // null or empty token, both covered by TextUtils.isEmpty, leaves token as the empty string
        // instead of throwing.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            token = CuckooModelUtils.getUserInfoModel().getToken();
        }
        // The request goes out in every case; with the default the server receives an empty token
        // field.
        OkGo.<String>get("http://server.example/api/page/get_live_type")
                .params("token", token)
                .execute(stringCallback);

    }

    /**
     * 快速提现 银行账号列表
     *
     * @param token
     * @param hasNext
     * @param callback
     */
    public static void get_bank_transfer_list(String token, int hasNext, StringCallback callback) {
        // Third list using the hasNext-as-page convention, here for bank transfer records; page
        // and token are the only fields.
        OkGo.<String>get("http://server.example/api/bank/transfer_list")
                .params("page", hasNext)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Stops room liveId, sent as lid; whether the server accepted the stop is known only from the
     * reply in the callback.
     */
    public static void requestDoCloseLive(String liveId, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/stop")
                .params("lid", liveId)
                .params("token", token)
                .execute(callback);
    }


    /**
     * Joins a room; the argument order is token first and liveUid second, the reverse of
     * requestQuitLiveRoom, and liveUid is sent as lid.
     */
    public static void requestEnterLiveRoom(String token, String liveUid, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/member_join")
                .params("lid", liveUid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 退出直播间
     *
     * @param liveUid  uid
     * @param token    token
     * @param callback callback
     */
    public static void requestQuitLiveRoom(String liveUid, String token, StringCallback callback) {
        // Mirrors requestEnterLiveRoom with member_exit in place of member_join and liveUid again
        // sent as lid, but here liveUid comes before token in the argument list.
        OkGo.<String>get("http://server.example/api/live/member_exit")
                .params("lid", liveUid)
                .params("token", token)
                .execute(callback);
    }

    // 礼物列表
    public static void requestGetGiftList(String token, StringCallback callback) {
        // Token-only GET for the gift list; requestSendGift takes an int gift id, which it sends
        // as gid.
        OkGo.<String>get("http://server.example/api/live/giftlist")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Token-only GET to live/get_gift_num; requestSendGift takes its count as the String giftNum.
     */
    public static void requestGiftNumList(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/get_gift_num")
                .params("token", token)
                .execute(callback);
    }

    /**
     * No parameters at all, not even the token, so every user sends the same request; the city
     * data text arrives in the callback.
     */
    public static void requestCityData(StringCallback callback) {
        OkGo.<String>get("http://server.example/api/Shop/cityJson")
                .execute(callback);
    }

    /**
     * giftId becomes gid, liveUid lid, giftNum num and giftTargetUid to_user_id. giftNum is a
     * String, so a count such as 10 is forwarded as typed with no numeric check, while giftId is
     * an int sent as decimal text.
     */
    public static void requestSendGift(String token, String liveUid, String giftTargetUid, int giftId, String giftNum, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/live/gift_to")
                .params("token", token)
                .params("gid", giftId)
                .params("lid", liveUid)
                .params("num", giftNum)
                .params("to_user_id", giftTargetUid)
                .execute(callback);
    }

    /**
     * Parameterless GET to init/index; requestInit further down hits the init path with a token
     * instead, so the two are different requests.
     */
    public static void requestGetInitInfo(StringCallback callback) {
        OkGo.<String>get("http://server.example/api/init/index")
                .execute(callback);
    }

    /**
     * 是否设置过邀请码
     *
     * @param token
     * @param callback
     */
    public static void getInvitationStatus(String token, StringCallback callback) {
        // Token-only GET to user/getInvitationStatus; setUserInvitation above is the call that
        // sends a code.
        OkGo.<String>get("http://server.example/api/user/getInvitationStatus")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 生成充值订单
     *
     * @param token
     * @param callback
     */
    public static void requestPay(String token, String payType, String paySum, StringCallback callback) {
        // payType goes out as pt_id and paySum as cr_id; doRequestCharge sends the same three
        // fields to pay/order_add, with its pay type typed as int.
        OkGo.<String>get("http://server.example/api/pay/order_add")
                .params("pt_id", payType)
                .params("cr_id", paySum)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Page of message/comments entries; page is a String here, so the caller passes it already
     * formatted, e.g. 1, and the location block is added as in the feeds.
     */
    public static void requestMsgComment(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/message/comments")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Same fields as requestMsgComment for message/atlists; requestGetAtMeList uses
     * message/get_my_atlists with the same fields, so the two reach different endpoints.
     */
    public static void requestMsgAtMe(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/message/atlists")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Same fields as requestMsgComment for message/likes; requestZanMsgList sends the same fields
     * to user/get_likes_list instead.
     */
    public static void requestMsgLike(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/message/likes")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * No uid is sent, so the list is keyed only by the token; requestUserMsgFans adds uid and uses
     * userinfo/fans.
     */
    public static void requestMsgFans(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/user/fans")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Builds exactly the same request as requestNewsList, content/newsList with page, token and
     * location, so the two methods are interchangeable as written.
     */
    public static void requestSysMsgList(String page, String token, StringCallback callback) {
        OkGo.<String>get ("http://server.example/api/content/newsList")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Adds uid to the fan-list fields, unlike requestMsgFans which sends none; page and uid are
     * both Strings forwarded as given.
     */
    public static void requestUserMsgFans(String page, String uid, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/userinfo/fans")
                .params("page", page)
                .params("uid", uid)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }


    /**
     * 地址列表
     */
    public static void requestUserAddressList(String token, StringCallback callback) {
        // Token-only GET for the saved address list; addressAddNew, addressEdit and deleteAddress
        // change entries through Shopuser paths.
        OkGo.<String>get("http://server.example/api/Shop/addressList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 购物车列表
     */
    public static void requestUserCartList(String token, StringCallback callback) {
        // Token-only GET for the cart; changeNumCart, deleteCart and addCart act on entries by id
        // or gid.
        OkGo.<String>get("http://server.example/api/shopuser/getShopCartList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 关注他人的列表
     */
    public static void requestUserFollow(String page, String token, StringCallback callback) {
        // Paged follow list keyed only by the token, with no location fields;
        // requestUserFollowByUid adds uid and the location block.
        OkGo.<String>get("http://server.example/api/user/follow")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    public static void requestUserFollowByUid(String page, String uid, String token, StringCallback callback) {
        // uid selects whose follow list is fetched from userinfo/follow, and the location block is
        // appended as in the feeds.
        OkGo.<String>get("http://server.example/api/userinfo/follow")
                .params("page", page)
                .params("uid", uid)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * Builds the same request as requestNewFriendList, which in addition logs the page before
     * sending.
     */
    public static void get_friend_list(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/user/get_friend_list")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    public static void requestDiscoverUser(String p, String keyword, String token, StringCallback callback) {
        // p is the page and keyword the search text, both sent unchanged, so an empty keyword
        // still produces a request; the location block is appended.
        OkGo.<String>get("http://server.example/api/discover/user")
                .params("page", p)
                .params("keyword", keyword)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    public static void requestDiscoverMusic(String p, String keyword, String token, StringCallback callback) {
        // Music search with page and keyword but no location fields, unlike requestDiscoverUser
        // and requestDiscoverVideo.
        OkGo.<String>get("http://server.example/api/discover/music")
                .params("page", p)
                .params("keyword", keyword)
                .params("token", token)
                .execute(callback);
    }

    public static void requestDiscoverChallenge(String p, String keyword, String token, StringCallback callback) {
        // Same three fields as requestDiscoverMusic, sent to discover/challenge, again without
        // location.
        OkGo.<String>get("http://server.example/api/discover/challenge")
                .params("page", p)
                .params("keyword", keyword)
                .params("token", token)
                .execute(callback);
    }

    public static void requestDiscoverVideo(String p, String keyword, String token, StringCallback callback) {
        // Same fields as requestDiscoverUser, including location, sent to discover/video.
        OkGo.<String>get("http://server.example/api/discover/video")
                .params("page", p)
                .params("keyword", keyword)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * action is appended to the api base path unchanged, e.g. action a/b makes the path end in
     * api/a/b; the token comes from the user model, which must be non-null at call time.
     */
    public static void requestUserHomeVideoList(String action, String page, String uid, StringCallback callback) {
        // Because the path comes from the caller, this one method serves any list endpoint that
        // accepts page, uid, token and the location block.
        OkGo.<String>get("http://server.example/api/" + action)
                .params("page", page)
                .params("uid", uid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * typeId goes out as mt_id with page and token; no location fields are sent.
     */
    public static void requestMusicByType(String page, String token, String typeId, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/music/tlists")
                .params("page", page)
                .params("mt_id", typeId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Overload without paging: only the token is sent to music/typelist.
     */
    public static void requestMusicTypelist(String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/music/typelist")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged overload of requestMusicTypelist: same path, plus the int page as decimal text.
     */
    public static void requestMusicTypelist(int page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/music/typelist")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Plain paged music list with page and token only.
     */
    public static void requestMusicLists(String page, String token, StringCallback callback) {
        OkGo.<String>get("http://server.example/api/music/lists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /******************************购物******************************************/


    public static void requestMusicFavorite(String page, String token, StringCallback callback) {
        // Favourite music list with the location block; requestMusicFavoriteAdd and
        // requestMusicFavoriteDelete change its entries by m_id.
        OkGo.<String>get("http://server.example/api/music/favorite")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 收藏的宝贝
     *
     * @param page
     * @param token
     * @param model_id
     * @param callback
     */
    public static void requestGoodFavorite(String page, String token, String model_id, StringCallback callback) {
        // model_id is passed through next to page and token, plus the location block; favoriteGood
        // sends the gid for a new entry.
        OkGo.<String>get("http://server.example/api/Shopuser/getMyFavorite")
                .params("page", page)
                .params("token", token)
                .params("model_id", model_id)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }


    public static void requestMusicFavoriteAdd(String mId, String token, StringCallback callback) {
        // mId is sent as m_id with the token.
        OkGo.<String>get("http://server.example/api/music/favorite_add")
                .params("m_id", mId)
                .params("token", token)
                .execute(callback);
    }

    public static void requestMusicFavoriteDelete(String mId, String token, StringCallback callback) {
        // Counterpart of requestMusicFavoriteAdd with the same m_id and token, sent to
        // favorite_del.
        OkGo.<String>get("http://server.example/api/music/favorite_del")
                .params("m_id", mId)
                .params("token", token)
                .execute(callback);
    }

    public static void is_video_favorite(String vId, String token, StringCallback callback) {
        // Sends vId as vid with the token; requestCollectVideo sends the same vid together with a
        // type value.
        OkGo.<String>get("http://server.example/api/video/is_video_favorite")
                .params("vid", vId)
                .params("token", token)
                .execute(callback);
    }

    public static void requestCollectVideo(String favoriteType, String vid, String token, StringCallback callback) {
        // favoriteType travels as type next to vid, so one endpoint handles whatever values the
        // caller passes there; no check is made here on its content.
        OkGo.<String>get("http://server.example/api/video/video_favorite_one")
                .params("vid", vid)
                .params("type", favoriteType)
                .params("token", token)
                .execute(callback);
    }

    public static void requestCollectList(String page, String token, StringCallback callback) {
        // Paged list from video/video_favorite_list with the location block.
        OkGo.<String>get("http://server.example/api/video/video_favorite_list")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 获取订单列表
     *
     * @param action
     * @param page
     * @param status
     * @param token
     * @param callback
     */
    public static void shopOrderList(String action, int page, int status, String token, StringCallback callback) {
        // action is joined directly after the host with no separator, so it has to begin with a
        // slash, or its first characters would be fused onto the host name; page and status are
        // ints sent as decimal text.
        OkGo.<String>get("http://server.example" + action)
                .params("page", page)
                .params("status", status)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);

    }


    public static void userOrderList(int page, int status, String model_id, String token, StringCallback callback) {
        // Fixed path, unlike shopOrderList; status, model_id, page and token are sent together
        // with the location block.
        OkGo.<String>get("http://server.example/api/userorder/userOrderList")
                .params("page", page)
                .params("status", status)
                .params("model_id", model_id)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 获取商品分类列表
     *
     * @param page
     * @param token
     * @param callback
     */
    public static void categoryGoodList(int page, String token, String pid, int orderno, String key, StringCallback callback) {
        // pid, key and the int orderno are sent with page and token; orderno goes out as decimal
        // text and no location fields are added.
        OkGo.<String>get("http://server.example/api/shop/platform_children_goods")
                .params("page", page)
                .params("token", token)
                .params("pid", pid)
                .params("key", key)
                .params("orderno", orderno)
                .execute(callback);
    }

    public static void hotSelGoodList(int page, String key, String token, StringCallback callback) {
        // Sends key with page and token to platform_goods_list; getAllGoods uses the same path
        // without key but with the location block.
        OkGo.<String>get("http://server.example/api/shop/platform_goods_list")
                .params("page", page)
                .params("key", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取我的商品列表
     *
     * @param page
     * @param status
     * @param token
     * @param callback
     */
    public static void getGoodsList(int page, int status, String token, StringCallback callback) {
        // Paged goods list with an int status and the location block; goodsStatus changes one
        // item's status by gid.
        OkGo.<String>get("http://server.example/api/Shopmanage/getGoodsList")
                .params("page", page)
                .params("status", status)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 获取直播间商品列表
     *
     * @param page
     * @param lid
     * @param callback
     */
    public static void getLiveGoodsList(int page, String lid, StringCallback callback) {
        // Goods for room lid with page and location; the token comes from the user model, which
        // must be non-null at call time.
        OkGo.<String>get("http://server.example/api/Shoplive/getGoodsList")
                .params("page", page)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 获取直播间购物车内商品列表
     *
     * @param page
     * @param lid
     * @param callback
     */
    public static void getLiveCartGoodsList(int page, String lid, StringCallback callback) {
        // Same inputs as getLiveGoodsList but sent to Shoplive/liveGoodsList; addLiveCart and
        // deleteLiveCart change this set by gid.
        OkGo.<String>get("http://server.example/api/Shoplive/liveGoodsList")
                .params("page", page)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 购买守护页面数据
     *
     * @param callback
     */
    public static void getBuyGuardData(StringCallback callback) {
        // Sends only the user model's token to page/get_guard_list; getGuardUserList uses a
        // different path under live/.
        OkGo.<String>get("http://server.example/api/page/get_guard_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    public static void getGuardUserList(String liveId, int page, StringCallback callback) {
        // Paged guard list for room liveId, sent as lid, with the model's token.
        OkGo.<String>get("http://server.example/api/live/get_guard_list")
                .params("lid", liveId)
                .params("page", page)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    public static void share_goods(String gid, StringCallback callback) {
        // Sends gid with the model's token; the reply text reaches the callback unchanged.
        OkGo.<String>get("http://server.example/api/page/share_goods")
                .params("gid", gid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    public static void buyGuard(int guardId, String toUid, StringCallback callback) {
        // toUid is sent as touid and guardId as guard_id, an int sent as decimal text; the token
        // comes from the user model.
        OkGo.<String>get("http://server.example/api/page/get_pay_guard")
                .params("touid", toUid)
                .params("guard_id", guardId)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * 商品上架/下架
     *
     * @param gid
     * @param status
     * @param token
     * @param callback
     */
    public static void goodsStatus(String gid, int status, String token, StringCallback callback) {
        // status is an int sent as decimal text next to gid and token; no range check is made
        // here.
        OkGo.<String>get("http://server.example/api/Shopmanage/goodsStatus")
                .params("gid", gid)
                .params("status", status)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 设置分销商品
     *
     * @param gid
     * @param token
     * @param callback
     */
    public static void goodsDistribution(String gid, String token, StringCallback callback) {
        // gid and token only; cancelDistribution sends the same two fields to the cancel path.
        OkGo.<String>get("http://server.example/api/Shopmanage/goodsDistribution")
                .params("gid", gid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 取消分销商品
     *
     * @param gid
     * @param token
     * @param callback
     */
    public static void cancelDistribution(String gid, String token, StringCallback callback) {
        // Counterpart of goodsDistribution with identical fields.
        OkGo.<String>get("http://server.example/api/Shopmanage/cancelDistribution")
                .params("gid", gid)
                .params("token", token)
                .execute(callback);
    }


    /*********************************************************************************/

    /**
     * 视频点赞
     */
    public static void requestLikeAdd(String vid, String token, StringCallback callback) {
        // Builds the same request as requestLike, like/add with vid and token.
        OkGo.<String>get("http://server.example/api/like/add")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 取消点赞
     */
    public static void requestLikeDel(String vid, String token, StringCallback callback) {
        // Builds the same request as requestDleLike, like/del with vid and token.
        OkGo.<String>get("http://server.example/api/like/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    public static void requestCommentLike(String commentId, String token, StringCallback callback) {
        // commentId is sent as cid under message/ rather than like/, so video likes and comment
        // likes go to different endpoints.
        OkGo.<String>get("http://server.example/api/message/give_like")
                .params("cid", commentId)
                .params("token", token)
                .execute(callback);
    }

    public static void requestUserLikevideo(String page, String uid, String token, StringCallback callback) {
        // uid, page and token only; no location fields are sent.
        OkGo.<String>get("http://server.example/api/user/likevideo")
                .params("uid", uid)
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    public static void requestVideoDel(String vid, String token, StringCallback callback) {
        // Writes the video id to logcat at debug level under tag ly before sending, so each delete
        // attempt is visible in the log.
        Log.d("ly", "vid:" + vid);
        // vid and token are the only fields sent.
        OkGo.<String>get("http://server.example/api/video/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    public static void requestInit(String token, StringCallback callback) {
        // Token-based init on the init path, distinct from the parameterless requestGetInitInfo on
        // init/index.
        OkGo.<String>get("http://server.example/api/init")
                .params("token", token)
                .execute(callback);
    }

    public static void requestVideoType(String token, StringCallback callback) {
        // Token-only GET to Report/index; uploadVideoReport later sends a report_type chosen by
        // the caller.
        OkGo.<String>get("http://server.example/api/Report/index")
                .params("token", token)
                .execute(callback);
    }

    public static void requestIsCertification(String token, StringCallback callback) {
        // Token-only GET to bank/get_is_certification; addCertification is the call that submits
        // certification data.
        OkGo.<String>get("http://server.example/api/bank/get_is_certification")
                .params("token", token)
                .execute(callback);
    }

    public static void requestIsSetupPayPassword(String token, StringCallback callback) {
        // Token-only GET to bank/get_psd; changePayPassword is the call that sends a new password.
        OkGo.<String>get("http://server.example/api/bank/get_psd")
                .params("token", token)
                .execute(callback);
    }

    public static void changePayPassword(String token, String phoneNumber, String password, String code, StringCallback callback) {
        // Sent as a POST, so tel, password, code and token go in the form body; phoneNumber
        // becomes tel and every value is forwarded as entered.
        OkGo.<String>post("https://server.example/api/bank/upd_pay_psd")
                .params("token", token)
                .params("tel", phoneNumber)
                .params("password", password)
                .params("code", code)
                .execute(callback);

    }

    public static void requestVipData(String token, StringCallback callback) {
        // Token-only GET to vip/index.
        OkGo.<String>get("http://server.example/api/vip/index")
                .params("token", token)
                .execute(callback);
    }

    public static void requestWalletData(String token, StringCallback callback) {
        // Token-only GET to wallet/gat_wallet; the path is spelled as the server expects it here.
        OkGo.<String>get("http://server.example/api/wallet/gat_wallet")
                .params("token", token)
                .execute(callback);
    }

    public static void requestBankList(String token, StringCallback callback) {
        // Token-only GET to bank/get_bank; requestBankTypeList reads bank/bank_type instead.
        OkGo.<String>get("http://server.example/api/bank/get_bank")
                .params("token", token)
                .execute(callback);
    }

    public static void requestUpdBank(String token, String member_bank_cardId, StringCallback callback) {
        // member_bank_cardId goes out as member_bank_card_id with the token.
        OkGo.<String>get("http://server.example/api/bank/upd_bank")
                .params("token", token)
                .params("member_bank_card_id", member_bank_cardId)
                .execute(callback);
    }

    public static void requestbankWithdrawal(String token, StringCallback callback) {
        // Token-only GET to bank/bank_withdrawal.
        OkGo.<String>get("http://server.example/api/bank/bank_withdrawal")
                .params("token", token)
                .execute(callback);
    }

    public static void add_bank_withdrawal(String token, String bank_card, String bank_id, String money,
                                           String bank_psd, StringCallback callback) {
        // POST with form fields; bank_card comes before bank_id in the signature but is attached
        // after it, which does not matter since fields are named. money is a String, so an amount
        // such as 12.50 is forwarded as typed.
        OkGo.<String>post("https://server.example/api/bank/add_bank_withdrawal")
                .params("token", token)
                .params("bank_id", bank_id)
                .params("bank_card", bank_card)
                .params("money", money)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }

    public static void request_cash_out_alipay_data(String token, StringCallback callback) {
        // Token-only GET for the cash-out account data.
        OkGo.<String>get("http://server.example/api/alipay/get_alipay")
                .params("token", token)
                .execute(callback);
    }


    public static void submit_cash_out_alipay(String token, String pay, String pay_name, String money, String bank_psd, StringCallback callback) {
        // POST; pay, pay_name, money and bank_psd travel in the form body, while toWithDraw sends
        // pay, pay_name and money by GET to a path of the same name without bank_psd.
        OkGo.<String>post("https://server.example/api/alipay/add_alipay_withdrawal")
                .params("token", token)
                .params("pay", pay)
                .params("pay_name", pay_name)
                .params("money", money)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }

    public static void requestBankTypeList(String token, StringCallback callback) {
        // Token-only GET to bank/bank_type.
        OkGo.<String>get("http://server.example/api/bank/bank_type")
                .params("token", token)
                .execute(callback);
    }

    public static void requestCommunityData(String token, StringCallback callback) {
        // Token-only GET to association/count; requestCommunityTableData fetches the paged table.
        OkGo.<String>get ("http://server.example/api/association/count")
                .params("token", token)
                .execute(callback);
    }

    public static void requestNewsList(String page, String token, StringCallback callback) {
        // Builds exactly the same request as requestSysMsgList.
        OkGo.<String>get ("http://server.example/api/content/newsList")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }
    /**
     * 获取社区人数 界面表格信息
     *
     * @param token
     * @param callback
     */
    public static void requestCommunityTableData(String token, int currentPage, String type, String levels, String is_vip, StringCallback callback) {
        // type, levels and is_vip are Strings forwarded unchanged with the int page, so the caller
        // chooses the filter values and their format.
        OkGo.<String>get ("http://server.example/api/association/index")
                .params("token", token)
                .params("page", currentPage)
                .params("type", type)
                .params("levels", levels)
                .params("is_vip", is_vip)
                .execute(callback);
    }

    public static void get_wallet_list(String token, int currentPage, StringCallback callback) {
        // Paged wallet records, token and int page as decimal text.
        OkGo.<String>get("http://server.example/api/wallet/get_wallet_list")
                .params("token", token)
                .params("page", currentPage)
                .execute(callback);
    }

    public static void get_consume_list(String token, int currentPage, StringCallback callback) {
        // Same fields as get_wallet_list, sent to the consumption path.
        OkGo.<String>get("http://server.example/api/wallet/get_wallet_consumption")
                .params("token", token)
                .params("page", currentPage)
                .execute(callback);
    }

    public static void get_transfer(String token, StringCallback callback) {
        // Token-only GET to bank/get_transfer; add_transfer is the call that submits a transfer.
        OkGo.<String>get("http://server.example/api/bank/get_transfer")
                .params("token", token)
                .execute(callback);
    }

    public static void add_transfer(String token, String money, String username, String password, StringCallback callback) {
        // POST; username is sent as tel and password as bank_psd, with money as typed, all in the
        // form body.
        OkGo.<String>post("https://server.example/api/bank/add_transfer")
                .params("token", token)
                .params("money", money)
                .params("tel", username)
                .params("bank_psd", password)
                .execute(callback);
    }

    public static void requestBindBank(String token, String bankId, String bankNum, String operation_psd, StringCallback callback) {
        // POST; bankId becomes bank_id, bankNum bank_number and operation_psd bank_psd.
        OkGo.<String>post("https://server.example/api/bank/binding_bank")
                .params("token", token)
                .params("bank_id", bankId)
                .params("bank_number", bankNum)
                .params("bank_psd", operation_psd)
                .execute(callback);
    }

    public static void requestBonusTable(String token, StringCallback callback) {
        // Token-only GET to Jilt/index.
        OkGo.<String>get("http://server.example/api/Jilt/index")
                .params("token", token)
                .execute(callback);
    }

    public static void requestUserInfo(String token, StringCallback callback) {
        // Token-only GET to user/getUserInfo; requestGetUserInfo takes a target uid and uses
        // userinfo/info.
        OkGo.<String>get("http://server.example/api/user/getUserInfo")
                .params("token", token)
                .execute(callback);
    }

    public static void requestIsShowSelectGood(String token, StringCallback callback) {
        // Token-only GET to shop/haveGoods.
        OkGo.<String>get("http://server.example/api/shop/haveGoods")
                .params("token", token)
                .execute(callback);
    }

    public static void videogift(String token, StringCallback callback) {
        // Token-only GET to sheep/videogift.
        OkGo.<String>get("http://server.example/api/sheep/videogift")
                .params("token", token)
                .execute(callback);
    }

    public static void bshopgift(String token, StringCallback callback) {
        // Token-only GET to sheep/bshopgift.
        OkGo.<String>get("http://server.example/api/sheep/bshopgift")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 举报视频
     *
     * @param reportType 举报类型ID
     * @param content    文本
     * @param vid        举报的视频ID
     * @param img1       图片
     * @param img2       图片
     * @param img3       图片
     * @param img4       图片
     * @param token
     */
    public static void uploadVideoReport(String reportType, String content, String vid,
                                         String img1, String img2, String img3, String img4,
                                         String token, StringCallback callback) {
        // isMultipart forces multipart/form-data even though every field is a String, so img1 to
        // img4 go as text parts, not file uploads; each slot is sent with whatever String the
        // caller passes.
        OkGo.<String>post("http://server.example/api/report/add")
                .isMultipart(true)
                .params("report_type", reportType)
                .params("content", content)
                .params("vid", vid)
                .params("img1", img1)
                .params("img2", img2)
                .params("img3", img3)
                .params("img4", img4)
                .params("token", token)
                .execute(callback);

    }


    /**
     * Multipart POST with uid and token only; toReportPeople sends the same two fields by GET to a
     * path of the same name, with an int uid.
     */
    public static void uploadUserReport(String uid, String token,StringCallback callback){
        OkGo.<String>post("http://server.example/api/Report/report_user")
                .isMultipart(true)
                .params("uid",uid)
                .params("token",token)
                .execute(callback);
    }

    public static void blackListData(String action, String followId, String token,
                                     StringCallback callback) {
        // action is appended to the api base path, so one method serves any endpoint taking touid
        // and token, e.g. action a/b ends the path in api/a/b; sent as a multipart POST.
        OkGo.<String>post("http://server.example/api/" + action)
                .isMultipart(true)
                .params("touid", followId)
                .params("token", token)
                .execute(callback);
    }

    public static void requestNewUserFollow(String page, String token, StringCallback callback) {
        // Paged list from user/get_new_follow with the location block.
        OkGo.<String>get("http://server.example/api/user/get_new_follow")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    public static void requestNewFriendList(String page, String token, StringCallback callback) {
        // Logs page at error level under the method's name before sending; apart from that log
        // line the request equals get_friend_list's.
        Log.e("requestNewFriendList", page);
        OkGo.<String>get("http://server.example/api/user/get_friend_list")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    public static void requestGetAtMeList(String page, String token, StringCallback callback) {
        // Paged list from message/get_my_atlists with the location block.
        OkGo.<String>get("http://server.example/api/message/get_my_atlists")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }


    public static void requestZanMsgList(String page, String token, StringCallback callback) {
        // Paged list from user/get_likes_list with the location block.
        OkGo.<String>get("http://server.example/api/user/get_likes_list")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    /**
     * 认证
     *
     * @param token
     * @param user_car
     * @param user_name
     * @param identityListMap
     * @param tel
     * @param callback
     */
    public static void addCertification(String token, String user_car, String user_name,
                                        List<String> identityListMap, String tel, StringCallback callback) {
        // identityListMap must hold at least two entries: get(0) becomes identity_img1 and get(1)
        // identity_img2, further entries are ignored, and a shorter list throws
        // IndexOutOfBoundsException before execute, so nothing is sent.
        OkGo.<String>get("http://server.example/api/bank/add_certification")
                .params("token", token)
                .params("user_car", user_car)
                .params("user_name", user_name)
                .params("identity_img1", identityListMap.get(0))
                .params("identity_img2", identityListMap.get(1))
                .params("tel", tel)
                .execute(callback);
    }

    /**
     * 加入蓝海店家
     *
     * @param token
     * @param title
     * @param model_id
     * @param province
     * @param city
     * @param county
     * @param address_info
     * @param name
     * @param id_card_number
     * @param logo
     * @param id_card1
     * @param id_card2
     * @param banner
     * @param callback
     */
    public static void shopApply(String token, String title, String model_id,
                                 String province, String city, String county,
                                 String address_info, String name, String id_card_number,
                                 String logo, String id_card1, String id_card2,
                                 String banner, StringCallback callback) {
        // Thirteen named String fields sent by GET in the query string with no local checks, so
        // long values such as image lists lengthen the URL.
        OkGo.<String>get("http://server.example/api/Shopmanage/shopApply")
                .params("token", token)
                .params("title", title)
                .params("model_id", model_id)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address_info", address_info)
                .params("name", name)
                .params("id_card_number", id_card_number)
                .params("logo", logo)
                .params("id_card1", id_card1)
                .params("id_card2", id_card2)
                .params("banner", banner)
                .execute(callback);

    }

    /**
     * 发布宝贝
     *
     * @param token
     * @param title
     * @param images
     * @param info_images
     * @param free_shipping
     * @param attr
     * @param info
     * @param detail
     * @param longitude
     * @param latitude
     * @param address
     * @param callback
     */
    public static void goodsAdd(String token, String title, String images,
                                String info_images, String free_shipping, String attr,
                                String info, String detail, String longitude,
                                String latitude, String address, StringCallback callback) {
        // Every field is a String sent by GET, so images, info_images and attr must already be
        // encoded into single Strings by the caller; editDoods sends the same fields plus gid.
        OkGo.<String>get("http://server.example/api/Shopmanage/goodsAdd")
                .params("token", token)
                .params("title", title)
                .params("images", images)
                .params("info_images", info_images)
                .params("free_shipping", free_shipping)
                .params("attr", attr)
                .params("info", info)
                .params("detail", detail)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("address", address)
                .execute(callback);
    }

    /**
     * 编辑宝贝信息
     *
     * @param token
     * @param gid
     * @param title
     * @param images
     * @param info_images
     * @param free_shipping
     * @param attr
     * @param info
     * @param detail
     * @param longitude
     * @param latitude
     * @param address
     * @param callback
     */
    public static void editDoods(String token, String gid, String title, String images,
                                 String info_images, String free_shipping, String attr,
                                 String info, String detail, String longitude,
                                 String latitude, String address, StringCallback callback) {
        // Same fields as goodsAdd plus gid, which names the item to edit.
        OkGo.<String>get("http://server.example/api/Shopmanage/editDoods")
                .params("token", token)
                .params("gid", gid)
                .params("title", title)
                .params("images", images)
                .params("info_images", info_images)
                .params("free_shipping", free_shipping)
                .params("attr", attr)
                .params("info", info)
                .params("detail", detail)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("address", address)
                .execute(callback);
    }

    /**
     * 买家申请退货/售后
     *
     * @param token
     * @param status
     * @param so_id      订单ID
     * @param reason     退货原因
     * @param reason_id  退货原因ID
     * @param content    退货说明
     * @param refund_img 退货凭证 逗号分割
     * @param callback
     */
    public static void userRequestOrderStatus(String token, int status, String so_id, String reason,
                                              String reason_id, String content, String refund_img,
                                              StringCallback callback) {
        // status is an int sent as decimal text with so_id; reason, reason_id, content and
        // refund_img are forwarded as given, whatever the chosen status.
        OkGo.<String>get("http://server.example/api/Userorder/changeOrderStatus")
                .params("token", token)
                .params("status", status)
                .params("so_id", so_id)
                .params("reason", reason)
                .params("reason_id", reason_id)
                .params("content", content)
                .params("refund_img", refund_img)
                .execute(callback);


    }

    public static void shopRequestOrderStatus(String token, int status, String so_id, String express_name,
                                              String express_number, String shop_remark, StringCallback callback) {
        // Shop-side counterpart of userRequestOrderStatus: same status and so_id, with
        // express_name, express_number and shop_remark in place of the refund fields.
        OkGo.<String>get("http://server.example/api/Shoporder/requestOrderStatus")
                .params("token", token)
                .params("status", status)
                .params("so_id", so_id)
                .params("express_name", express_name)
                .params("express_number", express_number)
                .params("shop_remark", shop_remark)
                .execute(callback);
    }

    /**
     * 删除地址列表
     *
     * @param id
     * @param status
     * @param callback
     */
    public static void deleteAddress(int id, int status, StringCallback callback) {
        // id and status are ints sent as decimal text; the token comes from the user model, unlike
        // addressAddNew and addressEdit which take it as a parameter.
        OkGo.<String>get("http://server.example/api/Shopuser/addressDelNew")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("id", id)
                .params("status", status)
                .execute(callback);
    }

    /**
     * 新增地址
     *
     * @param token
     * @param name
     * @param tel
     * @param province
     * @param city
     * @param county
     * @param address
     * @param status
     * @param callback
     */
    public static void addressAddNew(String token, String name, String tel, String province,
                                     String city, String county, String address, int status, StringCallback callback) {
        // remark is always sent as an empty string, so this method cannot set it; status is an int
        // sent next to the address fields.
        OkGo.<String>get("http://server.example/api/Shopuser/addressAddNew")
                .params("token", token)
                .params("name", name)
                .params("tel", tel)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address", address)
                .params("status", status)
                .params("remark", "")
                .execute(callback);
    }

    /**
     * 编辑地址
     *
     * @param token
     * @param id
     * @param name
     * @param tel
     * @param province
     * @param city
     * @param county
     * @param address
     * @param status
     * @param callback
     */
    public static void addressEdit(String token, int id, String name, String tel, String province,
                                   String city, String county, String address,
                                   int status, StringCallback callback) {
        // Same fields as addressAddNew plus the int id of the address, with remark again fixed to
        // an empty string.
        OkGo.<String>get("http://server.example/api/Shopuser/addressEditNew")
                .params("token", token)
                .params("id", id)
                .params("name", name)
                .params("tel", tel)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address", address)
                .params("status", status)
                .params("remark", "")
                .execute(callback);

    }

    /**
     * 下单接口
     *
     * @param pt_id                支付方式
     * @param gid                  商品ID
     * @param attrs_id             商品属性索引
     * @param number               商品数量
     * @param sa_id                收获地址ID
     * @param is_lives_order       是否直播间购买
     * @param sktp_id              购物车ID
     * @param lid                  直播间ID
     * @param userRemark           买家备注
     * @param share_uid            分享人UID
     * @param distribution_uid     分销人ID
     * @param callback
     */
    public static void sendOrder(int pt_id, String gid, String attrs_id,
                                 String number, int sa_id, boolean is_lives_order,
                                 String sktp_id, String lid, String userRemark,
                                 String share_uid, String distribution_uid, StringCallback callback) {
        // shop_type is derived from is_lives_order: true sends 0, false sends 1. pt_id and sa_id
        // are ints sent as decimal text, and the token comes from the user model; payOrder takes
        // an order id as so_id.
        OkGo.<String>get("http://server.example/api/Shoppay/orderAddNew")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("pt_id", pt_id)
                .params("gid", gid)
                .params("attrs_id", attrs_id)
                .params("number", number)
                .params("distribution_uid", distribution_uid)
                .params("share_uid", share_uid)
                .params("sa_id", sa_id)
                .params("lid", lid)
                .params("shop_type", is_lives_order ? 0 : 1)
                .params("shop_cart_id", sktp_id)
                .params("user_remark", userRemark)
                .execute(callback);
    }

    /**
     * 支付接口
     *
     * @param pt_id    支付方式
     * @param so_id    订单ID
     * @param callback
     */
    public static void payOrder(int pt_id, String so_id, StringCallback callback) {
        // pt_id is an int sent as decimal text with so_id; the token comes from the user model,
        // which must be non-null.
        OkGo.<String>get("http://server.example/api/Shoppay/doPayNew")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("pt_id", pt_id)
                .params("so_id", so_id)
                .execute(callback);

    }

    /**
     * 获取订单信息
     *
     * @param token
     * @param so_id    订单ID
     * @param type
     * @param callback
     */
    public static void getOrderInfo(String token, String so_id, int type, StringCallback callback) {
        // type is an int sent as decimal text alongside so_id and token.
        OkGo.<String>get("http://server.example/api/Shoporder/getOrderInfo")
                .params("token", token)
                .params("so_id", so_id)
                .params("type", type)
                .execute(callback);
    }

    public static void changeNumCart(String id, int num, StringCallback callback) {
        // Sends cart entry id with num, an int as decimal text; the token comes from the user
        // model.
        OkGo.<String>get("http://server.example/api/shopuser/numCart")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("id", id)
                .params("num", num)
                .execute(callback);
    }

    /**
     * 删除购物车
     *
     * @param id
     * @param callback
     */
    public static void deleteCart(String id, StringCallback callback) {
        // Sends id with the model's token to shopuser/delCart.
        OkGo.<String>get("http://server.example/api/shopuser/delCart")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("id", id)
                .execute(callback);
    }

    /**
     * @param token
     * @param gid
     * @param callback
     */
    public static void getGoodsInfo(String token, String gid, StringCallback callback) {
        // gid and token only.
        OkGo.<String>get("http://server.example/api/Shopmanage/getGoodsInfo")
                .params("token", token)
                .params("gid", gid)
                .execute(callback);
    }

    /**
     * @param token
     * @param gid
     * @param sa_id
     * @param number
     * @param distribution_uid
     * @param share_uid
     * @param callback
     */
    public static void addCart(String token, String gid, int sa_id, int number,
                               String distribution_uid, String share_uid, StringCallback callback) {
        // number is sent as num and sa_id as an int; distribution_uid and share_uid use the same
        // keys sendOrder uses.
        OkGo.<String>get("http://server.example/api/shopuser/addCart")
                .params("token", token)
                .params("gid", gid)
                .params("sa_id", sa_id)
                .params("num", number)
                .params("distribution_uid", distribution_uid)
                .params("share_uid", share_uid)
                .execute(callback);
    }

    /***
     * 直播间添加商品到购物车
     * @param lid
     * @param gid
     * @param callback
     */
    public static void addLiveCart(String lid, String gid, StringCallback callback) {
        // gid and lid with the model's token; deleteLiveCart sends the same three fields to
        // delLiveGoods.
        OkGo.<String>get("http://server.example/api/Shoplive/addGoods")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid", gid)
                .params("lid", lid)
                .execute(callback);
    }

    /***
     * 直播间移除商品
     * @param lid
     * @param gid
     * @param callback
     */
    public static void deleteLiveCart(String lid, String gid, StringCallback callback) {
        // Counterpart of addLiveCart with identical fields.
        OkGo.<String>get("http://server.example/api/Shoplive/delLiveGoods")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid", gid)
                .params("lid", lid)
                .execute(callback);
    }

    /***
     * 收藏宝贝
     * @param gid
     * @param callback
     */
    public static void favoriteGood(String gid, StringCallback callback) {
        // gid plus the model's token; requestGoodFavorite reads the saved list.
        OkGo.<String>get("http://server.example/api/Shopuser/addFavorite")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid", gid)
                .execute(callback);
    }

    /**
     * 获取店铺信息
     *
     * @param token
     * @param callback
     */
    public static void getShopInfo(String token, StringCallback callback) {
        // Token-only GET to Shopmanage/getShopInfo.
        OkGo.<String>get("http://server.example/api/Shopmanage/getShopInfo")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取店铺类型列表
     *
     * @param callback
     */
    public static void shopCatList(String token, StringCallback callback) {
        // Token-only GET to Shop/catList.
        OkGo.<String>get("http://server.example/api/Shop/catList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 蓝海模式分类列表
     *
     * @param token
     * @param callback
     */
    public static void shopTypeList(String token, StringCallback callback) {
        // Token-only GET; the path spelling getMOdelList must be kept as written for the server to
        // match it.
        OkGo.<String>get("http://server.example/api/Shopmanage/getMOdelList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 快递公司
     *
     * @param token
     * @param callback
     */
    public static void getExpressList(String token, StringCallback callback) {
        // Token-only GET for the carrier list; updateExpressData sends the chosen expressId.
        OkGo.<String>get("http://server.example/api/shoporder/getExpressList")
                .params("token", token)
                .execute(callback);
    }

    public static void updateExpressData(String token, String expressId, String province, String city,
                                         String county, String addressInfo, String refundProvince,
                                         String refundCity, String refundCounty,
                                         String refundAddressInfo, String title,
                                         String logo, StringCallback callback) {
        // expressId goes out as express_id, followed by one address block and a refund_ prefixed
        // copy of the same four keys, then title and logo.
        OkGo.<String>get("http://server.example/api/Shopmanage/settingShop")
                .params("token", token)
                .params("express_id", expressId)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address_info", addressInfo)
                .params("refund_province", refundProvince)
                .params("refund_city", refundCity)
                .params("refund_county", refundCounty)
                .params("refund_address_info", refundAddressInfo)
                .params("title", title)
                .params("logo", logo)
                .execute(callback);
    }

    /**
     * 闲置广告
     *
     * @param lid
     * @param adImg
     * @param callback
     */
    public static void update_ad(String lid, String adImg, StringCallback callback) {
        // lid and ad_img with the model's token; del_ad sends lid alone.
        OkGo.<String>get("http://server.example/api/live/update_ad")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("lid", lid)
                .params("ad_img", adImg)
                .execute(callback);

    }

    /**
     * 取消广告
     *
     * @param lid
     * @param callback
     */
    public static void del_ad(String lid, StringCallback callback) {
        // Sends lid with the model's token only.
        OkGo.<String>get("http://server.example/api/live/del_ad")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("lid", lid)
                .execute(callback);

    }


    /********************************************************** 商家后台
     * 退货原因
     *
     * @param token
     * @param callback
     */
    public static void getReasonRefund(String token, StringCallback callback) {
        // Token-only GET; userRequestOrderStatus later sends reason and reason_id.
        OkGo.<String>get ("http://server.example/api/userorder/getReasonRefund")
                .params("token", token)
                .execute(callback);
    }

    public static void getRefundInfo(String token, String so_id, StringCallback callback) {
        // so_id and token only.
        OkGo.<String>get("http://server.example/api/Shoporder/getRefundInfo")
                .params("token", token)
                .params("so_id", so_id)
                .execute(callback);

    }

    public static void gerShopUserStatus(String token, StringCallback callback) {
        // Token-only GET to user/info.
        OkGo.<String>get ("http://server.example/api/user/info")
                .params("token", token)
                .execute(callback);
    }

    public static void gerShopPageInfo(String token, StringCallback callback) {
        // Token-only GET to shop/get_shop_page.
        OkGo.<String>get ("http://server.example/api/shop/get_shop_page")
                .params("token", token)
                .execute(callback);
    }

//    tel：号码
//    code：验证码
//    token

    public static void bindPhone(String token, String tel, String code, StringCallback callback) {
        // Sends tel and code with the token; codeIsTrue sends the same three fields to
        // new_check_code, so the two differ only in path.
        OkGo.<String>get ("http://server.example/api/setting/bingding_check")
                .params("token", token)
                .params("tel", tel)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 判断验证码是否正确
     *
     * @param token
     * @param tel
     * @param code
     * @param callback
     */
    public static void codeIsTrue(String token, String tel, String code, StringCallback callback) {
        // Same fields as bindPhone, sent to setting/new_check_code.
        OkGo.<String>get ("http://server.example/api/setting/new_check_code")
                .params("token", token)
                .params("tel", tel)
                .params("code", code)
                .execute(callback);
    }

    public static void getOptionState(String token, StringCallback callback) {
        // Token-only read of settings; setChangeOptionSth writes one key.
        OkGo.<String>get ("http://server.example/api/setting/get_setting")
                .params("token", token)
                .execute(callback);
    }

    public static void setChangeOptionSth(String token, String key, int val, StringCallback callback) {
        // key names the setting and val is an int sent as decimal text, e.g. key k with val 1
        // sends key=k and val=1.
        OkGo.<String>get ("http://server.example/api/setting/setting")
                .params("token", token)
                .params("key", key)
                .params("val", val)
                .execute(callback);
    }

    public static void requestUserContacts(String p, String token, String mobile,
                                           boolean isLocalContact, StringCallback callback) {
        // Both branches use the same path and fields; only the false branch adds end=1, so that
        // single field is the whole difference isLocalContact makes.
        if (isLocalContact) {
            // With isLocalContact true no end field is sent at all, not end=0.
            OkGo.<String>get ("http://server.example/api/user/get_address_book_list")
                    .params("page", p)
                    .params("token", token)
                    .params("mobile", mobile)
                    .params("province", SharedPerferenceUtil.getProvinceCode())
                    .params("city", SharedPerferenceUtil.getCityCode())
                    .params("lat", CuckooApplication.getInstance().getLat())
                    .params("lng", CuckooApplication.getInstance().getLng())
                    .execute(callback);
        } else {
            // end is fixed to 1 here and never taken from the caller.
            OkGo.<String>get ("http://server.example/api/user/get_address_book_list")
                    .params("page", p)
                    .params("token", token)
                    .params("mobile", mobile)
                    .params("end", 1)
                    .params("province", SharedPerferenceUtil.getProvinceCode())
                    .params("city", SharedPerferenceUtil.getCityCode())
                    .params("lat", CuckooApplication.getInstance().getLat())
                    .params("lng", CuckooApplication.getInstance().getLng())
                    .execute(callback);
        }

    }

    /**
     * 获取相同通讯录信息
     *
     * @param token
     * @param mobile
     * @param close_users
     * @param callback
     */
    public static void user_recommended(String token, String mobile, String close_users, StringCallback callback) {
        // mobile is sent as tels and close_users as given, so the caller formats any list of
        // numbers itself.
        OkGo.<String>get ("http://server.example/api/follow/user_recommended")
                .params("token", token)
                .params("tels", mobile)
                .params("close_users", close_users)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);
    }

    // extra is not sent to the server
    public static void toBindQQOrWechat(String token, int login_type, String openId, String name,
                                        String extra, String icon, String city, StringCallback callback) {
        // login_type is an int; openId becomes open_id, and name, icon and city are forwarded
        // under their own names.
        OkGo
                .<String>get ("http://server.example/api/setting/bingding_third")
                .params("token", token)
                .params("login_type", login_type)
                .params("open_id", openId)
                .params("name", name)
                .params("icon", icon)
                .params("city", city)
                .execute(callback);
    }

    public static void unBindQQOrWechat(String token, String open_id, StringCallback callback) {
        // Sends open_id with the token; toBindQQOrWechat uses the same open_id key when binding.
        OkGo.<String>get ("http://server.example/api/setting/unbind_info")
                .params("token", token)
                .params("open_id", open_id)
                .execute(callback);
    }

    public static void getBindQQOrWechatInfo(String token, StringCallback callback) {
        // Token-only GET to setting/get_bingding_info.
        OkGo.<String>get ("http://server.example/api/setting/get_bingding_info")
                .params("token", token)
                .execute(callback);
    }

    public static void getSearchDatas(String token, int page, StringCallback callback) {
        // int page and token with the location block.
        OkGo.<String>get ("http://server.example/api/discover/get_search_list")
                .params("token", token)
                .params("page", page)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(callback);

    }

    public static void getRoomInfo(String token, String liveId, StringCallback callback) {
        // liveId is sent as lid.
        OkGo.<String>get ("http://server.example/api/live/get_live_info")
                .params("token", token)
                .params("lid", liveId)
                .execute(callback);
    }

    public static void requestMemberList(String token, String liveId, int curPage, StringCallback callback) {
        // Paged members of room liveId, sent as lid, with curPage as decimal text.
        OkGo.<String>get ("http://server.example/api/live/member_list")
                .params("token", token)
                .params("lid", liveId)
                .params("page", curPage)
                .execute(callback);
    }

    public static void cleanHistoryData(String token, StringCallback callback) {
        // Token-only; cleanHistory removes a single entry by id.
        OkGo.<String>get ("http://server.example/api/discover/clear_history")
                .params("token", token)
                .execute(callback);
    }

    public static void cleanHistory(String token, int vid, StringCallback callback) {
        // The int vid is sent under the key id.
        OkGo.<String>get ("http://server.example/api/discover/clear_video_search")
                .params("token", token)
                .params("id", vid)
                .execute(callback);
    }

    public static void setAdminStatus(String touid, String lid, String token, StringCallback callback) {
        // touid is sent as uid and the room as lid.
        OkGo.<String>get ("http://server.example/api/live/update_management")
                .params("token", token)
                .params("lid", lid)
                .params("uid", touid)
                .execute(callback);
    }

    public static void add_live_notice(String content, String lid, String token, StringCallback callback) {

        // content is sent as notice.
        OkGo.<String>get ("http://server.example/api/live/add_live_notice")
                .params("token", token)
                .params("lid", lid)
                .params("notice", content)
                .execute(callback);

    }

    public static void addBlack(int uid, String token, StringCallback callback) {
        // int uid sent as touid; deleteBlack sends the same fields to black/del.
        OkGo.<String>get ("http://server.example/api/black/add")
                .params("token", token)
                .params("touid", uid)
                .execute(callback);
    }

    public static void deleteBlack(int uId, String token, StringCallback callback) {
        // Counterpart of addBlack with the same touid and token fields.
        OkGo.<String>get ("http://server.example/api/black/del")
                .params("token", token)
                .params("touid", uId)
                .execute(callback);
    }

    public static void getBlackListData(String token, int currentPage, StringCallback callback) {
        // POST, so token and page travel in the form body.
        OkGo.<String>post ("http://server.example/api//black/lists")
                .params("token", token)
                .params("page", currentPage)
                .execute(callback);
    }

    public static void sendRedPacket(int ptId, String money, String liveId, String content, StringCallback stringCallback) {
        // genre is a fixed value the caller cannot choose; ptId becomes pt_id, liveId lid and
        // money is sent as typed, with the token from the user model.
        OkGo.<String>get ("http://server.example/api/pay/order_add_money")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("genre", 4)
                .params("pt_id", ptId)
                .params("money", money)
                .params("lid", liveId)
                .params("content", content)
                .execute(stringCallback);
    }

    public static void setGoOutStatus(String uid, String lid, String token,
                                      int time, StringCallback stringCallback) {
        // time is an int sent as decimal text with uid and lid.
        OkGo.<String>get ("http://server.example/api/live/live_kicking")
                .params("token", token)
                .params("lid", lid)
                .params("uid", uid)
                .params("time", time)
                .execute(stringCallback);
    }

    public static void setBannedStatus(String uid, String lid, String token,
                                       int type, int status, StringCallback stringCallback) {
        // The type argument is sent as banned_type and status as type; both are ints sent as
        // decimal text.
        OkGo.<String>get ("http://server.example/api/live/update_banned_new")
                .params("token", token)
                .params("lid", lid)
                .params("uid", uid)
                .params("banned_type", type)
                .params("type", status)
                .execute(stringCallback);
    }

    public static void requestGetLiveList(int currentPage, String token, StringCallback stringCallback) {
        // int page and token only.
        OkGo.<String>get ("http://server.example/api/video/videolist")
                .params("page", currentPage)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void getVideoInfoData(int vid, String token, StringCallback stringCallback) {
        // int vid sent as decimal text.
        OkGo.<String>get ("http://server.example/api/video/get_video_info")
                .params("vid", vid)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void getSameLikeVideoData(String token, int id, String mid, StringCallback stringCallback) {
        // POST; id is sent as page and mid as m_id in the form body.
        OkGo.<String>post ("http://server.example/api//music/hotvideo")
                .params("m_id", mid)
                .params("token", token)
                .params("page", id)
                .execute(stringCallback);
    }

    public static void doRequestCharge(String token, String crId, int ptId, StringCallback stringCallback) {
        // crId goes out as cr_id and ptId as pt_id, the same fields requestPay sends.
        OkGo.<String>get ("http://server.example/api//pay/order_add")
                .params("token", token)
                .params("pt_id", ptId)
                .params("cr_id", crId)
                .execute(stringCallback);
    }

    public static void doRequestGetChargeRule(String token, StringCallback stringCallback) {
        // POST carrying only the token.
        OkGo.<String>post ("http://server.example/api//user/get_pay_rule")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void doRequestGetVipRule(String token, StringCallback stringCallback) {
        // POST carrying only the token.
        OkGo.<String>post ("http://server.example/api//wallet/get_vip_list")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void doBuyVip(String token, int vipId, int payId, StringCallback stringCallback) {
        // vipId is sent as v_id and payId as pt_id.
        OkGo.<String>get ("http://server.example/api//pay/add_vip")
                .params("token", token)
                .params("pt_id", payId)
                .params("v_id", vipId)
                .execute(stringCallback);
    }

    public static void doRequestGetPayWay(String token, StringCallback stringCallback) {
        // POST carrying only the token.
        OkGo.<String>post ("http://server.example/api//user/get_pay_type")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void getRankData(String token, int page, StringCallback stringCallback) {
        // POST with token and int page.
        OkGo.<String>post ("http://server.example/api//user/get_contribution")
                .params("token", token)
                .params("page", page)
                .execute(stringCallback);
    }

    public static void getLiveRankData(String token, int currentPage, String liveId,
                                       String type, StringCallback stringCallback) {
        // type is a String forwarded as given with page and lid.
        OkGo.<String>get ("http://server.example/api//live/get_contribution")
                .params("token", token)
                .params("page", currentPage)
                .params("lid", liveId)
                .params("type", type)
                .execute(stringCallback);
    }

    public static void getUserIsAdmin(String token, String uId, String liveId, StringCallback stringCallback) {
        // POST; uId is sent as uid and liveId as lid.
        OkGo.<String>post ("http://server.example/api//live/is_admin")
                .params("token", token)
                .params("uid", uId)
                .params("lid", liveId)
                .execute(stringCallback);
    }

    public static void toReportPeople(int uId, String token, StringCallback stringCallback) {
        // int uId sent as uid by GET; uploadUserReport sends the same fields as a multipart POST.
        OkGo.<String>get ("http://server.example/api//Report/report_user")
                .params("token", token)
                .params("uid", uId)
                .execute(stringCallback);
    }

    public static void clickLikes(String token, int vid, StringCallback stringCallback) {
        // int vid sent as decimal text.
        OkGo.<String>get ("http://server.example/api//video/video_likes")
                .params("token", token)
                .params("vid", vid)
                .execute(stringCallback);
    }

    public static void getWallertData(String token, StringCallback stringCallback) {
        // Token-only GET to a path of the same name as the cash-out data request above.
        OkGo.<String>get ("http://server.example/api//alipay/get_alipay")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void toBindAliPayInfo(String token, String user_name, String pay_aliPay,
                                        StringCallback stringCallback) {
        // The name argument is sent as pay_name and the account argument as pay.
        OkGo.<String>get ("http://server.example/api//alipay/bingding_pay")
                .params("token", token)
                .params("pay_name", user_name)
                .params("pay", pay_aliPay)
                .execute(stringCallback);
    }

    public static void toWithDraw(String token, String pay_alipay, String user_name, String money,
                                  StringCallback stringCallback) {
        // Same pay_name and pay mapping as the bind method above, plus money as typed; no password
        // field is sent.
        OkGo.<String>get ("http://server.example/api//alipay/add_alipay_withdrawal")
                .params("token", token)
                .params("pay_name", user_name)
                .params("pay", pay_alipay)
                .params("money", money)
                .execute(stringCallback);
    }

    public static void getWithDrawHistoryData(String token, String page, StringCallback stringCallback) {
        // page is a String forwarded as given.
        OkGo.<String>get ("http://server.example/api//alipay/get_alipay_list")
                .params("token", token)
                .params("page", page)
                .execute(stringCallback);
    }

    public static void sendBarrageMsg(String token, String liveUid, String barrageContent, StringCallback stringCallback) {
        // liveUid is sent as lid and barrageContent as content.
        OkGo.<String>get ("http://server.example/api//live/send_barrage")
                .params("token", token)
                .params("lid", liveUid)
                .params("content", barrageContent)
                .execute(stringCallback);
    }

    public static void heartLive(String token, String liveUid, StringCallback stringCallback) {
        // Token and lid only; nothing here repeats the call, so any periodic sending is up to the
        // caller.
        OkGo.<String>get ("http://server.example/api//live/update_live")
                .params("token", token)
                .params("lid", liveUid)
                .execute(stringCallback);
    }

    public static void getRecommendData(String token, StringCallback stringCallback) {
        // Token with the location block.
        OkGo.<String>get ("http://server.example/api//page/get_banner")
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getRecommendAnchor(String token, StringCallback stringCallback) {
        // Token with the location block.
        OkGo.<String>get ("http://server.example/api//page/get_popular_anchor")
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getCategoryData(StringCallback stringCallback) {
        // Token from the user model, which must be non-null, with the location block.
        OkGo.<String>get ("http://server.example/api//shop/platform_type_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getRecommendTypeData(int page, String categoryId, String token,
                                            StringCallback stringCallback) {
        // Sends page and token with the location block.
        OkGo.<String>get ("http://server.example/api/page/get_live_list")
                .params("page", page)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getLiveMoreListData(int currentPage, String type_id, String token,
                                           StringCallback stringCallback) {
        // Same path as getRecommendTypeData; sends page, token and lid fields with the location
        // block.
        OkGo.<String>get ("http://server.example/api/page/get_live_list")
                .params("page", currentPage)
                .params("token", type_id)
                .params("lid", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void requestStopLianmai(String token, String roomId, String userId,
                                          StringCallback stringCallback) {
        // Logs the target user id at info level before the request, so each call is visible in the
        // log.
        LogUtil.i("stop_lianmai:" + userId);
        // roomId goes out as room_id and userId as to_user_id.
        OkGo.<String>get ("http://server.example/api/Liveconnect/stop_lianmai")
                .params("room_id", roomId)
                .params("to_user_id", userId)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestMixStream(String token, String roomId, String userId,
                                        StringCallback stringCallback) {
        // Logs the target user id at info level before sending.
        LogUtil.i("mix_stream:" + userId);
        // Same field mapping as requestStopLianmai, sent to mix_stream.
        OkGo.<String>get ("http://server.example/api/Liveconnect/mix_stream")
                .params("room_id", roomId)
                .params("to_user_id", userId)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestStartLianmai(String token, String room_id,
                                           String to_user_id, StringCallback callback) {
        // Logs the target user id at info level before sending.
        LogUtil.i("start_lianmai:" + to_user_id);
        // room_id and to_user_id keep their names on the wire.
        OkGo.<String>get ("http://server.example/api/Liveconnect/start_lianmai")
                .params("room_id", room_id)
                .params("to_user_id", to_user_id)
                .params("token", token)
                .execute(callback);
    }

    public static void requestCheckLianmai(String token, String liveUid, StringCallback stringCallback) {
        // liveUid is sent as room_id.
        OkGo.<String>get ("http://server.example/api/Liveconnect/check_lianmai")
                .params("room_id", liveUid)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestPK(String token, String liveUid, String emceeId, StringCallback stringCallback) {
        // emceeId goes out as pk_emcee_id and liveUid as lid.
        OkGo.<String>get ("http://server.example/api/Livepk/request_pk")
                .params("pk_emcee_id", emceeId)
                .params("lid", liveUid)
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestCanclePKRequest(String token, StringCallback stringCallback) {
        // Token-only; no room or opponent id is sent.
        OkGo.<String>get ("http://server.example/api/Livepk/request_refused_pk")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestStopPKRequest(String token, StringCallback stringCallback) {
        // Token-only; no room or opponent id is sent.
        OkGo.<String>get ("http://server.example/api/livepk/request_end_pk")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestAcceptRequestPK(String token, StringCallback stringCallback) {
        // Token-only; no room or opponent id is sent.
        OkGo.<String>get ("http://server.example/api/Livepk/request_start_pk")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestGetPKInfo(String token, String emceeId, StringCallback stringCallback) {
        // emceeId is sent as pk_emcee_id.
        OkGo.<String>get ("http://server.example/api/Livepk/request_get_pk_info")
                .params("token", token)
                .params("pk_emcee_id", emceeId)
                .execute(stringCallback);
    }

    public static void requestPusherData(String token, StringCallback stringCallback) {
        // Token with the location block.
        OkGo.<String>get ("http://server.example/api/Liveconnect/live_list")
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getShopData(int currentPage, String token, String aid, StringCallback stringCallback) {
        // aid is sent as sid.
        OkGo.<String>get ("http://server.example/api/Shopmanage/get_other_shop_info")
                .params("token", token)
                .params("page", currentPage)
                .params("sid", aid)
                .execute(stringCallback);
    }

    public static void getAllGoods(int page, String token, StringCallback stringCallback) {
        // Same path as hotSelGoodList but with the location block and no key.
        OkGo.<String>get ("http://server.example/api/shop/platform_goods_list")
                .params("token", token)
                .params("page", page)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void requestSearchLiveData(String token, String search, int p, StringCallback stringCallback) {
        // search is sent as key with an int page.
        OkGo.<String>get ("http://server.example/api/Liveconnect/search_live_list")
                .params("token", token)
                .params("key", search)
                .params("page", p)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void requestSearchLive(String token, String keyword, int page, StringCallback stringCallback) {
        // keyword and int page with the location block.
        OkGo.<String>get ("http://server.example/api/discover/get_serach")
                .params("token", token)
                .params("keyword", keyword)
                .params("page", page)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getVideoType(String token, StringCallback stringCallback) {
        // Token with the location block.
        OkGo.<String>get ("http://server.example/api//videotype/get_video_type")
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getVideoTypeData(int page, String typeId, String token,
                                        StringCallback stringCallback) {
        // typeId is sent as type_id.
        OkGo.<String>get ("http://server.example/api//video/get_video_list")
                .params("page", page)
                .params("type_id", typeId)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void is_user_live(int touid, String token, StringCallback stringCallback) {
        // int touid sent as decimal text with the location block.
        OkGo.<String>get ("http://server.example/api//live/is_user_live")
                .params("touid", touid)
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void getPushVideoType(String token, StringCallback stringCallback) {
        // Token-only GET.
        OkGo.<String>get ("http://server.example/api//videotype/get_user_video_type")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void requestSearchHotVideo(String page, String token, int province, int city, StringCallback stringCallback) {
        // province and city are the caller's ints, replacing the stored codes; lat and lng still
        // come from the application singleton.
        OkGo.<String>get ("http://server.example/api/discover/local_video")
                .params("page", page)
                .params("token", token)
                .params("province", province)
                .params("city", city)
                .params("lat", CuckooApplication.getInstance().getLat())
                .params("lng", CuckooApplication.getInstance().getLng())
                .execute(stringCallback);
    }

    public static void requestSearchRecommend(String page, String token, int province, int city, StringCallback stringCallback) {
        // The caller's province and city ints, with no lat or lng.
        OkGo.<String>get ("http://server.example/api/discover/get_region_switch")
                .params("page", page)
                .params("token", token)
                .params("province", province)
                .params("city", city)
                .execute(stringCallback);
    }

    public static void requestSearchLocalStar(String page, String token, int province, int city, StringCallback stringCallback) {
        // The caller's province and city ints, with no lat or lng.
        OkGo.<String>get ("http://server.example/api/discover/local_most_fans")
                .params("page", page)
                .params("token", token)
                .params("province", province)
                .params("city", city)
                .execute(stringCallback);
    }

    public static void requestSearchAdvertising(String page, String token, int province, int city, StringCallback stringCallback) {
        // The caller's province and city ints, with no lat or lng.
        OkGo.<String>get ("http://server.example/api/discover/advertising")
                .params("page", page)
                .params("token", token)
                .params("province", province)
                .params("city", city)
                .execute(stringCallback);
    }

    public static void get_current_politics_live(StringCallback stringCallback) {
        // POST with the user model's token, which must be non-null.
        OkGo.<String>post ("http://server.example/api//live/get_current_politics_live")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(stringCallback);
    }

    public static void get_is_vip(StringCallback stringCallback) {
        // POST with the user model's token, which must be non-null.
        OkGo.<String>post ("http://server.example/api//wallet/get_is_vip")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(stringCallback);
    }

    public static void messages_number(String token, StringCallback stringCallback) {
        // Token-only GET.
        OkGo.<String>get ("http://server.example/api//userInfo/messages_number")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void select_messages_time(String token, int type, StringCallback stringCallback) {
        // int type sent as decimal text.
        OkGo.<String>get ("http://server.example/api//userInfo/select_messages_time")
                .params("token", token)
                .params("type", type)
                .execute(stringCallback);
    }

    public static void add_voide_viewed(String token, String vid, StringCallback stringCallback) {
        // vid sent with the token.
        OkGo.<String>get ("http://server.example/api//video/add_voide_viewed")
                .params("token", token)
                .params("vid", vid)
                .execute(stringCallback);
    }

    public static void sheepVipGift(String token, StringCallback stringCallback) {
        // Token-only GET.
        OkGo.<String>get ("http://server.example/api//sheep/vipgift")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void sheepInviteGift(String token, StringCallback stringCallback) {
        // Token-only GET.
        OkGo.<String>get ("http://server.example/api//sheep/invitegift")
                .params("token", token)
                .execute(stringCallback);
    }

    public static void get_train(String token, StringCallback stringCallback) {
        // Sends the stored province and city codes but no lat or lng.
        OkGo.<String>get ("http://server.example/api/video/get_train")
                .params("token", token)
                .params("province", SharedPerferenceUtil.getProvinceCode())
                .params("city", SharedPerferenceUtil.getCityCode())
                .execute(stringCallback);
    }
}
