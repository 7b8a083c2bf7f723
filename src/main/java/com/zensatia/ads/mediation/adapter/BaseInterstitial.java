/*
 * Base class for mediation interstitial adapters, reporting SDK events to a listener Handler.
 * notifyRequest arms a delayCheckTime-ms timeout that reports a general failure if no loaded or
 * failed arrives first. Requested, loaded and failed go through mHandler, while shown, dismissed
 * and clicked go through mHandlerUnSafe. Unlike the banner base, there is no tracker handler, and
 * onClear does nothing.
 */
package com.zensatia.ads.mediation.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.customevent.CustomEventInterstitial;
import com.zensatia.ads.mediation.util.LogUtil;

public abstract class BaseInterstitial implements CustomEventInterstitial {

	/**
	 * Set by loaded and failed; the timeout reports a failure only while it is still false.
	 */
	private boolean isAdResponse;
	private Handler delayCheckHandler;
	public int delayCheckTime = 5000;

	public Handler mHandler;
	// Kept after loaded and failed clear mHandler, so shown, dismissed and clicked still arrive.
	private Handler mHandlerUnSafe;

	public BaseInterstitial() {
	}


	public void notifyClicked() {
		// 5: clicked
		if (mHandlerUnSafe != null ) {
			mHandlerUnSafe.sendMessage(Message.obtain(mHandlerUnSafe, 5));
		}
	}

	public void notifyDismissed() {
		// 3: dismissed
		if (mHandlerUnSafe != null ) {
			mHandlerUnSafe.sendMessage(Message.obtain(mHandlerUnSafe, 3));
		}
	}

	public void notifyFailed() {
		notifyFailed("General Failure");
	}

	public void notifyLoaded() {

		// Loaded and failed each clear mHandler, so only the first terminal outcome reaches the
		// listener until setAdListener is called again; later shown, dismissed and clicked go
		// through mHandlerUnSafe.
		isAdResponse = true;
		if (delayCheckHandler != null) {
			delayCheckHandler.removeCallbacksAndMessages(null);
			delayCheckHandler = null;
		}

		// 1: ad loaded
		if (mHandler != null ) {
			mHandler.sendMessage(Message.obtain(mHandler, 1));
			mHandler = null;
		}
	}


	public void notifyRequest() {
		isAdResponse = false;
		if (delayCheckHandler != null) {
			delayCheckHandler.removeCallbacksAndMessages(null);
			delayCheckHandler = null;
		}

		// The Handler binds to the calling thread's Looper, so the timeout runs on that thread. A
		// second request cancels the first one's pending check before arming its own.
		delayCheckHandler = new Handler();
		delayCheckHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isAdResponse == false) {
					notifyFailed();
					mHandler = null;
				}
			}
		}, delayCheckTime);
		// 4: ad requested
		if (mHandler != null ) {
			mHandler.sendMessage(Message.obtain(mHandler, 4));
		}
	}

	public void notifyShown() {
		// 2: shown
		if (mHandlerUnSafe != null ) {
			mHandlerUnSafe.sendMessage(Message.obtain(mHandlerUnSafe, 2));
		}
	}



	@Override
	public void onClear() {

	}

	@Override
	public void onCreated(AdContext adContext) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	/**
	 * Unlike the banner base, this does not remove messages already queued on a previous listener.
	 */
	public void setAdListener(Handler handler) {
		mHandler = handler;
		mHandlerUnSafe = handler;
	}


	/**
	 * The reason is sent in the message Bundle under "reason"; a timeout reports "General
	 * Failure".
	 */
	public void notifyFailed(String reason) {

		LogUtil.getInstance().info("notifyFailed() reason = " + reason);

		isAdResponse = true;
		if (delayCheckHandler != null) {
			delayCheckHandler.removeCallbacksAndMessages(null);
			delayCheckHandler = null;
		}

		// -1: ad failed
		if (mHandler != null ) {
			Message msg =Message.obtain(mHandler, -1);
			Bundle data = new Bundle();
			data.putString("reason", reason);
			msg.setData(data);
			mHandler.sendMessage(msg);
			mHandler = null;
		}

	}

}
