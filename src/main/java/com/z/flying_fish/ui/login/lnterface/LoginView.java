package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.login.QQLoginModel;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;
import com.z.flying_fish.bean.login.VisitorLoginBean;
import com.z.flying_fish.bean.login.WxLoginModel;

/**
 * Login-screen contract, with one presenter method for each way of signing in, plus token and code
 * requests. The View supplies form values and a registration ID and receives each result on its
 * own callback. Several of these callbacks declare throws Exception, so a presenter calling them
 * must catch or declare it.
 */
public interface LoginView {

    abstract class Presenter extends BasePresenter<LoginView.View, BaseModel> {

        /**
         * The openId is passed in as an argument rather than read from the View, unlike the
         * form-based logins.
         */
        public abstract void weixinLogin(String openId);

        public abstract void QQLogin(String openId);

        public abstract void login();

        public abstract void visitorLogin();

        public abstract void codeLogin();

        public abstract void token();

        public abstract void getCode();
    }

    interface View {
        String getPhone();

        String getCode();

        String getId();

        String getPsd();

        String getRegistrationID();

        //开启倒计时
        void startCountDown();

        void _onNext(UserModel info);

        void _onError(String errorStr);

        void WxLoginOnNext(WxLoginModel info) throws Exception;

        void WxLoginError(String errorStr);

        void QQLoginOnNext(QQLoginModel info) throws Exception;

        void QQLoginError(String errorStr);

        void _TokenonNext(TokenModel info) throws Exception;

        void _TokenonError(String errorStr);

        /**
         * Receives the result of visitorLogin; unlike the other success paths, this one has no
         * matching error callback.
         */
        void visitor(VisitorLoginBean info) throws Exception;

    }
}
