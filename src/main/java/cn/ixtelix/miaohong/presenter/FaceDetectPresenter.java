/*
 * Runs two steps of a face-verification flow. uploadImg derives a remote storage name from the
 * current account's uid and starts an AsyncTask. The task uploads the local image through
 * OSSHelper in the background and reports either the stored image URL or a status code to mView.
 * realAuth wraps an image string in a PicFaceBean, sends it through RetrofitHelper.realAuth and
 * forwards the FaceDescBean or a mapped error code. The presenter does not chain the two calls
 * itself.
 */
package cn.ixtelix.miaohong.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.FaceDescBean;
import cn.ixtelix.miaohong.model.bean.PicFaceBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.FaceDetectContract;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FaceDetectPresenter extends RxPresenter<FaceDetectContract.View>
        implements FaceDetectContract.Presenter {
    private static final String TAG = "FaceDetectPresenter";
    private RetrofitHelper retrofitHelper;

    @Inject
    public FaceDetectPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void uploadImg(Context context, File image) {
        // The remote name comes from the uid that AccountManager holds for this context; the local
        // File contributes only its path.
        String ossFile = OSSFileNameHelper.createFaceFileName(AccountManager.getKeyUid(context));
        // A new task is created per call, because an AsyncTask instance can execute only once.
        new UpdatePhotoTask(image.getPath(), ossFile).execute();
    }

    @Override
    public void realAuth(String token, String image) {
        PicFaceBean picFaceBean = new PicFaceBean(image);
        Subscription rxSubscription = retrofitHelper.realAuth(token, picFaceBean)
                .compose(RxUtil.<FaceDescBean>rxSchedulerHelper())
                .subscribe(new Action1<FaceDescBean>() {
                    @Override
                    public void call(FaceDescBean faceDescBean) {
                        mView.onRealAuthSuccess(faceDescBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            // A 504 shows the timeout message and still reports the code through
                            // onRealAuthFail, while a 401 only signs out.
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                mView.onRealAuthFail(RxUtil.handleError(throwable));
                                break;
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                mView.showMsg("数据上传失败");
                                // Other codes show a "data upload failed" message and pass the
                                // actual code on, so the view can tell failures apart.
                                mView.onRealAuthFail(RxUtil.handleError(throwable));
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Carries the local path and remote name into the background upload. As an inner class it
     * reaches the enclosing presenter's mView from onPostExecute, which AsyncTask runs on the main
     * thread.
     */
    private class UpdatePhotoTask extends AsyncTask<Void, Void, Integer> {
        private String path;
        private String oss;

        public UpdatePhotoTask(String path, String oss) {
            this.path = path;
            this.oss = oss;
        }


        @Override
        protected Integer doInBackground(Void... params) {
            // The status codes follow HTTP style: 200 for success, 400 for a missing local file or
            // a client-side SDK error, and 500 for a service-side error. The initial 200 is
            // rewritten on every path that returns normally.
            Integer code = 200;
            try {
                OSSHelper.uploadImage(this.path, this.oss);
                code = 200;
            } catch (FileNotFoundException e) {
                /*本地文件不存在*/
                Logger.e(e, e.getMessage());
                code = 400;
            } catch (ServiceException e) {
                /*服务异常*/
                Logger.e(e, e.getMessage());
                code = 500;
            } catch (ClientException e) {
                /*客户端异常*/
                Logger.e(e, e.getMessage());
                code = 400;
            }
            return code;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            // Only 200 counts as success. The public URL is rebuilt from the remote name with
            // OSSHelper.getImgUrl, and any other status is passed unchanged to onUploadFigureFail,
            // for example 400 after a FileNotFoundException.
            switch (status) {
                case 200:
                    Log.i(TAG, "上传头像成功:" + OSSHelper.getImgUrl(oss));
                    mView.onUploadFigureSuccess(OSSHelper.getImgUrl(oss));
                    break;
                default:
                    Log.e(TAG, "上传头像失败");
                    mView.onUploadFigureFail(status);
                    break;
            }
        }
    }
}
