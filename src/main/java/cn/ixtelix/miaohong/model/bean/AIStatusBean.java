/*
 * Read-only status snapshot with a nested AIBean under the key AI and four int values beside it,
 * matching the keys of the sample above. There are no setters, so the values are fixed once the
 * fields are filled.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * {"AI":{"id":"1212","type":1,"experience":1,"grade":1,"name":"A.IKUN","electric":0,"date":"1990-05-14","nexelevel":""},"intell_level":1,"faith_level":1,"contact":1,"match":2}
 */

public class AIStatusBean {
    private int contact;
    private int match;
    private int intell_level;
    private int faith_level;
    private AIBean AI;

    public int getContact() {
        return contact;
    }

    public int getMatch() {
        return match;
    }

    public int getIntell_level() {
        return intell_level;
    }

    public int getFaith_level() {
        return faith_level;
    }

    public AIBean getAI() {
        return AI;
    }
}
