package com.z.flying_fish.ui.login.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.z.flying_fish.R;

/**
 * The 60-second wait of a code button: grey with the seconds left, then pink to send again.
 */
class CodeCountDown extends CountDownTimer {

    private final Button button;

    CodeCountDown(Button button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setBackground(button.getResources().getDrawable(R.drawable.btn_gray));
        button.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setBackground(button.getResources().getDrawable(R.drawable.btn_pink));
        button.setText("重新发送");
    }
}
