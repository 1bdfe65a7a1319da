/*
 * Checks BackgroundTask's threading rules with SumTask, which runs on a one-thread pool supplied
 * through createExecutor. Each hook appends to calls and is tagged when it runs off the main
 * looper. drain waits for the pool, then runs the main looper's queued messages so posted
 * callbacks land before the asserts. One test covers the normal order; the other covers a second
 * execute and cancellation.
 */
package com.s.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

	/**
	 * One thread with an unbounded queue, so tasks run one after another; drain shuts it down.
	 */
	private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	private final List<String> calls = new ArrayList<String>();
	/**
	 * Counted down after the params are summed, so rules() knows the task is running before
	 * calling execute again.
	 */
	private final CountDownLatch started = new CountDownLatch(1);

	/** Sums its params, publishing each; when asked to block, waits until it is cancelled. */
	private class SumTask extends BackgroundTask<Integer, Integer, Integer> {
		private final boolean block;

		SumTask(boolean block) {
			this.block = block;
		}

		@Override
		protected Integer runInBackground(Integer... params) {
			int sum = 0;
			for (Integer value : params) {
				// Each value is published before it is added: for (2, 3) that gives progress 2,
				// progress 3, then a sum of 5.
				publishProgress(value);
				sum += value;
			}
			started.countDown();
			try {
				if (block) {
					// This latch is never counted down, so the wait ends only through an
					// interrupt.
					new CountDownLatch(1).await();
				}
			} catch (InterruptedException e) {
				// cancel(true) interrupts the wait
			}
			return sum;
		}

		private void on(String call) {
			// The expected lists have no suffix, so every hook must have run on the main looper.
			calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
		}

		@Override
		protected void onPrepare() { on("prepare"); }

		@Override
		protected void onProgressUpdate(Integer... values) { on("progress " + values[0]); }

		@Override
		protected void onPostExecute(Integer result) { on("result " + result); }

		@Override
		protected void onCancelled() { on("cancelled"); }

		@Override
		protected ThreadPoolExecutor createExecutor() {
			// Returning the test's own pool lets drain wait for the task to finish.
			return pool;
		}
	}

	private void drain() throws InterruptedException {
		pool.shutdown();
		pool.awaitTermination(5, TimeUnit.SECONDS);
		// Robolectric's main looper holds posted messages until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void executeRunsInBackgroundAndReportsOnMain() throws Exception {
		new SumTask(false).execute(2, 3);
		drain();
		assertEquals(Arrays.asList("prepare", "progress 2", "progress 3", "result 5"), calls);
	}

	@Test
	public void rules() throws Exception {
		SumTask task = new SumTask(true);
		task.execute(1);
		started.await();
		// A task already started rejects a second execute with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> task.execute(1));
		task.cancel(true);
		drain();
		// sum is still returned after the interrupt, yet no "result" entry is expected: a
		// cancelled task reports only onCancelled.
		assertEquals(Arrays.asList("prepare", "progress 1", "cancelled"), calls);
	}
}
