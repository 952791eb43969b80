/*
 * Holds one two-choice question as strings. grade has only a setter; the rest are read back
 * exactly as set.
 */
package com.dordador.bean;

/**
 * A two-choice question: da1 and da2 are the options as shown, right the correct one.
 */
public class XuanZeTi {

	private String ti;
	private String da1;
	private String da2;
	/**
	 * Nothing here ties right to da1 or da2: the three are set independently and may disagree.
	 */
	private String right;
	private String unit;
	private String grade;

	public String getTi() {
		return ti;
	}

	public void setTi(String ti) {
		this.ti = ti;
	}

	public String getDa1() {
		return da1;
	}

	public void setDa1(String da1) {
		this.da1 = da1;
	}

	public String getDa2() {
		return da2;
	}

	public void setDa2(String da2) {
		this.da2 = da2;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
