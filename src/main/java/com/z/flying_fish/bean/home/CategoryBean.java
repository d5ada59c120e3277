/*
 * Decoded by Gson from name, icon and a sub array of nested categories. Both classes are
 * Serializable, so a category can be passed between screens in an Intent or Bundle.
 */
package com.z.flying_fish.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A home category with its sub-categories.
 */
public class CategoryBean implements Serializable {
    private String name;
    private String icon;
    private List<SubBean> sub;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean implements Serializable {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
