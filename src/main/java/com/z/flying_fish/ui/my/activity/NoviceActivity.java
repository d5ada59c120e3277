/*
 * Shows a single-column guide list that is filled once, when the screen builds its views: initView
 * asks the presenter for the list, and the presenter answers through _onNext, which swaps the rows
 * held by the adapter. initView relies on the presenter already existing, so it needs
 * initPresenter to have run first.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.my.NoviceAdapter;
import com.z.flying_fish.bean.my.NoviceBean;
import com.z.flying_fish.ui.my.Interface.NoviceLister;
import com.z.flying_fish.ui.my.presenter.NoviceImpl;

import java.util.ArrayList;
import java.util.List;

public class NoviceActivity extends BaseActivity implements NoviceLister.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private NoviceImpl novice;
    /**
     * The adapter is given this same list, so _onNext edits it in place instead of replacing it.
     */
    List<NoviceBean> data = new ArrayList<>();
    private NoviceAdapter adapter;

    @Override
    public void initPresenter() {
        novice = new NoviceImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novice;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "新手指引", R.color.white);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        adapter = new NoviceAdapter(R.layout.item_novice, data);
        rvList.setAdapter(adapter);
        novice.dataList();

    }

    @Override
    public String getSign() {
        // The stored sign is read again on each call; Hawk returns null if none was saved.
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(List<NoviceBean> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
