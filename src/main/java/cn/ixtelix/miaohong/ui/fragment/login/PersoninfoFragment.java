/*
 * Collects a new user's profile (avatar, gender, nickname, birthday, derived star sign and city)
 * and submits it in two stages. The click handler and the date and city dialogs fill the form
 * fields. When every field is set, the Next button compresses the chosen image and uploads it to
 * OSS in an UpdatePhotoTask, then passes the resulting URL to the presenter. The uploadSuccess
 * view callback builds a UserBean from the stored fields and sends it. setPersonInfoSuccess then
 * posts a PersonInfoSwitchEvent on the RxBus.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseCityInterface;
import cn.ixtelix.miaohong.ui.widget.city_picker.ChooseCityUtil;
import cn.ixtelix.miaohong.util.DateTimePickDialogUtil;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view, as the birthday dialog's listener and as the receiver of
 * EasyPermissions results, so all three feed the same form fields.
 */
public class PersoninfoFragment extends BaseFragment<PersonInfoPresenter>implements PersonInfoContract.View, DateTimePickDialogUtil.onDateChooseListener,EasyPermissions.PermissionCallbacks {
    private static final String TAG = "PersoninfoFragment";
    @BindView(R.id.btn_female)
    View mBtnFemale;
    @BindView(R.id.btn_male)
    View mBtnMale;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.tv_horoscope)
    TextView mHoroscope;
    @BindView(R.id.btn_figure)
    ImageView mIvFigure;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.tv_place)
    TextView mPlace;
    @BindView(R.id.tv_date)
            TextView birthDate;

    /**
     * Filled from resources in initEventAndData and indexed by month number in setConstellations.
     * Because it is static, every instance shares it and each init reloads it.
     */
    private static String[] astrologyArray;

    // 每月星座分界日
    int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Opening value for the birthday picker when no birthday has been chosen; it uses the
     * year/month/day slash format that setConstellations splits.
     */
    private static String initEndDateTime = "1990/1/1"; // 初始化结束时间
    private DateTimePickDialogUtil dateTimePicKDialog;
    /**
     * Form state: an empty string, or -1 for gender, means "not chosen yet". The Next branch and
     * updateNextButton test these values, and uploadSuccess copies them into the UserBean.
     */
    private String birth = "";
    private String mscope = "";
    private String nickname = "";
    private String place = "";
    private int gender = -1;
    /**
     * Path of the first image returned by the picker; it stays empty until one is picked.
     */
    private String mLocalPath = "";
    /**
     * Set from getActivity in initEventAndData, so it is null before that call.
     */
    private Context mContext;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 2;
    private static final int REQUEST_IMAGE = 256;

    /**
     * Dispatches on the clicked view's id. The Next branch checks avatar, gender, nickname,
     * birthday and city in that order; the first missing value shows a toast and stops. The star
     * sign is not checked there because it is always set together with the birthday.
     */
    @OnClick({R.id.btn_next, R.id.btn_figure, R.id.btn_female, R.id.btn_male, R.id.tv_date, R.id.tv_place})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://下一步
                // Captured at tap time, because uploadSuccess reads this field later, after the
                // async upload.
                nickname = mName.getText().toString();
                if (TextUtils.isEmpty(mLocalPath)) {
                    Utils.showToast(mContext, "你还没有上传头像呢");
                } else if (gender == -1) {
                    Utils.showToast(mContext, "你还没有选择性别呢");
                } else if (TextUtils.isEmpty(nickname)) {
                    Utils.showToast(mContext, "你还没有输入昵称呢");
                    mName.setError("昵称不能为空");
                } else if (TextUtils.isEmpty(birth)) {
                    Utils.showToast(mContext, "你还没有选择生日呢");
                } else if (TextUtils.isEmpty(place)) {
                    Utils.showToast(mContext, "你还没有选择所在地呢");
                } else {
                    uploadImg();
                }
                break;
            case R.id.btn_figure:

                choicePhotoWrapper();//更换头像
                break;
            case R.id.btn_female:
                gender = 0; //1为男,0为女
                mBtnFemale.setBackgroundResource(R.drawable.bg_btn_female);
                mBtnMale.setBackgroundResource(R.drawable.bg_btn_gender);
                updateNextButton();
                break;
            case R.id.btn_male://选择性别
                gender = 1; //1为男,0为女
                mBtnFemale.setBackgroundResource(R.drawable.bg_btn_gender);
                mBtnMale.setBackgroundResource(R.drawable.bg_btn_male);
                updateNextButton();
                break;
            case R.id.tv_date://选择日期时间(年月日)
                // Reopens the picker on the chosen birthday if there is one; otherwise it opens on
                // the default.
                if (birth.equals("")) {
                    dateTimePicKDialog = new DateTimePickDialogUtil(this, mActivity, initEndDateTime);
                } else {
                    dateTimePicKDialog = new DateTimePickDialogUtil(this, mActivity, birth);
                }
                // The chosen date comes back through onDateChoose because this fragment was passed
                // as the listener.
                dateTimePicKDialog.dateTimePicKDialog(birthDate);
                break;
            case R.id.tv_place://选择地点
                chooseCityDialog();
                break;
        }

    }

    /**
     * Derives the OSS object name from the user's uid, then uploads the image in the background.
     */
    private void uploadImg() {
        final String oss =  OSSFileNameHelper.createPhotoFileName(AccountManager.getKeyUid(mContext));;
        new UpdatePhotoTask(mLocalPath,oss).execute();
    }

    /**
     * Runs compression and upload off the main thread while a progress dialog shows. A missing
     * file or a client error maps to 400 and a service error maps to 500; both lead to the same
     * failure toast.
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private String path;
        private String oss;
        private static final int STATUS_SUCCESS = 200;
        private static final int STATUS_ERROR = 400;
        private static final int STATUS_FAIL = 500;

        public UpdatePhotoTask(String path,String oss) {
            super(mContext, "上传中...");
            this.path = path;
            this.oss = oss;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                // Both calls receive the same local path, and compression happens before the
                // upload.
                OSSHelper.compressImgBySize(path,1080,1080);
                OSSHelper.uploadImage(path, oss);
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                return STATUS_ERROR;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                return STATUS_FAIL;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                return STATUS_ERROR;
            }
            return STATUS_SUCCESS;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                case STATUS_SUCCESS:
                    String path = OSSHelper.getImgUrl(oss);
                    Log.i(TAG, "onPostExecute: "+path);
                    mPresenter.uploadHeadPhoto(AccountManager.getKeyToken(mContext), path);
                    break;
                case STATUS_FAIL:
                case STATUS_ERROR:
                default:
                    Utils.showToast(mContext, "头像上传失败");
                    break;
            }
        }
    }

    /**
     * Needs both storage and camera permission. If either is missing, it requests them and shows
     * the rationale text. After the grant, the annotation makes EasyPermissions call this method
     * again, which then opens the picker.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            final Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 选择模式
            intent.putExtra("select_count_mode", 0);
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n"
                    + "   1.访问设备上的照片\n\n" + "  2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    /**
     * Called after gender and city changes to recompute the Next button's text colour from the six
     * form values.
     */
    private void updateNextButton() {
        if (gender == -1
                || TextUtils.isEmpty(mName.getText().toString())
                || TextUtils.isEmpty(birth)
                || TextUtils.isEmpty(mscope)
                || TextUtils.isEmpty(place)
                || TextUtils.isEmpty(mLocalPath)
                ) {
            mBtnNext.setTextColor(getActivity().getResources().getColor(R.color.gray_able));
        } else {
            mBtnNext.setTextColor(getActivity().getResources().getColor(R.color.gray_able));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the image picker, and only on RESULT_OK. A null or empty result list keeps
        // the previous avatar; otherwise only the first path is used.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && path.size() > 0) {
                    mLocalPath = path.get(0);
                    ImageLoaderUtil.loadCircle(getActivity(), mLocalPath, mIvFigure);
                }
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_info;
    }

    @Override
    protected void initEventAndData() {
        // Loaded here so the array is ready before any birthday can be chosen.
        astrologyArray = getResources().getStringArray(R.array.astrology_array);
        mContext = getActivity();
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void onDateChoose(String date) {
        // An empty date is ignored, so the previous birthday and star sign stay.
        if (!TextUtils.isEmpty(date)) {
            birth = date;
            setConstellations(birth);
        }
    }

    /**
     * 设置星座
     *
     * @param birthday
     */
    public void setConstellations(String birthday) {
        // Expects year/month/day separated by "/", and a non-numeric part throws
        // NumberFormatException. The month d selects its boundary day date[d-1]. Example for month
        // 3: date[2] is 21, so day 25 gives astrologyArray[3] and day 10 gives astrologyArray[2].
        String[] data = birthday.split("/");
        int d = Integer.parseInt(data[1]);
        int compareDay = date[d - 1];
        if (Integer.parseInt(data[2]) >= compareDay)
            mHoroscope.setText(astrologyArray[d]);
        else
            mHoroscope.setText(astrologyArray[d - 1]);
        // Reads back the text just shown, so mscope always matches the displayed sign.
        mscope = mHoroscope.getText().toString();


    }

    /**
     * 选择所在地
     */
    public void chooseCityDialog() {
        // Pre-fills the dialog with the current city split on spaces. With no city yet, it uses a
        // fixed pair and leaves the third slot null.
        ChooseCityUtil cityUtil = new ChooseCityUtil();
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
                // Stores only the first two entries, joined by a space, which the pre-fill above
                // splits back apart on the next open.
                place = newCityArray[0] + " " + newCityArray[1];
                mPlace.setText(place);
                updateNextButton();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted and
        // onPermissionsDenied, and re-run the annotated choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo request is handled; the toast tells the user why the picker did not open.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER)
        {
            Utils.showToast(getActivity(), "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void uploadSuccess(String url) {
        Log.i(TAG, "uploadSuccess: "+url);
        UserBean userBean = new UserBean();
        userBean.setName(nickname);
        userBean.setBirth(birth);
        userBean.setStarSign(mscope);
        userBean.setCity(place);
        userBean.setSex(gender);
        userBean.setHeadUrl(url);
        mPresenter.setPersonInfo(getActivity(), AccountManager.getKeyToken(mContext), userBean);
    }

    @Override
    public void setPersonInfoSuccess() {
        // Advances the flow by posting the FACE_DEFECT switch event rather than by navigating
        // directly.
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.FACE_DEFECT));
    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void createAISuccess(AIBean aiBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so each visit is counted as one
        // page session.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
