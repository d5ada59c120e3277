/*
 * Lists one level of the user's team in a pull-to-refresh list. The type, 1 to 3, comes from the
 * fragment arguments and is sent with the current page as request parameters. Requests start from
 * lazyLoad and again on each pull or load-more gesture. Results come back through refreshComplete,
 * loadMoreComplete and onSuccess, which copies each received member into a TeamOneBean row and
 * appends it to the list the adapter shares. A pull resets page to 1 and clears the rows in
 * refreshComplete; a load-more increments page and keeps the rows.
 */
package com.z.flying_fish.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.my.team.MyTeamOneAdapter;
import com.z.flying_fish.bean.my.MyTeamBean;
import com.z.flying_fish.bean.my.TeamBean;
import com.z.flying_fish.bean.my.TeamOneBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.my.Interface.MyTeamLister;
import com.z.flying_fish.ui.my.presenter.MyTeamImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint warning is suppressed because this fragment takes constructor arguments. The type is
 * also kept as an argument, so a fragment the system re-creates through the no-arg path keeps it;
 * the title, which nothing reads, is not kept.
 */
@SuppressLint("ValidFragment")
public class MyTeamFragment extends BaseFragment implements MyTeamLister.View {
    private MyTeamImpl myTeam;
    @BindView(R.id.rv_team)
    RecyclerView rvList;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private int page = 1;

    private String title;
    private int type;
    private MyTeamOneAdapter adapter;
    private List<TeamOneBean> datas = new ArrayList<>();
    TeamOneBean dataBean;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;

    /**
     * Index 0 becomes type 1, and so on; storing it in a Bundle lets initView read it the same way
     * whichever constructor created the fragment.
     */
    public MyTeamFragment(String title, int type) {
        this.title = title;
        this.type = type + 1;
        Bundle bundle = new Bundle();
        bundle.putInt("type", this.type);
        setArguments(bundle);
    }

    /**
     * Used when the system re-creates the fragment; type then comes only from the saved arguments.
     */
    public MyTeamFragment() {
    }

    @Override
    public void initPresenter() {
        myTeam = new MyTeamImpl(getContext(), this);
    }

    @Override
    protected void initView() throws Exception {
        // Precondition: arguments must be set, which the two-argument constructor ensures; the
        // field is overwritten from them here.
        type = getArguments().getInt("type");
        // One span in vertical orientation gives a single-column list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyTeamOneAdapter(getContext(), datas);

        rvList.setAdapter(adapter);
        // Lets the adapter move the list to a given row position.
        adapter.setOnScrollListener(i -> rvList.scrollToPosition(i));
        refresh();
    }

    @Override
    protected void lazyLoad() {
        //切换到当前界面后，才加载网络数据
        myTeam.team(Constants.REFRESH_PULL);
    }

    @Override
    public String getType() {
        return type + "";
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public String getPageSize() {
        return BaseConstants.PAGE_SIZE + "";
    }

    @Override
    public String getPageNo() {
        return page + "";
    }


    /**
     * Installs the coloured progress header and the gesture handlers; called once from initView
     * after the adapter is set.
     */
    private void refresh() {
        ProgressLayout headerView = new ProgressLayout(getContext());
        headerView.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red_bg),
                ContextCompat.getColor(getContext(), R.color.colorPink3),
                ContextCompat.getColor(getContext(), R.color.Green));
        mTkRefresh.setHeaderView(headerView);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull restarts paging, so getPageNo reports "1" for this request.
                page = 1;
                myTeam.team(Constants.REFRESH_PULL);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so getPageNo answers with the next page, e.g. 2
                // after the first load.
                page++;
                myTeam.team(Constants.REFRESH_LOAD_MORE);
            }
        });
    }

    @Override
    public void refreshComplete() {
        // Emptying the rows here means the next onSuccess rebuilds the list from the first page
        // instead of appending to old rows.
        datas.clear();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void loadMoreComplete() {
        mTkRefresh.finishLoadmore();
    }

    @Override
    public void onSuccess(MyTeamBean bean) {
        // The empty view shows only when both the response list and the current rows are empty; an
        // empty load-more page after 20 rows takes the else branch, adds nothing and keeps the
        // list visible.
        if (bean.getContent().getList().size() == 0 && datas.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getContent().getList().size(); i++) {
                dataBean = new TeamOneBean();
                dataBean.setparentNickName(bean.getContent().getList().get(i).getNickname());
                dataBean.setparentHeadImg(bean.getContent().getList().get(i).getHead_img());
                dataBean.setparentPartner1(bean.getContent().getList().get(i).getPartner_1());
                dataBean.setparentPartner2(bean.getContent().getList().get(i).getPartner_2());
                dataBean.setparentPartnerS1(bean.getContent().getList().get(i).getS_partner_1());
                dataBean.setparentPartnerS2(bean.getContent().getList().get(i).getS_partner_2());
                dataBean.setparentUserId(bean.getContent().getList().get(i).getId());
                dataBean.setparentMoney(bean.getContent().getList().get(i).getMoney());
                dataBean.setparentPhone(bean.getContent().getList().get(i).getPhone());
                // Records the row's position: with 10 rows already loaded, the first new row gets
                // 10 and the next 11.
                dataBean.setparentSize(datas.size());
                datas.add(dataBean);
            }
            // The adapter was built on this same list, so a full refresh is enough to show the
            // appended rows.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void _onNext(TeamBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_team;
    }


}
