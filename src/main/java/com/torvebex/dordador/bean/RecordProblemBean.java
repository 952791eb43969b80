package com.torvebex.dordador.bean;

/**
 * 记录所做完的题
 * {
 *"id": "历史记录id",
 *"findState":"题是否做完",
 * "problemId","做完题id",
 *"templateId","题模板id",
 *"problemType":"题类型id",
 *"studyTime":"学习时价",
 * "levelId":"单元id",
 *  "userNumber":"学员学号",
 */
public class RecordProblemBean {
}
