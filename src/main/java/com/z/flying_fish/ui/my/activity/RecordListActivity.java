/*
 * Shows the withdrawal record screen. initView opens a loading dialog, asks the RecordImpl
 * presenter for the record list, and sets up a single-column list whose adapter is built on the
 * data field. When the presenter delivers a WithdrawMoneyRecordBean to _onNext, the total amount
 * and the rows are refreshed and the dialog is closed. record must be set by initPresenter before
 * initView runs, or the call on it fails.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.my.RecordAdapter;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.ui.my.Interface.RecordLister;
import com.z.flying_fish.ui.my.presenter.RecordImpl;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity implements RecordLister.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private RecordImpl record;
    private LoadingDialog loadingDialog;
    private RecordAdapter adapter;
    private List<WithdrawMoneyRecordBean.RecordBean> data = new ArrayList<>();

    @Override
    public void initPresenter() {
        record = new RecordImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "提现记录", R.color.white);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        record.recordList();

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // One span in vertical orientation lays the records out as a single column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecordAdapter(this, data, R.layout.item_withdraw_record);
        rvList.setAdapter(adapter);

    }

    @Override
    public String getSign() {
        // Returns the sign stored in Hawk, or null when none has been saved.
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(WithdrawMoneyRecordBean withdrawMoneyRecordBean) {
        // Appending an empty string hands setText a String, so a numeric amount is shown as text
        // and not taken as a resource id.
        tvMoneyNum.setText(withdrawMoneyRecordBean.getTotal_money() + "");
        // The list passed to the adapter is refilled in place and the adapter is told to redraw.
        // The loading dialog shown in initView is closed only here.
        data.clear();
        data.addAll(withdrawMoneyRecordBean.getRecord());
        adapter.notifyDataSetChanged();
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }
}
