package com.z.flying_fish.bean.search;

import com.z.flying_fish.bean.home.RecommendGoodsBean;

/**
 * A page of tk/simpleSearch or tk/activity goods: the same fields as a page of recommended goods.
 */
public class SearchOrdinaryBean extends RecommendGoodsBean {
}
