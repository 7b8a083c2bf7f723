/*
 * Reports phone call state to one listener as either idle or calling. start stores the listener
 * and registers a PhoneStateListener for call-state events. If registering throws a
 * RuntimeException, it polls TelephonyManager.callState every 500 ms on a Handler instead. Both
 * paths end in handleCallState. stop unregisters, clears every pending Handler callback (which
 * ends polling) and drops the listener, so any later state goes nowhere.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class CallingStateChecker(context: Context) {
    private var listener: OnCallingStateChangedListener? = null
    private val appContext: Context = context.applicationContext
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the object must
     * be built on a thread that has one, and the poller runs on that thread.
     */
    private val handler = Handler()
    private val callStatePoller: Runnable = object : Runnable {
        override fun run() {
            handleCallState((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState)
            // Reschedules itself, so polling continues until stop removes it from the Handler.
            handler.postDelayed(this, 500)
        }
    }

    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            handleCallState(state)
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    /**
     * OFFHOOK and RINGING both count as calling, and unknown values are ignored. While polling,
     * the listener hears the current state every 500 ms even if it hasn't changed.
     */
    fun handleCallState(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                listener?.onStateIdle()
            }
            TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                listener?.onStateCalling()
            }
        }
    }

    fun listenPhoneState(context: Context, event: Int) {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, event)
    }

    fun start(listener: OnCallingStateChangedListener) {
        this.listener = listener

        try {
            listenPhoneState(appContext, PhoneStateListener.LISTEN_CALL_STATE)
        }
        catch (e: RuntimeException) {
            // Poll the call state when the listener can't be registered
            handler.post(callStatePoller)
        }
    }

    fun stop() {
        try {
            listenPhoneState(appContext, PhoneStateListener.LISTEN_NONE)
            // A null token removes every callback and message on this Handler, including the
            // self-reposting poller.
            handler.removeCallbacksAndMessages(null)
        }
        catch (e: RuntimeException) {
            // Clears the poller even when unregistering fails, since that is the path where
            // polling was started.
            handler.removeCallbacksAndMessages(null)
        }

        listener = null
    }

    interface OnCallingStateChangedListener {
        fun onStateIdle()
        fun onStateCalling()
    }

    companion object
}
