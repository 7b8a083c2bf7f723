// Stand-in for the com.zenvitec SDK's unit settings (absent): how many feed ads come before each article.
package com.zenvitec.buzzad.benefit.core.unit;

public class BenefitSettings {
    public static final int DEFAULT_ARTICLE_INTERVAL = 3;

    private final int articleInterval;

    public BenefitSettings(int articleInterval) {
        this.articleInterval = articleInterval;
    }

    public int getArticleInterval() {
        return articleInterval;
    }
}
