/*
 * Wrapper for the list of AI class entries, null until filled.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.List;

public class AllAIBean {
    private List<AIClassBean> AIs;

    public List<AIClassBean> getAIs() {
        return AIs;
    }
}
