// Stand-in for the com.zenvitec SDK browser's JavaScript bridge type (absent): a bridge a landing page may call.
package com.zenvitec.buzzad.browser;

public interface BuzzAdJavascriptInterface {
}
