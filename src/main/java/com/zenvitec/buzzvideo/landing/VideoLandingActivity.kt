/*
 * Shows a full-screen video landing screen and drives its parts through a redux-style Store.
 * onCreate finds this screen's dependency graph in a shared map, using a key from the intent, and
 * injects it. It then builds the UI components on a ConstraintLayout and hands the TextureView to
 * the store. onStart and onStop subscribe and unsubscribe the activity and its components, and
 * onResume and onPause send visibility and play or pause actions. Each new state picks a screen
 * orientation and one of two ConstraintSet layouts. If injection fails, the activity finishes and
 * onDestroy skips all teardown.
 */
package com.zenvitec.buzzvideo.landing

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.components.finished.FinishedPanelComponent
import com.zenvitec.buzzvideo.components.overlay.OverlayComponent
import com.zenvitec.buzzvideo.components.surface.VideoSurfaceComponent
import com.zenvitec.buzzvideo.components.webview.WebViewComponent
import com.zenvitec.buzzvideo.di.BuzzVideoComponent
import com.zenvitec.buzzvideo.di.Injections
import com.zenvitec.buzzvideo.model.OverlayDisplayType
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.LandingAction
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber
import com.zenvitec.buzzvideo.redux.UpdateVisibilityAction
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.lib.BuzzLog

internal class VideoLandingActivity : androidx.appcompat.app.AppCompatActivity(), StoreSubscriber<BuzzVideoAppState> {
    /**
     * Stays -1 until onCreate reads the intent extra; the same key is used to look up the landing
     * data and later to release it.
     */
    private var landingKey = -1
    /**
     * Not assigned in this class; onDestroy calls onLandingFinish on it, so injection must set it.
     */
    lateinit var videoLandingCaller: VideoLandingCaller<BuzzVideoAppState>
    lateinit var player: VideoPlayer
    private lateinit var videoRootView: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Holds the surface, finished-panel and overlay components, which register with the store in
     * onStart and release it in onStop; the web view component is kept out of this list.
     */
    private val uiComponents = mutableListOf<UiComponent>()
    private lateinit var buzzVideoComponent: BuzzVideoComponent

    /**
     * Set when injection throws, so onDestroy skips lateinit fields that were never assigned and
     * would otherwise throw UninitializedPropertyAccessException.
     */
    private var injectionFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView because requestWindowFeature only works
        // before content is added.
        hideSystemUi()

        super.onCreate(savedInstanceState)

        // A missing extra gives -1, the lookup then finds nothing, and injectDependencies throws.
        landingKey = intent.getIntExtra(EXTRA_LANDING_KEY, -1)

        // Any Throwable ends the screen at once; onDestroy still runs later and relies on
        // injectionFailed.
        try {
            injectDependencies(landingKey)
        } catch (e: Throwable) {
            BuzzLog.e("VideoLandingActivity", "Dependency injection is failed", e)
            injectionFailed = true
            finish()
            return
        }

        // Created in code with a generated id, before the components, because
        // VideoSurfaceComponent takes this view.
        textureView = TextureView(this)
        textureView.id = ViewCompat.generateViewId()

        setContentView(R.layout.bz_video_activity_video_landing)

        val rootView = findViewById<LinearLayout>(R.id.rootView)
        videoRootView = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.videoRootView)

        // Components must exist before these dispatches, since the actions may lead to state they
        // render.
        createComponents(videoRootView)
        store.dispatch(LandingAction.VideoOverlayCreated)
        store.dispatch(VideoAction.SetVideoView(textureView))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors onCreate: it marks the overlay destroyed, drops this key's entry from
        // the shared map, and notifies the caller.
        if (injectionFailed) return

        store.dispatch(LandingAction.VideoOverlayDestroyed)
        Injections.releaseLandingData(landingKey)
        videoLandingCaller.onLandingFinish()
    }

    override fun onPause() {
        super.onPause()
        // Visibility is marked false before the pause action; onResume uses the reverse order,
        // visibility true and then autoplay.
        store.dispatch(UpdateVisibilityAction(false))
        store.dispatch(VideoAction.Pause)
        webViewComponent.pause()
    }

    override fun onResume() {
        super.onResume()
        store.dispatch(UpdateVisibilityAction(true))
        store.dispatch(VideoAction.AutoPlay)
        webViewComponent.resume()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only between onStart and onStop means newState, and the layout changes it
        // makes, run only while the activity is started.
        store.subscribe(this)

        uiComponents.forEach {
            it.registerStore()
        }
    }

    override fun onStop() {
        super.onStop()
        store.unsubscribe(this)

        uiComponents.forEach {
            it.releaseStore()
        }
    }

    private fun hideSystemUi() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, so older devices get only the
        // hidden navigation bar.
        val flags = if (Build.VERSION.SDK_INT >= 19) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        window.decorView.systemUiVisibility = flags
    }

    private fun injectDependencies(landingKey: Int) {
        // The exception message carries the key and the whole map for logging; onCreate catches
        // it.
        buzzVideoComponent = Injections.landingDataMap[landingKey]?.buzzVideoComponent
                ?: throw NullPointerException("Landing data is null. landing key = $landingKey, data: ${Injections.landingDataMap}")
        buzzVideoComponent.inject(this)
    }

    /**
     * All four components share one container and one store; the web view is not added to
     * uiComponents, so its store registration is not driven by onStart or onStop.
     */
    private fun createComponents(rootViewContainer: ViewGroup) {
        videoSurfaceComponent = VideoSurfaceComponent(rootViewContainer, textureView, store)
                .also {
                    uiComponents.add(it)
                }

        finishedPanelComponent = FinishedPanelComponent(rootViewContainer, store)
                .also {
                    uiComponents.add(it)
                }

        overlayComponent = OverlayComponent(rootViewContainer, store)
                .also {
                    uiComponents.add(it)
                }

        webViewComponent = WebViewComponent(rootViewContainer, store)
    }

    /**
     * Places the video at the top at a 16:9 ratio with the web view below it. Sides use
     * ConstraintSet codes: 3 top, 4 bottom, 6 start, 7 end, and 0 as target means the parent. A
     * size of 0 means match constraint.
     */
    private fun applyLayoutWithWebView(rootViewContainer: androidx.constraintlayout.widget.ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootViewContainer)

        constraintSet.clear(videoSurfaceComponent.containerId)
        constraintSet.connect(videoSurfaceComponent.containerId, 3, 0, 3)
        constraintSet.connect(videoSurfaceComponent.containerId, 6, 0, 6)
        constraintSet.connect(videoSurfaceComponent.containerId, 7, 0, 7)
        constraintSet.constrainWidth(videoSurfaceComponent.containerId, 0)
        constraintSet.constrainHeight(videoSurfaceComponent.containerId, 0)
        // Height follows width, so a 1080-pixel-wide screen gets a video about 608 pixels tall.
        constraintSet.setDimensionRatio(videoSurfaceComponent.containerId, "H, 16:9")

        // Overlay and finished panel are pinned to all four sides of the video, so each covers
        // exactly the video area in both layouts.
        constraintSet.connect(overlayComponent.containerId, 3, videoSurfaceComponent.containerId, 3)
        constraintSet.connect(overlayComponent.containerId, 6, videoSurfaceComponent.containerId, 6)
        constraintSet.connect(overlayComponent.containerId, 7, videoSurfaceComponent.containerId, 7)
        constraintSet.connect(overlayComponent.containerId, 4, videoSurfaceComponent.containerId, 4)
        constraintSet.constrainHeight(overlayComponent.containerId, 0)

        constraintSet.connect(finishedPanelComponent.containerId, 3, videoSurfaceComponent.containerId, 3)
        constraintSet.connect(finishedPanelComponent.containerId, 6, videoSurfaceComponent.containerId, 6)
        constraintSet.connect(finishedPanelComponent.containerId, 7, videoSurfaceComponent.containerId, 7)
        constraintSet.connect(finishedPanelComponent.containerId, 4, videoSurfaceComponent.containerId, 4)
        constraintSet.constrainHeight(finishedPanelComponent.containerId, 0)

        // Web view fills the area below the video
        constraintSet.clear(webViewComponent.containerId)
        constraintSet.connect(webViewComponent.containerId, 3, videoSurfaceComponent.containerId, 4)
        constraintSet.connect(webViewComponent.containerId, 6, 0, 6)
        constraintSet.connect(webViewComponent.containerId, 7, 0, 7)
        constraintSet.connect(webViewComponent.containerId, 4, 0, 4)
        constraintSet.constrainHeight(webViewComponent.containerId, 0)

        // The web view is made visible before the new constraints are applied.
        webViewComponent.show()
        constraintSet.applyTo(rootViewContainer)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyFullscreenLayout(rootViewContainer: androidx.constraintlayout.widget.ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootViewContainer)

        constraintSet.clear(videoSurfaceComponent.containerId)
        constraintSet.connect(videoSurfaceComponent.containerId, 3, 0, 3)
        constraintSet.connect(videoSurfaceComponent.containerId, 6, 0, 6)
        constraintSet.connect(videoSurfaceComponent.containerId, 7, 0, 7)
        constraintSet.connect(videoSurfaceComponent.containerId, 4, 0, 4)

        constraintSet.connect(overlayComponent.containerId, 3, videoSurfaceComponent.containerId, 3)
        constraintSet.connect(overlayComponent.containerId, 6, videoSurfaceComponent.containerId, 6)
        constraintSet.connect(overlayComponent.containerId, 7, videoSurfaceComponent.containerId, 7)
        constraintSet.connect(overlayComponent.containerId, 4, videoSurfaceComponent.containerId, 4)
        constraintSet.constrainHeight(overlayComponent.containerId, 0)

        constraintSet.connect(finishedPanelComponent.containerId, 3, videoSurfaceComponent.containerId, 3)
        constraintSet.connect(finishedPanelComponent.containerId, 6, videoSurfaceComponent.containerId, 6)
        constraintSet.connect(finishedPanelComponent.containerId, 7, videoSurfaceComponent.containerId, 7)
        constraintSet.connect(finishedPanelComponent.containerId, 4, videoSurfaceComponent.containerId, 4)
        constraintSet.constrainHeight(finishedPanelComponent.containerId, 0)

        constraintSet.clear(webViewComponent.containerId)
        webViewComponent.hide()

        constraintSet.applyTo(rootViewContainer)
    }

    override fun onBackPressed() {
        // Back presses go to the store, with the activity passed along, instead of the default
        // finish.
        store.dispatch(ScreenAction.ClickBackBtn(this))
    }

    override fun newState(state: BuzzVideoAppState) {
        // Every state update rebuilds the constraints; display types not listed here leave
        // orientation and layout unchanged.
        when (state.buzzVideoState.campaignState.overlayDisplayType) {
            OverlayDisplayType.PortraitFullscreen -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                applyFullscreenLayout(videoRootView)
            }

            OverlayDisplayType.LandscapeFullscreen -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                applyFullscreenLayout(videoRootView)
            }

            OverlayDisplayType.LandscapeInPortrait -> {
                // Only this type depends on the expanded flag: expanded gives landscape
                // fullscreen, otherwise portrait with the web view below the video.
                if (store.state.buzzVideoState.fullscreenState.isExpanded) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    applyFullscreenLayout(videoRootView)
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    applyLayoutWithWebView(videoRootView)
                }
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Intent extra that carries the landing key used with Injections.landingDataMap.
         */
        const val EXTRA_LANDING_KEY = "EXTRA_LANDING_KEY"
    }

    /**
     * Not assigned in this class; onCreate dispatches to it right after injection, so injection
     * must set it.
     */
    lateinit var store: Store<BuzzVideoAppState>
    private lateinit var videoSurfaceComponent: VideoSurfaceComponent<BuzzVideoAppState>
    private lateinit var finishedPanelComponent: FinishedPanelComponent<BuzzVideoAppState>
    private lateinit var overlayComponent: OverlayComponent<BuzzVideoAppState>
    private lateinit var webViewComponent: WebViewComponent<BuzzVideoAppState>

    private lateinit var textureView: TextureView
}
