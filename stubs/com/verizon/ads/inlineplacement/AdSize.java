// Stand-in for the Verizon Ads SDK's com.verizon.ads.inlineplacement.AdSize.
package com.verizon.ads.inlineplacement;

public class AdSize {
    private int width;
    private int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
