package cn.ixtelix.miaohong.model.event;

//点击首页通知刷新当前的fragment
public class HomeEvent {

}
