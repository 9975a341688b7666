// Stand-in for the BGA photo picker's BGAPhotoPreviewActivity (cn.bingoogolapple.photopicker.activity):
// shows the given photos (paths or URLs) one per row from the given position, without ticks.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends BGAPhotoPickerActivity {

    /** saveImgDir is not used: photos are not saved from here. */
    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> previewImages, int currentPosition) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, previewImages)
                .putExtra(EXTRA_POSITION, currentPosition);
    }
}
