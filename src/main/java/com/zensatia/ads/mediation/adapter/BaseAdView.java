/*
 * Base class for mediation banner adapters: a LinearLayout that turns SDK events into Handler
 * messages for a listener and a tracker. notifyRequest arms a timeout that reports failure with
 * "timeout!!" if neither notifyLoaded nor notifyFailed arrives within delayCheckTime ms; either of
 * those cancels it. After a loaded or failed outcome, both the listener and tracker handlers are
 * dropped, so each request reports one outcome. Clicks still reach the listener through
 * mHandlerUnSafe, a second reference that outlives mHandler.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.customevent.CustomEventBanner;
import com.zensatia.ads.mediation.util.LogUtil;

public abstract class BaseAdView extends LinearLayout implements CustomEventBanner {

	/**
	 * True once loaded or failed has been reported for the current request; the timeout runnable
	 * reads it.
	 */
	private boolean isAdResponse;
	private Handler delayCheckHandler;
	private Handler mHandlerForTracker;
	public boolean isAttached;
	private Handler mHandlerUnSafe;
	/**
	 * Timeout in milliseconds, 5000 by default, read each time notifyRequest arms the check.
	 */
	public int delayCheckTime = 5000;

	private Handler mHandler;

	public BaseAdView(Context context) {
		super(context);
	}

	/**
	 * A drawing error thrown by an ad SDK is logged and turned into a failure whose reason names
	 * the concrete adapter class, instead of propagating.
	 */
	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch(Throwable e) {
			e.printStackTrace();
			notifyFailed("DROW_ERROR_" + this.getClass().getSimpleName());
		}
	}

	public boolean isAttached() {
		return isAttached;
	}

	/**
	 * Clicks reach the listener through mHandlerUnSafe even after a loaded outcome. They reach the
	 * tracker only until a loaded or failed outcome clears it.
	 */
	public void notifyClicked() {

		// 3: clicked
		if (mHandlerUnSafe != null ) {
			mHandlerUnSafe.sendMessage(Message.obtain(mHandlerUnSafe, 3));
		}

		if (mHandlerForTracker != null ) {
			mHandlerForTracker.sendMessage(Message.obtain(mHandlerForTracker, 3));
		}
	}

	public void notifyFailed() {
		notifyFailed("Gerneral Failure");
	}

	public void notifyLoaded() {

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

		if (mHandlerForTracker != null) {
			mHandlerForTracker.sendMessage(Message.obtain(mHandlerForTracker, 1));
			mHandlerForTracker = null;
		}
	}

	public void notifyRequest() {
		isAdResponse = false;
		if (delayCheckHandler != null) {
			delayCheckHandler.removeCallbacksAndMessages(null);
			delayCheckHandler = null;
		}

		// new Handler() binds to the calling thread's Looper, so notifyRequest must run on a
		// thread that has one, and the timeout later runs on that thread.
		delayCheckHandler = new Handler();
		delayCheckHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isAdResponse == false) {
					notifyFailed("timeout!!");
					mHandler = null;
				}
			}
		}, delayCheckTime);

		// 2: ad requested
		if (mHandler != null ) {
			mHandler.sendMessage(Message.obtain(mHandler, 2));
		}

		if (mHandlerForTracker != null) {
			mHandlerForTracker.sendMessage(Message.obtain(mHandlerForTracker, 2));
		}
	}

	@Override
	public void onClear() {
		onDestroy();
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
	 * Cancels a pending timeout and detaches the listener, while the tracker handler is kept.
	 */
	public void reset() {
		isAdResponse = false;
		if (delayCheckHandler != null) {
			delayCheckHandler.removeCallbacksAndMessages(null);
			delayCheckHandler = null;
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
			mHandlerUnSafe = null;
		}
	}

	/**
	 * Replacing the listener first drops any messages still queued for the old one.
	 */
	public void setAdListener(Handler handler) {

		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
			mHandlerUnSafe = null;
		}
		mHandler = handler;
		mHandlerUnSafe = mHandler;

	}
	public void setAdListenerForTracker(Handler trackerHandler) {
		mHandlerForTracker = trackerHandler;
	}

	public void setAttached(boolean isAttached) {
		this.isAttached = isAttached;
	}

	/**
	 * The reason travels in the message Bundle under "reason" and goes only to the listener; the
	 * tracker gets a bare -1.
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

		if (mHandlerForTracker != null) {
			mHandlerForTracker.sendMessage(Message.obtain(mHandlerForTracker, -1));
			mHandlerForTracker = null;
		}
	}
}
