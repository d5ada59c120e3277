package com.z.flying_fish.ui.login.lnterface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

/**
 * Code-request contract: the presenter reads the phone from the View and reports the outcome
 * through CodeSuccess or CodeFalse.
 */
public interface GetCodeListener {

    abstract class Presenter extends BasePresenter<GetCodeListener.View, BaseModel> {
        public abstract void getCode();
    }

    interface View {
        String getPhone();

        void CodeSuccess();
        void CodeFalse();

    }
}
