// Stand-in for the com.zenvitec SDK's shopping product model (absent): price, discounted price and category of a CPS ad,
// whether it is spotlighted, and its price comparison page.
package com.zenvitec.buzzad.benefit.core.models;

public class Product {
    private final float price;
    private final Float discountedPrice;
    private final String category;
    private final boolean spotlighted;
    private final String priceCheckUrl;

    public Product(float price, Float discountedPrice, String category) {
        this(price, discountedPrice, category, false, null);
    }

    public Product(float price, Float discountedPrice, String category, boolean spotlighted, String priceCheckUrl) {
        this.price = price;
        this.discountedPrice = discountedPrice;
        this.category = category;
        this.spotlighted = spotlighted;
        this.priceCheckUrl = priceCheckUrl;
    }

    public float getPrice() {
        return price;
    }

    /** Null when the product is not on sale. */
    public Float getDiscountedPrice() {
        return discountedPrice;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSpotlighted() {
        return spotlighted;
    }

    /** Null when the product has no price comparison page. */
    public String getPriceCheckUrl() {
        return priceCheckUrl;
    }
}
