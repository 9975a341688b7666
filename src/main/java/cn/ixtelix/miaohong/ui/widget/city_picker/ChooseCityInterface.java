package cn.ixtelix.miaohong.ui.widget.city_picker;

/**
 * Declares one callback, sure, that hands a String array to its implementer.
 */
public interface ChooseCityInterface {
  public void sure(String[] strings);
}
