/*
 * Presenter for a training flow that uploads chosen labels, picture scores and question answers,
 * fetches training pictures, test pictures and training questions, and resets training, each
 * through one RetrofitHelper call. Every public method builds an observable from retrofitHelper,
 * applies RxUtil.rxSchedulerHelper through compose, subscribes with a success action and an error
 * action, and hands the Subscription to addSubscrebe from the RxPresenter base. Results and
 * failures reach the view through mView, which the base class holds. All error actions share one
 * shape: log the throwable, turn it into an int code with RxUtil.handleError, and switch on that
 * code.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.PicTrainBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class BeautyPresenter extends RxPresenter<BeautyContract.View> implements BeautyContract.Presenter {
    /**
     * Set once by the injected constructor; each request method reads it to build its call.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public BeautyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void chooseLabel(String token, ArrayList<String> labels) {
        // Uploads the label list for the token. The MsgBean reply is not read, so the view only
        // learns that the call succeeded.
        Subscription rxSubscription = retrofitHelper.uploadLabel(token, labels)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logs the throwable message with the handleError code appended by string
                        // concatenation, so a message "timeout" with code 504 logs as
                        // "timeout504", and a null message logs as "null504".
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        // The code picks the view calls: 401 calls only signOut, with no onFail;
                        // 504 calls onFail and shows a network-timeout notice; any other code
                        // calls onFail and shows an upload-failed message.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("数据上传失败");
                        }
                    }
                });
        // Registers the subscription with the base presenter so it is held there rather than
        // dropped.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void beautyTrain(String token, PicScoreBean picScoreBean) {
        // Sends one picture score. Success and error handling match chooseLabel; only the request
        // differs.
        Subscription rxSubscription = retrofitHelper.uploadPicScore(token, picScoreBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("数据上传失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTrainPic(String token, int num) {
        // Requests num training pictures. On success the view gets only the list from getPics, not
        // the wrapper bean.
        Subscription rxSubscription = retrofitHelper.getTrainPic(token, num)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<PicTrainBean>() {
                    @Override
                    public void call(PicTrainBean picTrainBean) {
                        mView.onGetTrainPic(picTrainBean.getPics());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        // Same 401 and 504 handling as the uploads; only the fallback message
                        // differs, here a picture-fetch failure.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("图片获取失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTestPic(String token) {
        // Fetches test pictures with no count argument, and the view receives the whole
        // PicTestBean rather than an extracted list.
        Subscription rxSubscription = retrofitHelper.getTestPic(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<PicTestBean>() {
                    @Override
                    public void call(PicTestBean picTestBean) {
                        mView.onGetTestPic(picTestBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            // For codes other than 401 and 504 the message asks the user to take
                            // the test again.
                            default:
                                mView.onFail();
                                mView.showMsg("图片获取失败，请重新测试");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTrainQuestions(String token, int num) {
        // Requests num training questions and passes the whole QuestionTrainBean to onGetQuestion.
        Subscription rxSubscription = retrofitHelper.getTrainQuestions(token, num)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<QuestionTrainBean>() {
                    @Override
                    public void call(QuestionTrainBean questionTrainBean) {
                        mView.onGetQuestion(questionTrainBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("问题获取失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void uploadAnnswers(String token, AnswerBean answerBean) {
        // Uploads the answers through uploadQuestionAnswer; the reply is ignored and only
        // onSuccess is signalled.
        Subscription rxSubscription = retrofitHelper.uploadQuestionAnswer(token, answerBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("数据上传失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void resetTrain(String token) {
        // Asks the server to reset training for this token; on failure other than 401 or 504 the
        // view shows a retrain-failed message.
        Subscription rxSubscription = retrofitHelper.resetTrain(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("重新训练失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
