/*
 * A data holder for a team result: an invite string, three integer counts and a list of ListBean
 * member records. Each value is read and written through a plain getter and setter, with no
 * checks.
 */
package com.z.flying_fish.bean.my;

import java.util.List;

public class TeamBean {
    private String invite;
    /**
     * The three counts are primitive ints, so a value that is never set reads as 0 rather than
     * null.
     */
    private int count_s;
    private int count_f;
    private int count_a;
    /**
     * Null until setList is called. getList returns this same reference, so callers must check for
     * null and may change the stored list through it.
     */
    private List<ListBean> list;

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public int getCount_s() {
        return count_s;
    }

    public void setCount_s(int count_s) {
        this.count_s = count_s;
    }

    public int getCount_f() {
        return count_f;
    }

    public void setCount_f(int count_f) {
        this.count_f = count_f;
    }

    public int getCount_a() {
        return count_a;
    }

    public void setCount_a(int count_a) {
        this.count_a = count_a;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member record in the team list. It mixes int fields (id and the four partner counts)
     * with String fields (money, phone, adzone_id, head_img, nickname).
     */
    public static class ListBean {

        private int id;
        /**
         * Money is text here, as in the other beans, so any sum or comparison needs parsing first.
         */
        private String money;
        private String phone;
        private int partner_1;
        private int partner_2;
        private int s_partner_1;
        private int s_partner_2;
        /**
         * Held as a String, whereas TeamOneBean keeps parentAdzoneId as an int, so copying between
         * the two needs a parse that can fail on non-numeric text.
         */
        private String adzone_id;
        private String head_img;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPartner_1() {
            return partner_1;
        }

        public void setPartner_1(int partner_1) {
            this.partner_1 = partner_1;
        }

        public int getPartner_2() {
            return partner_2;
        }

        public void setPartner_2(int partner_2) {
            this.partner_2 = partner_2;
        }

        public int getS_partner_1() {
            return s_partner_1;
        }

        public void setS_partner_1(int s_partner_1) {
            this.s_partner_1 = s_partner_1;
        }

        public int getS_partner_2() {
            return s_partner_2;
        }

        public void setS_partner_2(int s_partner_2) {
            this.s_partner_2 = s_partner_2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdzone_id() {
            return adzone_id;
        }

        public void setAdzone_id(String adzone_id) {
            this.adzone_id = adzone_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }


}
