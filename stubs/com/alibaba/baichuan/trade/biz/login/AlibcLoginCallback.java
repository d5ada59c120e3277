// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): the answer
// to showLogin.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
