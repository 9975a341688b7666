package cn.ixtelix.miaohong.model.event;

/**
 * 刷新 aichatmodel
 */

public class AIRefreshEvent {
}
