/*
 * Mutable set of match conditions: position, an age-range string, a sex code and a result count.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * 匹配时的条件参数
 */
public class MatchParamBean {
    private String position;
    private String ageRange;
    private int sex;
    private int num;

    public MatchParamBean() {
    }

    /**
     * Defaults num to 5. The no-argument constructor instead leaves num and sex at 0 and position
     * and ageRange null, so num has to be set separately when starting from that constructor.
     */
    public MatchParamBean(String position, String ageRange, int sex) {
        this.position = position;
        this.ageRange = ageRange;
        this.sex = sex;
        this.num = 5;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNum() {
        return num;
    }

    public int getSex() {
        return sex;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getPosition() {
        return position;
    }
}
