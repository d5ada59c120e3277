/*
 * Holds one flag saying whether internet is available, false unless the constructor or setter
 * changes it.
 */
package com.z.flying_fish.message;

/**
 * 无网
 */
public class NoInterent {
    private boolean isInternet = false;

    public NoInterent(boolean isInternet) {
        this.isInternet = isInternet;
    }

    public boolean isInternet() {
        return isInternet;
    }

    public void setInternet(boolean internet) {
        isInternet = internet;
    }

}
