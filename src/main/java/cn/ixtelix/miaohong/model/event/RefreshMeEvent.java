package cn.ixtelix.miaohong.model.event;

//通知需要更新我的信息
public class RefreshMeEvent {
}
