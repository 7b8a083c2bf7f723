/*
 * Runs as a WorkManager job that decides whether to post, clear or skip a push notification, and
 * posts it only after an ad check, a config lookup and an icon load have all passed. createWork
 * chains the steps as Rx streams: wait for a session key, ask PushRepository whether to notify or
 * clear, preload and validate a feed ad, pick the config entry for the current hour, load its
 * icon, then pass everything to the NotificationUpdater. One NotificationInfo is shared down the
 * chain and gathers the config entry and icon bitmap. Every outcome, including errors, timeout and
 * early exits, finishes the work with Result.success.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationManagerCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.notification.domain.NotificationInfo
import com.zenvitec.lib.BuzzLog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

abstract class NotificationWorker : RxWorker {
    private val tag = "NotificationWorker"

    companion object

    private val context: Context
    private val notificationUpdater: NotificationUpdater
    private val authManager: AuthManager
    private val pushRepository: PushRepository
    /**
     * Holds a strong reference to the Picasso target for as long as the worker lives, because
     * Picasso keeps only a weak reference to targets and could otherwise drop the callback before
     * the icon arrives.
     */
    private var iconTarget: Target? = null

    /**
     * Supplied by each subclass; its feed unit id, notification id and the whole object are read
     * by the preload, clear and update steps.
     */
    abstract val notificationConfig: NotificationConfig

    protected open interface ImageLoadListener {
        fun onSuccess(bitmap: Bitmap)
        fun onError()
    }

    /**
     * Builds the default collaborators from the BuzzAdBenefitBase singleton, so that singleton's
     * core must be set up before WorkManager creates this worker.
     */
    constructor(
        context: Context,
        workerParams: WorkerParameters
    ) : this(
        context,
        workerParams,
        BuzzAdBenefitBase.getInstance().core.getAuthManager(),
        DefaultNotificationUpdater(),
        PushRepository(PreferenceStore(context, BuzzAdBenefitBase.getInstance().core.getAppId()), PushHourParser(context))
    ){}

    /**
     * Takes every collaborator as a parameter so they can be swapped out.
     */
    internal constructor(
        context: Context,
        workerParams: WorkerParameters,
        authManager: AuthManager,
        notificationUpdater: NotificationUpdater,
        pushRepository: PushRepository
    ) : super(context, workerParams) {
        this.context = context
        this.authManager = authManager
        this.notificationUpdater = notificationUpdater
        this.pushRepository = pushRepository
    }

    /**
     * Succeeds with true only when the preload finishes and the first native ad passes
     * isValidNativeAd; any other result becomes an error, which createWork logs before ending
     * without a notification. The isDisposed checks stop late callbacks from emitting after the
     * chain has been disposed, for example after a timeout.
     */
    private fun preloadFeedAd(): Single<Boolean> {
        return Single.create { emitter ->
            BuzzLog.d(tag, "BuzzAdPush preload")
            val feedHandler = FeedHandler(context, notificationConfig.feedUnitId)
            feedHandler.preload(object : FeedHandler.FeedPreloadListener {
                override fun onPreloaded() {
                    if (isValidNativeAd(feedHandler.firstNativeAd)) {
                        if (!emitter.isDisposed)
                            emitter.onSuccess(true)
                    } else {
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("BuzzAdPush onPreloaded Invalid NativeAd"))
                        }
                    }
                }

                override fun onError(error: AdError) {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("BuzzAdPush preloadNativeAd onError"))
                    }
                }
            })
        }
    }

    /**
     * A missing icon URL or a failed download is not fatal: it still emits true and leaves
     * iconBitmap null. Only a missing config entry ends in an error.
     */
    private fun prepareIcon(info: NotificationInfo): Single<Boolean> {
        return Single.create { emitter ->
            info.pushRemoteConfigEntry?.let {
                loadBitmap(it.icon, object : ImageLoadListener {
                    override fun onError() {
                        BuzzLog.d(tag, "PushRemoteConfigEntry does not have icon.")
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(true)
                        }
                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        info.iconBitmap = bitmap

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(true)
                        }
                    }
                })
            } ?: run {
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("BuzzAdPush fail to load icon bitmap"))
                }
            }
        }
    }

    /**
     * waitForSessionKey emits at most one item, so the rest of the chain runs at most once. If
     * neither notifying nor clearing is due, the empty Observable completes the chain and the
     * onComplete branch finishes the work. A Single emitter delivers only its first terminal
     * event, so a later onComplete after onNext has no effect.
     */
    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            val userProfile: UserProfile = authManager.userProfile
            val info = NotificationInfo(userProfile)

            val disposable = waitForSessionKey()
                .flatMap {
                    if (pushRepository.needToNotify()) {
                        preloadFeedAd().toObservable()
                    } else if (pushRepository.needToClearNotification()) {
                        BuzzLog.d(tag, "BuzzAdPush createWork clearNotification")
                        // Clearing removes the notification posted under this config's id and
                        // shows nothing new.
                        NotificationManagerCompat.from(context).cancel(notificationConfig.notificationId)
                        return@flatMap Observable.empty<Boolean>()
                    } else {
                        return@flatMap Observable.empty<Boolean>()
                    }
                }
                .flatMapSingle { requestPushConfigEntry() }
                .flatMapSingle {
                    info.pushRemoteConfigEntry = it
                    prepareIcon(info)
                }
                .flatMapSingle {
                    BuzzLog.d(tag, "BuzzAdPush createWork updateNotification")
                    updateNotification(info)
                }
                .timeout(30000, TimeUnit.MILLISECONDS)
                .subscribe (
                    {
                        BuzzLog.d(tag, "BuzzAdPush createWork onSuccess result $it")
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Result.success())
                        }
                    },
                    {
                        BuzzLog.d(tag, it.message.toString())
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Result.success())
                        }
                    },
                    {
                        BuzzLog.d(tag, "BuzzAdPush createWork onCompleted")
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Result.success())
                        }
                    }
                )
            emitter.setDisposable(disposable)
        }
    }

    /**
     * The last-notified time is stored only after the updater has been handed the entry.
     */
    private fun showNotification(pushRemoteConfigEntry: PushRemoteConfigEntry, iconBitmap: Bitmap?) {
        notificationUpdater.update(context, pushRemoteConfigEntry, iconBitmap, notificationConfig)
        pushRepository.setLastNotifiedAt()
    }

    /**
     * A null URL reports an error at once without calling Picasso. Otherwise the result arrives
     * later through the stored target's callbacks.
     */
    private fun loadBitmap(url: String?, listener: ImageLoadListener) {
        if (url == null) {
            listener.onError()
            return
        }

        val target: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) = listener.onSuccess(bitmap!!)

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                BuzzLog.e(tag, "Failed to fetch bitmap.")
                listener.onError()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        iconTarget = target
        Picasso.get().load(url).into(target)
    }

    /**
     * An ad counts as valid only if its title, description, click URL and call to action are all
     * non-empty and its reward is above 0. A null ad, creative or URL gives false.
     */
    private fun isValidNativeAd(nativeAd: NativeAd?) =
        nativeAd?.ad?.let { ad ->
            ad.title.isNullOrEmpty().not()
                    && ad.description.isNullOrEmpty().not()
                    && ad.creative?.clickUrl?.isEmpty() == false
                    && ad.callToAction.isNullOrEmpty().not()
                    && ad.reward > 0
        } ?: false

    /**
     * Looks up the entry for the device's current hour of day, from 0 to 23. At 14:30, for
     * example, it asks for hour 14. A null config or a missing entry for that hour ends in an
     * error.
     */
    private fun requestPushConfigEntry(): Single<PushRemoteConfigEntry> {
        return Single.create { emitter ->
            val pushRemoteConfig = loadPushRemoteConfig()
            BuzzLog.d(tag, "BuzzAdPush requestNotification pushRemoteConfig = $pushRemoteConfig")

            pushRemoteConfig?.let {
                val pushRemoteConfigEntity = it.getPushRemoteConfigEntity(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

                pushRemoteConfigEntity?.let { entity ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(entity)
                    }
                } ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("BuzzAdPush pushRemoteConfigEntity is empty"))
                    }
                }
            } ?: run {
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("BuzzAdPush pushRemoteConfig is empty"))
                }
            }
        }
    }

    /**
     * Errors only when no config entry was set. Otherwise it posts the notification, with or
     * without an icon, and emits true.
     */
    private fun updateNotification(info: NotificationInfo): Single<Boolean> {
        return Single.create { emitter ->
            info.pushRemoteConfigEntry?.let {
                showNotification(it, info.iconBitmap)

                if (!emitter.isDisposed) {
                    emitter.onSuccess(true)
                }
            } ?: run {
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("BuzzAdPush ad is not valid"))
                }
            }
        }
    }

    // Polls every 100 ms, at most 20 times, until the user profile has a session key.
    private fun waitForSessionKey(): Observable<Boolean> {
        BuzzLog.d(tag, "BuzzAdPush waitSessionKeyProcess")

        // This flag is shared by every tick. Once a key is found, takeWhile stops the stream at
        // the next tick, so at most one true is emitted. If no key appears within 20 ticks, about
        // 2 seconds, the stream completes empty.
        var sessionFound = false

        // Each check, and the steps chained after it, are observed on the main thread.
        return Observable.interval(100, 100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(20)
            .takeWhile {
                !sessionFound
            }
            .flatMap {
                // For each tick this emits true only for a non-empty session key and then
                // completes. A null or empty key completes without emitting anything.
                Observable.create<Boolean> { emitter ->
                    BuzzAdBenefitBase.getInstance().core.userProfile?.sessionKey?.let { sessionKey ->
                        if (sessionKey.isNotEmpty()) {
                            sessionFound = true
                            BuzzLog.d(tag, "BuzzAdPush waitSessionKeyProcess $it session key found")

                            if (!emitter.isDisposed) {
                                emitter.onNext(sessionFound)
                            }
                        }
                    }

                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            }
    }

    /**
     * Reads the config fresh from the repository on each call.
     */
    protected fun loadPushRemoteConfig(): PushRemoteConfig? = pushRepository.pushRemoteConfig
}
