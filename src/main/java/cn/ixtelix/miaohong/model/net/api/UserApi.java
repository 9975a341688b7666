/*
 * Declares the user endpoints: password change, profile read and write, the AI calls (create,
 * read, set, unlock, status, class list, delete), own status and posts, feedback, the beauty test,
 * the version check, the skill list and the installation id upload. Every method takes key as the
 * Authorization header. Form-encoded calls send String fields, while the profile update sends a
 * whole UserBean body.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIClassBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.AllAIBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.bean.SkillBean;
import cn.ixtelix.miaohong.model.bean.TestBean;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    /**
     * Both the old and new password travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("miaohong/user/reset")
    Observable<MsgBean> changePassword(@Header("Authorization") String key,
                                       @Field("oldPassword") String oldPassword,
                                       @Field("newPassword") String newPassword);

    /**
     * POST and GET share the userInfo path: the write sends a UserBean and returns MsgBean, and
     * the read takes a uid query and returns a UserBean.
     */
    @POST("miaohong/user/userInfo")
    Observable<MsgBean> editUserInfo(@Header("Authorization") String key,
                                     @Body UserBean userBean);

    @GET("miaohong/user/userInfo")
    Observable<UserBean> getUserInfo(@Header("Authorization") String key,
                                     @Query("uid") String uid);

    @GET("miaohong/user/getAI")
    Observable<AIBean> getAIinfo(@Header("Authorization") String key,
                                 @Query("uid") String uid);

    @GET("miaohong/user/AIClass")
    Observable<AllAIBean> getAllAI(@Header("Authorization") String key);

    /**
     * A GET on updateAI that carries only the type query; the reply is an AIClassBean.
     */
    @GET("miaohong/user/updateAI")
    Observable<AIClassBean> unlockAI(@Header("Authorization") String key,
                                     @Query("type") String type);

    @GET("miaohong/user/aiStatus")
    Observable<AIStatusBean> getAIstatus(@Header("Authorization") String key,
                                         @Query("uid") String uid);

    /**
     * All four values, including grade, experience and electric, are sent as String form fields,
     * so any number formatting has to happen before the call.
     */
    @FormUrlEncoded
    @POST("miaohong/user/setAI")
    Observable<AIBean> setAIinfo(@Header("Authorization") String key,
                                 @Field("name") String name,
                                 @Field("grade") String grade,
                                 @Field("experience") String experience,
                                 @Field("electric") String electric);

    @GET("miaohong/user/myStatus")
    Observable<MyStatusBean> getMyStatus(@Header("Authorization") String key);

    @FormUrlEncoded
    @POST("miaohong/user/createAI")
    Observable<AIBean> createAI(@Header("Authorization") String key,
                                @Field("type") String type,
                                @Field("name") String name);

    /**
     * A parameterless GET, where the only identity sent is the Authorization key.
     */
    @GET("miaohong/user/deleteAI")
    Observable<MsgBean> deleteAI(@Header("Authorization") String key);

    /**
     * Reads from miaohong/post rather than miaohong/user and is paged by the int page query.
     */
    @GET("miaohong/post/myPosts")
    Observable<MyPostsBean> getMyPosts(@Header("Authorization") String key,
                                       @Query("page") int page);

    @FormUrlEncoded
    @POST("miaohong/user/sugestion")
    Observable<MsgBean> feedback(@Header("Authorization") String key,
                                 @Field("text") String text);

    @FormUrlEncoded
    @POST("miaohong/user/beauty")
    Observable<TestBean> beautyTest(@Header("Authorization") String key,
                                    @Field("url") String url);

    /**
     * The only call under miaohong/version. It sends v and type as queries and returns an
     * UpdateBean.
     */
    @GET("miaohong/version")
    Observable<UpdateBean> needUpdate(@Header("Authorization") String key,
                                      @Query("v") String v,
                                      @Query("type") String type);

    @GET("miaohong/user/skillList")
    Observable<ArrayList<SkillBean>> getSkillList(@Header("Authorization") String key);

    @FormUrlEncoded
    @POST("miaohong/user/installationId")
    Observable<MsgBean> uploadInstallationId(@Header("Authorization") String key,
                                             @Field("installationId") String installationId);
}
