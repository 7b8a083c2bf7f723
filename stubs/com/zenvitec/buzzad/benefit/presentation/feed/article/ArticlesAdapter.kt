// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter of the com.zenvitec SDK (absent),
// with the default article row: the article's title; a tap opens it with the SDK's launcher.
package com.zenvitec.buzzad.benefit.presentation.feed.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle

abstract class ArticlesAdapter<VH : ArticlesAdapter.ArticleViewHolder> {
    open class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle)
}

class DefaultArticlesAdapter : ArticlesAdapter<ArticlesAdapter.ArticleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return ArticleViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle) {
        (holder.itemView as TextView).apply {
            text = nativeArticle.article.title
            setOnClickListener {
                BuzzAdBenefitBase.getInstance().launcher
                    .launch(context, LaunchInfo(nativeArticle.article.creative.clickUrl, null))
            }
        }
    }
}
