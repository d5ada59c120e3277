/*
 * Holds one page of the recommend list as Gson decodes it: a cursor and the goods of that page.
 * DataBean is a static nested class, so Gson can build it without an outer instance.
 */
package com.z.flying_fish.bean.home;

import java.util.List;

/**
 * A page of recommended goods (tk/recommend); min_id is the cursor of the next page.
 */
public class RecommendGoodsBean {
    /**
     * An int, so a missing min_id decodes to 0, and a caller cannot tell a missing cursor from a
     * zero one.
     */
    private int min_id;
    /**
     * Null if the reply has no data key, not an empty list.
     */
    private List<DataBean> data;

    public int getMin_id() {
        return min_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String pic;
        private String title;
        private String shoptype;
        private String itemprice;
        private String couponmoney;
        private String share_price;
        private String itemendprice;
        /**
         * The sales count is kept as a string, like the prices.
         */
        private String sales_num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getShare_price() {
            return share_price;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getSales_num() {
            return sales_num;
        }
    }
}
