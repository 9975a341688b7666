/*
 * Declares the billboard calls: posting a photo URL as an entry, reading a random photo stream and
 * the ranking arena, confirming an entry, checking confirmation and changing like status.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

/**
 * Every method sends key as the Authorization header. getRandomPhoto and getRanking both decode
 * into a list of EntryBean. changeLikeStatus sends the same LikeRequestBean type as
 * PostApi.changeLikeStatus, only to the billboard path. confirmRanking identifies the entry by an
 * int id form field.
 */
public interface RankingApi {

    //获取公投接口
    @FormUrlEncoded
    @POST("miaohong/billboard/entry")
    Observable<RankingBean> uploadRankingPhoto(@Header("Authorization")String key,
                                               @Field("url") String url);

    //获取随机照片
    @GET("miaohong/billboard/stream")
    Observable<ArrayList<EntryBean>> getRandomPhoto(@Header("Authorization")String key);

    //获取排行榜
    @GET("miaohong/billboard/arena")
    Observable<ArrayList<EntryBean>> getRanking(@Header("Authorization")String key);

    //加入排行榜
    @FormUrlEncoded
    @POST("miaohong/billboard/confirm")
    Observable<MsgBean> confirmRanking(@Header("Authorization")String key,
                                       @Field("id") int id);

    //判断是否加入排行榜
    @GET("miaohong/billboard/isConfirmed")
    Observable<ConfirmBean> isRanking(@Header("Authorization")String key);

    //点赞点踩
    @PUT("miaohong/billboard/like")
    Observable<MsgBean> changeLikeStatus(@Header("Authorization")String key,
                                         @Body LikeRequestBean likeRequestBean);
}
