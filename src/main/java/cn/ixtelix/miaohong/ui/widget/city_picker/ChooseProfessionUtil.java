/*
 * Follows the flow of ChooseCityUtil with two levels. ProData is parsed into mCategories, the
 * category wheel is filled and preselected, and its value picks the "title" array shown on the
 * profession wheel. A change of category refills professions starting from the first entry. Picker
 * creation, filling, reading and the dialog all reuse ChooseCityUtil's static helpers.
 */
package cn.ixtelix.miaohong.ui.widget.city_picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog with two wheels, category and profession, over ProData. The old selection is
 * preselected where its names are found; sure() receives {category, profession}.
 */
public class ChooseProfessionUtil {

    private JSONArray mCategories;
    private NumberPicker mCategoryPicker;
    private NumberPicker mProfessionPicker;

    public void createDialog(Context context, String[] oldProArray, final ChooseProfessionInterface proInterface) {
        try {
            mCategories = new JSONObject(ProData.getJson()).getJSONArray("data");
        } catch (JSONException e) {
            // On a parse error no dialog is shown and sure() is never called.
            Logger.e(e, e.getMessage());
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        mCategoryPicker = ChooseCityUtil.addPicker(layout);
        mProfessionPicker = ChooseCityUtil.addPicker(layout);
        ChooseCityUtil.fill(mCategoryPicker, mCategories, ChooseCityUtil.at(oldProArray, 0));
        // This must follow the category fill, so that fillProfessions reads the preselected
        // category.
        fillProfessions(ChooseCityUtil.at(oldProArray, 1));
        mCategoryPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillProfessions(null);
            }
        });
        ChooseCityUtil.show(context, layout, new Runnable() {
            @Override
            public void run() {
                proInterface.sure(new String[]{ChooseCityUtil.selected(mCategoryPicker),
                        ChooseCityUtil.selected(mProfessionPicker)});
            }
        });
    }

    private void fillProfessions(String profession) {
        // Each category lists its professions under "title". fill accepts entries given as plain
        // strings or as objects with a name.
        ChooseCityUtil.fill(mProfessionPicker, mCategories.optJSONObject(mCategoryPicker.getValue()).optJSONArray("title"), profession);
    }
}
