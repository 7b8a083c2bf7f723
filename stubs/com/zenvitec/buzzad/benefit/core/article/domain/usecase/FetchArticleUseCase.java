// Stand-in for the com.zenvitec SDK class FetchArticleUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.article.domain.usecase;

import com.zenvitec.buzzad.benefit.core.article.data.repository.ArticleRepositoryImpl;

public class FetchArticleUseCase {
    private final ArticleRepositoryImpl repository;

    public FetchArticleUseCase(ArticleRepositoryImpl repository) {
        this.repository = repository;
    }
}
