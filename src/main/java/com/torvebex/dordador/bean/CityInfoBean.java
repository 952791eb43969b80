/*
 * Maps the sysCityList array to pairs of a city id and a city name.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class CityInfoBean {
    public List<SysCityList> sysCityList;

    public static class SysCityList{
        public String id ;//城市id
        public String cityName;//城市名字
    }
}
