// Stand-in for the com.zenvitec SDK class ArticlesLoader (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.article;

import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

public class ArticlesLoader {

    public ArticlesLoader() {
    }

    /** Set by ArticlesLoader_MembersInjector. */
    BuzzAdSessionRepository buzzAdSessionRepository;
    FetchArticleUseCase fetchArticleUseCase;
}
