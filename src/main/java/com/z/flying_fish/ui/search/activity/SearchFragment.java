/*
 * Hosts the search landing tab. Two labels toggle between the "fy" and "super" search types, the
 * search bar opens SearchActivity with the chosen type, and another label opens
 * TaobaoTasteActivity. On lazy load, SearchImpl is asked for hot keywords, which arrive through
 * _onNext and fill a flow layout whose tags start a goods search.
 */
package com.z.flying_fish.ui.search.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.search.HotSearchBean;
import com.z.flying_fish.ui.search.Interface.SearchLister;
import com.z.flying_fish.ui.search.presenter.SearchImpl;
import com.z.flying_fish.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchLister.View {
    @BindView(R.id.tv_fish_search)
    TextView tvFishSearch;
    @BindView(R.id.tv_super_search)
    TextView tvSuperSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_find_taste)
    TextView tvFindTaste;
    @BindView(R.id.hot_flowLayout)
    FlowLayout hotFlowLayout;

    FlowLayout flowLayout;

    /**
     * Created in initPresenter with this fragment as its view, so its results arrive in _onNext
     * below.
     */
    SearchImpl hotSearch;
    boolean isSelectSuper = false;
    /**
     * Starts as "fy", matching isSelectSuper being false; each tab click changes both values
     * together with the label colours.
     */
    String searchType = "fy";


    @Override
    public void initPresenter() {
        hotSearch = new SearchImpl(getContext(), this);
    }

    @Override
    protected void lazyLoad() {
        hotSearch.hotSearch();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        // setTitle is applied only when hasLollipop() returns false.
        if (!hasLollipop()) {
            setTitle(getActivity(),"",R.color.white);
        }
        flowLayout = new FlowLayout(getContext());


    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.tv_fish_search, R.id.tv_super_search, R.id.ll_search, R.id.tv_find_taste})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fish_search:
                isSelectSuper = false;
                tvFishSearch.setTextColor(getResources().getColor(R.color.red_search));
                tvSuperSearch.setTextColor(getResources().getColor(R.color.text_black_333));
                searchType = "fy";
                break;
            case R.id.tv_super_search:
                isSelectSuper = true;
                tvFishSearch.setTextColor(getResources().getColor(R.color.text_black_333));
                tvSuperSearch.setTextColor(getResources().getColor(R.color.red_search));
                searchType = "super";
                break;
            case R.id.ll_search:
                // Only this route carries the selected type; the taste screen is opened without
                // any extras.
                startActivity(new Intent().putExtra("searchType",searchType).setClass(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_find_taste:
                startActivity(new Intent().setClass(getActivity(), TaobaoTasteActivity.class));
                break;
        }
    }

    @Override
    public void _onNext(List<HotSearchBean> datas) {
        // 热搜词最多显示12个
        List<String> data = new ArrayList<>();
        // Caps the tags at the first twelve keywords in the order received: 20 results give tags
        // for items 0 to 11, and 5 results give all 5.
        if (datas.size()>12) {
            for (int i = 0; i < 12; i++) {
                data.add(datas.get(i).getKeyword());
            }
        }else {
            for (int i = 0; i < datas.size(); i++) {
                data.add(datas.get(i).getKeyword());
            }
        }
        hotFlowLayout.setColorful(false);
        hotFlowLayout.setListData(data);
        // Hot tags always search with type "fy", whichever tab is selected.
        hotFlowLayout.setOnTagClickListener(s -> {
                startActivity(new Intent()
                        .putExtra("SearchName", s)
                        .putExtra("searchType", "fy")
                        .setClass(getActivity(), SearchGoodsActivity.class));
        });
    }


    @Override
    public String getSign() {
        // Reads the stored sign from Hawk on each call and returns null if nothing was stored.
        return Hawk.get("sign");
    }
}
