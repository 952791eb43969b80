/*
 * Serializable holder of seven String fields for one user, including a phone number and the code
 * sent to it. Each field is reached through its own getter and setter, with no checks.
 */
package com.dordador.bean;

import java.io.Serializable;

/**
 * 用户实体类
 */
public class User implements Serializable{

	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class structure.
	 * Adding, removing or renaming a field changes it, and User objects serialized before the
	 * change can then no longer be read.
	 */
	private String name1;
	private String name2;
	private String mima1;
	
	private String email;
	private String yaoqingren;
	
	private String phone;
	//手机接收的验证码
	private String rand_code;

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getMima1() {
		return mima1;
	}

	public void setMima1(String mima1) {
		this.mima1 = mima1;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getYaoqingren() {
		return yaoqingren;
	}

	public void setYaoqingren(String yaoqingren) {
		this.yaoqingren = yaoqingren;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRand_code() {
		return rand_code;
	}

	public void setRand_code(String rand_code) {
		this.rand_code = rand_code;
	}

	@Override
	public String toString() {
		return "User [name1=" + name1 + ", name2=" + name2 + ", mima1=" + mima1
				+ ", email=" + email + ", yaoqingren=" + yaoqingren
				+ ", phone=" + phone + ", rand_code=" + rand_code + "]";
	}
	
	
}
