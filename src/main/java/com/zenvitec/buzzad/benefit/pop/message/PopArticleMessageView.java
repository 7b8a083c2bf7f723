package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

/**
 * Article preview base: setArticle stores the article, hands it to the subclass's
 * NativeArticleView and redraws with its title and full duration, and countdown ticks reuse the
 * stored title.
 */
public abstract class PopArticleMessageView extends PopMessageView {
    public NativeArticle article;

    public PopArticleMessageView(Context context) {
        super(context);
    }

    public void setArticle(NativeArticle article) {
        this.article = article;
        getNativeArticleView().setNativeArticle(article);
        // article must be non-null, because its getArticle() is read here after it has been handed
        // to the article view.
        updateView(article.getArticle().getTitle(), getDurationInSeconds());
    }

    @Override
    public void updateView(int durationInSeconds) {
        // Ticks that run before setArticle pass a null title.
        updateView(article == null ? null : article.getArticle().getTitle(), durationInSeconds);
    }

    public abstract void updateView(String articleTitle, int durationInSeconds);

    public abstract NativeArticleView getNativeArticleView();
}
