/*
 * Pairs a photo upload by token and file path with a view that gets a TestBean result or an int
 * failure code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.TestBean;

public interface TestContract {

    interface View extends BaseView {

        void getPhotoResult(TestBean test);
        void onFail(int code);
    }

    interface Presenter extends BasePresenter<View> {

        void uploadPhoto(String token, String path);
    }

}
