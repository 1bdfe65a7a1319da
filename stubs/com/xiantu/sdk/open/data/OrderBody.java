// Stand-in for the xiantu channel SDK: keeps what the game sends.
package com.xiantu.sdk.open.data;

public final class OrderBody {
	public String productName;
	public String productDesc;
	public String productPrice;
	public String cpNumber;
	public String gameServerId;
	public String gameServerName;
	public String roleId;
	public String roleName;

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
