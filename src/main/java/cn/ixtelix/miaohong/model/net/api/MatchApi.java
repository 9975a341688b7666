/*
 * Declares the matching calls: fetching a number of matched users, reading and posting match
 * parameters, and reading match data for one user.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.MatchInfoBean;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MatchApi {
    @GET("miaohong/match/users")
    Observable<MatchBean> getMatch(@Header("Authorization")String key,
                                   @Query("num") int num);

    @GET("miaohong/match/param")
    Observable<MatchParamBean> getMatchParam(@Header("Authorization")String key);

    /**
     * Uses the same path as getMatch but POSTs a MatchParamBean, which is the type getMatchParam
     * returns, so parameters read from the server can be edited and sent back.
     */
    @POST("miaohong/match/users")
    Observable<MatchBean> getNewMatch(@Header("Authorization")String key,
                                      @Body MatchParamBean matchParamBean);

    /**
     * uid is an int here, while the other interfaces pass uids as String.
     */
    @GET("miaohong/match/data")
    Observable<MatchInfoBean> getMatchInfo(@Header("Authorization")String key,
                                           @Query("uid") int uid);
}
