// Stand-in for the com.zenvitec SDK's article model (absent): a title and the creative that opens it.
package com.zenvitec.buzzad.benefit.core.models;

public class Article {
    private final long id;
    private final String title;
    private final Creative creative;

    public Article(String title, Creative creative) {
        this(0, title, creative);
    }

    public Article(long id, String title, Creative creative) {
        this.id = id;
        this.title = title;
        this.creative = creative;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Creative getCreative() {
        return creative;
    }
}
