/*
 * Checks the nickname locally and sends it through the presenter. Nothing is stored or returned
 * until the presenter reports success.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.ui.my.Interface.ChangeNameLister;
import com.z.flying_fish.ui.my.presenter.ChangeNameImpl;

/**
 * 修改昵称: saves the typed nickname and returns it to SetActivity with result 2 and "name".
 */
public class ChangeNameActivity extends BaseActivity implements ChangeNameLister.View {
    private EditText etName;
    private ChangeNameImpl changeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initPresenter() {
        changeName = new ChangeNameImpl(this, this);
    }

    @Override
    public void initView() {
        setTitle(this, "修改昵称", R.color.white);
        etName = findViewById(R.id.et_nickname);
        findViewById(R.id.btn_save_name).setOnClickListener(v -> {
            // The text is trimmed, so a name made only of spaces counts as empty and no request is
            // sent.
            if (getName().isEmpty()) {
                ToastUtils.showShortToast(this, "请输入昵称");
            } else {
                // The presenter answers through _onNext. Until that callback runs, the screen
                // stays open and unchanged.
                changeName.setUserInfo();
            }
        });
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public void _onNext(ChangeUserInfoBean bean) {
        ToastUtils.showShortToast(this, "修改成功");
        // getName reads the field again here, so the stored and returned name is the trimmed text
        // at the moment the reply arrives.
        Hawk.put("name", getName());
        setResult(2, new Intent().putExtra("name", getName()));
        finish();
    }
}
