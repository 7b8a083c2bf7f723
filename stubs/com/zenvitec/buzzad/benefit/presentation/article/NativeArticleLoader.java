// Stand-in for the com.zenvitec SDK's article loader (absent): pages through a unit's articles (FeedAdSource); a
// refresh starts over.
package com.zenvitec.buzzad.benefit.presentation.article;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.FeedAdSource;
import com.zenvitec.buzzad.benefit.core.models.Article;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NativeArticleLoader {
    public interface OnArticlesLoadedListener {
        void onArticlesLoaded(Collection<NativeArticle> nativeArticles);

        void onLoadError(AdError error);
    }

    private final String unitId;
    private int offset;

    public NativeArticleLoader(String unitId) {
        this.unitId = unitId;
    }

    public void loadArticles(OnArticlesLoadedListener listener, int count, List<String> categories, boolean refresh) {
        if (refresh) {
            offset = 0;
        }
        List<NativeArticle> articles = new ArrayList<>();
        for (Article article : FeedAdSource.articles(unitId, categories, count, offset)) {
            articles.add(new NativeArticle(unitId, article));
        }
        offset += articles.size();
        listener.onArticlesLoaded(articles);
    }
}
