// Stands in for the server's login endpoints: SMS codes, code login and one-key (Umeng) login.
package standin.server;

import com.google.gson.JsonObject;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StandInServer s) {
        // LoginPresenter.sendSmsCode {mobile}: a new random code replaces any earlier one.
        s.route("/api/get/captcha", r -> {
            String mobile = mobile(r);
            JsonObject sms = new JsonObject();
            sms.addProperty("code", String.format("%06d", s.random.nextInt(1_000_000)));
            sms.addProperty("sent", s.epochSeconds());
            s.smsCodes.put(mobile, sms);
            // The code is only printed to standard output. No SMS is sent, whereas the real login
            // service texts the code to the phone.
            System.out.println("SMS code for " + mobile + ": " + StandInServer.s(sms, "code"));
            return null;
        });
        // LoginPresenter.verifySmsCode {mobile, captcha}: LoginBean; a code works once, within the time limit.
        s.route("/api/user/login", r -> {
            String mobile = mobile(r);
            String captcha = r.need("captcha", "请输入验证码");
            JsonObject sms = s.smsCodes.get(mobile);
            if (sms == null || !captcha.equals(StandInServer.s(sms, "code"))) throw new Reply(400, "验证码错误");
            s.smsCodes.remove(mobile);
            if (s.epochSeconds() - sms.get("sent").getAsLong() > 60L * StandInServer.i(s.service, "sms_minutes")) {
                throw new Reply(400, "验证码已过期，请重新获取");
            }
            return s.loginBean(s.login(mobile));
        });
        // LoginPresenter.verifyUmToken {token}: the app reads data.data.mobile; data.mobile is given as well.
        s.route("/api/user/onekey/get/mobile", r -> {
            JsonObject inner = new JsonObject();
            inner.addProperty("mobile", StandInServer.oneKeyMobile(r.need("token", "一键登录失败，请使用验证码登录")));
            JsonObject data = inner.deepCopy();
            data.add("data", inner);
            return data;
        });
        // LoginPresenter.loginWithMobile {mobile}: LoginBean for the mobile the one-key token gave.
        s.route("/api/user/onekey/login", r -> s.loginBean(s.login(mobile(r))));
    }

    private static String mobile(Req r) throws Reply {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Reply(400, "手机号格式不正确");
        return mobile;
    }
}
