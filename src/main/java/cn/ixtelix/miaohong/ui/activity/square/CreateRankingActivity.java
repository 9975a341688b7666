/*
 * Lets the user enter one photo into a ranking and see its score and rank. On start the presenter
 * is asked whether the user already has an entry, and onHasRanking shows either the upload layout
 * or the result layout. Each of the three pick buttons leads, after a storage and camera
 * permission check, to an image picker. UpdatePhotoTask uploads the first chosen file to OSS under
 * a name built from the user id, and on success the presenter registers the photo URL.
 * onUploadSuccess keeps the returned entry id in imgId, which the upload button then sends for
 * confirmation; confirmation posts a NewRankingEvent on RxBus.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.NewRankingEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.RankingPresenter;
import cn.ixtelix.miaohong.presenter.contract.RankingContract;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives the presenter's ranking callbacks and the EasyPermissions results for the photo
 * permission request.
 */
public class CreateRankingActivity extends BaseActivity<RankingPresenter>
        implements RankingContract.View ,EasyPermissions.PermissionCallbacks{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_upload)
    TextView mUpload;
    @BindView(R.id.btn_upload_img)
    TextView mUploadImg;
    @BindView(R.id.btn_reupload)
    TextView mReupload;
    @BindView(R.id.txt_result)
    TextView mResult;


    /**
     * Bound to btn_photo, so this image doubles as the pick-photo button; it is visible only in
     * the upload layout.
     */
    @BindView(R.id.btn_photo)
    ImageView layoutEmpty;
    /**
     * Shown only in the layout set by onUploadSuccess; every other layout hides it.
     */
    @BindView(R.id.view_empty)
    View mEmpty;
    @BindView(R.id.img_pic)
    ImageView mImg;
    @BindView(R.id.layout_ranking)
    LinearLayout mRankingLayout;
    @BindView(R.id.txt_ranking)
    TextView mRanking;
    @BindView(R.id.title)
    TextView mTitle;


    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 2;

    /**
     * onActivityResult ignores any result that does not carry this code.
     */
    private static final int REQUEST_IMAGE = 256;
    /**
     * URL of the object being uploaded, set in onActivityResult before the task starts; the task's
     * success branch sends it to the presenter and onUploadSuccess loads the image from it, so
     * both read this field rather than the task's own copy.
     */
    private String ossPath;

    /**
     * The three pick handlers behave the same; each goes through the permission check in
     * choicePhotoWrapper.
     */
    @OnClick(R.id.btn_photo)
    void onPhoto() {
        choicePhotoWrapper();
    }

    @OnClick( R.id.btn_upload_img)
    void onUploadImg() {
        choicePhotoWrapper();

    }

    @OnClick( R.id.btn_reupload)
    void onReload() {
        choicePhotoWrapper();
    }

    @OnClick(R.id.btn_upload)
    void onUpload() {
        // imgId stays -1 until an upload succeeds on this screen, so without a fresh upload
        // nothing is confirmed and the screen falls back to the upload layout.
        if (imgId != -1) {
            mPresenter.confirmRanking(AccountManager.getKeyToken(mContext), imgId);
        } else {
            // Same visibility set as the empty-URL branch of onHasRanking.
            mUploadImg.setVisibility(View.VISIBLE);
            mUpload.setVisibility(View.GONE);
            mReupload.setVisibility(View.GONE);
            mEmpty.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            mImg.setVisibility(View.GONE);
            mRankingLayout.setVisibility(View.GONE);
            mTitle.setText("上传照片");
            titleBar.setTitle("打擂");
            mResult.setText(R.string.dalei);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The light status bar flag exists only from API 23, so older versions keep their default
        // bar; it is reapplied on every focus change and replaces any other system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Server id of the entry returned by onUploadSuccess; -1 means none, which onUpload checks.
     * onHasRanking leaves it unchanged.
     */
    private int imgId = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_ranking;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        titleBar.setTitle("打擂");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);
        // The answer arrives in onHasRanking, which picks the first layout shown.
        mPresenter.hasRanking(AccountManager.getKeyToken(mContext));
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onUploadSuccess(RankingBean rankingBean) {
        // Switches to the result layout with the upload, reupload and result views visible and the
        // picker hidden.
        mUploadImg.setVisibility(View.GONE);
        mUpload.setVisibility(View.VISIBLE);
        mReupload.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mImg.setVisibility(View.VISIBLE);
        mTitle.setText("打擂结果");
        mRankingLayout.setVisibility(View.VISIBLE);
        titleBar.setTitle("结果");
        // The image comes from ossPath, the URL of the file just uploaded, not from the returned
        // bean.
        ImageLoaderUtil.loadTrainImg(this, ossPath, mImg);
        mRanking.setText(rankingBean.getScore() + "");
        // For a rank of 12 this reads "当前排名 12", a line break, then the hint line.
        String rank = "当前排名 " + rankingBean.getRanking() + "\n照片点赞能让排名更靠前哦！";
        mResult.setText(rank);
        // Kept so the next press of the upload button confirms this entry.
        imgId = rankingBean.getId();
    }

    @Override
    public void onGetRanking(ArrayList<EntryBean> daleiList) {

    }

    @Override
    public void onGetRandomPhotos(ArrayList<EntryBean> realEntryList) {

    }

    @Override
    public void onChangeLikeStatus(int position) {

    }

    @Override
    public void onHasRanking(ConfirmBean rankingBean) {
        // A null or empty URL means no existing entry, so the upload layout is shown; otherwise
        // the stored entry is shown with only the reupload button available.
        if (rankingBean.getUrl() == null || rankingBean.getUrl().equals("")) {
            mUploadImg.setVisibility(View.VISIBLE);
            mUpload.setVisibility(View.GONE);
            mReupload.setVisibility(View.GONE);
            mEmpty.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            mRankingLayout.setVisibility(View.GONE);
            mImg.setVisibility(View.GONE);
            titleBar.setTitle("打擂");
            mTitle.setText("上传照片");
            mResult.setText(R.string.dalei);
        } else {
            mUploadImg.setVisibility(View.GONE);
            mUpload.setVisibility(View.GONE);
            mReupload.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.GONE);
            mRankingLayout.setVisibility(View.VISIBLE);
            mImg.setVisibility(View.VISIBLE);
            titleBar.setTitle("结果");
            mTitle.setText("打擂结果");
            // Loaded from the entry's own URL, through loadAll rather than the loader used after a
            // fresh upload.
            ImageLoaderUtil.loadAll(this, rankingBean.getUrl(), mImg);
            mRanking.setText(rankingBean.getScore() + "");
            String rank = "当前排名 " + rankingBean.getRanking() + "\n照片点赞能让排名更靠前哦！";
            mResult.setText(rank);
        }
    }

    @Override
    public void onConfirmRanking() {
        // Other listeners learn of the new entry through RxBus; hiding the upload button leaves
        // only reupload on screen.
        RxBus.getDefault().post(new NewRankingEvent());
        mUpload.setVisibility(View.GONE);
        Utils.showToast(mContext, "已提交打擂");
    }

    @Override
    public void onReUpload() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted picker result is handled; a cancelled pick or another request code does
        // nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // An empty selection is ignored; with several paths only the first is uploaded.
            if (path != null && path.size() > 0) {
                // The object name is derived from the user id, and ossPath is the URL for that
                // name, set before execute so the task's success branch can send it.
                String toPath = OSSFileNameHelper.createRankingFileName(
                        AccountManager.getKeyUid(this));
                ossPath = OSSHelper.getImgUrl(toPath);
                new UpdatePhotoTask(path.get(0), toPath).execute();
            }
        }
    }

    /**
     * 上传所选照片至OSS,成功后提交打擂照片
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private String path;
        private String oss;

        /**
         * path is the local file and oss the object name; the base task gets the activity and a
         * progress message.
         */
        public UpdatePhotoTask(String path, String oss) {
            super(CreateRankingActivity.this, "上传中...");
            this.path = path;
            this.oss = oss;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer result;
            try {
                OSSHelper.uploadImage(path, oss);
                result = 200;
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                result = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                result = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                result = 400;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Only 200 goes on to register the photo URL, whose reply comes back in
            // onUploadSuccess; any other code shows a failure toast.
            switch (integer) {
                case 200:
                    mPresenter.uploadRankingPhoto(AccountManager.getKeyToken(mContext), ossPath);
                    break;
                default:
                    Utils.showToast(CreateRankingActivity.this,"照片上传失败");
                    break;
            }
        }
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both permissions must be held; otherwise EasyPermissions asks, and the annotation makes
        // it call this method again once all are granted for this request code.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 选择模式
            intent.putExtra("select_count_mode", 0);
            // The picker's paths come back in onActivityResult under "select_result".
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n" +
                    "   1.访问设备上的照片\n\n" + "  2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo picker request triggers the denial toast.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Utils.showToast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }
}
