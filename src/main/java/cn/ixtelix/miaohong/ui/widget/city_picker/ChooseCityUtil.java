/*
 * Parses the province tree from CityData into mProvinces and builds three NumberPickers side by
 * side, chained so that the province value selects the city array and the city value selects the
 * county array. fill both sets a wheel's names and preselects one. The first fill passes the old
 * names down the chain, while later value changes pass null, which resets the lower wheels to
 * their first entry. The fields keep state between these callbacks, so an instance serves one
 * dialog at a time. The static helpers are shared with ChooseProfessionUtil.
 */
package cn.ixtelix.miaohong.ui.widget.city_picker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import cn.ixtelix.miaohong.R;

/**
 * Dialog with three wheels, province, city and county, over CityData. The old selection is
 * preselected where its names are found; sure() receives {province, city, county}.
 */
public class ChooseCityUtil {

    private JSONArray mProvinces;
    private NumberPicker mProvincePicker;
    private NumberPicker mCityPicker;
    private NumberPicker mCountyPicker;

    public void createDialog(Context context, String[] oldCityArray, final ChooseCityInterface cityInterface) {
        try {
            // On a parse error nothing is shown and the callback is never called.
            mProvinces = new JSONObject(CityData.getJson()).getJSONArray("data");
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        mProvincePicker = addPicker(layout);
        mCityPicker = addPicker(layout);
        mCountyPicker = addPicker(layout);
        fill(mProvincePicker, mProvinces, at(oldCityArray, 0));
        // This must follow the province fill, because cities() reads the province wheel's value.
        fillCities(at(oldCityArray, 1), at(oldCityArray, 2));
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province refills both lower wheels, each starting at its first entry.
                fillCities(null, null);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(null);
            }
        });
        show(context, layout, new Runnable() {
            @Override
            public void run() {
                cityInterface.sure(new String[]{selected(mProvincePicker), selected(mCityPicker), selected(mCountyPicker)});
            }
        });
    }

    private JSONArray cities() {
        // Each province object holds its cities under "city", and each city holds its counties
        // under "county".
        return mProvinces.optJSONObject(mProvincePicker.getValue()).optJSONArray("city");
    }

    private void fillCities(String city, String county) {
        fill(mCityPicker, cities(), city);
        fillCounties(county);
    }

    private void fillCounties(String county) {
        fill(mCountyPicker, cities().optJSONObject(mCityPicker.getValue()).optJSONArray("county"), county);
    }

    static String at(String[] array, int index) {
        // A null array or an index past its end gives null, which fill treats as no match.
        return array != null && index < array.length ? array[index] : null;
    }

    static NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        // Width 0 with weight 1 splits the row equally among the wheels.
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the names of the items (objects with a "name", or plain strings) and selects the one
     * named, or the first.
     */
    static void fill(NumberPicker picker, JSONArray items, String selected) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject item = items.optJSONObject(i);
            names[i] = item != null ? item.optString("name") : items.optString(i);
        }
        // Clearing the names before changing the range means the wheel never pairs a new range
        // with an old names array of a different length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // indexOf gives -1 for null or for an unknown name, and max turns that into 0. For
        // example, an old city missing from the new province selects the first city.
        picker.setValue(Math.max(0, Arrays.asList(names).indexOf(selected)));
    }

    static String selected(NumberPicker picker) {
        // Returns the shown name, so sure() receives names rather than indexes.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    static void show(Context context, View view, final Runnable onSure) {
        new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.action_confirm)
                .negativeText(R.string.action_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // This runs only on the positive button; cancelling or dismissing reports
                        // nothing.
                        onSure.run();
                    }
                })
                .show();
    }
}
