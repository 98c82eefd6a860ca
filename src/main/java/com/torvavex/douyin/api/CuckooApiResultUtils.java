package com.torvavex.douyin.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;

/**
 * Unwraps the server envelope {"status":..,"msg":..,"data":..} the way OkGoUtils does: status
 * 200 or 201 is success, 101 means the token is gone and opens the login screen, anything else
 * shows msg. T names the type the caller will parse the data into.
 */
public class CuckooApiResultUtils<T> {

    /**
     * The data member as JSON text (a plain value as its text) on success; otherwise null, after
     * the login screen or the server's message was shown.
     */
    public String getResult(String body) {
        JSONObject object = parse(body);
        if (object == null || !check(object)) {
            return null;
        }
        // A reply without a data member also gives null here, which the caller cannot tell from a
        // failed reply.
        return object.getString("data");
    }

    /**
     * The data member parsed into cls on success; otherwise null, as getResult(body).
     */
    public T getResult(String body, Class<T> cls) {
        String data = getResult(body);
        if (data == null) {
            return null;
        }
        try {
            // Data that does not parse into cls is logged and answered as null, with no message
            // shown to the user.
            return JSON.parseObject(data, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether the reply is a success, with the same handling of failures as getResult.
     */
    public boolean getSimpleCheckResult(String body) {
        JSONObject object = parse(body);
        return object != null && check(object);
    }

    private JSONObject parse(String body) {
        try {
            // A null parse result and a parse exception both end the same way: the
            // communication-failure toast and null.
            JSONObject object = JSON.parseObject(body);
            if (object == null) {
                ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.Communication_failure));
            }
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.Communication_failure));
            return null;
        }
    }

    private boolean check(JSONObject object) {
        // Read as text, so a numeric 200 and a string "200" both match.
        String status = object.getString("status");
        if ("200".equals(status) || "201".equals(status)) {
            return true;
        }
        // For 101 only the login screen opens; msg is not shown.
        if ("101".equals(status)) {
            UIHelp.showLoginActivity();
            return false;
        }
        String msg = object.getString("msg");
        // An empty or missing msg makes the failure silent.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(msg);
        }
        return false;
    }
}
