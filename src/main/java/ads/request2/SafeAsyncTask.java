/*
 * Wraps an Android AsyncTask so that subclasses implement runInBackground and override optional
 * hooks instead of extending AsyncTask directly. The nested BoundTask holds the wrapper as its
 * owner and forwards each framework callback to the matching hook. execute runs the task on
 * AdIdManager.executor rather than on the framework default. After a cancellation callback or a
 * progress update, release clears the wrapper's task reference.
 */
package ads.request2;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import app.ads.id.AdIdManager;

public abstract class SafeAsyncTask<Params, Progress, Result> {

	/**
	 * Created in the constructor, one per wrapper. Because an AsyncTask can run only once, each
	 * wrapper can be executed only once.
	 */
	public BoundTask<Params, Progress, Result> task;

	public SafeAsyncTask() {
		super();
		this.task = new BoundTask<Params, Progress, Result>(this);
	}

	public boolean isCancelled() {
		return task.isCancelled();
	}

	public abstract Result runInBackground(Params... params);

	public void onCancelled2() {
	}

	public void onCancelledResult(Result result) {
	}

	public void onProgress(Progress... values) {
	}

	public void onResult(Result result) {
	}

	public void onStart() {
	}

	public static void release(
			SafeAsyncTask task) {
		task.clearTask();
	}

	// Drops the reference to the underlying AsyncTask.
	public final void clearTask() {
		this.task = null;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SafeVarargs
	public final SafeAsyncTask<Params, Progress, Result> execute(
			Params... params) {
		// Returns this so that construction and start can be chained.
		task.executeOnExecutor(AdIdManager.executor, params);
		return this;
	}

	public static class BoundTask<Params, Progress, Result> extends
			AsyncTask<Params, Progress, Result> {

		public SafeAsyncTask<Params, Progress, Result> owner;

		public BoundTask(SafeAsyncTask<Params, Progress, Result> owner) {
			super();
			this.owner = owner;
		}

		@SafeVarargs
		@Override
		public final Result doInBackground(Params... params) {
			return owner.runInBackground(params);
		}

		@Override
		public void onCancelled(Result result) {
			owner.onCancelledResult(result);
			SafeAsyncTask.release(owner);
		}

		@Override
		public void onCancelled() {
			owner.onCancelled2();
			SafeAsyncTask.release(owner);
		}

		@Override
		public void onPostExecute(Result result) {
			owner.onResult(result);
		}

		@Override
		public void onPreExecute() {
			owner.onStart();
		}

		@SafeVarargs
		@Override
		public final void onProgressUpdate(Progress... values) {
			owner.onProgress(values);
			SafeAsyncTask.release(owner);
		}
	}
}
