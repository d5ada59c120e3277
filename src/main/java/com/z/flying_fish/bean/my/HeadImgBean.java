package com.z.flying_fish.bean.my;

/**
 * Whole reply of the avatar upload: content.head_path is the stored picture's address.
 */
public class HeadImgBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String head_path;

        public String getHead_path() {
            return head_path;
        }
    }
}
