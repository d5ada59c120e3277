// Stand-in for the Alibaba (Taobao) sign-in service (com.ali.auth.third, not served): the signed-in
// user.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;

    @Override
    public String toString() {
        return "Session [nick=" + nick + ", avatarUrl=" + avatarUrl + ", openId=" + openId
                + ", openSid=" + openSid + "]";
    }
}
