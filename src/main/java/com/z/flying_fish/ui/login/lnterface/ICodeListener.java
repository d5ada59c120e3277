package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.login.InviteCodeBean;

/**
 * Invite-code contract: the presenter takes the code from getInviteCode and returns either an
 * InviteCodeBean to codeSuccess or a message to codeFails.
 */
public interface ICodeListener {
    abstract class Presenter extends BasePresenter<ICodeListener.View, BaseModel> {
        public abstract void getInviteCode();
    }

    interface View {
        String getInviteCode();

        void codeSuccess(InviteCodeBean model);

        void codeFails(String s);
    }
}
