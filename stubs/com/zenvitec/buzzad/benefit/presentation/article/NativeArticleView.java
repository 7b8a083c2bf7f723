// Stand-in for com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView of the com.zenvitec SDK (absent): shows an article's title.
package com.zenvitec.buzzad.benefit.presentation.article;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NativeArticleView extends TextView {
    private NativeArticle nativeArticle;

    public NativeArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeArticle getNativeArticle() {
        return nativeArticle;
    }

    public void setNativeArticle(NativeArticle nativeArticle) {
        this.nativeArticle = nativeArticle;
        setText(nativeArticle == null ? null : nativeArticle.getArticle().getTitle());
    }
}
