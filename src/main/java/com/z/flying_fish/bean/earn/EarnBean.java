/*
 * Holds one url field, filled by Gson from the reply key url.
 */
package com.z.flying_fish.bean.earn;

/**
 * 网页地址（赚钱、申请服务商、查券页面）
 */
public class EarnBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
