package com.dordador.bean;

/**
 * A matching pair: the Spanish line (xi) and its Chinese meaning (han).
 */
public class PeiDuiTi {

	private String han;
	private String xi;

	public String getHan() {
		return han;
	}

	public void setHan(String han) {
		this.han = han;
	}

	public String getXi() {
		return xi;
	}

	public void setXi(String xi) {
		this.xi = xi;
	}
}
