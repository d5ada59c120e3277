package com.z.flying_fish.bean.home;

import java.util.List;

/**
 * Description pictures of a goods item.
 */
public class ImgBean {
    private List<String> img_list;

    public List<String> getImg_list() {
        return img_list;
    }
}
