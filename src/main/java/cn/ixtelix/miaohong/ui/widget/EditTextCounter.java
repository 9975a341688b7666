/*
 * Keeps a label in step with an EditText: bindEditText registers a text watcher whose
 * afterTextChanged calls show with the new length, and show writes the label and picks its colour
 * from the same count.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.Utils;

/**
 * Shows "count/max" for a bound EditText, in red once the text is longer than max. It does not
 * limit the input itself.
 */
public class EditTextCounter extends TextView {

    public EditTextCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindEditText(EditText editText, final int max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.length(), max);
            }
        });
        // This first call gives prefilled text a count at once; otherwise the label stays empty
        // until the first edit.
        show(editText.length(), max);
    }

    private void show(int count, int max) {
        setText(count + "/" + max);
        // The test is strict, so with max 10 a 10-character text stays gray and an 11-character
        // text turns red.
        setTextColor(Utils.getColor(getContext(), count > max ? R.color.red : R.color.gray_20));
    }
}
