/*
 * Runs the screen where the signed-in user edits their profile: nickname, birthday and derived
 * star sign, relationship status, signature, profession, city, labels and a photo album. On start
 * it asks the presenter for the user's info, and onSuccess fills the fields, which may then
 * trigger an album fetch. Each edit is sent at once as a UserBean holding only the changed field,
 * through mPresenter.uploadInfo, and the presenter reports back through the EditContract.View
 * callbacks. Text edits and labels come back from child activities through onActivityResult, keyed
 * by the REQUEST_ codes. New photos go first to OSS in UpdatePhotoTask and are then registered
 * through the presenter, while deletes and drag reorders resend the full ordered list of photo
 * ids.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.RefreshMeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.EditPresenter;
import cn.ixtelix.miaohong.presenter.contract.EditContract;
import cn.ixtelix.miaohong.ui.adapter.ImageSlideAdapter;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseCityInterface;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseCityUtil;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseProfessionInterface;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseProfessionUtil;
import cn.ixtelix.miaohong.util.DateTimePickDialogUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditActivity extends BaseActivity<EditPresenter> implements DateTimePickDialogUtil.onDateChooseListener,
        EditContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes that onActivityResult uses to tell apart results from the image picker,
     * signature editor, nickname editor and label chooser.
     */
    public static final int REQUEST_IMAGE = 0x100;
    public static final int REQUEST_SIGN = 0x200;
    public static final int REQUEST_NAME = 0x300;
    public static final int REQUEST_TAGS = 0x400;
    /**
     * Star-sign names loaded in initDataAndViews; setConstellations reads index month or month -
     * 1, so it needs entries up to index 12.
     */
    private static String[] astrologyArray;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.txt_birth)
    TextView mBirth;
    @BindView(R.id.txt_scope)
    TextView mScope;
    @BindView(R.id.txt_nickname)
    TextView mNickname;
    @BindView(R.id.txt_place)
    TextView mPlace;
    @BindView(R.id.txt_pro)
    TextView mPro;
    @BindView(R.id.txt_sign)
    TextView mSign;
    @BindView(R.id.txt_relation)
    TextView mRelation;
    @BindView(R.id.flow_label)
    FlowLayout flowLayout;
    @BindView(R.id.recycler_photos)
    RecyclerView mRecyclerView;
    /**
     * Image paths from the last picker result, read by UpdatePhotoTask on its background thread.
     */
    private ArrayList<String> select = new ArrayList<>();
    /**
     * Current labels, sent to ChooseLabelActivity and drawn into flowLayout by setView.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private ImageSlideAdapter mImageAdapter;
    private LayoutInflater mInflater;
    private DateTimePickDialogUtil dateTimePicKDialog;
    /**
     * Date the birthday picker starts on when no birthday is shown; it uses the same
     * year/month/day slash format that setConstellations splits.
     */
    private String initEndDateTime = "1990/1/1";
    /**
     * Cutoff day for each month, indexed by month - 1: a birthday on or after it gets the next
     * star sign.
     */
    int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Last known profile values, filled by onSuccess or by edits and passed back to the editors as
     * their starting text.
     */
    private String birth = "";
    private String mscope = "";
    private String nickname = "";
    private String place = "";
    private String prof = "";
    private String sign = "";
    private String relation = "";

    @OnClick(R.id.lrelt_nickname)
    void onNickName() {
        // The current nickname goes out as DATA and the edited value comes back under
        // REQUEST_NAME.
        Intent intent = new Intent(this, EditInfoActivity.class);
        intent.putExtra("TITLE", "昵称");
        intent.putExtra("NUM", 10);
        intent.putExtra("DATA", nickname);
        startActivityForResult(intent, REQUEST_NAME);
    }

    @OnClick(R.id.lrelt_birth)
    void onBirth() {
        // The picker starts on the date shown or on the default; this activity is the listener, so
        // the chosen date arrives in onDateChoose.
        String birth = mBirth.getText().toString();
        if (birth.equals("")) {
            dateTimePicKDialog = new DateTimePickDialogUtil(this, this, initEndDateTime);
        } else {
            dateTimePicKDialog = new DateTimePickDialogUtil(this, this, birth);
        }
        dateTimePicKDialog.dateTimePicKDialog(mBirth);
    }

    @OnClick(R.id.lrelt_label)
    void onLabel() {
        Intent intent = new Intent(this, ChooseLabelActivity.class);
        Bundle bundle = new Bundle();
        // The current labels are passed so the chooser can show them as selected; the new list
        // comes back under REQUEST_TAGS.
        bundle.putStringArrayList("DATA", tags);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TAGS);
    }

    @OnClick(R.id.lrelt_relation)
    void onRelation() {
        final String[] items = {"保密", "单身", "恋爱中", "已婚", "同性"};
        new MaterialDialog.Builder(this)
                .title("情感状态")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // A choice updates the field and is uploaded straight away; cancel only
                        // closes the dialog.
                        relation = text.toString();
                        mRelation.setText(text);
                        UserBean userBean = new UserBean();
                        userBean.setEmotion(text.toString());
                        mPresenter.uploadInfo(AccountManager.getKeyToken(EditActivity.this), userBean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.lrelt_sign)
    void onSign() {
        Intent intent = new Intent(this, EditInfoActivity.class);
        intent.putExtra("TITLE", "个性签名");
        intent.putExtra("NUM", 100);
        intent.putExtra("DATA", sign);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    @OnClick(R.id.lrelt_pro)
    void onPro() {
        chooseProDialog();
    }

    @OnClick(R.id.lrelt_place)
    void onPlace() {
        chooseCityDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Light status bar flag and white colour exist only from API 23, so older versions keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE); //改变状态栏颜色
        }
    }

    @Override
    protected void initDataAndViews() {
        //GET INFO
        mPresenter.getUserInfo(AccountManager.getKeyToken(mContext), AccountManager.getKeyUid(mContext));
        mInflater = LayoutInflater.from(mContext);
        titleBar.setTitle("编辑个人资料");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts RefreshMeEvent before closing so screens that listen on the bus can reload
                // the edited profile.
                RxBus.getDefault().post(new RefreshMeEvent());
                EditActivity.this.finish();
            }
        }, true);
        // Loaded before any date can be picked, since setConstellations indexes into it.
        astrologyArray = getResources().getStringArray(R.array.astrology_array);

        // Photos are shown in a three-column grid, with the adapter's footer cell opening the
        // picker.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new ImageSlideAdapter(this, new ImageSlideAdapter.OnClickImageListener() {
            @Override
            public void onClickImage(final UserPhotoBean userPhotoBean) {

                // Option 0 opens the photo in full; option 1 deletes it.
                String[] items = {"查看图片", "删除图片"};
                new MaterialDialog.Builder(EditActivity.this)
                        .title("添加选择")
                        .items(items)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                switch (position) {
                                    case 0:
                                        new ImageDisplayActivity.Builder(EditActivity.this).fromFile(userPhotoBean.getUrl()).start();
                                        break;
                                    case 1:
                                        // Removes the photo locally, then uploads the ids of the
                                        // remaining photos in order as the whole album, so the
                                        // server list matches the grid.
                                        mImageAdapter.removeAndNotify(userPhotoBean);
                                        UserBean userBean = new UserBean();
                                        ArrayList<Integer> list = new ArrayList<>();
                                        for (UserPhotoBean photo : mImageAdapter.getItems()) {
                                            list.add(photo.getPid());
                                        }
                                        userBean.setAlbum(list);
                                        mPresenter.uploadInfo(AccountManager.getKeyToken(mContext), userBean);
                                        break;
                                }

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }, new ImageSlideAdapter.OnClickFooterListener() {
            @Override
            public void onClickFooter() {
                choicePhotoWrapper();
            }
        });
        mRecyclerView.setAdapter(mImageAdapter);

        initItemHelper();

    }

    /**
     * Lets the user long-press and drag photos to reorder them; swiping is turned off, and the
     * footer can neither move nor be a drop target.
     */
    private void initItemHelper() {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // view type 512 is the adapter's "add photo" footer, which never moves
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int swipeFlags;
                int dragFlags;
                if (viewHolder.getItemViewType() != 512) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = -1;
                } else {
                    return makeMovementFlags(0, 0);
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                if (target.getItemViewType() != 512 && viewHolder.getItemViewType() != 512) {
                    // The backing list is swapped first so adapter data and views stay in the same
                    // order during the drag.
                    Collections.swap(mImageAdapter.getItems(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    mImageAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                // Returns true even when the footer is involved, in which case nothing moves.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            // A null holder means the drag has ended: onMoveEnd compares orders and may upload,
            // then the grid is redrawn. A non-null holder that is not the footer means a drag is
            // starting, so the order is recorded first.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (viewHolder == null) {
                    onMoveEnd();
                    mImageAdapter.notifyDataSetChanged();

                } else if (viewHolder.getItemViewType() != 512) {
                    onMoveStart();
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        helper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Photo-id snapshots taken when a drag starts (list1) and ends (list2), so a drag that leaves
     * the order unchanged uploads nothing.
     */
    private List<Integer> list1 = new ArrayList<>();
    private List<Integer> list2 = new ArrayList<>();

    private void onMoveStart() {
        list1 = new ArrayList<>();
        for (UserPhotoBean userPhotoBean : mImageAdapter.getItems()) {
            list1.add(userPhotoBean.getPid());
        }
        Logger.e(list1.size() + "  ITEMS  START");
    }

    /**
     * Uploads the new album order only when it differs from the snapshot taken in onMoveStart; for
     * example [5, 8, 9] after a drag to [8, 5, 9] sends [8, 5, 9].
     */
    private void onMoveEnd() {
        list2 = new ArrayList<>();
        for (UserPhotoBean userPhotoBean : mImageAdapter.getItems()) {
            list2.add(userPhotoBean.getPid());
        }
        if (!compare(list1, list2)) {
            UserBean userBean = new UserBean();
            ArrayList<Integer> list = new ArrayList<>();
            for (UserPhotoBean photo : mImageAdapter.getItems()) {
                list.add(photo.getPid());
            }
            userBean.setAlbum(list);
            mPresenter.uploadInfo(AccountManager.getKeyToken(mContext), userBean);
        }
        Logger.e(list2.size() + "  ITEMS  END");
    }


    /**
     * Returns true only when both lists have the same size and equal elements at each index, using
     * equals; [1, 2] against [2, 1] gives false.
     */
    private <T extends Comparable<T>> boolean compare(List<T> first, List<T> second) {
        if (first.size() == second.size()) {
            for (int i = 0; i < first.size(); i++) {
                if (!(first.get(i).equals(second.get(i)))) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled child activity leaves the fields as
        // they were.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // An empty or missing selection starts no upload.
                if (path != null && path.size() > 0) {
                    select = path;
                    new UpdatePhotoTask().execute();
                }
            }
        } else if (requestCode == REQUEST_NAME) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("DATA");
                if (name != null) {
                    nickname = name;
                    mNickname.setText(nickname);
                }
            }
        } else if (requestCode == REQUEST_SIGN) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("DATA");
                if (name != null) {
                    sign = name;
                    mSign.setText(sign);
                }
            }
        } else if (requestCode == REQUEST_TAGS) {
            if (resultCode == RESULT_OK) {
                tags = new ArrayList<>();
                tags = data.getExtras().getStringArrayList("DATA");
                // Old label views are removed before the returned list is drawn, so labels are not
                // shown twice.
                flowLayout.removeAllViews();
                setView(tags, flowLayout);
            }
        }

    }

    /**
     * Seeds the profession picker with the shown value split on a space into two parts, or with a
     * default pair when the field is empty, then saves the confirmed pair as "first second".
     */
    public void chooseProDialog() {
        final ChooseProfessionUtil professionUtil = new ChooseProfessionUtil();
        String[] proArray = new String[2];
        if (mPro.getText() != null && !mPro.getText().toString().equals("")) {
            proArray = mPro.getText().toString().split(" ");
        } else {
            proArray[0] = "信息技术";
            proArray[1] = "通信";
        }
        professionUtil.createDialog(mContext, proArray, new ChooseProfessionInterface() {

            @Override
            public void sure(String[] newProArray) {
                prof = newProArray[0] + " " + newProArray[1];
                mPro.setText(prof);
                UserBean userBean = new UserBean();
                userBean.setBusiness(prof);
                mPresenter.uploadInfo(AccountManager.getKeyToken(EditActivity.this), userBean);
            }
        });
    }


    /**
     * Seeds the city picker from the shown "province city" text split on spaces, or with a default
     * when empty; only the first two parts of the confirmed result are joined and uploaded.
     */
    public void chooseCityDialog() {
        final ChooseCityUtil cityUtil = new ChooseCityUtil();
        String[] oldCityArray = new String[3];
        if (mPlace.getText() != null && !mPlace.getText().toString().equals("")) {
            oldCityArray = mPlace.getText().toString().split(" ");
        } else {
            oldCityArray[0] = "北京";
            oldCityArray[1] = "北京";
        }

        cityUtil.createDialog(mContext, oldCityArray, new ChooseCityInterface() {

            @Override
            public void sure(String[] newCityArray) {
                place = newCityArray[0] + " " + newCityArray[1];
                mPlace.setText(place);
                UserBean userBean = new UserBean();
                userBean.setCity(place);
                mPresenter.uploadInfo(AccountManager.getKeyToken(EditActivity.this), userBean);
            }
        });
    }

    @Override
    public void onDateChoose(String date) {
        if (!date.equals("")) {
            birth = date;
            setConstellations(birth);
            UserBean userBean = new UserBean();
            userBean.setBirth(birth);
            userBean.setStarSign(mscope);
            mPresenter.uploadInfo(AccountManager.getKeyToken(EditActivity.this), userBean);
        }
    }

    /**
     * Takes a year/month/day string; for "1990/3/25", month 3 has cutoff date[2] = 21, and 25 >=
     * 21 selects astrologyArray[3]. For "1990/3/10" it selects astrologyArray[2].
     */
    public void setConstellations(String birthday) {
        String data[] = birthday.split("/");
        int month = Integer.parseInt(data[1]);
        int compareDay = date[month - 1];
        if (Integer.parseInt(data[2]) >= compareDay) {
            mScope.setText(astrologyArray[month]);
        } else {
            mScope.setText(astrologyArray[month - 1]);
        }
        // Kept in mscope so onDateChoose can upload the sign shown on screen.
        mscope = mScope.getText().toString();
    }


    @Override
    public void uploadSuccess() {

    }

    @Override
    public void uploadFail() {
        Utils.showToast(EditActivity.this, "信息上传失败");
    }

    @Override
    public void uploadAlbumSuccess(UserPhotoBean userPhotoBean) {
        // Called once for each photo the presenter registers after UpdatePhotoTask, so the grid
        // grows one photo at a time.
        mImageAdapter.addAndNotify(userPhotoBean);
        Utils.showToast(EditActivity.this, "图片上传成功");
    }

    @Override
    public void uploadAlbumFail() {
        Utils.showToast(EditActivity.this, "图片上传失败");
    }

    @Override
    public void getAlbumSucess(AlbumBean albumBean) {
        List<UserPhotoBean> list = albumBean.getPhotos();
        List<String> photos = new ArrayList<>();
        for (UserPhotoBean userPhotoBean : list) {
            photos.add(userPhotoBean.getUrl());
        }
        // Replaces the whole grid with the photos from the server, in the order given.
        mImageAdapter.resetAllAndNotify(list);

    }

    @Override
    public void getAlbumFail() {
        Utils.showToast(EditActivity.this, "相册获取失败");
    }

    @Override
    public void onSuccess(UserBean userBean) {
        if (userBean.getName() != null) {
            nickname = userBean.getName();
            mNickname.setText(nickname);
        }
        if (userBean.getBirth() != null) {
            birth = userBean.getBirth();
            mBirth.setText(birth);
        }
        if (userBean.getStarSign() != null) {
            mscope = userBean.getStarSign();
            mScope.setText(userBean.getStarSign());
        }
        if (userBean.getEmotion() != null) {
            relation = userBean.getEmotion();
            mRelation.setText(relation);
        }
        if (userBean.getSignature() != null) {
            sign = userBean.getSignature();
            mSign.setText(sign);
        }
        if (userBean.getBusiness() != null) {
            prof = userBean.getBusiness();
            mPro.setText(prof);
        }
        if (userBean.getCity() != null) {
            place = userBean.getCity();
            mPlace.setText(place);
        }

        if (userBean.getAlbum() != null) {
            ArrayList<Integer> arr = userBean.getAlbum();
            mPresenter.getAlbum(AccountManager.getKeyToken(this), arr);
        }
        if(userBean.getTag()!= null){
            tags = userBean.getTag();
            // Label views are appended to whatever flowLayout already holds.
            setView(tags, flowLayout);
        }
    }

    /**
     * Inflates one green label card per string and adds it to flowLayout in list order.
     */
    private void setView(ArrayList<String> data, FlowLayout flowLayout) {
        for (int i = 0; i < data.size(); i++) {
            RelativeLayout card = (RelativeLayout) mInflater.inflate(R.layout.item_label_green, flowLayout, false);
            TextView tv = (TextView) card.findViewById(R.id.txt_label);
            tv.setText(data.get(i));
            flowLayout.addView(card);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("select_count_mode", 0);
            startActivityForResult(intent, EditActivity.REQUEST_IMAGE);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n   1.访问设备上的照片\n\n  2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which drives the re-call above and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Utils.showToast(EditActivity.this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }


    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 5;

    /**
     * Uploads each path in select to OSS under a name built from the user id and the index,
     * collecting the resulting image URLs. Returns 200 on success, 400 on a missing file or client
     * error and 500 on a service error. On 200 each URL is registered with the presenter;
     * otherwise a failure toast is shown.
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private ArrayList<String> answer;

        public UpdatePhotoTask() {
            super(EditActivity.this, "上传中...");
        }

        @Override
        protected Integer doInBackground(Void... params) {
            Integer integer;
            try {
                // If an exception stops the loop, URLs already collected are not registered,
                // because onPostExecute reads answer only on 200.
                answer = new ArrayList<>();
                for (int i = 0; i < select.size(); i++) {
                    String path = select.get(i);
                    String oss = OSSFileNameHelper.createImageName(AccountManager.getKeyUid(EditActivity.this), i);
                    OSSHelper.uploadImage(path, oss);
                    String url = OSSHelper.getImgUrl(oss);
                    answer.add(url);
                }
                integer = 200;
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                integer = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            }
            return integer;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                case 200:
                    for (String i : answer) {
                        mPresenter.uploadAlbum(AccountManager.getKeyToken(EditActivity.this), i);
                    }
                    break;
                default:
                    Utils.showToast(EditActivity.this, "图片上传失败");
                    break;
            }
        }
    }
}
