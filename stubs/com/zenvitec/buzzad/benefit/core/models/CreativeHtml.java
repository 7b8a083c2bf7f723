// Stand-in for the com.zenvitec SDK's HTML creative (absent): markup shown in a web view.
package com.zenvitec.buzzad.benefit.core.models;

public class CreativeHtml extends Creative {
    private final String html;

    public CreativeHtml(String html, String clickUrl, int backgroundColor) {
        super(Type.IMAGE, clickUrl, backgroundColor);
        this.html = html;
    }

    public String getHtml() {
        return html;
    }
}
