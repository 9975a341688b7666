/*
 * Write-only payload carrying quest ids and a conversation id; it has setters but no getters.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class FinishRequest {
    private ArrayList<Integer> quests;
    private String conversationId;

    public void setQuests(ArrayList<Integer> quests) {
        this.quests = quests;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
