// Stand-in for the BGA photo picker's BGAPhotoPickerPreviewActivity
// (cn.bingoogolapple.photopicker.activity): shows the given photos one per row from the given
// position, lets the user tick or untick them (up to the maximum) and returns the ticked ones, on
// "完成" and on back alike (read with getSelectedImages).
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPickerActivity {

    /** isFromTakePhoto is not used: this picker takes no photos. */
    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedImages, ArrayList<String> previewImages, int currentPosition, boolean isFromTakePhoto) {
        return new Intent(context, BGAPhotoPickerPreviewActivity.class)
                .putExtra(EXTRA_MAX, maxChooseCount)
                .putStringArrayListExtra(EXTRA_SELECTED, selectedImages)
                .putStringArrayListExtra(EXTRA_PHOTOS, previewImages)
                .putExtra(EXTRA_POSITION, currentPosition);
    }

    @Override
    public void onBackPressed() {
        done();
    }
}
