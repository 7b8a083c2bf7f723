// Stand-in for the com.zenvitec SDK class PrivacyPolicyManager (absent): whether consent is given, and a plain
// OK/Cancel consent dialog that keeps and reports the user's answer.
package com.zenvitec.buzzad.benefit.privacy;

import android.app.AlertDialog;
import android.content.Context;

public class PrivacyPolicyManager {
    public interface OnConsentResultListener {
        void onResult(boolean isConsentConfirmed);
    }

    private final PrivacyPolicyUseCase useCase;

    public PrivacyPolicyManager(PrivacyPolicyUseCase useCase) {
        this.useCase = useCase;
    }

    public boolean isConsentGranted() {
        return useCase.isAccepted();
    }

    public void revokeConsent() {
        useCase.setAccepted(false);
    }

    public void showConsentUI(Context context, OnConsentResultListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("Privacy policy")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    useCase.setAccepted(true);
                    listener.onResult(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onResult(false))
                .setCancelable(false)
                .show();
    }
}
