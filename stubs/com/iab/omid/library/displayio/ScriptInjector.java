// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    /** Puts the script first in the markup. */
    public static String injectScriptContentIntoHtml(String script, String html) {
        return "<script type=\"text/javascript\">" + script + "</script>" + html;
    }
}
