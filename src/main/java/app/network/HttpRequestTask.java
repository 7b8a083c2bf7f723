/*
 * Runs one NetworkRequest over HttpURLConnection on an AsyncTask worker and returns the outcome
 * through request.deliver with a Result code. onPreExecute records whether a network is available
 * and may show the progress listener. doInBackground then either reports no internet, or sets up a
 * GET or POST connection, writes any body, and sorts the outcome by status code. Exceptions map to
 * TIMEOUT, SERVER_FAIL or NETWORK_FAIL. onPostExecute and onCancelled hide the listener, and start
 * runs the task on the shared thread pool where the platform allows.
 */
package app.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import ads.sdk.common.AdHelper;
import ads.sdk.common.AdLog;
import ad.sdk.core.network.request.NetworkRequest;
import ad.sdk.core.network.request.NetworkRequest.Result;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;

@TargetApi(3)
public class HttpRequestTask extends AsyncTask<NetworkRequest, Integer, NetworkRequest> 
{
	/**
	 * Passed to every deliver call, so the request can post its result through it.
	 */
	public Handler handler;
	public Context context;
	/**
	 * Overwritten in onPreExecute with the result of the network check, so the default only
	 * matters before start.
	 */
	public boolean enabled = true;
	/**
	 * Gates showDialog and dismissDialog; with it false, the progress listener is never called.
	 */
	public boolean dialogEnabled = false;
	public boolean verbose = false;
	
	/**
	 * Both are read once and used in the User-Agent header.
	 */
	public static String OS_VERSION = Build.VERSION.RELEASE;
	public static String DEVICE_MODEL = Build.MODEL;
	
	public ProgressListener callback;
	
	public HttpRequestTask(Context context, Handler handler, boolean showDialog, boolean verbose)
	{
		setContext(context);
		setHandler(handler);
		
		setDialogEnabled(showDialog);
		setVerbose(verbose);
	}
	
	
	/**
	 * A null or empty body writes nothing. getBytes() with no argument encodes with the platform
	 * default charset.
	 */
	public final void writeBody(NetworkRequest request, OutputStream out) throws IOException
	{
		if (request.getBody() != null && !request.getBody().equals("")) {
			
			byte[] outputBytes = request.getBody().getBytes();
			out.write(outputBytes);
			
			out.flush();
		}
	}
	
	
	
	@SuppressWarnings("resource")
	@Override
	public NetworkRequest doInBackground(NetworkRequest... params) 
	{
		// Only the first request is handled; any extra arguments are ignored.
		NetworkRequest request = (NetworkRequest) params[0];
		OutputStream out = null;
		
		if (isEnabled()) 
		{
			if (!isCancelled())
			{
				try 
				{
					
					// Tags socket traffic from this worker thread for per-tag network statistics.
					TrafficStats.setThreadStatsTag(10000);
					
						if (request != null && request.getUrl() != null) {
							
							HttpURLConnection connInstance;
							
							// Only the exact text "POST" selects the POST branch; any other
							// method, null included, is sent as GET.
							if ("POST".equals(request.getMethod())) {
								connInstance =
										(HttpsURLConnection) request.getUrl().openConnection();
								
								configurePost(connInstance, request);
								
								out = connInstance.getOutputStream();
								writeBody(request, out);
								
							}
							else 
							{
								connInstance = (HttpURLConnection) request.getUrl().openConnection();
								configureGet(connInstance, request);	
							}
							
							
							if (connInstance != null)
							{
								try {
								connInstance.connect();
								
								// This call sends the request and blocks until the status line is
								// read or the read timeout ends.
								int mStatusCode = connInstance.getResponseCode();
								
								AdLog.debug("URL : " + request.getUrlString());
								AdLog.debug("HTTP statusCode : " + mStatusCode);
								
								// HTTP_OK
								if (mStatusCode >= HttpURLConnection.HTTP_OK && mStatusCode <= HttpURLConnection.HTTP_MOVED_TEMP)
								{
									if (!isCancelled())
									{
										InputStream in = connInstance.getInputStream();
										try {
										AdLog.debug("HTTP_OK");
										request.deliver(getContext(), in, getHandler(), isVerbose(), Result.NETWORK_SUCCESS);
										} finally {
										// The stream is closed as soon as deliver returns, so
										// deliver must read it fully before returning.
										in.close();
										}
									}
								}
								// HTTP_FAIL
								else
								{
									if (!isCancelled())
									{
										AdLog.debug("HTTP_FAIL");
										// Any other status is delivered as SERVER_FAIL with a null
										// stream.
										request.deliver(getContext(), null, getHandler(), isVerbose(), Result.SERVER_FAIL);
									}
								}
								
								} finally {
									connInstance.disconnect();
								}
							} else {
								if (!isCancelled()) {
									AdLog.debug("HTTP_FAIL");
									request.deliver(getContext(), null, getHandler(), isVerbose(), Result.SERVER_FAIL);
								}
								
							}
							
						}
						else
						{
							AdLog.debug("URL is Null");
							if (!isCancelled())
							{
								// cancel(true) runs first, so onCancelled runs instead of
								// onPostExecute for this task.
								cancel(true);
								request.deliver(getContext(), null, getHandler(), isVerbose(), Result.NETWORK_FAIL);
							}
						}
					
				} 
				catch (SocketTimeoutException e) 
				{
					// Caught before IOException, since a socket timeout is a subclass of it, and
					// reported as TIMEOUT.
					AdLog.debug("SOCKETTIMEOUTEXCEPTION");
					
					if (!isCancelled()) 
					{
						cancel(true);
						request.deliver(getContext(), null, getHandler(), isVerbose(), Result.TIMEOUT);
					}
				} 
				catch (IOException e)
				{
					AdLog.debug("IOException");
					
					e.printStackTrace();
					
					if (!isCancelled()) 
					{
						cancel(true);
						request.deliver(getContext(), null, getHandler(), isVerbose(), Result.SERVER_FAIL);
					}
				}
				catch (Exception e)
				{
					// Other failures, such as a failed cast or a malformed request, are reported
					// as NETWORK_FAIL.
					AdLog.debug("ETC Exception :");
					
					if (!isCancelled()) 
					{
						cancel(true);
						request.deliver(getContext(), null, getHandler(), isVerbose(), Result.NETWORK_FAIL);
					}
				} finally {
					// Closes the POST body stream on every path. The connection is disconnected
					// on every path once connect is reached.
					if (out != null) try { out.close(); } catch (IOException e) { AdLog.debug("HTTP_FAIL"); }
				}
			}
		} 
		else 
		{
			// No network was found in onPreExecute, so no connection is tried and the request gets
			// onNoInternet instead of deliver.
			if (!isCancelled()) 
			{
				cancel(true);
				request.onNoInternet();
				
				AdLog.debug("INTERNET NOT SUPPORT!");
				dismissDialog();
			}
		}
		
		return request;
	}
	
	public Context getContext() 
	{
		return context;
	}
	
	public Handler getHandler() 
	{
		return handler;
	}
	
	public ProgressListener getCallback() 
	{
		return callback;
	}
	
	
	/**
	 * Timeouts come from the request, and redirects are turned off. Because Accept-Encoding is set
	 * by hand, the connection does not decompress gzip, so deliver receives the raw response
	 * bytes.
	 */
	public final void configureGet(HttpURLConnection dsk, NetworkRequest request) throws ProtocolException 
	{
		// Built from the device model, the OS release and a fixed SDK tag.
		String userAgent = DEVICE_MODEL + " " + OS_VERSION + " Android OS MezzoSDKVer=2.0";
		
		dsk.setConnectTimeout(request.getConnectTimeout());
		dsk.setReadTimeout(request.getReadTimeout());
		dsk.setRequestMethod("GET");
		dsk.setDoInput(true);
		
		dsk.setInstanceFollowRedirects(false);
		
		dsk.setRequestProperty("User-Agent", userAgent);
		dsk.setRequestProperty("Accept-Encoding", "gzip");
		dsk.setRequestProperty("Accept-Charset", "UTF-8");
		dsk.setRequestProperty("Content-Type", "application/json");
		dsk.setRequestProperty("Cache-Control", "no-cache");
		
		AdLog.debug("##########################################################");
		AdLog.debug("# ConnectTimeout : " + request.getConnectTimeout());
		AdLog.debug("# ReadTimeout : " + request.getReadTimeout());
		AdLog.debug("# RequestMethod : GET" );
		AdLog.debug("# User-Agent : " + userAgent);
		AdLog.debug("# Accept-Charset : UTF-8");
		AdLog.debug("# Content-Type : application/json");
		AdLog.debug("# Cache-Control : no-cache");
		AdLog.debug("##########################################################");
		
	}
	
	
	/**
	 * The same as configureGet, plus setDoOutput so that writeBody can send the body.
	 */
	public final void configurePost(HttpURLConnection dsk, NetworkRequest request) throws ProtocolException 
	{
		String userAgent = DEVICE_MODEL + " " + OS_VERSION + " Android OS MezzoSDKVer=2.0";
		
		dsk.setConnectTimeout(request.getConnectTimeout());
		dsk.setReadTimeout(request.getReadTimeout());
		dsk.setRequestMethod("POST");
		dsk.setDoOutput(true);
		dsk.setDoInput(true);
		
		dsk.setInstanceFollowRedirects(false);
		dsk.setRequestProperty("User-Agent", userAgent);
		dsk.setRequestProperty("Accept-Charset", "UTF-8");
		dsk.setRequestProperty("Accept-Encoding", "gzip");
		dsk.setRequestProperty("Content-Type", "application/json");
		dsk.setRequestProperty("Cache-Control", "no-cache");
		
		AdLog.debug("##########################################################");
		AdLog.debug("# ConnectTimeout : " + request.getConnectTimeout());
		AdLog.debug("# ReadTimeout : " + request.getReadTimeout());
		AdLog.debug("# RequestMethod : POST" );
		AdLog.debug("# User-Agent : " + userAgent);
		AdLog.debug("# Accept-Charset : UTF-8");
		AdLog.debug("# Content-Type : application/json");
		AdLog.debug("# Cache-Control : no-cache");
		AdLog.debug("##########################################################");
	}
	
	
	public boolean isVerbose()
	{
		return verbose;
	}
	
	public boolean isDialogEnabled()
	{
		return dialogEnabled;
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
	
	/**
	 * Runs on the UI thread after a normal finish; runs that were cancelled go to onCancelled
	 * instead.
	 */
	@Override
	public void onPostExecute(NetworkRequest result)
	{
		dismissDialog();
		super.onPostExecute(result);
	}
	
	@Override
	public void onProgressUpdate(Integer... values)
	{
		super.onProgressUpdate(values);
	}
	
	public final void dismissDialog()
	{
		if (isDialogEnabled())
		{
			if (getCallback() != null)
			{
				getCallback().hide();
			}
		}
	}
	
	public final void showDialog()
	{
		if (isDialogEnabled())
		{
			if (getCallback() != null)
			{
				getCallback().show();
			}
		}
	}

	// 스레드 시작 함수
	@SuppressLint("NewApi")
	public void start(NetworkRequest request)
	{
		// From API 11, the pool executor lets requests run in parallel instead of queuing one
		// after another on the default serial executor.
		if (Build.VERSION.SDK_INT >= 11)
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
		else execute(request);
	}
	
	@Override
	public void onCancelled()
	{
		dismissDialog();
		super.onCancelled();
	}
	
	/**
	 * Runs on the UI thread before doInBackground, so the network check is done before the worker
	 * reads enabled.
	 */
	@Override
	public void onPreExecute()
	{
		setEnabled(AdHelper.isNetworkAvailable(getContext()));
	
		showDialog();
		
		super.onPreExecute();
	}
	
	
	/**
	 * Lets the owner show and hide progress UI around a request; it is called only when the dialog
	 * flag is set.
	 */
	public interface ProgressListener 
	{
		public void show();
		public void hide();
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}
	
	
	public void setVerbose(boolean verbose)
	{
		this.verbose = verbose;
	}
	
	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	
	public void setDialogEnabled(boolean isShowDialog)
	{
		this.dialogEnabled = isShowDialog;
	}
	
	public void setCallback(ProgressListener mCallback)
	{
		this.callback = mCallback;
	}
	
	
	public void setEnabled(boolean isRunning)
	{
		this.enabled = isRunning;
	}
}
