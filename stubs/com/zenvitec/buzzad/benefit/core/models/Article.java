// Stand-in for the com.zenvitec SDK's article model (absent): a title and the creative that opens it.
package com.zenvitec.buzzad.benefit.core.models;

public class Article {
    private final String title;
    private final Creative creative;

    public Article(String title, Creative creative) {
        this.title = title;
        this.creative = creative;
    }

    public String getTitle() {
        return title;
    }

    public Creative getCreative() {
        return creative;
    }
}
