/*
 * Declares the profile setup contract: the presenter uploads a head photo from a path, saves user
 * info with an Android Context, and names an AI. The view gets the uploaded url, a failure, a save
 * confirmation or the created AIBean.
 */
package cn.ixtelix.miaohong.presenter.contract;

import android.content.Context;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

public interface PersonInfoContract {

    interface Presenter extends BasePresenter<PersonInfoContract.View>{

        void uploadHeadPhoto(String userId,String uploadImgPath);

        void setPersonInfo(Context context,String userId, UserBean user);
        /**
         * sex and name are both Strings, so their order matters to callers.
         */
        void nameAI(String userId, String sex, String name);
    }

    interface View extends BaseView {
        void uploadSuccess(String url);

        void uploadFail();

        void setPersonInfoSuccess();

        void createAISuccess(AIBean aiBean);
    }

}
