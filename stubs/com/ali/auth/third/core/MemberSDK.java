// Stand-in for the Alibaba (Taobao) sign-in service (com.ali.auth.third, not served): hands out the
// login service, backed by AlibcLogin's kept identity.
package com.ali.auth.third.core;

import com.ali.auth.third.login.LoginService;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

public class MemberSDK {

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        if (type == LoginService.class) {
            LoginService service = () -> AlibcLogin.getInstance().getSession();
            return (T) service;
        }
        return null;
    }
}
