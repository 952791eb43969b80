/*
 * Mutable holder for one answer record with seven String fields, each reached through its own
 * getter and setter. No defaults, checks or conversions happen here, so every field starts as null
 * and keeps whatever the caller last set.
 */
package com.dordador.bean;

public class Eorror4 {
	private String audio_src;//教师音频
	private String audio_sic_man;//学生音频
	private String title_true;//正确题目内容
	private String select_val;//你的错误答案
	/**
	 * The grade is kept as text, so comparing two grades as strings orders them by character: "9"
	 * sorts after "10".
	 */
	private String grade;//分数
	private String unit;//单元
	
	private String types;//题目类型
	public String getAudio_src() {
		return audio_src;
	}
	public void setAudio_src(String audio_src) {
		this.audio_src = audio_src;
	}
	public String getAudio_sic_man() {
		return audio_sic_man;
	}
	public void setAudio_sic_man(String audio_sic_man) {
		this.audio_sic_man = audio_sic_man;
	}
	public String getTitle_true() {
		return title_true;
	}
	public void setTitle_true(String title_true) {
		this.title_true = title_true;
	}
	public String getSelect_val() {
		return select_val;
	}
	public void setSelect_val(String select_val) {
		this.select_val = select_val;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getTypes() {
		return types;
	}
	public void setTypes(String types) {
		this.types = types;
	}
	@Override
	public String toString() {
		// Lists all seven fields in declaration order, and a field that was never set prints as
		// "null".
		return "Eorror4 [audio_src=" + audio_src + ", audio_sic_man="
				+ audio_sic_man + ", title_true=" + title_true
				+ ", select_val=" + select_val + ", grade=" + grade + ", unit="
				+ unit + ", types=" + types + "]";
	}
	
}
