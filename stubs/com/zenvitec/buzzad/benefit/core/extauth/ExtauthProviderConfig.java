// Stand-in for the com.zenvitec SDK's external-auth provider config (absent): the app's ticker manager factory.
package com.zenvitec.buzzad.benefit.core.extauth;

import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManagerFactory;

public class ExtauthProviderConfig {
    private final ExtauthProviderTickerManagerFactory extauthProviderTickerManagerFactory;
    private com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory feedOpenClickCommandFactory;
    /** The app's factory of the providers' account managers (point history, login state); null without one. */
    public com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory extauthProviderManagerFactory;

    public ExtauthProviderConfig(ExtauthProviderTickerManagerFactory extauthProviderTickerManagerFactory) {
        this.extauthProviderTickerManagerFactory = extauthProviderTickerManagerFactory;
    }

    /** With the factory of the click commands that open the feed (the pop's icon taps). */
    public ExtauthProviderConfig(ExtauthProviderTickerManagerFactory extauthProviderTickerManagerFactory,
            com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory feedOpenClickCommandFactory) {
        this(extauthProviderTickerManagerFactory);
        this.feedOpenClickCommandFactory = feedOpenClickCommandFactory;
    }

    public com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory getFeedOpenClickCommandFactory() {
        return feedOpenClickCommandFactory;
    }

    public ExtauthProviderTickerManagerFactory getExtauthProviderTickerManagerFactory() {
        return extauthProviderTickerManagerFactory;
    }
}
