package cn.ixtelix.miaohong.model.event;

/**
 * 第一次进入美图页面通知刷新排行榜
 */

public class NewRankingEvent {
}
