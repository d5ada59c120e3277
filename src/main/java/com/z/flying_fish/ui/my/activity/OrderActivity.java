/*
 * Hosts the order screen: four radio buttons switch between four instances of the same order
 * fragment, each built lazily with a type argument of 0 to 3 and kept alive by hiding rather than
 * removing, so a tab's state survives switching back. The search icon opens a dropdown dialog
 * whose choices start either a text search or a month picker. Both results go out as one local
 * broadcast action that the order list fragments listen for, carrying either an order id or a
 * month string. The back icon closes the screen.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.dialog.OrderDialog;
import com.z.flying_fish.dialog.SearchEditPopupWindow;

import java.text.SimpleDateFormat;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.rg_team)
    RadioGroup rgTeam;
    @BindView(R.id.rb_push)
    RadioButton rbPush;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * One slot per radio button; each stays null until its button is first selected, and the hide
     * calls below skip null slots.
     */
    private OrderFirstFragment onefragment = null;
    private OrderFirstFragment twofragment = null;
    private OrderFirstFragment threefragment = null;
    private OrderFirstFragment pushfragment = null;
    OrderDialog dialog;
    /**
     * Wheel flags for the date picker; with only the first two set, the picker offers year and
     * month, which matches the yyyy-MM format used for the result.
     */
    boolean[] timeType = {true, true, false, false, false, false};
    SearchEditPopupWindow searchPw;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "订单", R.color.white);
        dialog = new OrderDialog(this);
        searchPw = new SearchEditPopupWindow(this);
        // The checked-change listener only fires on a change, so the first fragment, type 0, is
        // shown here before the listener is attached.
        setDefaultFragment();
        rgTeam.setOnCheckedChangeListener((group, i) -> {
            FragmentManager fm = getSupportFragmentManager();
            // 开启Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();

            // Each case follows the same steps: create the fragment on first use with its type
            // argument, hide the other three, then add it to fl_main the first time or just show
            // it after that. For example, picking rb_two, then rb_one, then rb_two again adds type
            // 2, adds type 1 while hiding type 2, then hides type 1 and shows the existing type 2.
            switch (i) {
                case R.id.rb_team:
                    if (threefragment == null) {
                        Bundle bundle = new Bundle();
                        threefragment = new OrderFirstFragment();
                        bundle.putInt("type", 3);
                        threefragment.setArguments(bundle);
                    }
                    if (pushfragment != null) {
                        transaction.hide(pushfragment);
                    }
                    if (onefragment != null) {
                        transaction.hide(onefragment);
                    }
                    if (twofragment != null) {
                        transaction.hide(twofragment);
                    }
                    // isAdded separates a fragment created just now from one already in the
                    // container, so none is added twice.
                    if (!threefragment.isAdded()) {
                        transaction.add(R.id.fl_main, threefragment);
                    } else {
                        transaction.show(threefragment);
                    }
                    break;
                case R.id.rb_one:
                    if (onefragment == null) {
                        Bundle bundle = new Bundle();
                        onefragment = new OrderFirstFragment();
                        bundle.putInt("type", 1);
                        onefragment.setArguments(bundle);
                    }
                    if (pushfragment != null) {
                        transaction.hide(pushfragment);
                    }
                    if (twofragment != null) {
                        transaction.hide(twofragment);
                    }
                    if (threefragment != null) {
                        transaction.hide(threefragment);
                    }
                    if (!onefragment.isAdded()) {
                        transaction.add(R.id.fl_main, onefragment);
                    } else {
                        transaction.show(onefragment);
                    }
                    break;
                case R.id.rb_push:
                    if (pushfragment == null) {
                        Bundle bundle = new Bundle();
                        pushfragment = new OrderFirstFragment();
                        bundle.putInt("type", 0);
                        pushfragment.setArguments(bundle);
                    }
                    if (onefragment != null) {
                        transaction.hide(onefragment);

                    }

                    if (twofragment != null) {
                        transaction.hide(twofragment);
                    }
                    if (threefragment != null) {
                        transaction.hide(threefragment);
                    }

                    if (!pushfragment.isAdded()) {
                        transaction.add(R.id.fl_main, pushfragment);
                    } else {
                        transaction.show(pushfragment);
                    }
                    break;
                case R.id.rb_two:
                    if (twofragment == null) {
                        Bundle bundle = new Bundle();
                        twofragment = new OrderFirstFragment();
                        bundle.putInt("type", 2);
                        twofragment.setArguments(bundle);
                    }
                    if (pushfragment != null) {
                        transaction.hide(pushfragment);
                    }
                    if (onefragment != null) {
                        transaction.hide(onefragment);
                    }

                    if (threefragment != null) {
                        transaction.hide(threefragment);
                    }

                    if (!twofragment.isAdded()) {
                        transaction.add(R.id.fl_main, twofragment);
                    } else {
                        transaction.show(twofragment);
                    }
                    break;
                default:
                    break;
            }
            // Commits even when no case matched, in which case the transaction is empty.
            transaction.commit();
        });

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                showPopupWindow();
                break;
                default:break;
        }
    }
    /**
     * Builds the type 0 fragment and adds it to fl_main. On the first call the other slots are
     * still null, so the hide steps do nothing; they only matter if this runs again later.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        if (pushfragment == null) {
            Bundle bundle = new Bundle();
            pushfragment = new OrderFirstFragment();
            bundle.putInt("type", 0);
            pushfragment.setArguments(bundle);
        }
        if (onefragment != null) {
            transaction.hide(onefragment);

        }
        if (twofragment != null) {
            transaction.hide(twofragment);
        }

        if (threefragment != null) {
            transaction.hide(threefragment);
        }

        if (!pushfragment.isAdded()) {
            transaction.add(R.id.fl_main, pushfragment);
        } else {
            transaction.show(pushfragment);
        }

        transaction.commit();
    }
    /**
     * Shows the dropdown under the search icon and sets its item callback again on every opening.
     */
    private void showPopupWindow() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View popupView = mLayoutInflater.inflate(R.layout.activity_order, null);
        dialog.showAsDropDown(ivSearch, 0, 0);
        // Item 1 starts the text search, item 2 the month picker, and any other item only closes
        // the dropdown.
        dialog.setOnItemClick(i -> {
            if (i == 1) {
                searchPw.searchPopupWindow(searchPw);
                // The dropdown stays open until a search term comes back; the term is sent as
                // orderId and then the dropdown closes.
                searchPw.setSearch(search -> {
                    // LocalBroadcastManager delivers only inside this app's process, to receivers
                    // registered with it, such as each order list fragment.
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    intent.putExtra("orderId", search);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    dialog.dismiss();
                });
            } else if (i == 2) {
                // Unlike the search branch, the dropdown closes right after the picker opens, and
                // the chosen date is sent later as a four-digit year, a dash and a two-digit
                // month.
                new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    intent.putExtra("dataTime", format.format(date));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }).setType(timeType).build().show();
                dialog.dismiss();
            } else if (i == 3) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
    }
}
