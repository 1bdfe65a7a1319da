/*
 * Runs one whole session in order: init, login, role, pay, anti-addiction query, account switch,
 * then exit. It prints the platform key and version first and, at the end, whether exit finished
 * the activity. SGameListener prints every callback with a "game: " prefix and records it.
 * SPlatformWrapperTest reuses this listener and the role() and pay() maps.
 */
package com.s.plugin.platform;

import android.app.Activity;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.base.SPlatformListener;
import com.s.plugin.platform.entity.SErrorPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays the game's part under Robolectric, the stand-in for the game's Android host,
 * and prints each result. Run it with mvn -B test -Dtest=ExampleGame.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/**
	 * 游戏的监听：打印并记下每个结果
	 */
	public static class SGameListener implements SPlatformListener {
		/**
		 * Callbacks in arrival order; the tests compare the last entries against exact strings
		 * such as "onLoginFailure 2".
		 */
		public final List<String> results = new ArrayList<String>();
		/**
		 * The values from the latest login success; null until the first one and replaced on each
		 * later one.
		 */
		public Map<String, String> login;

		/**
		 * Printing and recording happen in one place, so the console output and the list always
		 * agree.
		 */
		private void on(String result) {
			System.out.println("game: " + result);
			results.add(result);
		}

		@Override
		public void onInitSuccess() { on("onInitSuccess"); }

		@Override
		public void onInitFailure(SErrorPlatform error) { on("onInitFailure " + error.code); }

		@Override
		public void onLoginSuccess(Map<String, String> values) {
			login = values;
			on("onLoginSuccess " + values);
		}

		@Override
		public void onLoginFailure(SErrorPlatform error) { on("onLoginFailure " + error.code); }

		@Override
		public void onLogout() { on("onLogout"); }

		@Override
		public void onAccountSwitchFailure(SErrorPlatform error) { on("onAccountSwitchFailure " + error.code); }

		@Override
		public void onPaySuccess() { on("onPaySuccess"); }

		@Override
		public void onPayFailure(SErrorPlatform error) { on("onPayFailure " + error.code); }

		@Override
		public void onAntiAddictionQuerySuccess(int result) { on("onAntiAddictionQuerySuccess " + result); }
	}

	/**
	 * Builds a fresh map on each call, so callers can add keys without affecting one another. The
	 * numbers are strings because SRoleInfo parses them.
	 */
	static Map<String, String> role() {
		Map<String, String> extras = new HashMap<String, String>();
		extras.put("zone_id", "1");
		extras.put("zone_name", "S1");
		extras.put("role_id", "1001");
		extras.put("role_name", "Hero");
		extras.put("role_level", "30");
		extras.put("role_vip_level", "3");
		extras.put("balance", "500");
		return extras;
	}

	static Map<String, String> pay() {
		// Starts from role() so the pay map also carries the zone and role keys that SPayInfo
		// reads.
		Map<String, String> extras = role();
		extras.put("product_name", "Gems");
		extras.put("product_desc", "60 gems");
		extras.put("product_price", "6");
		extras.put("order_id", "order-1");
		return extras;
	}

	@Test
	public void play() {
		// Sends android.util.Log output to stdout, so SDK logging interleaves with the "game:"
		// lines.
		ShadowLog.stream = System.out;
		// setup() takes the activity through create, start and resume, giving a live Activity to
		// pass to doInit.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SBasePlatform platform = new SPlatformWrapper();
		System.out.println("game: " + platform.getPlatformKey() + " " + platform.getPlatformSDKVersion());
		// Must come first: every later call reports through the listener given here.
		platform.doInit(activity, new SGameListener());
		platform.doLogin();
		platform.setRoleInfo(role());
		platform.doPay(pay());
		platform.doAntiAddictionQuery();
		platform.doAccountSwitch();
		platform.doExit();
		// Prints true when doExit has led to finish() on the activity.
		System.out.println("game: activity finishing " + activity.isFinishing());
	}
}
