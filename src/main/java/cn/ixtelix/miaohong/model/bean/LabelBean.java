package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

/**
 * Outgoing request body wrapping the chosen labels.
 */
public class LabelBean {
    private ArrayList<String> labels;

    public LabelBean(ArrayList<String> labels) {
        this.labels = labels;
    }
}
