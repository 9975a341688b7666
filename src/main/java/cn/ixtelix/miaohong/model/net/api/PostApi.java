/*
 * Declares the post and theme endpoints: publishing, listing, reading, deleting, reporting and
 * shielding posts, toggling likes and self-only visibility, and looking up or creating themes.
 * Every call takes key as its Authorization header. Structured requests go as @Body beans through
 * Retrofit's converter, while the two theme calls each send a single form field.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.SelfOnlyBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface PostApi {
    /**
     * Shares its path with getPostById: POST publishes a PostRequestBean and GET reads one post by
     * postId, and both return PostBean.
     */
    @POST("miaohong/post/post")
    Observable<PostBean> postTopic(@Header("Authorization")String key,
                                   @Body PostRequestBean postRequestBean);

    @POST("miaohong/post/list")
    Observable<PostListBean> getPostList(@Header("Authorization")String key,
                                         @Body PostGetBean postGetBean);

    @PUT("miaohong/post/selfOnly")
    Observable<MsgBean> setSelfOnly(@Header("Authorization")String key,
                                    @Body SelfOnlyBean selfOnlyBean);

    /**
     * Deletion uses GET with postId as a query parameter, so it sends no body and uses neither the
     * PUT nor the DELETE verb.
     */
    @GET("miaohong/post/del")
    Observable<MsgBean> deletePost(@Header("Authorization")String key,
                                   @Query("postId") int postId);

    @PUT("miaohong/post/like")
    Observable<MsgBean> changeLikeStatus(@Header("Authorization")String key,
                                         @Body LikeRequestBean likeRequestBean);

    @GET("miaohong/post/post")
    Observable<PostBean> getPostById(@Header("Authorization")String key,
                                     @Query("postId") int postId);

    @POST("miaohong/post/report")
    Observable<MsgBean> reportPost(@Header("Authorization")String key,
                                   @Body PostIdBean postIdBean);

    @POST("miaohong/post/shield")
    Observable<MsgBean> shieldPost(@Header("Authorization")String key,
                                   @Body PostIdBean postIdBean);

    @POST("miaohong/post/themeList")
    Observable<ThemeListBean> getThemeList(@Header("Authorization")String key,
                                           @Body ThemeRequestBean requestBean);

    @FormUrlEncoded
    @POST("miaohong/post/getTheme")
    Observable<ThemeBean> getTheme(@Header("Authorization")String key,
                                   @Field("title") String title);

    @FormUrlEncoded
    @POST("miaohong/post/theme")
    Observable<ThemeBean> createTheme(@Header("Authorization")String key,
                                      @Field("title") String title);
}
