/*
 * Holds one tag string and one rgb string read from a JSON object, in public fields of a
 * Serializable class so the pair can be handed around as one value.
 */
package com.dalvano.nest_tree.common.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class RGBTagBean implements Serializable {
    public String tag;
    public String rgb;
    public RGBTagBean(JSONObject gameTagsObj)
    {
        // A null object leaves both fields null, while optString turns a missing key into an empty
        // string, so callers must handle both.
        if(gameTagsObj!=null)
        {
            this.tag=gameTagsObj.optString("tag");
            this.rgb=gameTagsObj.optString("rgb");
        }
    }
}
