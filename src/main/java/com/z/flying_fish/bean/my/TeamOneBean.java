/*
 * One row of a two-level expandable list. type marks it as a parent or a child row, and isExpand
 * records whether a parent row is open. A parent row fills the parent* fields and can hold its
 * child row through childBean; a child row fills the child* fields. Every field has only a plain
 * getter and setter, and no rule stops a row from setting both groups.
 */
package com.z.flying_fish.bean.my;

public class TeamOneBean {

    /**
     * The two allowed values of type. They distinguish the rows an adapter shows.
     */
    public static final int PARENT_ITEM = 0;
    public static final int CHILD_ITEM = 1;
    /**
     * Defaults to 0, which equals PARENT_ITEM, so a bean whose type is never set reads as a parent
     * row.
     */
    private int type;
    /**
     * Defaults to false, so every row starts collapsed until setExpand(true) is called.
     */
    private boolean isExpand;
    /**
     * Null until set. The setter stores the given reference, so later changes to that child object
     * show through here.
     */
    private TeamOneBean childBean;
    /**
     * The user id and the first two partner values are longs, while the S partner values and
     * adzone id are ints, so values taken from TeamBean.ListBean widen or need parsing as their
     * types require.
     */
    private long parentUserId;
    private long parentPartner1;
    private long parentPartner2;
    private int parentPartnerS1;
    private int parentPartnerS2;
    private int parentAdzoneId;
    /**
     * Money is text, matching the ListBean money field, so no numeric conversion happens on copy.
     */
    private String parentMoney;
    private int parentSize;
    private String parentPhone;
    private String parentHeadImg;
    private String parentNickName;
    /**
     * All child* values are strings, including the counts and rewards, so they are shown as given
     * and need parsing for any arithmetic.
     */
    private String childRecommend;
    private String childTime;//加入时间
    private String childTodayReward;
    private String childTodayCount;//今日成单
    private String childMonthReward;//月奖励
    private String childMonthCount;//月成单
    private String childLMonthReward;//上月
    private String childLMonthCount;//上月


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * The accessors keep the field name after get and set in lower case, so callers must write
     * getparentUserId and not getParentUserId.
     */
    public long getparentUserId() {
        return parentUserId;
    }

    public void setparentUserId(long parentUserId) {
        this.parentUserId = parentUserId;
    }

    public TeamOneBean getChildBean() {
        return childBean;
    }

    public void setChildBean(TeamOneBean childBean) {
        this.childBean = childBean;
    }

    public String getparentPhone() {
        return parentPhone;
    }

    public void setparentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public long getparentPartner1() {
        return parentPartner1;
    }

    public void setparentPartner1(long parentPartner1) {
        this.parentPartner1 = parentPartner1;
    }

    public String getparentHeadImg() {
        return parentHeadImg;
    }

    public void setparentHeadImg(String parentHeadImg) {
        this.parentHeadImg = parentHeadImg;
    }

    public String getparentNickName() {
        return parentNickName;
    }

    public void setparentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    public long getparentPartner2() {
        return parentPartner2;
    }

    public void setparentPartner2(long parentPartner2) {
        this.parentPartner2 = parentPartner2;
    }

    public int getparentPartnerS1() {
        return parentPartnerS1;
    }

    public void setparentPartnerS1(int parentPartnerS1) {
        this.parentPartnerS1 = parentPartnerS1;
    }

    public int getparentPartnerS2() {
        return parentPartnerS2;
    }

    public void setparentPartnerS2(int parentPartnerS2) {
        this.parentPartnerS2 = parentPartnerS2;
    }

    public int getparentAdzoneId() {
        return parentAdzoneId;
    }

    public void setparentAdzoneId(int parentAdzoneId) {
        this.parentAdzoneId = parentAdzoneId;
    }

    public String getparentMoney() {
        return parentMoney;
    }

    public void setparentMoney(String parentMoney) {
        this.parentMoney = parentMoney;
    }

    public int getparentSize() {
        return parentSize;
    }

    public void setparentSize(int parentSize) {
        this.parentSize = parentSize;
    }

    public String getchildRecommend() {
        return childRecommend;
    }

    public void setchildRecommend(String childRecommend) {
        this.childRecommend = childRecommend;
    }

    public String getchildTime() {
        return childTime;
    }

    public void setchildTime(String childTime) {
        this.childTime = childTime;
    }

    public String getchildTodayReward() {
        return childTodayReward;
    }

    public void setchildTodayReward(String childTodayReward) {
        this.childTodayReward = childTodayReward;
    }

    public String getchildTodayCount() {
        return childTodayCount;
    }

    public void setchildTodayCount(String childTodayCount) {
        this.childTodayCount = childTodayCount;
    }

    public String getchildMonthReward() {
        return childMonthReward;
    }

    public void setchildMonthReward(String childMonthReward) {
        this.childMonthReward = childMonthReward;
    }

    public String getchildMonthCount() {
        return childMonthCount;
    }

    public void setchildMonthCount(String childMonthCount) {
        this.childMonthCount = childMonthCount;
    }

    public String getchildLMonthReward() {
        return childLMonthReward;
    }

    public void setchildLMonthReward(String childLMonthReward) {
        this.childLMonthReward = childLMonthReward;
    }

    public String getchildLMonthCount() {
        return childLMonthCount;
    }

    public void setchildLMonthCount(String childLMonthCount) {
        this.childLMonthCount = childLMonthCount;
    }

}
