// Stand-in for the com.zenvitec SDK's shopping product model (absent): price, discounted price and category of a CPS ad.
package com.zenvitec.buzzad.benefit.core.models;

public class Product {
    private final int price;
    private final Integer discountedPrice;
    private final String category;

    public Product(int price, Integer discountedPrice, String category) {
        this.price = price;
        this.discountedPrice = discountedPrice;
        this.category = category;
    }

    public int getPrice() {
        return price;
    }

    /** Null when the product is not on sale. */
    public Integer getDiscountedPrice() {
        return discountedPrice;
    }

    public String getCategory() {
        return category;
    }
}
