/*
 * Carries one int color id for the toolbar, fixed at construction.
 */
package cn.ixtelix.miaohong.model.event;

public class ToolBarEvent {
    private int colorId;

    public int getColorId() {
        return colorId;
    }

    public ToolBarEvent(int colorId) {
        this.colorId = colorId;
    }


}
