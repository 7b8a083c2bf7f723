/*
 * Default article preview that inflates a layout holding a NativeArticleView plus title and
 * description texts. The base class passes the article to that view, and updateView writes the
 * article title and the remaining seconds.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

public class DefaultPopArticleMessageView extends PopArticleMessageView {
    /**
     * Found once in the constructor and returned by getNativeArticleView; if the layout lacks this
     * id the field is null and setArticle fails.
     */
    public final NativeArticleView nativeArticleView;
    public TextView titleView;
    public TextView descriptionView;


    public DefaultPopArticleMessageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bz_view_article_message, this);
        nativeArticleView = findViewById(R.id.bzPopMessageNativeArticle);
        titleView = findViewById(R.id.textTitle);
        descriptionView = findViewById(R.id.textDescription);
    }

    @Override
    public int getDurationInSeconds() {
        return DEFAULT_DURATION_IN_SECOND;
    }

    @Override
    public String getMessage() {
        return titleView.getText().toString();
    }


    @Override
    public void updateView(String articleTitle, int durationInSeconds) {
        // articleTitle is null when the countdown ticks before setArticle has been called.
        titleView.setText(articleTitle);
        descriptionView.setText(getContext().getString(R.string.bz_pop_message_view_description, durationInSeconds));
    }

    @Override
    public NativeArticleView getNativeArticleView() {
        return nativeArticleView;
    }
}
