// Stand-in for multi-image-selector's MultiImageSelectorActivity (me.nereo.multi_image_selector):
// the grid picker of the BGA stand-in, ticking one image in single mode or up to EXTRA_SELECT_COUNT
// (default 9) otherwise, and returning the paths under EXTRA_RESULT. It takes no photos.
package me.nereo.multi_image_selector;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public class MultiImageSelectorActivity extends BGAPhotoPickerActivity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra(EXTRA_SELECT_MODE, 1) == MODE_SINGLE ? 1 : getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
    }

    @Override
    protected String resultKey() {
        return EXTRA_RESULT;
    }
}
