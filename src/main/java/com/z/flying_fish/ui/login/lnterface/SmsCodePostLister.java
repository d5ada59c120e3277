package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

/**
 * Code-sending contract: the View offers a phone and a code, a countdown hook, and callbacks for a
 * raw JSON string or an error message.
 */
public interface SmsCodePostLister {
    abstract class Presenter extends BasePresenter<SmsCodePostLister.View, BaseModel> {
        public abstract void SmsCode();
    }

    interface View {
        String getPhone();
        String getCode();
        void startCountDown();
        void _onNext(String json);
        void _onError(String error);
    }
}
