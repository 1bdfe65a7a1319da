/*
 * Runs one piece of work on a subclass-supplied ThreadPoolExecutor and delivers progress, result
 * and cancellation through a shared Handler. execute moves the task from PENDING to RUNNING, calls
 * onPrepare on the calling thread, stores the arguments in the Callable and submits the
 * FutureTask. The Callable calls runInBackground, and the FutureTask's done hook posts a message
 * that ResultHandler turns into finish, onProgressUpdate or onCancelled. Each instance can be
 * executed once.
 */
package com.s.worker;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A background task.
 * 
 *
 * @param <Params>
 *            执行线程时需要传入的参数
 * @param <Progress>
 *            执行过程回调进度
 * @param <Result>
 *            执行结果类型
 */
public abstract class BackgroundTask<Params, Progress, Result> {

	/**
	 * One static handler serves every task; built without a Looper argument, it binds to the
	 * Looper of the thread that first initializes this class, and that thread runs all callbacks.
	 */
	private static final ResultHandler handler = new ResultHandler();

	/**
	 * 任务状态
	 */
	public enum Status {
		/**
		 * 表示任务正等待执行
		 */
		PENDING,
		/**
		 * 表示任务正在执行
		 */
		RUNNING,
		/**
		 * 表示任务已完成
		 */
		FINISHED,
	}

	private volatile Status status = Status.PENDING;

	/**
	 * 用于在后台执行任务的Callable，被放到一个FutureTask中执行
	 */
	private final WorkerCallable<Params, Result> worker = new WorkerCallable<Params, Result>() {
		@Override
		public Result call() throws Exception {
			return runInBackground(params);
		}
	};

	/**
	 * FutureTask继承Runnable接口，用来提交给Executor执行，支持获取后台任务的执行状态，也支持通过get()方法获取返回执行结果 后台任务执行完成并获取返回结果后，
	 * 通过Handler调用BackgroundTask.finish() 方法将结果传递到UI线程
	 */
	private final FutureTask<Result> future = new FutureTask<Result>(worker) {

		@Override
		protected void done() {
			Result result = null;
			try {
				// get() returns at once because done runs only after the future completes; a
				// cancelled future throws CancellationException, which posts message 3 with no
				// data instead of a result.
				result = get();
			} catch (InterruptedException e) {// 当前线程中断
				Log.w(getClass().getSimpleName(), e);
			} catch (ExecutionException e) {
				throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
			} catch (CancellationException e) {
				handler.obtainMessage(3, new TaskMessage<Result>(BackgroundTask.this, (Result[]) null)).sendToTarget();
				return;
			} catch (Throwable t) {
				throw new RuntimeException("An error occured while executing doInBackground()", t);
			}

			// The result travels as a one-element array that ResultHandler unwraps with data[0].
			handler.obtainMessage(1, new TaskMessage<Result>(BackgroundTask.this, result)).sendToTarget();
		}
	};

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	/**
	 * 开始执行指定的异步任务线程
	 */
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		// Anything but PENDING is rejected, so a second execute on the same instance throws.
		switch (status) {
		case RUNNING:
			throw new IllegalStateException("Cannot execute task: the task is already running.");
		case FINISHED:
			throw new IllegalStateException("Cannot execute task: the task has already been executed " + "(a task can be executed only once)");
		case PENDING:
			break;
		}
		// 任务开始执行
		status = Status.RUNNING;

		onPrepare();// 在UI线程执行
		// The arguments are stored before submission so the Callable can read them when the pool
		// runs it.
		worker.params = params;// 传递参数给后台任务
		ThreadPoolExecutor executor = createExecutor();
		// With no executor the future is never submitted and null is returned, while status stays
		// RUNNING, so this instance can no longer be executed.
		if (executor != null) {
			executor.execute(future);
			return this;
		} else {
			return null;
		}

	}

	// 该方法在后台线程执行，在call()中被调用
	protected abstract Result runInBackground(Params... params);

	protected final void publishProgress(Progress... values) {
		handler.obtainMessage(2, new TaskMessage<Progress>(BackgroundTask.this, values)).sendToTarget();
	}

	/**
	 * 该方法在UI线程执行，由消息Handler调用
	 */
	protected void finish(Result result) {
		// A cancel that lands after the result was posted still turns the delivered value into
		// null.
		if (isCancelled()) {
			onPostExecute(null);
		} else {
			onPostExecute(result);
		}
		status = Status.FINISHED;
	}

	protected void onPrepare() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {

	}

	protected void onCancelled() {

	}

	protected abstract ThreadPoolExecutor createExecutor();

	// ----------------------------------------------------------------------
	// 内部类

	private static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	/**
	 * 包装异步任务执行过程中需要传递的信息
	 */
	private static class TaskMessage<Data> {
		final BackgroundTask<?, ?, ?> owner;
		final Data[] data;

		@SuppressWarnings("unchecked")
		TaskMessage(BackgroundTask<?, ?, ?> owner, Data... data) {
			this.owner = owner;
			this.data = data;
		}
	}

	/**
	 * 消息Handler：1 结果，2 进度，3 取消
	 */
	private static class ResultHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			TaskMessage message = (TaskMessage) msg.obj;
			switch (msg.what) {
			case 1:
				message.owner.finish(message.data[0]);
				break;
			case 2:
				message.owner.onProgressUpdate(message.data);
				break;
			case 3:
				message.owner.onCancelled();
				break;
			}
		}
	}

}
