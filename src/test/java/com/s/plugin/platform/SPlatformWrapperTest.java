/*
 * Drives SPlatformWrapper against XTSDKApi's shared instance. setUp inits and logs in; each test
 * then fires the callbacks that sdk kept, or reads what sdk recorded, and checks the game
 * listener's results. Because the instance is static, its login counter keeps growing across
 * tests, so each login yields a new user id.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.s.plugin.platform.base.SBasePlatform;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

	/**
	 * with() always returns the same static instance; each setUp registers fresh callbacks on it.
	 */
	private final XTSDKApi sdk = XTSDKApi.with();
	private final ExampleGame.SGameListener game = new ExampleGame.SGameListener();
	private final SBasePlatform platform = new SPlatformWrapper();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		platform.doInit(activity, game);
		platform.doLogin();
	}

	private String last() {
		return game.results.get(game.results.size() - 1);
	}

	@Test
	public void login() {
		assertEquals("onInitSuccess", game.results.get(0));
		// XTSDKApi.login builds ids as "xt" followed by a counter.
		assertTrue(game.login.get("user_id").startsWith("xt"));
		assertFalse(game.login.get("token").isEmpty());
	}

	@Test
	public void loginFailures() {
		// Fires the auth callbacks kept since setUp's login; the expected code 2 is the login
		// failure.
		sdk.onAuthCallbacks.onAuthFailure("denied");
		assertEquals("onLoginFailure 2", last());

		// 初始化失败后，下一次 doLogin() 重新注册并登录
		OnInitCallbacks failed = sdk.onInitCallbacks;
		// Fires the init callbacks registered in setUp; the expected code 1 is the init failure.
		failed.onInitFailure("offline");
		assertEquals("onInitFailure 1", last());
		String uid = game.login.get("user_id");
		platform.doLogin();
		// A different object proves the next doLogin registered again instead of reusing the
		// failed callbacks.
		assertNotSame(failed, sdk.onInitCallbacks);
		assertEquals("onInitSuccess", game.results.get(game.results.size() - 2));
		assertTrue(last().startsWith("onLoginSuccess"));
		// The counter in XTSDKApi.login has moved on, so the new login has a different user id.
		assertFalse(uid.equals(game.login.get("user_id")));
	}

	@Test
	public void roleInfo() {
		platform.setRoleInfo(ExampleGame.role());
		RoleBody role = sdk.roleBody;
		// Both gold and diamond are expected to equal the balance, "500".
		assertEquals(Arrays.asList("1", "S1", "1001", "Hero", "30", "3", "500", "500"), Arrays.asList(role.serverId,
				role.serverName, role.roleId, role.roleName, role.roleLevel, role.roleVipLevel, role.roleGold, role.roleDiamond));
	}

	@Test
	public void pay() {
		platform.doPay(ExampleGame.pay());
		OrderBody order = sdk.orderBody;
		// The game's order id is expected in cpNumber, and the zone in gameServerId and
		// gameServerName.
		assertEquals(Arrays.asList("Gems", "60 gems", "6", "order-1", "1", "S1", "1001", "Hero"), Arrays.asList(order.productName,
				order.productDesc, order.productPrice, order.cpNumber, order.gameServerId, order.gameServerName, order.roleId, order.roleName));
		// XTSDKApi.recharge answers 0 at once, which is expected to give pay failure code 4;
		// firing 1 below is expected to give success.
		assertEquals("onPayFailure 4", last());
		sdk.onRechargeResultCallbacks.onResult(1);
		assertEquals("onPaySuccess", last());
	}

	@Test
	public void accountSwitch() {
		String uid = game.login.get("user_id");
		platform.doAccountSwitch();
		// A switch is expected to show onLogout and then a fresh login with a new user id.
		assertEquals("onLogout", game.results.get(game.results.size() - 2));
		assertTrue(last().startsWith("onLoginSuccess"));
		assertFalse(uid.equals(game.login.get("user_id")));
	}

	@Test
	public void accountSwitchRules() {
		// Logout code -1 is expected to give account switch failure code 3.
		sdk.onLogoutCallbacks.onCallback(-1);
		assertEquals("onAccountSwitchFailure 3", last());

		// 防沉迷 0、1 与实名 -1、0、1 不下线；防沉迷 2、3 与实名 2 下线
		sdk.onAntiAddictionCallbacks.onCallback(0);
		sdk.onAntiAddictionCallbacks.onCallback(1);
		for (int code = -1; code <= 1; code++) {
			sdk.onRealNameAuthCallbacks.onCallback(new AuthResult(code, "xt", "t"));
		}
		// None of the five answers above may log the game out.
		assertEquals(0, Collections.frequency(game.results, "onLogout"));
		sdk.onAntiAddictionCallbacks.onCallback(2);
		sdk.onAntiAddictionCallbacks.onCallback(3);
		sdk.onRealNameAuthCallbacks.onCallback(new AuthResult(2, "xt", "t"));
		// The two anti-addiction answers and the single real-name answer give exactly three
		// logouts.
		assertEquals(3, Collections.frequency(game.results, "onLogout"));
	}

	@Test
	public void exit() {
		platform.doExit();
		// XTSDKApi confirms the exit dialog at once, and its exit() finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void antiAddictionQueryAndActivityResult() {
		platform.doAntiAddictionQuery();
		assertEquals("onAntiAddictionQuerySuccess 2", last());
		platform.doActivityResult(7, Activity.RESULT_OK, null);
		// The request code passes through doActivityResult to the SDK's onActivityResult.
		assertEquals(7, sdk.requestCode);
	}
}
