// Stand-in for the com.zenvitec SDK's in-app browser (absent): a fragment showing a page in a web view.
package com.zenvitec.buzzad.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public final class BuzzAdBrowser {
    private static final BuzzAdBrowser INSTANCE = new BuzzAdBrowser();

    private BuzzAdBrowser() {
    }

    public static BuzzAdBrowser getInstance(Context context) {
        return INSTANCE;
    }

    public Fragment getFragment(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BrowserFragment.KEY_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static class BrowserFragment extends Fragment {
        static final String KEY_URL = "com.zenvitec.buzzad.browser.KEY_URL";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(inflater.getContext());
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(requireArguments().getString(KEY_URL));
            return webView;
        }
    }
}
