/*
 * Runs the lookups that ad requests depend on (the device User-Agent, the advertising id and a
 * remote AppConfig) as tasks on one shared thread pool, and publishes their results through static
 * futures. isReady starts the config and User-Agent fetches on first use and reports whether both
 * have finished. refreshAdInfo stores a new media id, cancels any pending config fetch, starts the
 * advertising id lookup and resubmits the config fetch. getAdInfo and getUserAgent block on those
 * futures; when a wait fails they fall back to AppConfig.DEFAULT or to the User-Agent saved in
 * AdPrefs.
 */
package app.ads.id;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import ads.core.AdController;
import ads.core.AdManager2;
import ads.model.AppConfig;
import ads.request2.AdPrefs;
import ads.request.AdRequester;
import ads.request.RequestException;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class AdIdManager {
	/**
	 * Created in the static initializer with one thread per available processor; every background
	 * task in this class is submitted here.
	 */
	public static ExecutorService executor;

	/**
	 * Null until prefetchUserAgent runs; volatile so a future set on one thread is seen by readers
	 * on others.
	 */
	public static volatile Future<String> userAgentFuture;
	public static volatile Future<AppConfig> infoFuture;
	/**
	 * Holds the most recent failure from a config fetch or a wait on infoFuture; refreshAdInfo and
	 * a successful fetch reset it to null.
	 */
	public static volatile Exception lastError;
	public static Boolean limitAdTracking = Boolean.FALSE;

	public static int kitVersion = 18416;

	public static Integer cachedId = null;
	/**
	 * When non-null, getCachedTtl returns this without touching infoFuture.
	 */
	public static Integer cachedTtl = null;

	public static synchronized void prefetchUserAgent(Context context) {
		if (Build.VERSION.SDK_INT >= 17)
			userAgentFuture = executor.submit(new UserAgentCallable(context));
		else { // Build.VERSION.SDK_INT < 17
			// Below API 17 the task is posted to the main looper and only runs there, so a caller
			// blocking on this future from the main thread before it has run would wait for ever.
			FutureTask<String> task = new FutureTask<String>(new UserAgentWebViewCallable(context));
			
			new Handler(Looper.getMainLooper())
					.post(task);
			
			userAgentFuture = task;
		}
	}

	public static AdController createAdRequest(Context context, String mediaId) {
		return new AdManager2(context, null, mediaId, 0, null);
	}
	
	/**
	 * Submits a fetch if none exists yet and then blocks; because AdInfoCallable retries until it
	 * succeeds or is interrupted, the wait can be long.
	 */
	public static AppConfig getAdInfo(Context context) {
		try {
			if (infoFuture != null)
				return infoFuture.get();
			else {
				infoFuture = executor.submit(new AdInfoCallable(context));
				return infoFuture.get();
			}
		} catch (InterruptedException e) {
			lastError = e;
		} catch (ExecutionException e) {
			lastError = e;
		} catch (CancellationException e) {
			lastError = e;
		}
		// Reached only when the wait was interrupted, failed or cancelled; the cause is kept in
		// lastError.
		return AppConfig.DEFAULT;
	}

	public static int getCachedTtl(Context context) {
		if (cachedTtl != null) return cachedTtl;
		// Without a cached value this can block on getAdInfo and returns the config's HTTP timeout
		// cast to int.
		return (int) getAdInfo(context).getHttpTimeout();
	}

	public static String getUserAgent(Context context) {
		try {
			if (userAgentFuture != null)
				return userAgentFuture.get();
		} catch (InterruptedException e) {
			// Ignore
			getLimitAdTracking().booleanValue();
		} catch (ExecutionException e) {
			getLimitAdTracking().booleanValue();
		}

		// Reached when no prefetch was started or the wait failed.
		return AdPrefs.getUserAgent(context);
	}
	
	/**
	 * Same fallback as getUserAgent, but gives up after the timeout and then returns the saved
	 * AdPrefs value.
	 */
	public static String getUserAgentWithTimeout(Context context, long timeout, TimeUnit timeUnit) {
		try {
			if (userAgentFuture != null)
				return userAgentFuture.get(timeout, timeUnit);
		} catch (InterruptedException e) {
			// Ignore
			getLimitAdTracking().booleanValue();
		} catch (ExecutionException e) {
			getLimitAdTracking().booleanValue();
		} catch (TimeoutException e) {
			getLimitAdTracking().booleanValue();
		}
		
		return AdPrefs.getUserAgent(context);
	}

	public static Boolean getLimitAdTracking() {
		return limitAdTracking;
	}
	
	/**
	 * Stores the media id and restarts the background requests.
	 */
	public static synchronized void refreshAdInfo(Context context, String mediaId) {
		// cancel(true) interrupts a running AdInfoCallable, whose loop stops on the interrupt flag
		// or when its sleep throws.
		if (infoFuture != null) infoFuture.cancel(true);
		
		AdPrefs.setMediaId(context, mediaId);
		
		lastError = null;
		// The advertising id task's future is not kept, so isReady never waits for it.
		executor.submit(new AdIdRunnable(context));

		// A User-Agent prefetch is started only once; later refreshes reuse the existing future.
		if (userAgentFuture == null) prefetchUserAgent(context);
		infoFuture = executor.submit(new AdInfoCallable(context));
	}
	
	/**
	 * Starts the background requests if none are running and reports whether they have finished.
	 */
	public static boolean isReady(Context context) {
		// Both null: start fetches and report not ready. Only one null: readiness depends on
		// infoFuture alone (and is true when infoFuture is the null one). Both set: both must be
		// done and not cancelled.
		if (infoFuture == null || userAgentFuture == null) {
			if (infoFuture == null && userAgentFuture == null) {
				if (AdPrefs.getMediaId(context) == null)
					throw new IllegalStateException("RFP not initialized.");

				infoFuture = executor
						.submit(new AdInfoCallable(context));

				// When a User-Agent is already stored, userAgentFuture stays null and later calls
				// take the single-future branch below.
				if (!AdPrefs.hasUserAgent(context)) prefetchUserAgent(context);

				return false; // Not ready
			}

			return infoFuture == null
					|| (infoFuture.isDone() && !infoFuture.isCancelled());
		}

		return infoFuture.isDone() && !infoFuture.isCancelled()
				&& userAgentFuture.isDone() && !userAgentFuture.isCancelled();
	}
	
	public static class AdIdRunnable implements Runnable {
		public final Context context;

		public AdIdRunnable(Context context) {
			this.context = context;
		}

		public void run() {
			// Runs on a Thread
			String adId = fetchAdId();
			// An empty string is stored when the lookup failed, and a fresh random UUID is written
			// on every run.
			AdPrefs.setAdvertisingId(context, adId);
			AdPrefs.setUuid(context, UUID.randomUUID().toString());
		}

		public final String fetchAdId() {
			try {
				// A blocking Play services call, made on the pool thread.
				AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
				if (info != null) {
					String id = info.getId();
					if (id != null)
						return id;
				}

			} catch (IOException e) {
				getLimitAdTracking().booleanValue();
			} catch (GooglePlayServicesNotAvailableException e) {
				getLimitAdTracking().booleanValue();
			} catch (IllegalStateException e) {
				getLimitAdTracking().booleanValue();
			} catch (GooglePlayServicesRepairableException e) {
				getLimitAdTracking().booleanValue();
			}

			// Returned when Play services is missing or fails, or reports a null id.
			return "";
		}
	}

	/**
	 * getDefaultUserAgent needs API 17; prefetchUserAgent submits this class only when SDK_INT is
	 * at least 17.
	 */
	@TargetApi(17)
	public static class UserAgentCallable implements Callable<String> {
		public Context context;
		
		public UserAgentCallable(Context context) {
			this.context = context;
		}
		
		public String call() {
			AdPrefs.setUserAgent(context,
					WebSettings.getDefaultUserAgent(context));
			
			// Returns the value read back from AdPrefs rather than the string just fetched.
			return AdPrefs.getUserAgent(context);
		}
	}

	/**
	 * Fetches the User-Agent through a WebView on devices before API 17.
	 * Runs on the main thread.
	 */
	public static class UserAgentWebViewCallable implements Callable<String> {
		public final Context context;
		
		public UserAgentWebViewCallable(Context context) {
			this.context = context;
		}
		
		public String call() {
			AdPrefs.setUserAgent(context,
					new WebView(context)
							.getSettings()
							.getUserAgentString());
			
			return AdPrefs.getUserAgent(context);
		}
	}
	
	public static class AdInfoCallable implements Callable<AppConfig> {
		public Context context;

		/**
		 * Retries until a config parses or the thread is interrupted; sleeps between failures are
		 * 3000, 6000, 12000, 24000, 48000 ms, then 60000 ms for every later attempt.
		 */
		public AppConfig call() throws Exception {
			AppConfig info = null;
			long backoff = 3000L;
			long ceilingBackoff = 60000L;
			while (info == null && !Thread.interrupted()) {
				try {
					// Each attempt uses the default config's timeout, not one from a previously
					// fetched config.
					int timeout = (int) AppConfig.DEFAULT.getHttpTimeout();
					AdRequester httpService = new AdRequester(timeout);
					info = AppConfig.parse(
							httpService.requestConfig(context));
					
					lastError = null;
				} catch (RequestException e) {
					lastError = e;
				} catch (JSONException e) {
					lastError = e;
				}

				if (info == null && !Thread.currentThread().isInterrupted()) {
					// If the thread is interrupted during the sleep, InterruptedException leaves
					// call and the future fails.
					Thread.sleep(backoff);
				}

				// double backoff time, but cap at ceilingBackoff
				backoff = Math.min(backoff*2, ceilingBackoff);
			}
			
			// Only reached with null after an interrupt ended the loop.
			if (info == null) info = AppConfig.DEFAULT;
			return info;
		}
		
		public AdInfoCallable(Context context) {
			this.context = context;
		}
	}
	
	static {
		// Thread pool sized to the number of available processors
		executor = Executors.newFixedThreadPool(
				Runtime.getRuntime().availableProcessors());
	}
}
