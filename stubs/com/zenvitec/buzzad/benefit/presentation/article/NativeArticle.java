// Stand-in for com.zenvitec.buzzad.benefit.presentation.article.NativeArticle of the com.zenvitec SDK (absent).
package com.zenvitec.buzzad.benefit.presentation.article;

import com.zenvitec.buzzad.benefit.core.models.Article;

public class NativeArticle {
    private final String unitId;
    private final Article article;

    public NativeArticle(String unitId, Article article) {
        this.unitId = unitId;
        this.article = article;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getId() {
        return article.getId();
    }

    public Article getArticle() {
        return article;
    }
}
