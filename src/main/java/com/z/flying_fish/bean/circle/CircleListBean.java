/*
 * Gson fills the fields straight from reply keys of the same names, so the snake_case field names
 * must stay as the server sends them. The class has getters only.
 */
package com.z.flying_fish.bean.circle;

import java.util.List;

/**
 * 圈子列表的一条动态
 */
public class CircleListBean {

    private String goods_id;
    private String avatar;
    /**
     * Declared as a list of strings, so the reply's link value must be a JSON array.
     */
    private List<String> link;
    private String content;
    private String share_goods;
    private String create_time;
    private String admin_name;
    /**
     * An int, so a missing share_num decodes to 0.
     */
    private int share_num;

    public String getGoods_id() {
        return goods_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getShare_goods() {
        return share_goods;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public int getShare_num() {
        return share_num;
    }
}
