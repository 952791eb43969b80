/*
 * Collects every exercise kind for one request, with a separate list per type, from Radio to
 * AudioGroupSentence.
 */
package com.torvebex.dordador.bean;

import java.util.List;

/**
 * 听力
 */
public class PritaceBean {
    public List<Radio> radioList;//单选
    public List<SelectTranslate> selectTranslateList;//选词成句
    public List<Read> readList;
    public List<AudioTranslate> audioTranslateList;//听力，看图翻译句子
    public List<AudioSupplySentence> audioSupplySentenceList;//听力，补全句子
    public List<PairingPojo> pairingPojoList;//听力，连线
    public List<AudioGroupSentence> audioGroupSentenceList;//听力选词成句


}
