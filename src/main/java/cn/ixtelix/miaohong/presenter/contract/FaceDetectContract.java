/*
 * Declares a face detection contract in two calls. uploadImg sends a local file, and
 * onUploadFigureSuccess returns an image string of the same type that realAuth takes, yielding a
 * FaceDescBean. Each step reports failure through its own int code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import android.content.Context;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.FaceDescBean;

import java.io.File;

public interface FaceDetectContract {
    interface Presenter extends BasePresenter<View> {

        void uploadImg(Context context, File file);

        void realAuth(String userId, String image);
    }

    interface View extends BaseView {
        void onUploadFigureSuccess(String image);

        void onRealAuthSuccess(FaceDescBean bean);

        void onRealAuthFail(int code);

        void onUploadFigureFail(int code);
    }
}
