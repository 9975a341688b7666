package cn.ixtelix.miaohong.ui.widget.city_picker;

/**
 * Declares one callback, sure, that passes a String array to the implementer.
 */
public interface ChooseProfessionInterface {
  public void sure(String[] strings);
}
