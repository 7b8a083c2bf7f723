// Stand-in for the Dagger-generated members injector of ArticlesLoader (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.core.article;

import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

public final class ArticlesLoader_MembersInjector {
    private ArticlesLoader_MembersInjector() {
    }

    public static void injectBuzzAdSessionRepository(ArticlesLoader instance, BuzzAdSessionRepository repository) {
        instance.buzzAdSessionRepository = repository;
    }

    public static void injectFetchArticleUseCase(ArticlesLoader instance, FetchArticleUseCase fetchArticleUseCase) {
        instance.fetchArticleUseCase = fetchArticleUseCase;
    }
}
