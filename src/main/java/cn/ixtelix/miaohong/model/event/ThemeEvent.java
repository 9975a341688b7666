/*
 * Carries one ThemeBean, fixed at construction, to whoever receives the event.
 */
package cn.ixtelix.miaohong.model.event;

import cn.ixtelix.miaohong.model.bean.ThemeBean;

public class ThemeEvent {
    private ThemeBean themeBean;

    public ThemeEvent(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }

    public ThemeBean getThemeBean() {
        return themeBean;
    }
}
