/*
 * Forwards lifecycle events to an AppOpenAdManager, calling its onStart when ON_START arrives and
 * ignoring every other event.
 */
package com.zensatia.calculator.manager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenAdManager adManager;

  public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager adManager) {
    this.adManager = adManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean allPrevious,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Catch-up dispatches flagged allPrevious are skipped, so onStart runs only for a live
    // ON_START.
    if (allPrevious) return;
    if (event == Lifecycle.Event.ON_START) {
      // approveCall with mask 1 lets a shared logger block a repeated onStart for the same event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        adManager.onStart();
      }
      return;
    }
  }
}
