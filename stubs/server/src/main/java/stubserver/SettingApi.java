// Part of the backend stand-in (see StubServer): /api/setting/* (notes/backend-api.md §6.5): phone
// binding with SMS codes, privacy switches, third-party (WeChat 1 / QQ 2) bindings.
package stubserver;

final class SettingApi implements Area {

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        // Binds a (new) phone number: the code sent to it by /api/login/send_code.
        r.on("/api/setting/bingding_check", req -> {
            State.User u = req.user();
            String tel = LoginApi.tel(req);
            State.User holder = st.userByTel(tel);
            if (holder != null && holder.uid != u.uid) {
                throw ApiException.fail("该手机号已被其他账号绑定");
            }
            LoginApi.checkCode(st, tel, req.str("code"));
            u.tel = tel;
            return Json.obj("tel", u.tel);
        });

        // Step 1 of changing the phone: the code sent to the current number.
        r.on("/api/setting/new_check_code", req -> {
            State.User u = req.user();
            // The app sends the number as its screen shows it, masked (138****0001).
            String tel = req.need("tel", "请输入手机号").trim();
            String masked = u.tel.length() < 7 ? u.tel : u.tel.substring(0, 3) + "****" + u.tel.substring(u.tel.length() - 4);
            if (u.tel.isEmpty() || !(tel.equals(u.tel) || tel.equals(masked))) {
                throw ApiException.fail("请输入当前绑定的手机号");
            }
            LoginApi.checkCode(st, u.tel, req.str("code"));
            return Json.obj("tel", u.tel);
        });

        r.on("/api/setting/get_setting", req -> new java.util.LinkedHashMap<String, Object>(req.user().settings));

        r.on("/api/setting/setting", req -> {
            State.User u = req.user();
            String key = req.need("key", "缺少设置项");
            if (!u.settings.containsKey(key)) {
                throw ApiException.fail("未知的设置项: " + key);
            }
            String val = req.str("val").trim();
            if (!"0".equals(val) && !"1".equals(val)) {
                throw ApiException.fail("设置值不正确");
            }
            u.settings.put(key, val);
            return Json.obj(key, val);
        });

        r.on("/api/setting/bingding_third", req -> {
            State.User u = req.user();
            int type = req.num("login_type", 0);
            if (type != 1 && type != 2) {
                throw ApiException.fail("不支持的绑定类型");
            }
            String openId = req.need("open_id", "缺少第三方账号");
            State.User holder = st.userByThirdParty(type, openId);
            if (holder != null && holder.uid != u.uid) {
                throw ApiException.fail("该账号已绑定其他用户");
            }
            u.thirdParty.put(type, new String[]{openId, req.str("name"), req.str("icon"), req.str("city")});
            return Json.obj("login_type", type, "open_id", openId, "name", req.str("name"));
        });

        r.on("/api/setting/unbind_info", req -> {
            State.User u = req.user();
            String openId = req.need("open_id", "缺少第三方账号");
            Integer found = null;
            for (java.util.Map.Entry<Integer, String[]> e : u.thirdParty.entrySet()) {
                if (e.getValue()[0].equals(openId)) {
                    found = e.getKey();
                }
            }
            if (found == null) {
                throw ApiException.fail("未绑定该账号");
            }
            if (u.tel.isEmpty() && u.thirdParty.size() == 1) {
                throw ApiException.fail("请先绑定手机号再解绑");
            }
            u.thirdParty.remove(found);
            return Json.obj("login_type", found);
        });

        r.on("/api/setting/get_bingding_info", req -> {
            State.User u = req.user();
            return Json.obj("qq_name", binding(u, 2), "wechat_name", binding(u, 1));
        });
    }

    static Object binding(State.User u, int type) {
        String[] b = u.thirdParty.get(type);
        if (b == null) {
            return Json.obj("name", "", "open_id", "");
        }
        // an empty name reads as unbound in the app, so a bound account without one gets a label
        return Json.obj("name", b[1].isEmpty() ? (type == 1 ? "微信用户" : "QQ用户") : b[1], "open_id", b[0]);
    }
}
