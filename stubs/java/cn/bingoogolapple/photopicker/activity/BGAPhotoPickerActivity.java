// Stand-in for the BGA photo picker's BGAPhotoPickerActivity (cn.bingoogolapple.photopicker.activity):
// lists the jpg/png images under the device's pictures folder in a grid, lets the user tick up to
// the maximum and returns the ticked paths. Built in code; the preview activities and
// multi-image-selector's MultiImageSelectorActivity reuse it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BGAPhotoPickerActivity extends Activity {

    static final String EXTRA_MAX = "max";
    static final String EXTRA_SELECTED = "selected";
    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_POSITION = "position";

    private ArrayList<String> mPhotos;
    private ArrayList<String> mSelected;
    private int mMax;
    private TextView mTitle;

    /** takePhotoDir and pauseOnScroll are not used: this picker takes no photos. */
    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedImages, boolean pauseOnScroll) {
        return new Intent(context, BGAPhotoPickerActivity.class)
                .putExtra(EXTRA_MAX, maxChooseCount)
                .putStringArrayListExtra(EXTRA_SELECTED, selectedImages);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED);
    }

    /** How many may be ticked; 0 shows the photos without ticks. */
    protected int maxCount() {
        return getIntent().getIntExtra(EXTRA_MAX, 0);
    }

    protected String resultKey() {
        return EXTRA_SELECTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMax = maxCount();
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        mSelected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        boolean preview = intent.hasExtra(EXTRA_PHOTOS);
        // Only jpg, jpeg and png files found by walking the public Pictures folder are listed,
        // sorted by path, whereas the library reads the device's media store and lets the user
        // switch between photo folders.
        mPhotos = preview ? intent.getStringArrayListExtra(EXTRA_PHOTOS)
                : findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new ArrayList<String>());

        // A preview shows one photo per row, fitted; the picker three cropped ones.
        final int columns = preview ? 1 : 3;
        final int size = getResources().getDisplayMetrics().widthPixels / columns;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mTitle = new TextView(this);
        mTitle.setTextSize(18);
        mTitle.setPadding(size / 10, 0, 0, 0);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (mMax > 0) {
            // This button is enabled even with nothing ticked, so an empty list can be returned,
            // whereas the library keeps its submit button disabled until at least one photo is
            // ticked.
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    done();
                }
            });
            bar.addView(done);
        }
        root.addView(bar);

        final GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(BGAPhotoPickerActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                    image.setScaleType(columns == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image);
                    TextView tick = new TextView(BGAPhotoPickerActivity.this);
                    tick.setTextSize(22);
                    tick.setTextColor(Color.WHITE);
                    tick.setBackgroundColor(0x99000000);
                    tick.setPadding(12, 0, 12, 0);
                    cell.addView(tick, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                String path = mPhotos.get(position);
                Glide.with(BGAPhotoPickerActivity.this).load(path).into((ImageView) cell.getChildAt(0));
                TextView tick = (TextView) cell.getChildAt(1);
                tick.setVisibility(mMax > 0 ? View.VISIBLE : View.GONE);
                tick.setText(mSelected.contains(path) ? "✓" : "○");
                return cell;
            }
        });
        if (mMax > 0) {
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggle(mPhotos.get(position));
                    ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                }
            });
        }
        grid.setSelection(intent.getIntExtra(EXTRA_POSITION, 0));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showTitle();
    }

    private void toggle(String path) {
        if (!mSelected.remove(path)) {
            if (mSelected.size() >= mMax) {
                // With a maximum of one, a new tick replaces the old one.
                if (mMax > 1) {
                    Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                mSelected.clear();
            }
            mSelected.add(path);
        }
        showTitle();
    }

    private void showTitle() {
        mTitle.setText(mMax > 0 ? "已选 " + mSelected.size() + "/" + mMax : "共 " + mPhotos.size() + " 张");
    }

    protected void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), mSelected));
        finish();
    }

    private static ArrayList<String> findImages(File dir, ArrayList<String> found) {
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    findImages(file, found);
                } else if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
                    found.add(file.getPath());
                }
            }
        }
        return found;
    }
}
