package cn.ixtelix.miaohong.model.event;

//开始进入测试。
public class BeautyTestEvent {
}
