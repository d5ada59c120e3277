package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

/**
 * Password-reset contract: the presenter sends a code and submits the change, reading phone, code
 * and password from the View and calling back startCountDown and changeSuccess.
 */
public interface ForgetListener {

    abstract class Presenter extends BasePresenter<ForgetListener.View, BaseModel> {
        public abstract void getCode();

        public abstract void forgetPwd();
    }

    interface View {
        String getPhone();

        String getCode();

        String getPsd();

        void startCountDown();

        void changeSuccess();
    }
}
