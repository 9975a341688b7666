/*
 * Declares the task endpoints: question and picture training, articles and labels, a training
 * reset, photo tests and real-person authentication, charges, the task list, the random charge,
 * money and quality calls, and single question lookup. Every method takes key as the Authorization
 * header.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.FaceDescBean;
import cn.ixtelix.miaohong.model.bean.LabelBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PicFaceBean;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.PicTrainBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TaskApi {
    /**
     * GET fetches num training questions, and a POST on the same path uploads an AnswerBean.
     * getTrainPic and uploadPicScore pair up the same way on miaohong/task/pic.
     */
    @GET("miaohong/task/questions")
    Observable<QuestionTrainBean> getTrainQuestions(@Header("Authorization") String key,
                                                    @Query("num") int num);

    @POST("miaohong/task/questions")
    Observable<MsgBean> uploadQuestionAnswer(@Header("Authorization") String key,
                                             @Body AnswerBean answerBean);

    @GET("miaohong/task/pic")
    Observable<PicTrainBean> getTrainPic(@Header("Authorization") String key,
                                         @Query("num") int num);

    @POST("miaohong/task/pic")
    Observable<MsgBean> uploadPicScore(@Header("Authorization") String key,
                                       @Body PicScoreBean picScoreBean);

    @GET("miaohong/task/article")
    Observable<ArrayList<ArticleBean>> getArticle(@Header("Authorization") String key,
                                                  @Query("num") int num);

    @POST("miaohong/task/label")
    Observable<MsgBean> uploadLabel(@Header("Authorization") String key,
                                    @Body LabelBean labelBean);

    @GET("miaohong/task/reset")
    Observable<MsgBean> resetTrain(@Header("Authorization") String key);

    @GET("miaohong/task/photoTest")
    Observable<PicTestBean> getTestPic(@Header("Authorization") String key);

    /**
     * Sits under miaohong/user instead of miaohong/task. The PicFaceBean is sent as the request
     * body and the reply is a FaceDescBean.
     */
    @POST("miaohong/user/realAuth")
    Observable<FaceDescBean> realAuth(@Header("Authorization") String key,
                                      @Body PicFaceBean picFaceBean);

    /**
     * createCharge, changeCharge and getChargeStatus all return ChargeBean. The chargeId used by
     * the later two is sent as a form field named chargeId in changeCharge but as a query named id
     * in getChargeStatus.
     */
    @GET("miaohong/task/charge")
    Observable<ChargeBean> createCharge(@Header("Authorization") String key,
                                        @Query("uid") String uid);

    /**
     * percent is sent as whatever int the caller passes, with no range check in this declaration.
     */
    @FormUrlEncoded
    @POST("miaohong/task/charge")
    Observable<ChargeBean> changeCharge(@Header("Authorization") String key,
                                        @Field("chargeId") String chargeId,
                                        @Field("percent") int percent);

    @GET("miaohong/task/chargeDetail")
    Observable<ChargeBean> getChargeStatus(@Header("Authorization") String key,
                                           @Query("id") String chargeId);

    @GET("miaohong/task/list")
    Observable<TaskListBean> getTaskList(@Header("Authorization") String key);

    @GET("miaohong/task/randomCharge")
    Observable<MsgBean> randomCharge(@Header("Authorization") String key);

    @GET("miaohong/task/randomMoney")
    Observable<MsgBean> randomMoney(@Header("Authorization") String key);

    /**
     * The path is randomQuality while the method is randomRecommend. Unlike the two calls above,
     * it returns a RecommendBean rather than a MsgBean.
     */
    @GET("miaohong/task/randomQuality")
    Observable<RecommendBean> randomRecommend(@Header("Authorization") String key);

    @GET("miaohong/task/find")
    Observable<QuestionBean> getQuestion(@Header("Authorization") String key,
                                         @Query("qid") String qid);
}
