/*
 * Checks user 4's withdrawals through the UI against the backend's own data. The @Before step logs
 * in, opens the My page and keeps the balance it shows. It then taps the withdraw button and waits
 * until WithdrawMoneyActivity shows that balance and the settlement amount read straight from the
 * enchashmentPage content. Each test types an amount into et_money and taps btn_withdraw through
 * apply. It then compares the balance, the toast and the enchashmentRecord content with what is
 * expected.
 */
package com.z.flying_fish.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.MyFragment;
import com.z.flying_fish.ui.my.activity.RecordListActivity;
import com.z.flying_fish.ui.my.activity.WithdrawMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.math.BigDecimal;

import static com.z.flying_fish.Ui.click;
import static com.z.flying_fish.Ui.text;
import static com.z.flying_fish.Ui.toast;
import static com.z.flying_fish.Ui.until;
import static org.junit.Assert.assertEquals;

/** Withdrawals of 13800000004 (Alipay bound), whose balance and records no other test reads. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private WithdrawMoneyActivity withdraw;
    /**
     * This is the balance text as the My page showed it before any withdrawal; both tests derive
     * their expected amounts from it with BigDecimal.
     */
    private String balance;

    @Before
    public void openWithdrawal() throws Exception {
        Backend.login("13800000004", "fish4567");
        MyFragment my = MyaSupport.openMy();
        balance = text(my.getView(), R.id.tv_my_money);
        click(my.getView().findViewById(R.id.tv_btn_put_forward));
        withdraw = MyaSupport.opened(my.getActivity(), WithdrawMoneyActivity.class);
        assertEquals(balance, text(withdraw, R.id.tv_user_money));
        // The expected settlement amount is fetched from the server, so the check holds for
        // whatever value the data has.
        String settled = Backend.content("enchashmentPage").getAsJsonObject().get("y_settlement").getAsString();
        until(() -> settled.equals(text(withdraw, R.id.tv_y_settlement)));
    }

    private void apply(String money) {
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(money);
        click(withdraw.findViewById(R.id.btn_withdraw));
    }

    /**
     * This counts records on the server rather than in the list, so the test can see that a
     * refused request added none.
     */
    private int records() throws Exception {
        return Backend.content("enchashmentRecord").getAsJsonObject().getAsJsonArray("record").size();
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndIsListedInTheRecords() throws Exception {
        apply("1.00");
        until(() -> "提现申请已提交".equals(toast()));
        // BigDecimal keeps the two decimals: a balance of 23.25 leaves 22.25, and 10.00 leaves
        // 9.00.
        String left = new BigDecimal(balance).subtract(BigDecimal.ONE).toPlainString();
        until(() -> left.equals(text(withdraw, R.id.tv_user_money)));

        // The record list opens under LoadingDialog's endless spin: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        click(withdraw.findViewById(R.id.tv_btn_record));
        RecordListActivity list = MyaSupport.opened(withdraw, RecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        until(() -> rows.getAdapter().getItemCount() > 0);
        // With frames paused the list is not laid out by itself, so it is measured and laid out at
        // 480x800 by hand to create the row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Position 0 holds the newest record, the 1.00 just requested, which is still pending
        // (审核中).
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1.00", text(newest, R.id.tv_money));
        assertEquals("审核中", text(newest, R.id.tv_state));
        assertEquals(Backend.content("enchashmentRecord").getAsJsonObject().get("total_money").getAsString(),
                text(list, R.id.tv_money_num));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        int before = records();
        // The amount is one more than the balance; for example, 23.25 asks for 24.25.
        apply(new BigDecimal(balance).add(BigDecimal.ONE).toPlainString());
        until(() -> "余额不足".equals(toast()));
        assertEquals(balance, text(withdraw, R.id.tv_user_money));
        assertEquals(before, records());
    }
}
