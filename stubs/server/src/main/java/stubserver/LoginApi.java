// Part of the backend stand-in (see StubServer): /api/login/* (notes/backend-api.md §6.1): SMS codes,
// registration, code/password/third-party login, password reset, profile completion. Every reply is a LoginUser.
package stubserver;

import java.util.regex.Pattern;

final class LoginApi implements Area {

    static final Pattern TEL = Pattern.compile("^1\\d{10}$");

    static String tel(Req req) {
        String tel = req.need("tel", "请输入手机号").trim();
        if (!TEL.matcher(tel).matches()) {
            throw ApiException.fail("手机号格式不正确");
        }
        return tel;
    }

    /** Checks (and uses up) the SMS login code for tel. */
    static void checkCode(State st, String tel, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw ApiException.fail("请输入验证码");
        }
        if (!st.checkSms(tel, State.SMS_LOGIN, code)) {
            throw ApiException.fail("验证码错误或已过期");
        }
    }

    /** Finds the inviter for a non-empty code; an unknown code is refused. */
    static State.User inviter(State st, String code, State.User self) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        State.User inv = st.userByInviteCode(code);
        if (inv == null || (self != null && inv.uid == self.uid)) {
            throw ApiException.fail("邀请码无效");
        }
        return inv;
    }

    static Object login(State st, State.User u) {
        if ("2".equals(u.open)) {
            // banned: the app reads open=="2" and says so; no session is started
            java.util.Map<String, Object> m = Shapes.loginUser(st, u);
            m.put("token", "");
            m.put("sig", "");
            return m;
        }
        st.newSession(u);
        return Shapes.loginUser(st, u);
    }

    @Override
    public void register(Router r, StubServer s) {
        final State st = s.state();

        r.on("/api/login/send_code", req -> {
            String tel = tel(req);
            st.sendSms(tel, State.SMS_LOGIN);
            State.User u = st.userByTel(tel);
            return Json.obj("isregister", u != null && u.hasPassword() ? "1" : "0");
        });

        r.on("/api/login/send_code_pay_pass", req -> {
            State.User u = req.user();
            String tel = req.str("tel").trim();
            if (tel.isEmpty()) {
                tel = u.tel;
            }
            if (u.tel.isEmpty()) {
                throw ApiException.fail("请先绑定手机号");
            }
            if (!tel.equals(u.tel)) {
                throw ApiException.fail("只能向已绑定的手机号发送验证码");
            }
            st.sendSms(tel, State.SMS_PAY);
            return Json.obj();
        });

        r.on("/api/login/registered", req -> {
            String tel = tel(req);
            String password = req.str("password");
            State.User existing = st.userByTel(tel);
            if (existing != null && existing.hasPassword()) {
                throw ApiException.fail("该手机号已注册，请直接登录");
            }
            if (password.length() < 6 || password.length() > 20) {
                throw ApiException.fail("密码长度为6-20位");
            }
            State.User inv = inviter(st, req.str("invite_code"), existing);
            checkCode(st, tel, req.str("code"));
            State.User u = existing != null ? existing : st.createUser(tel);
            u.setPassword(password);
            if (inv != null && u.inviterUid == 0) {
                u.inviterUid = inv.uid;
            }
            return login(st, u);
        });

        r.on("/api/login/check_code", req -> {
            String tel = tel(req);
            State.User u = st.userByTel(tel);
            State.User inv = u == null ? inviter(st, req.str("invite_code"), null) : null;
            checkCode(st, tel, req.str("code"));
            if (u == null) {
                u = st.createUser(tel);
                if (inv != null) {
                    u.inviterUid = inv.uid;
                }
            }
            return login(st, u);
        });

        r.on("/api/login/pass_login", req -> {
            String tel = req.need("tel", "请输入手机号").trim();
            String password = req.need("password", "请输入密码");
            State.User u = st.userByTel(tel);
            if (u == null || !u.hasPassword() || !u.checkPassword(password)) {
                throw ApiException.fail("手机号或密码错误");
            }
            return login(st, u);
        });

        // FoundPasswordActivity: a new password for tel, with the code that send_code sent to it.
        r.on("/api/login/find_password", req -> {
            String tel = tel(req);
            String password = req.str("password");
            State.User u = st.userByTel(tel);
            if (u == null) {
                throw ApiException.fail("该手机号未注册");
            }
            if (password.length() < 6 || password.length() > 20) {
                throw ApiException.fail("密码长度为6-20位");
            }
            checkCode(st, tel, req.str("code"));
            u.setPassword(password);
            return Json.obj();
        });

        r.on("/api/login/new_other_login", req -> {
            String openId = req.need("open_id", "缺少第三方账号");
            int type = req.num("login_type", 0);
            if (type != 1 && type != 2) {
                throw ApiException.fail("不支持的登录方式");
            }
            State.User u = st.userByThirdParty(type, openId);
            if (u == null) {
                State.User inv = inviter(st, req.str("invite_code"), null);
                u = st.createUser("");
                u.thirdParty.put(type, new String[]{openId, "", "", ""});
                if (inv != null) {
                    u.inviterUid = inv.uid;
                }
            }
            return login(st, u);
        });

        r.on("/api/login/edit_userinfo", req -> {
            State.User u = req.user();
            String nickname = req.need("nickname", "请输入昵称").trim();
            int sex = req.num("sex", 0);
            if (sex != 1 && sex != 2) {
                throw ApiException.fail("请选择性别");
            }
            String birthday = req.str("birthday").trim();
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw ApiException.fail("生日格式不正确");
            }
            u.nickname = nickname;
            u.sex = sex;
            if (!birthday.isEmpty()) {
                u.birthday = birthday;
            }
            if (!req.str("headpic").trim().isEmpty()) {
                u.headpic = req.str("headpic").trim();
            }
            u.province = req.num("province", u.province);
            u.city = req.num("city", u.city);
            u.isregister = "1";
            return Shapes.loginUser(st, u);
        });
    }
}
