/*
 * Read-only wrapper around a string-to-string map; getPics returns the map itself, not a copy.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.Map;

public class PicTrainBean {
    private Map<String, String> pics;

    public Map<String, String> getPics() {
        return pics;
    }
}
