/*
 * Holds course name, lesson count, week count and price, all as strings bound to snake_case keys.
 */
package com.torvebex.dordador.bean;

/*
    * 返回：{
     * "lesson_name":"课程名",
     * "lesson_number":"课时",
     * "week_number":"分班周数",
     * "price":"价格",
     */
public class PriceBean {
    public String lesson_name;
    public String lesson_number;
    public String week_number;
    public String price;
}
