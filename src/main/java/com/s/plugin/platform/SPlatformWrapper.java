/*
 * Adapts the base platform's lifecycle to the XTSDKApi SDK. Init registers the SDK and installs
 * its anti-addiction, real-name, logout and exit listeners. Login, role upload, payment and exit
 * then forward to the SDK and turn its callbacks into the base class's success and failure
 * reporters. An account switch is an SDK logout whose success callback starts a new login.
 */
package com.s.plugin.platform;

import android.content.Intent;
import android.util.Log;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台实现对象。<br>
 * 渠道的适配均在本类中。
 */
public final class SPlatformWrapper extends SBasePlatform {

	@Override
	protected void initSDK() {
		// Returns early only when an earlier init both ran and succeeded; after a failure, a later
		// call registers again and reinstalls every listener below.
		if (isDidCallInitSDK && isInitSucceed) {
			return;
		}

		isDidCallInitSDK = true;

		XTSDKApi.with().register(getActivity(), "xiantuConfig.json", new OnInitCallbacks() {
			//初始化成功回调
			@Override
			public void onInitSuccess() {
				doInitSDKSuccess();
			}
			//初始化失败回调
			@Override
			public void onInitFailure(String message) {
				doInitSDKFailure(SErrorPlatform.getInitFailure(message));
			}
		});

		//设置防沉迷回调接口
		XTSDKApi.with().setOnAntiAddictionCallbacks(new OnAntiAddictionCallbacks() {
			@Override
			public void onCallback(int code) {
				// Codes 0 and 1 are only logged; 2 and 3 force the player off through
				// doAccountSwitch, which asks the SDK to log out. Other codes are ignored.
				switch (code){
					case 0:
						Log.w("ContentValues", "防沉迷回调：用户满足防沉迷限制不做处理");
						break;
					case 1:
						Log.w("ContentValues", "防沉迷回调：限制用户游戏收益");
						break;
					case 2:
						Log.w("ContentValues", "防沉迷回调：超过限定防沉迷时间，用户下线");
						doAccountSwitch();
						break;
					case 3:
						Log.w("ContentValues", "防沉迷回调：疲劳时间，用户下线！");
						doAccountSwitch();
						break;
				}
			}
		});
		//设置实名认证回调接口
		XTSDKApi.with().setOnRealNameAuthCallbacks(new OnRealNameAuthCallbacks() {
			@Override
			public void onCallback(AuthResult authResult) {
				//获取code
				int code = authResult.getCode();
				// Only code 2 acts, through doAccountSwitch; -1, 0 and 1 are only logged and other
				// codes are ignored.
				switch (code) {
					//实名失败
					case -1:
						Log.w("ContentValues", "实名认证回调：实名失败" );
						break;
					//未实名
					case 0:
						Log.w("ContentValues", "实名认证回调：未实名认证" );
						break;
					//实名完成
					case 1:
						//获取uid
						String uid = authResult.getUid();
						Log.w("ContentValues", "实名认证回调：实名成功" + "userid = " + uid);
						break;
					//达到防沉迷限制
					case 2:
						Log.w("ContentValues", "实名认证回调：实名完成，但达到防沉迷限制" );
						doAccountSwitch();
						break;
				}

			}
		});
		//设置注销回调接口
		XTSDKApi.with().setOnLogoutCallbacks(new OnLogoutCallbacks() {
			@Override
			public void onCallback(int code) {
				switch (code) {
					case -1:
						Log.w("ContentValues", "注销回调：注销失败" );
						doAccountSwitchFailure(SErrorPlatform.getAccountSwitchFailure());
						break;
					case 1:
						Log.w("ContentValues", "注销回调：注销成功" );
						// The base class hears of the logout first, then doLogin reopens login, so
						// every successful switch ends in a new login prompt. Codes other than -1
						// and 1 are ignored.
						doAccountSwitchLogoutSuccess();
						doLogin();
						break;
				}
			}
		});
		//设置退出接口
		XTSDKApi.with().setOnExitGameCallbacks(new OnExitGameCallbacks() {
			@Override
			public void onCallback() {
				Log.w("ContentValues", "进程结束回调：结束游戏");
				// Ends the game through the SDK; no base class exit hook is called here.
				XTSDKApi.with().exit();
			}
		});

	}

	@Override
	public void doLogin() {
		super.doLogin();
		// The flag is set before the init check, so the request is recorded even when this call
		// only starts init and returns without logging in.
		isDidCallLogin = true;
		if (!isInitSucceed) {
			initSDK();
			return;
		}

		XTSDKApi.with().login(new OnAuthCallbacks() {
			@Override
			public void onAuthSuccess(AuthResult authResult) {
				Log.w("ContentValues", "登录回调：登录成功" );
				String uid = authResult.getUid();
				String token = authResult.getToken();
				Log.w("ContentValues", "userid = " + uid);

				// The SDK uid and token go to doLoginVerify under the keys user_id and token
				// rather than being reported as a finished login.
				Map<String, String> values = new HashMap<String, String>();
				values.put("user_id", uid);
				values.put("token", token);
				doLoginVerify(values);
			}

			@Override
			public void onAuthFailure(String message) {
				Log.w("ContentValues", "登录回调：登录失败" );
				doLoginFailure(SErrorPlatform.getLoginFailure());
			}

			// Declining the privacy agreement reports neither success nor failure to the base
			// class.
			@Override
			public void onDeclinePrivacyAgreement() {
			}
		});
	}

	@Override
	public void setRoleInfo(Map<String, String> extras) {
		super.setRoleInfo(extras);
		// Reads roleInfo after super.setRoleInfo runs; numbers become strings by concatenation,
		// and gold and diamond both take balance.
		RoleBody roleBody = new RoleBody();
		roleBody.setServerId(roleInfo.zoneId);//传递角色所在服务器id
		roleBody.setServerName(roleInfo.zoneName);//传递角色所在服务器名称
		roleBody.setRoleId(roleInfo.roleId);//传递游戏角色id
		roleBody.setRoleName(roleInfo.roleName);//传递游戏角色名称
		roleBody.setRoleLevel(roleInfo.roleLevel+"");//传递游戏角色等级
		roleBody.setRoleVipLevel(roleInfo.roleVipLevel+"");//传递游戏角色vip等级
		roleBody.setRoleGold(roleInfo.balance+"");//传递游戏角色的金币数量
		roleBody.setRoleDiamond(roleInfo.balance+"");//传递游戏角色的钻石数量
		roleBody.setRoleProfession("无");//传递游戏角色职业
		roleBody.setReincarnationLevel("无"); //传递玩家转生等级
		roleBody.setCombat("无"); //传递游戏角色战斗力
		roleBody.setExtend("");//传递扩展信息
		//调用SDK接口上传角色数据
		XTSDKApi.with().setUserPlayerCharacters(roleBody, new OnUserPlayerCharactersCallbacks() {
			@Override
			public void onSuccess() {
				Log.w("ContentValues", "角色信息上传成功" );
			}

			@Override
			public void onFailure(String message) {
				Log.w("ContentValues", "角色信息上传失败" );
			}
		});
	}

	@Override
	public void doAccountSwitch() {
		super.doAccountSwitch();
		// The outcome arrives through the logout listener installed in initSDK, not here.
		XTSDKApi.with().logout();
	}

	/**
	 * 调用渠道的支付接口
	 *
	 * @param payOrder 支付参数
	 */
	@Override
	protected void doPay(SPayOrder payOrder) {
		// Product, server and role details come from payInfo; payOrder supplies only the order id
		// sent as the CP number.
		final OrderBody orderBody = new OrderBody();
		orderBody.setProductName(payInfo.productName); //传递游戏商品名称
		orderBody.setProductDesc(payInfo.productDesc); //传递游戏商品描述
		orderBody.setProductPrice(payInfo.productPrice); //传递游戏商品价格
		orderBody.setCpNumber(payOrder.orderId); //传递游戏支付单号
		orderBody.setGameServerId(payInfo.zoneId); //传递游戏服务器id
		orderBody.setGameServerName(payInfo.zoneName); //传递游戏服务器名称
		orderBody.setRoleId(payInfo.roleId);//传递角色id
		orderBody.setRoleName(payInfo.roleName);//传递角色名称

		XTSDKApi.with().recharge(orderBody, new OnRechargeResultCallbacks() {
			@Override
			public void onResult(int code) {
				// Only code 1 counts as paid; any other value goes to doPayFailure.
				if (code == 1){
					Log.e("ContentValues", "支付回调：支付成功" );
					doPaySuccess();
				} else {
					Log.e("ContentValues", "支付回调：支付失败" );
					doPayFailure(SErrorPlatform.getPayFailure());
				}
			}
		});
	}

	@Override
	public void doExit() {
		super.doExit();
		XTSDKApi.with().showExitGameAlertDialog();
	}

	@Override
	protected void doPlatformAntiAddiction() {
		// Reports a fixed value of 2 without asking the SDK.
		doAntiAddictionQuerySuccess(2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the result before the base class does.
		XTSDKApi.with().onActivityResult(getActivity(),requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取所连接平台渠道的 KEY。
	 */
	@Override
	public String getPlatformKey() {
		return "xiantu2";
	}

	/**
	 * 获取所连接平台渠道的 SDK 版本号。
	 */
	@Override
	public String getPlatformSDKVersion() {
		return "2.1.7";
	}

}
