/*
 * Routes URL loads from an Activity's WebView: custom schemes and marker substrings start
 * payments, open sharing, contacts or goods screens, or call back into the host, while other URLs
 * load normally with the progress bar shown. The checks run in a fixed order and the first
 * matching branch wins, so a URL containing several markers goes to the earliest one. URLs
 * containing "scheme" are also given to handlerAlipay, which decodes that query parameter and
 * starts any app that can handle it. It also reports page start and finish to the host, cancels
 * loads that hit SSL errors and damps sudden zoom jumps.
 */
package com.torvavex.douyin.webview.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.ui.CuckooContactFriendActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooPayUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chifeng.live.wxpay.WChatPayService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.TreeMap;

public class MyWebViewClient extends WebViewClient {
	private IWebPageView mIWebPageView;
	private CuckooWebViewActivity mActivity;
	public MyWebViewClient(IWebPageView iWebPageView) {
		this.mIWebPageView = iWebPageView;
		// The host must be a CuckooWebViewActivity, or the constructor throws ClassCastException.
		mActivity = (CuckooWebViewActivity) iWebPageView;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		mIWebPageView.getCurrentUrl(url);
	}



	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("shouldOverride",url);
		if (TextUtils.isEmpty(url)) return false;

		// No return follows this call, so the URL still passes through every branch below and may
		// also be loaded or handled there.
		if (url.contains("scheme")) {
			handlerAlipay(url);
		}

		// Any URL containing "cuckoo" is consumed here, but only one that also contains "pay"
		// opens payment, using its pt_id and cr_id query values.
		if(url.contains("cuckoo")) {

            Uri uri = Uri.parse(url);

            if(url.contains("pay")) {

                CuckooPayUtils.openPay(mActivity, uri.getQueryParameter("pt_id"), uri.getQueryParameter("cr_id"));
            }

            return true;
        }
		else if(url.contains("bogo://LiveSelectGoods")) {

			mActivity.finish();

			return true;
		}
		else if (url.contains("invite://i.app.example")){

			String invit = url.substring("invite://i.app.example/invite_code=".length());

			String shareallUrl = CuckooApplication.getInitBean().getInvite_install_url();

            Log.e("shouldOverrideUrl",shareallUrl+invit);

			ShareDialogBean bean = new ShareDialogBean("",shareallUrl+"?invite_code="+invit,"邀请好友", CuckooApplication.getInitBean().getLogo());
			LiveShareDialogFragment shareDialogFragment = new LiveShareDialogFragment(bean);
			shareDialogFragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
				@Override
				public void onCutImgClickListener() {

				}
			});
			shareDialogFragment.show(mActivity.getSupportFragmentManager(), "");
			return true;
		}
		else if (url.contains("addressbook://i.app.example")) {
			Intent intent = new Intent(mActivity, CuckooContactFriendActivity.class);
			mActivity.startActivity(intent);
			return true;

		}
		else if(url.contains("bogo")) {


			// Every URL containing "shopPay" is consumed by one of three payment paths, and any
			// shopPay URL that is neither the H5 nor the Alipay form is treated as WeChat.
			if(url.contains("shopPay")) {

				Uri uri = Uri.parse(url);

				if(url.contains("bogo://shopPayH5?")) {

					String aliPayParamsh5 = uri.getQueryParameter("payInfo");

					CuckooUtils.openSystemWeb(mActivity, aliPayParamsh5);
				}
				else if(url.contains("bogo://shopPayAlipay?")) {

					// Everything after the Alipay prefix, unparsed, is passed as the order string.
					String aliPayParams = url.substring("bogo://shopPayAlipay?".length());

					AlipayService aliPay_Service = new AlipayService(mActivity);

					aliPay_Service.payV2(aliPayParams);

					aliPay_Service.setAliPayListener(mActivity);

				}
				else {

					String wxPayParams = url.substring("bogo://shopPay?is_wap=0&payInfo=".length());

					wxPayParams = wxPayParams.substring(0, wxPayParams.length() - "&type=1".length());

					WChatPayService wxPay_Service = new WChatPayService(mActivity);

                            // The WeChat request is built from the parsed URI's query parameters,
                            // and a missing key is stored as null.
                            JSONObject param = new JSONObject();
                            param.put("appid",uri.getQueryParameter("appid"));
                            param.put("noncestr",uri.getQueryParameter("noncestr"));
                            param.put("package",uri.getQueryParameter("package"));
                            param.put("partnerid",uri.getQueryParameter("partnerid"));
                            param.put("prepayid",uri.getQueryParameter("prepayid"));
                            param.put("timestamp",uri.getQueryParameter("timestamp"));
                            param.put("sign",uri.getQueryParameter("sign"));

					wxPay_Service.callWxPay(param);

					ToastUtil.showLongToast(mActivity.getString(R.string.wx_pay));
				}

				return true;
			}
			else if(url.contains("selectGoods")){
				Uri uri = Uri.parse(url);
				String gid = uri.getQueryParameter("gid");
				String goodname = uri.getQueryParameter("title");
				mIWebPageView.onSelectGod(gid,goodname);
				return true;
			}
			else if(url.contains("im") && Uri.parse(url).getQueryParameter("uid") != null){
				Uri uri = Uri.parse(url);
				String uid = uri.getQueryParameter("uid");
				mIWebPageView.onPrivateMsg(uid);
				return true;
			}
			else if(url.contains("is_screen=1")){
				// The same URL is reopened in the shop H5 screen titled with goods details, and
				// this Activity then closes.
				CuckooWebViewActivity.openShopH5Activity(mActivity,false,"商品详情",url,false,false);
				mActivity.finish();
				return true;
			}


			// Other bogo URLs load in the WebView without starting the progress bar.
			return false;

		}
		else if (url.startsWith("http://v.youku.com/")) { //调用第三方视频播放器
			Intent localIntent = new Intent();
			localIntent.setAction(Intent.ACTION_VIEW);
			localIntent.addCategory(Intent.CATEGORY_DEFAULT);
			localIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			localIntent.setData(Uri.parse(url));
			mActivity.startActivity(localIntent);
			return true;
		} else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {//拨打电话、短信、邮件
			// If no app handles the tel, sms or mailto link, the exception is ignored; the URL is
			// still consumed so the WebView never tries to load it.
			try {
				Intent localIntent = new Intent(Intent.ACTION_VIEW);
				localIntent.setData(Uri.parse(url));
				mActivity.startActivity(localIntent);
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}

		mIWebPageView.startProgress();

		return false;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling makes any page with a certificate error fail to load.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		mIWebPageView.hindProgressBar();
		mIWebPageView.addImageClickListener();
		super.onPageFinished(view, url);
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);
		if (newScale - oldScale > 7) {
			view.setInitialScale((int) (oldScale / newScale * 100));
		}
	}

	/**
	 * 处理链接中scheme参数指定的支付跳转
	 */
	private boolean handlerAlipay(String url){

		// Only well-formed key=value pairs survive dealUrl, so a URL without a query string, or
		// with no such pairs, returns false here.
		String urlStr = dealUrl(url).params;

		if(TextUtils.isEmpty(urlStr)){
			return false;
		}

		TreeMap<String, String> map = getMapFromString(urlStr);

		if(!map.containsKey("scheme")){
			return false;
		}
		String nativeUrl = map.get("scheme");

		try {
			// The scheme value is URL-encoded inside the query and is decoded to UTF-8 before it
			// is parsed as a target URI.
			nativeUrl = URLDecoder.decode(nativeUrl, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		try {

			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl));

			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Clearing the component and selector leaves the intent implicit, so it resolves only
			// through intent filters that accept BROWSABLE.
			intent.setComponent(null);
			intent.setSelector(null);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			List<ResolveInfo> list = mActivity.getPackageManager().queryIntentActivities(intent, 0);

			// The app is started only if some activity resolves the intent, yet the method returns
			// true in both cases.
			if (list.size() > 0) {

				// A request code of -1 asks for no result.
				mActivity.startActivityIfNeeded(intent, -1);

			}

			return true;
		} catch (Exception e) {

			e.printStackTrace();

		}

		return false;
	}


	/**
	 * Holds the part of a URL before the first '?' and the filtered query text from dealUrl.
	 */
	private static class DealedUrl{
		public String url;
		public String params;
	}

	private static DealedUrl dealUrl(String url){

		DealedUrl dealedUrl = new DealedUrl();

		if(!url.contains("?")){
			dealedUrl.url = url;
			dealedUrl.params = "";
			return dealedUrl;
		}
		String str = url.substring(url.indexOf("?")+1);
		dealedUrl.url = url.substring(0, url.indexOf("?"));
		String[] split = str.split("&");
		StringBuilder builder = new StringBuilder();
		String encode;
		for (String param : split) {
			if(param.split("=").length!=2){
				continue;
			}
			encode = param.split("=")[0];
			builder.append(param).append("&");
		}
		if(builder.length()>0){
			// This removes the '&' appended after the last kept pair.
			builder.deleteCharAt(builder.length()-1);
		}
		dealedUrl.params = builder.toString();

		return dealedUrl;
	}

	/**
	 * Keys are kept in sorted order, and a repeated key keeps its last value; pairs with fewer
	 * than two parts on '=' are skipped.
	 */
	private static TreeMap<String, String> getMapFromString(String str) {
		TreeMap<String, String> map = new TreeMap<>();
		if(TextUtils.isEmpty(str)){
			return map;
		}
		String[] split = str.split("&");
		for (String s : split) {
			String[] strPair = s.split("=");
			if(strPair.length < 2){
				continue;
			}
			map.put(strPair[0],strPair[1]);
		}
		return map;
	}


}
