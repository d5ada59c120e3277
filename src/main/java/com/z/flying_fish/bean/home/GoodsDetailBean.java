/*
 * Gson fills every field by its reply key. Prices, counts and times all arrive as strings, so a
 * screen must parse them before doing arithmetic. The class is Serializable so that a detail can
 * travel between screens, which needs the list to be serializable too, as Gson's default ArrayList
 * is.
 */
package com.z.flying_fish.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail (tk/goodsInfoTest).
 */
public class GoodsDetailBean implements Serializable {
    private List<String> pic_list;
    private String tbk_pwd;
    private String coupon_click_url;
    private String itemprice;
    private String itempic;
    private String itemtitle;
    private String shoptype;
    private String itemdesc;
    private String sellernick;
    /**
     * Kept as received; nothing here derives it from itemprice and couponmoney.
     */
    private String itemendprice;
    private String couponmoney;
    private String share_price;
    private String itemsale;
    /**
     * Coupon start and end times stay as unparsed strings, in whatever form the server sends them.
     */
    private String couponstarttime;
    private String couponendtime;

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getItempic() {
        return itempic;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getSellernick() {
        return sellernick;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getShare_price() {
        return share_price;
    }

    public String getItemsale() {
        return itemsale;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }
}
