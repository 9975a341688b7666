/*
 * Declares the paired presenter and view interfaces for beauty training and testing. Every
 * presenter method returns void and takes the user id first, so results can reach the screen only
 * through the View callbacks. Typing BasePresenter with this View binds the presenter to this
 * screen.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;

import java.util.ArrayList;
import java.util.Map;

public interface BeautyContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * page is a plain int, so the caller keeps track of which page of training pictures it is
         * asking for.
         */
        void getTrainPic(String userId,int page);

        void getTestPic(String userId);

        void beautyTrain(String userId,PicScoreBean picScore);

        void getTrainQuestions(String userId,int count);

        void uploadAnnswers(String userId, AnswerBean answerBean);

        void chooseLabel(String userId, ArrayList<String> labels);

        void resetTrain(String userId);//撤销测试
    }

    interface View extends BaseView{
        /**
         * Images arrive as a string-to-string map rather than a bean, unlike the other data
         * callbacks here.
         */
        void onGetTrainPic(Map<String, String> images);

        void onSuccess();

        void onGetQuestion(QuestionTrainBean questions);

        void onFail();

        void onGetTestPic(PicTestBean testPic);//颜值测试
    }
}
