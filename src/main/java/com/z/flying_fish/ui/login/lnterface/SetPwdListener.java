package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.login.RegisterBean;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;

/**
 * Contract for completing sign-up with a password: the presenter reads phone, id, password, code
 * and invite code from the View. Results come back through registerSuccess, _onNext and _onError,
 * and token results through _TokenonNext or _TokenonError.
 */
public interface SetPwdListener {
    abstract class Presenter extends BasePresenter<SetPwdListener.View, BaseModel> {
        public abstract void register();

        public abstract void token();
    }

    interface View {
        String getPhone();

        String getId();

        String getPwd();

        String getCode();

        String getICode();

        void _onNext(UserModel info);

        /**
         * Takes no message, unlike the other error callbacks in these contracts.
         */
        void _onError();

        void registerSuccess(RegisterBean info) throws Exception;

        void _TokenonNext(TokenModel info);

        void _TokenonError(String errorStr);

    }
}
