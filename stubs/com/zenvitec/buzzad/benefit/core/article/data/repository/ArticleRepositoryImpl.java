// Stand-in for the com.zenvitec SDK class ArticleRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.article.data.repository;

import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleRemoteDataSourceRetrofit;

public class ArticleRepositoryImpl {
    private final ArticleRemoteDataSourceRetrofit dataSource;

    public ArticleRepositoryImpl(ArticleRemoteDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }
}
