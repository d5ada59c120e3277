package com.z.flying_fish.bean.search;

import com.z.flying_fish.bean.home.RecommendGoodsBean;

import java.util.List;

/**
 * A page of tk/superSearch goods.
 */
public class SearchSuperBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A goods item, with the fields of a recommended one. */
    public static class DataBean extends RecommendGoodsBean.DataBean {
    }
}
