/*
 * Callbacks a team member row fires to insert or remove the detail row beneath it.
 */
package com.z.flying_fish.adapter.my.team;

import com.z.flying_fish.bean.my.TeamOneBean;

/**
 * 描述：接口
 */
public interface ItemClickListener {
    /**
     * 展开收起子级的点击事件
     */
    void onExpandChildren(TeamOneBean teamBean);
    void onHideChildren(TeamOneBean teamBean);
}
