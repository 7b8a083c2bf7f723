// Stand-in for the com.zenvitec SDK's session repository (absent): whether ad requests may be made for the user.
package com.zenvitec.buzzad.benefit.core.auth;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

public class BuzzAdSessionRepository {
    private final AuthManager authManager;

    public BuzzAdSessionRepository(AuthManager authManager) {
        this.authManager = authManager;
    }

    /** For AuthManager, which is the session repository itself (callers pass it as one) and answers both questions. */
    protected BuzzAdSessionRepository() {
        this.authManager = null;
    }

    public UserProfile getUserProfile() {
        return authManager.getUserProfile();
    }

    public boolean hasSession() {
        return authManager.hasSession();
    }
}
