package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.login.QQBindModel;
import com.z.flying_fish.bean.login.WxBindModel;

/**
 * Contract for the bind screen: the View exposes the form values, the ids, the head image and
 * nickname, plus a countdown hook and separate success callbacks for each bind kind. The Presenter
 * is typed on SmsCodePostLister.View, not on this interface's View, so only that interface's
 * members are visible through its view type.
 */
public interface WxBindPostListener {

    abstract class Presenter extends BasePresenter<SmsCodePostLister.View, BaseModel> {
        public abstract void wxBind();

        public abstract void qqBind();

        public abstract void SmsCode();
    }

    interface View {
        String getPhone();

        String getInviteCode();

        String getPsd();

        String getCode();

        /**
         * Implementations return "" rather than null when no id was supplied.
         */
        String getOppenid();

        String getHeadImg();

        String getNickName();

        String getQQid();


        void startCountDown();

        void _onNext(String json);

        void WxBindonNext(WxBindModel info) throws Exception;

        void QQBindonNext(QQBindModel info) throws Exception;
    }
}
