// Stand-in for the Alibaba (Taobao) sign-in service (com.ali.auth.third, not served): the login
// service that MemberSDK hands out.
package com.ali.auth.third.login;

import com.ali.auth.third.core.model.Session;

public interface LoginService {

    Session getSession();
}
