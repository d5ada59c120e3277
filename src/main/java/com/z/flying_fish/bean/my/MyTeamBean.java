/*
 * Maps one page of team members. The reply wraps a content object whose list holds one ListBean
 * per member: id, nickname, avatar, money and phone, plus four partner counts. Nothing is derived
 * here; the getters return what the reply held.
 */
package com.z.flying_fish.bean.my;

import java.util.List;

/**
 * A page of team members of one level ("newTeamList").
 */
public class MyTeamBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * id and the four partner counts arrive as ints, while money stays a String, so the amount
         * is neither parsed nor rounded until a screen does it.
         */
        public static class ListBean {
            private int id;
            private String nickname;
            private String head_img;
            private String money;
            private String phone;
            private int partner_1;
            private int partner_2;
            private int s_partner_1;
            private int s_partner_2;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMoney() {
                return money;
            }

            public String getPhone() {
                return phone;
            }

            public int getPartner_1() {
                return partner_1;
            }

            public int getPartner_2() {
                return partner_2;
            }

            public int getS_partner_1() {
                return s_partner_1;
            }

            public int getS_partner_2() {
                return s_partner_2;
            }
        }
    }
}
