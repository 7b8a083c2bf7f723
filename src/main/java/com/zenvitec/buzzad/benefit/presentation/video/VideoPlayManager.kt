/*
 * Keeps one shared registry of video controllers, each with a visibility flag, and a queue that
 * sets the order in which they are tried for autoplay. Controllers start hidden when registered.
 * Each visibility change pauses or updates that controller, then restarts a one-second timer. When
 * the timer fires on the main thread, it calls playAny if no registered controller is playing.
 * playAny walks the queue from the front and stops at the first visible, unfinished controller
 * whose play() returns true. updateLastPlayController moves a controller to the front of the
 * queue, and removing the last controller stops the timer.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.lib.BuzzLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.TimeUnit

internal class VideoPlayManager {

    /**
     * Only keys added by registerController are tracked, and setControllerVisible ignores other
     * controllers, so a visibility change that arrives before registration is dropped.
     */
    private val controllerVisibility = hashMapOf<VideoController, Boolean>()
    /**
     * The order in which playAny tries controllers; the front entry is tried first.
     */
    private val playQueue: Deque<VideoController> = LinkedList<VideoController>()

    /**
     * The pending delayed-play timer; each visibility change replaces it.
     */
    private var timerDisposable: Disposable? = null

    companion object {
        const val TAG = "VideoPlayManager"

        @Volatile
        private var instance: VideoPlayManager? = null

        @JvmStatic
        fun getInstance(): VideoPlayManager = instance ?: synchronized(this) {
            instance ?: VideoPlayManager().also {
                instance = it
            }
        }
    }

    private fun setControllerVisible(videoController: VideoController, visible: Boolean) {
        if (controllerVisibility.containsKey(videoController)) {
            controllerVisibility[videoController] = visible
        }
    }

    /**
     * True if any registered controller reports that it is playing, whether it is visible or not.
     */
    private fun isAnyControllerPlaying() = controllerVisibility.any { it.key.isPlaying() }

    private fun isControllerVisible(videoController: VideoController) = if (controllerVisibility.containsKey(videoController)) {
        controllerVisibility[videoController] ?: false
    } else {
        false
    }

    // After a one second delay, plays a visible controller unless one is already playing
    private fun startPlayTimer() {
        // Disposing the pending timer makes rapid changes restart the one-second wait instead of
        // stacking ticks; changes at 0 ms and 600 ms give a single tick at 1600 ms.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }

        timerDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Checked when the timer fires, so a controller that started during the wait
                // suppresses autoplay.
                if (isAnyControllerPlaying().not()) {
                    playAny()
                }
            }, ErrorLogConsumer())
    }

    fun playAny() {
        BuzzLog.d(TAG, "playAny is called")

        // No registered controllers, so there is nothing to try.
        if (controllerVisibility.isEmpty()) {
            return
        }

        // The labeled run lets return@loop leave forEach at the first successful play; a play()
        // that returns false moves on to the next visible controller.
        run loop@{
            playQueue.forEach {
                if (isControllerVisible(it)) {
                    if (it.isFinished().not() && it.play()) {
                        return@loop
                    }
                }
            }
        }
    }

    private fun stopPlayTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun onVideoControllerVisibilityChanged(visible: Boolean, videoController: VideoController) {
        BuzzLog.d(TAG, "visibility changed")
        setControllerVisible(videoController, visible)

        // Hidden controllers are paused and shown ones get update() before the timer restarts.
        if (visible.not()) {
            videoController.pause()
        }

        if (visible) {
            videoController.update()
        }

        // The timer restarts on both show and hide, so hiding the playing controller lets another
        // visible one start about a second later.
        startPlayTimer()
    }

    fun pauseOthers(myVideoController: VideoController) {
        // Pauses every registered controller except the given one, including hidden ones.
        controllerVisibility.keys.forEach {
            if (it != myVideoController) {
                it.pause()
            }
        }
    }

    fun registerController(videoController: VideoController) {
        // A new controller starts hidden and goes to the end of the play order.
        controllerVisibility[videoController] = false
        playQueue.add(videoController)
    }

    fun unregisterController(videoController: VideoController) {
        controllerVisibility.remove(videoController)
        playQueue.remove(videoController)

        // 모든 컨트롤러가 제거되었으면 timer 종료
        if (controllerVisibility.isEmpty()) {
            stopPlayTimer()
        }
    }

    /**
     * Moves a controller to the front only if it is already queued; a controller that is not
     * queued is not added.
     */
    fun updateLastPlayController(videoController: VideoController) {
        if (playQueue.remove(videoController)) {
            playQueue.addFirst(videoController)
        }
    }

    /**
     * play() reports whether playback started; when it returns false, playAny tries the next
     * controller.
     */
    interface VideoController {
        fun play(): Boolean

        fun pause()

        fun update()

        fun isPlaying(): Boolean

        fun isFinished(): Boolean
    }
}
