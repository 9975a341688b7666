/*
 * Fills ChooseLabelActivity's title bar and ten flow-layout fields from the given source at
 * construction, and clears them again in unbind. Each lookup uses ButterKnife's required finder,
 * so a missing view or one of the wrong type makes binding fail instead of leaving a null field.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * <p> 自定义ButterKnife的bind方法</p>
 */
public class ChooseLabelActivity_ViewBinding<T extends ChooseLabelActivity> implements Unbinder {

    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    protected T target;

    public ChooseLabelActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The flow_layout id without a number feeds flowLayoutx, the row of selected labels; the
        // nine numbered ids map one-to-one to the category rows.
        target.flowLayoutx = finder.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayoutx'", FlowLayout.class);
        target.flowLayout1 = finder.findRequiredViewAsType(source, R.id.flow_layout1, "field 'flowLayout1'", FlowLayout.class);
        target.flowLayout2 = finder.findRequiredViewAsType(source, R.id.flow_layout2, "field 'flowLayout2'", FlowLayout.class);
        target.flowLayout3 = finder.findRequiredViewAsType(source, R.id.flow_layout3, "field 'flowLayout3'", FlowLayout.class);
        target.flowLayout4 = finder.findRequiredViewAsType(source, R.id.flow_layout4, "field 'flowLayout4'", FlowLayout.class);
        target.flowLayout5 = finder.findRequiredViewAsType(source, R.id.flow_layout5, "field 'flowLayout5'", FlowLayout.class);
        target.flowLayout6 = finder.findRequiredViewAsType(source, R.id.flow_layout6, "field 'flowLayout6'", FlowLayout.class);
        target.flowLayout7 = finder.findRequiredViewAsType(source, R.id.flow_layout7, "field 'flowLayout7'", FlowLayout.class);
        target.flowLayout8 = finder.findRequiredViewAsType(source, R.id.flow_layout8, "field 'flowLayout8'", FlowLayout.class);
        target.flowLayout9 = finder.findRequiredViewAsType(source, R.id.flow_layout9, "field 'flowLayout9'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each view field so the activity holds no views after unbinding.
        target.titleBar = null;
        target.flowLayoutx = null;
        target.flowLayout1 = null;
        target.flowLayout2 = null;
        target.flowLayout3 = null;
        target.flowLayout4 = null;
        target.flowLayout5 = null;
        target.flowLayout6 = null;
        target.flowLayout7 = null;
        target.flowLayout8 = null;
        target.flowLayout9 = null;

        this.target = null;
    }
}
