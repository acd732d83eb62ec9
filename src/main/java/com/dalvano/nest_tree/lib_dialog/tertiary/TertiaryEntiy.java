/*
 * Gson fills these fields by name from one province object, reading the JSON key "city" into
 * cityList through @SerializedName; there are no setters, and a key missing from the JSON leaves
 * its field null.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省份（assets/province.json 的一项）：名称和它的城市，每个城市带区县名称
 */
public class TertiaryEntiy {

    private String name;
    @SerializedName("city")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
