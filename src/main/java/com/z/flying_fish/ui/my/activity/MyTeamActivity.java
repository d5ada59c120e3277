/*
 * Shows the user's team split into three tabs, each a MyTeamFragment. On startup the presenter
 * made in initPresenter is asked for the team summary. When it answers through _onNext, the counts
 * become tab titles, the fragments and pager are set up, and the header texts are filled in. The
 * View getters answer with type "1", the stored sign and page 1, while the paging callbacks stay
 * empty because paging happens inside each fragment. The search icon opens a drop-down TeamDialog
 * whose choices all just close it.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.FragmentAdapter;
import com.z.flying_fish.bean.my.MyTeamBean;
import com.z.flying_fish.bean.my.TeamBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.dialog.TeamDialog;
import com.z.flying_fish.ui.my.Interface.MyTeamLister;
import com.z.flying_fish.ui.my.presenter.MyTeamImpl;
import com.z.flying_fish.utils.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements MyTeamLister.View {
    @BindView(R.id.tv_my_top)
    TextView tvMyTop;
    @BindView(R.id.my_team_tab_layout)
    TabLayout myTeamTabLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private MyTeamImpl myTeam;
    /**
     * Never changed in this class, so getPageNo always answers "1".
     */
    private int page = 1;
    /**
     * Tab titles filled in _onNext; fragment i and tab i share data.get(i).
     */
    private List<String> data = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_my_team)
    TextView tvMyTeam;
    private TeamDialog dialog;

    @Override
    public void initPresenter() {
        myTeam = new MyTeamImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        // Starts the summary request; the result arrives through _onNext, which builds the tabs.
        myTeam.myTeam();
        setTitle(this, "", R.color.white);
        dialog=new TeamDialog(this);

    }


    @OnClick({R.id.iv_back,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                showPopupWindow();
                break;
        }
    }

    /**
     * Must run after data is filled: it makes one fragment per title, passing the index 0, 1 or 2,
     * which the fragment turns into team type 1, 2 or 3.
     */
    private void tabLayout() {

        for (int i = 0; i < data.size(); i++) {
            fragments.add(new MyTeamFragment(data.get(i), i));
            myTeamTabLayout.addTab(myTeamTabLayout.newTab().setText(data.get(i)));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, data);
        /**
         *    ViewPager
         *    setOffscreenPageLimit() 是ViewPager的缓存机制
         *    默认和最小为1，表明ViewPager左右各预缓存一页。
         */
        vpContent.setOffscreenPageLimit(fragments.size() - 1);
        // With three fragments the offscreen limit set just above is 2, so the pager keeps every
        // tab's fragment alive and switching tabs does not rebuild them.
        vpContent.setAdapter(fragmentAdapter);
        // Ties tab selection to the pager; setupWithViewPager rebuilds the tabs from the pager's
        // adapter, replacing the ones added in the loop.
        myTeamTabLayout.setupWithViewPager(vpContent);
        TablayoutLineWidth.reflex(this, myTeamTabLayout, 20);

    }

    @Override
    public String getType() {
        return "1";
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

    @Override
    public void refreshComplete() {

    }

    @Override
    public void _onNext(TeamBean bean) {
        // Order matters: index 0 is level I, 1 is level II and 2 is everyone, matching the type
        // each fragment receives in tabLayout.
        data.add("I级(" + bean.getCount_f() + ")");
        data.add("II级(" + bean.getCount_s() + ")");
        data.add("全部(" + bean.getCount_a() + ")");
        tabLayout();
        tvMyTop.setText("我的邀请人：" + bean.getInvite());
        tvMyTeam.setText("团队总共人数 " + bean.getCount_a());
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void onSuccess(MyTeamBean bean) {

    }

    private void showPopupWindow() {
        LayoutInflater.from(this).inflate(R.layout.activity_order, null);
        dialog.showAsDropDown(ivSearch, 0, 0);
        // Every item index, including any value other than 1 to 3, ends by dismissing the dialog.
        dialog.setOnItemClick(i -> {
            if (i==1){
                dialog.dismiss();
            }else
            if (i==2){

                dialog.dismiss();
            }else
            if (i==3){

                dialog.dismiss();
            }else {

                dialog.dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }
}
