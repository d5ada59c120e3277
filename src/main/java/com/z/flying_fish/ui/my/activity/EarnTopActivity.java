/*
 * Shows an earnings ranking in a one-column list and reloads it when the user switches between the
 * today and week radio buttons. initPresenter builds an EarnTopImpl with this activity as both
 * arguments. initView then sets up the list and calls earnTop.getData, so initPresenter must
 * already have run. The shared field type holds "1" or "2" and is read back through getType, while
 * getSign reads the "sign" entry from Hawk storage. Replies reach _onNext, which refills the
 * shared data list the adapter was built on and switches between the list and an empty-state
 * image.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.my.EarnTopAdapter;
import com.z.flying_fish.bean.my.EarnTopBean;
import com.z.flying_fish.ui.my.Interface.EarnTopLister;
import com.z.flying_fish.ui.my.presenter.EarnTopImpl;

import java.util.ArrayList;
import java.util.List;

public class EarnTopActivity extends BaseActivity implements EarnTopLister.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    private EarnTopAdapter adapter;
    /**
     * This same instance is handed to the adapter and is only changed in place (clear, addAll),
     * never reassigned, so notifyDataSetChanged always refers to the rows the adapter holds.
     */
    private List<EarnTopBean> data = new ArrayList<>();
    private EarnTopImpl earnTop;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rg_earn_top)
    RadioGroup rgEarnTop;
    /**
     * Starts at "1", the value the today button sets, so the first getData call in initView runs
     * with the today type.
     */
    String type = "1";

    @Override
    public void initPresenter() {
        earnTop = new EarnTopImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "收入榜单", R.color.white);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // With a span count of 1 the staggered grid lays items out as a single vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new EarnTopAdapter(this, data, R.layout.item_earn_top);
        rvList.setAdapter(adapter);
        earnTop.getData();
        // The listener gets the id of the newly checked button. Any id other than the two handled
        // is ignored and leaves type and the list untouched.
        rgEarnTop.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_today:
                    type = "1";
                    // Clearing here empties the backing list before the reply arrives; the
                    // adapter is told at once, so the list never lays out rows that are gone.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // type is set before getData, so any getType call made during this request
                    // sees the new value.
                    earnTop.getData();
                    break;
                case R.id.rb_week:
                    type = "2";
                    data.clear();
                    adapter.notifyDataSetChanged();
                    earnTop.getData();
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn_top;
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void _onNext(List<EarnTopBean> datas) {
        // An empty reply shows ivNull and hides the list. The clear below still runs, so rows from
        // the previous tab do not survive behind the image.
        if (datas.size() == 0) {
            ivNull.setVisibility(android.view.View.VISIBLE);
            rvList.setVisibility(android.view.View.GONE);
        } else {
            ivNull.setVisibility(android.view.View.GONE);
            rvList.setVisibility(android.view.View.VISIBLE);
        }
        data.clear();
        data.addAll(datas);
        adapter.notifyDataSetChanged();
    }
}
