/*
 * Keeps a server-sent init-info configuration current and copies parts of it into global SDK
 * settings. startInitInfo starts a ScheduleRunnable on a background thread, which compares the
 * last saved request time with the period in the held response. If that period has passed, or
 * nothing is held yet, it posts requestInitInfo to the main-thread handler; otherwise it arms a
 * one-shot Timer for the remaining time. requestInitInfo sends the HTTP call through
 * HttpRequestTask, and its listener stores and applies the response, saves it with a timestamp,
 * then re-arms the timer. attach must supply the context and ad data first, and loadCachedInitInfo
 * lets a stored response drive the first period check.
 */
package app.initinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mmc.man.data.AdData;

import ads.sdk.common.AdLog;
import ad.sdk.core.ApiUrls;
import ad.sdk.core.BrowserUtil;
import ad.sdk.core.bridge.BridgeConfig;
import ad.sdk.core.config.InitInfoStore;
import ad.sdk.core.config.RequestBuilder;
import app.network.HttpRequestTask;
import ad.sdk.core.network.model.InitInfoResponse;
import ad.sdk.core.network.parser.JsonParser;
import ad.sdk.core.network.request.InitInfoRequest;
import ad.sdk.core.network.request.NetworkRequest;
import ad.sdk.core.network.request.NetworkRequest.Result;
import ad.sdk.core.network.request.ResultListener;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class InitInfoScheduler
{
	
	/**
	 * Raised on each requestInitInfo call and reset each time ScheduleRunnable runs; it is only
	 * written to the log.
	 */
	public int callCount = 0;	// 호출횟수.
	public AdData adData = null;
	public Context context = null;
	
	/**
	 * Bound to the main looper. Timer and background threads post through it, so requestInitInfo
	 * runs on a thread that has a Looper, which the new Handler() created inside it needs.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * There is at most one pending timer, because scheduleInitInfo cancels the previous timer and
	 * task before it creates new ones.
	 */
	public Timer timer;
	public TimerTask scheduleTask;
	/**
	 * Becomes true when a decision run or a timer is pending; startInitInfo starts nothing while
	 * it is true. Cleared by cancelSchedule, and by startInitInfo when scheduling is off.
	 */
	public boolean requested = false;
	/**
	 * When false, scheduleInitInfo does nothing, so no follow-up request is armed after a
	 * response.
	 */
	public boolean scheduleEnabled = true;			// 설정값으로 스케줄 기능을 넣을지 빼는지 결정. true:스케줄함, false:안함.
	
	/**
	 * Latest response, either parsed from storage or received from the server. Its period is read
	 * as milliseconds with Long.valueOf, so it must be numeric text.
	 */
	public InitInfoResponse initInfo;
	public HttpRequestTask apiTask;
	
	
	/**
	 * Decides whether to request now or later, using the stored last request time and the period
	 * in initInfo.
	 */
	private class ScheduleRunnable implements Runnable
	{
		private final InitInfoCallback callback;

		public ScheduleRunnable(InitInfoCallback callback)
		{
			this.callback = callback;
		}
		
		
		@SuppressLint("DefaultLocale")
		@Override
		public void run()
		{
			
			// The count restarts and requested is set before deciding, so another startInitInfo
			// call cannot start a second decision thread meanwhile.
			callCount = 0;
			setRequested(true);
			
			if (initInfo != null)
			{
				// This is the time that saveInitInfo stored at the last successful response.
				long beforeRequestTime = InitInfoStore.readLastRequestTime(getContext());
				long currentTime = Calendar.getInstance().getTimeInMillis();
				long gap = currentTime - beforeRequestTime;
				long confPeriod = Long.valueOf(initInfo.getPeriod());
				
				// Example: period 3,600,000 ms and last request 1,000,000 ms ago gives result
				// -2,600,000, so a timer is armed for 3,600,000 - 1,000,000 = 2,600,000 ms.
				long result = gap - confPeriod;
				
				AdLog.debug("\n");
				AdLog.debug("###########################initinfo#######################");
				AdLog.debug("# config schedule Calendar.getInstance().getTimeInMillis() : " + Calendar.getInstance().getTimeInMillis());
				AdLog.debug("# config schedule System.currentTimeMillis() : " + System.currentTimeMillis());
				AdLog.debug("# config schedule beforeRequestTime : " + beforeRequestTime);
				AdLog.debug("# config schedule currentTime : " + currentTime);
				AdLog.debug("# config schedule confGap : " + String.valueOf(gap));
				// Only the minutes within the hour are logged, so a gap of 5,400,000 ms (90
				// minutes) shows as 30.
				AdLog.debug("# config schedule confGap(min) : " + String.valueOf(((gap / (1000 * 60)) % 60)));
				AdLog.debug("# config schedule confPeriod : " + String.valueOf(confPeriod));
				AdLog.debug("# config schedule gap" + result);
				AdLog.debug("##########################################################");
				AdLog.debug("\n");
				
				if (result >= 0)
				{
					// 이미 주기 이상으로 지났음으로 바로 호출.
					AdLog.debug("ScheduleRequestInitInfo : 시간이 지났으므로 우선 호출");
					// Posted rather than called directly, so the request is built on the main
					// looper and not on this background thread.
					getHandler().post(new ImmediateRequest(this));
				}
				else
				{
					// 아직 주기보다 덜 지남으로 남은 시간 예약.
					long gapTime = confPeriod - gap;
					AdLog.debug("ScheduleRequestInitInfo : 호출 없이 다음 시간차이로 예약 : " + gapTime);
					AdLog.debug("# config schedule gap(min) : " + String.valueOf(((gapTime / (1000 * 60)) % 60)));
					
					// The callback travels with the timer task, so onComplete fires after the
					// deferred request. With scheduling off, the request is sent now even though
					// the period has not passed.
					if (scheduleEnabled)
						scheduleInitInfo(gapTime, callback);
					else
						getHandler().post(new ImmediateRequest(this));
				}
			}
			else
			{
				// 아직 호출된 history가 없음으로 바로 호출.
				AdLog.debug("ScheduleRequestInitInfo : 호출 된 이력이 없어 바로 호출");
				// With no held response there is no period to compare, so the request goes out at
				// once.
				getHandler().post(new ImmediateRequestFallback(this));
			}
		}
	}
	
	/**
	 * Runs on the main handler and forwards the decision run's callback to requestInitInfo.
	 */
	private class ImmediateRequest implements Runnable
	{
		private ScheduleRunnable runnable;
		
		public ImmediateRequest(ScheduleRunnable runnable)
		{
			this.runnable = runnable;
		}
		
		@Override
		public void run()
		{
			requestInitInfo(runnable.callback);
		}
	}
	
	/**
	 * Behaves the same as ImmediateRequest; this one is posted when no response is held.
	 */
	private class ImmediateRequestFallback implements Runnable
	{
		private ScheduleRunnable runnable;
		
		public ImmediateRequestFallback(ScheduleRunnable runnable)
		{
			this.runnable = runnable;
		}
		
		@Override
		public void run()
		{
			requestInitInfo(runnable.callback);
		}
	}
	
	/**
	 * Runs on the Timer's own thread when the delay ends.
	 */
	private class ScheduleTimerTask extends TimerTask
	{

		private InitInfoScheduler.InitInfoCallback callback;
		
		public ScheduleTimerTask(InitInfoScheduler.InitInfoCallback callback2)
		{
			callback = callback2;
		}

		@Override
		public void run()
		{
			// The Timer thread has no Looper, so the request is moved onto the main handler.
			getHandler().post(new TimerRequest(this));
		}
		
	}
	
	private class TimerRequest implements Runnable
	{
		private ScheduleTimerTask task;
		
		public TimerRequest(ScheduleTimerTask task)
		{
			this.task = task;
		}
		
		
		@Override
		public void run()
		{
			requestInitInfo(task.callback);
		}
	}
	
	/**
	 * onComplete is called after the network listener finishes, on success and on failure alike.
	 * It is not called if building or starting the request throws.
	 */
	public interface InitInfoCallback
	{
		public void onComplete();
	}
	
	// local에 저장된 initinfo 이력을 읽어들인다.
	public void loadCachedInitInfo()
	{
		try
		{
			// Parsing is skipped when the stored text is empty; a parse or cast failure is logged
			// and leaves initInfo unchanged.
			if (!"".equals(InitInfoStore.readInitInfo(context)))
			{
				JsonParser jsonParser = new JsonParser();
				jsonParser.setSource(InitInfoStore.readInitInfo(context));
				
				this.initInfo  = (InitInfoResponse) jsonParser.parse();
				
				AdLog.error("111InifInfoDataInifInfoData : " + initInfo.toString());
				
				// Applies the stored timeout and browser info before any new response arrives.
				applyInitInfo();
			}
			
		} catch (Exception e)
		{
			AdLog.error("InifInfoData : " + Log.getStackTraceString(e));
		}
		
	}
 	
	/**
	 * Stops any pending timer and clears requested, so the next startInitInfo call runs a fresh
	 * decision.
	 */
	public void cancelSchedule()
	{
		if (timer != null)
		{
			timer.cancel();
			timer.purge();
			
		}
		
		if (scheduleTask != null)
		{
			scheduleTask.cancel();
		}

		setRequested(false);
		
		timer = null;
		scheduleTask = null;
		
		AdLog.debug("ScheduleRequestInitInfo cancel");
	}
	
	
	public InitInfoScheduler()
	{
		
	}
	
	/**
	 * Supplies the context and ad data that store reads, URL building and requests all use.
	 */
	public void attach(Context context, AdData adNetworkData)
	{
		this.context = context;
		this.adData = adNetworkData;
	}
	
	private Context getContext()
	{
		return context;
	}
	
	private void setRequested(boolean requested)
	{
		this.requested = requested;
	}
	
	private Handler getHandler()
	{
		return handler;
	}
	
	/**
	 * Must run on a thread with a Looper, because new Handler() is created for the HTTP task.
	 * Results arrive later through the listener; this method returns as soon as the task has
	 * started.
	 */
	public final void requestInitInfo(final InitInfoCallback callback)
	{
		callCount++;
		
		// 이전 요청과의 시간차를 로그로 남긴다.
		
		new Thread(new Runnable() {
			
			@Override
			public void run()
			{
				long beforeRequestTime = InitInfoStore.readLastRequestTime(getContext());
				long currentTime = Calendar.getInstance().getTimeInMillis();
				long confGap = currentTime - beforeRequestTime;
				
				AdLog.debug("\n");
				AdLog.debug("###########################initinfo#######################");
				AdLog.debug("# config request Calendar.getInstance().getTimeInMillis() : " + Calendar.getInstance().getTimeInMillis());
				AdLog.debug("# config request System.currentTimeMillis() : " + System.currentTimeMillis());
				AdLog.debug("# config request beforeRequestTime : " + beforeRequestTime);
				AdLog.debug("# config request currentTime : " + currentTime);
				AdLog.debug("# config request confGap : " + confGap);
				AdLog.debug("# config request confGap(min) : " + ((confGap / (1000 * 60))%60));
				AdLog.debug("##########################################################");
				AdLog.debug("\n");
			}
		}).start();

		
		// initinfo api 호출.

		RequestBuilder reqBuilder = new RequestBuilder(context, adData);
		
		// Carries adData to the request and back to the listener.
		Message message = new Message();		
		message.obj = adData;

		
		try {
			String url = reqBuilder.build(ApiUrls.INIT_INFO_URL, true);
			NetworkRequest request = new InitInfoRequest(context, url, message, adData);

				request.setListener(new ResultListener() {
					
					
					@SuppressLint("DefaultLocale")
					@Override
					public void onResult(Context context, Result nrResult, NetworkRequest request, Message msg)
					{
						// On success, the bridge version is compared, the response is applied and
						// saved, and the next run is timed from the response's period.
						if (nrResult == NetworkRequest.Result.NETWORK_SUCCESS)
						{
							// 기존 initinfo와 새로 받은 initinfo의 bridge version을 비교한다.
							
							String before_ver = "0";
							// 저장되었던 version을 담고있는다.
							if (initInfo != null && initInfo.getBridgeVer() != null && !"".equals(initInfo.getBridgeVer())) {
								// The default "0" stands for no earlier version. Example: held "3"
								// and new "4" store "1"; new "3" or an empty value stores "0".
								before_ver = initInfo.getBridgeVer();
							}
							
							// The held response is replaced only after its bridge version has been
							// read above.
							initInfo = (InitInfoResponse) request.getResponse();
							
							if (initInfo.getExtra() != null && !"".equals(initInfo.getExtra()))
							{
							}
							
							// bridge ver 저장.
							if ( initInfo.getBridgeVer() != null && !"".equals(initInfo.getBridgeVer())) {
								AdLog.error("mezzowebview : bridgever: " + before_ver);
								AdLog.error("mezzowebview : getBridge_ver: " + initInfo.getBridgeVer());
								// 이전 버전과 다른 경우 변경됨으로 표시.
								if (!before_ver.equals(initInfo.getBridgeVer()))
								{
									InitInfoStore.setBridgeChanged(getContext(), "1");
								}
								else
								{
									InitInfoStore.setBridgeChanged(getContext(), "0");
								}
								
							} else {
								InitInfoStore.setBridgeChanged(getContext(), "0");
							}
							
							// Read before saving; this period in milliseconds sets the timer for
							// the next request.
							long confPeriod = Long.valueOf(initInfo.getPeriod());
							
							applyInitInfo();
							
							// The current time saved here is what ScheduleRunnable later subtracts
							// to find the elapsed gap.
							InitInfoStore.saveInitInfo(getContext(), initInfo.getCacheValue(), Calendar.getInstance().getTimeInMillis());
							
							AdLog.debug("initinfo api NETWORK_SUCCESS");
							
							// 스케줄 작업 예약
							scheduleInitInfo(confPeriod, null);
							
						}
						else
						{
							AdLog.debug("initinfo api error이므로 delaytime: " + " 1000*60" + nrResult);
							// Any non-success result retries after 60,000 ms. The null callback
							// means onComplete fires only once per requestInitInfo call.
							scheduleInitInfo(1000*60, null); // 1분

						}
						
						if (callback != null)
						{
							callback.onComplete();
						}
					}
					
					
					@SuppressWarnings("unchecked")
					@Override
					public void onSuccess(Context context, NetworkRequest request, Message msg) 
					{
						// Re-arms the timer for one minute and then completes the caller's
						// callback.
						scheduleInitInfo(60000, null);
						if (callback != null)
							callback.onComplete();
						
					}

				});
				
				// new Handler() binds to the calling thread's looper. The dialog flag is false, so
				// the empty progress listener is never shown.
				apiTask = new HttpRequestTask(context, new Handler(), false, false);
				apiTask.setCallback(new HttpRequestTask.ProgressListener() {
					
					@Override
					public void show()
					{
					}
					
					@Override
					public void hide()
					{
					}
				});
				
				AdLog.error(">>>>>>>>>>>>>>>>initinfo api go");
				apiTask.start(request);
				
		} catch (Exception e) {
			
			// In this path no retry is armed and the callback is not called.
			AdLog.error("1request : " + Log.getStackTraceString(e));
		}
		
		AdLog.debug("\n");
		AdLog.debug("###########################initinfo#######################");
		AdLog.debug("# initinfo api CALL");
		AdLog.debug("# initinfo call COUNT : " + callCount);
		AdLog.debug("##########################################################");
		AdLog.debug("\n");
		
	}
	
	/**
	 * initInfo must be non-null. A timeout that is not an integer falls back to 3000; browser info
	 * is copied only when present.
	 */
	public final void applyInitInfo() {
		
		if (initInfo.getReserved() != null && !"".equals(initInfo.getReserved()))
		{
		}
		
		// 요청 timeout 설정.
		if (initInfo.getRequestTimeout() != null && !"".equals(initInfo.getRequestTimeout())) {
			try {
				BridgeConfig.timeout = Integer.valueOf(initInfo.getRequestTimeout());
			} catch (Exception e) {
				BridgeConfig.timeout = 3000;
				AdLog.error("ScheduleRequestInitInfo.request : " + Log.getStackTraceString(e));
			}	
		}
		
		// 브라우저 정보 설정.
		if (initInfo.getBrowserInfo() != null) {
			BrowserUtil.TEMP_BROWSERINFO = initInfo.getBrowserInfo();
			AdLog.debug("BrowserUtl.TEMP_BROWSERINFO : " + BrowserUtil.TEMP_BROWSERINFO);
		}
		
	}
	

	/**
	 * With scheduling off, requested is cleared so each call starts a fresh decision; with it on,
	 * a call made while a run or timer is pending does nothing.
	 */
	public void startInitInfo(boolean isSchedule, final InitInfoCallback callback)
	{
		scheduleEnabled = isSchedule;
		
		if (isSchedule)
		{
			AdLog.debug("# use isSchedule  ");
		}
		else
		{
			AdLog.debug("# don't use isSchedule  ");
			requested = false;
		}
		
		if (!requested)
		{
			new Thread(new ScheduleRunnable(callback)).start();
		}
		
	}
	
	
	/**
	 * Replaces any pending timer with a single run after interval milliseconds; it does nothing
	 * when scheduling is off.
	 */
	public final void scheduleInitInfo(long interval, InitInfoCallback callback)
	{
		if (scheduleEnabled)
		{
			cancelSchedule();
			setRequested(true);
			timer = new Timer();
			scheduleTask = new ScheduleTimerTask(callback);
			timer.schedule((ScheduleTimerTask)scheduleTask, interval);
		}
		
	}
	

}
