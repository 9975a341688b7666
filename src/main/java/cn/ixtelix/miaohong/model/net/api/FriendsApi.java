/*
 * Declares the friends and chat endpoints: listing chats and matches, opening, refreshing and
 * deleting a chat with one user, the AI companion switch and auto talk, the staged quest analysis
 * calls, likes and dislikes, say-hi handling and the black list. Every method sends its key
 * argument as the Authorization header. Depending on the endpoint, uid values go into the URL
 * path, a query or form field, or a UidListBean body. Each returned RxJava Observable issues its
 * request when subscribed.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ElectricBean;
import cn.ixtelix.miaohong.model.bean.FinishRequest;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.OneAnalysisBean;
import cn.ixtelix.miaohong.model.bean.OwnQuestBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.RecentChatBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.bean.StatusBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FriendsApi {
    //获取已加入的聊天列表
    @GET("miaohong/friends/list")
    Observable<FriendListBean> getFriendList(@Header("Authorization")String key,
                                             @Query("type") String type,
                                             @Query("page") int page);

    //开始对象
    @GET("miaohong/friends/userList")
    Observable<ArrayList<PageMatchBean>> getLikeList(@Header("Authorization")String key);

    //开始聊天
    @POST("miaohong/friends/{uid}")
    Observable<ChatGroupBean> joinChat(@Header("Authorization")String key,
                                       @Path("uid") String uid);

    //获取聊天信息等其它信息
    @GET("miaohong/friends/{uid}")
    Observable<MsgBean> updateChat(@Header("Authorization")String key,
                                   @Path("uid") String uid);

    //删除相应的聊天记录
    @DELETE("miaohong/friends/{uid}")
    Observable<MsgBean> deleteChat(@Header("Authorization")String key,
                                   @Path("uid") String uid);

    //开始自动聊天
    @GET("miaohong/friends/selfTalk")
    Observable<MsgBean> autoTalk(@Header("Authorization")String key,
                                 @Query("uid") String uid,
                                 @Query("begin") String begin);

    //是否处于无聊状态
    @GET("miaohong/user/isOnline")
    Observable<StatusBean> checkOnline(@Header("Authorization")String key,
                                       @Query("uid") String uid);

    //AI陪伴开关操作
    @FormUrlEncoded
    @POST("miaohong/friends/switch")
    Observable<MsgBean> switchAIAuto(@Header("Authorization")String key,
                                     @Field("uid") String uid,
                                     @Field("switch") int status);

    //完成前两个任务后进行的对话
    @GET("miaohong/friends/latelyList")
    Observable<RecentChatBean> getRecentChat(@Header("Authorization")String key,
                                             @Query("time") long time);

    //第一阶段结束时完成任务
    @POST("miaohong/friends/completed")
    Observable<ElectricBean> finishQuests(@Header("Authorization")String key,
                                          @Body FinishRequest finishRequest);

    //第一阶段完成后进行的对话
    @GET("miaohong/friends/analysis")
    Observable<AnalysisResultBean> getAnalysis(@Header("Authorization")String key,
                                               @Query("uid") String uid);

    //第一阶段对话，单次反馈
    @GET("miaohong/friends/questAnalysis")
    Observable<OneAnalysisBean> getOneAnalysis(@Header("Authorization")String key,
                                               @Query("uid") String otherUid,
                                               @Query("qid") String qid);

    //第一阶段结束后现实对方任务，观察是否某些答案相同
    @GET("miaohong/friends/onesOwn")
    Observable<OwnQuestBean> getOwnQuest(@Header("Authorization")String key,
                                         @Query("uid") String otherUid);

    //第一阶段结束后，如果对方没回复，现实一些共同的quest任务
    @GET("miaohong/friends/commenList")
    Observable<ArrayList<SameQuestsBean>> getCommenList(@Header("Authorization")String key,
                                                        @Query("uid") String uid);

    //获取打招呼列表
    @GET("miaohong/friends/sayHiList")
    Observable<SayHiContainerBean> getSayHiList(@Header("Authorization")String key);

    //获取本地匹配的10个用户
    @GET("miaohong/friends/matchData")
    Observable<ArrayList<PageMatchBean>> getTenMatchUsers(@Header("Authorization")String key);

    /**
     * Sends the labels argument under the query name type and sends no page parameter. This
     * differs from getFriendList, which sends type together with a page number and returns a
     * single FriendListBean. The result here is a plain list of ChatGroupBean, the same element
     * type that acceptUser returns and the type that joinChat returns for a single chat.
     */
    @GET("miaohong/friends/listlatest")
    Observable<ArrayList<ChatGroupBean>> getChatList(@Header("Authorization")String key,
                                                     @Query("type")String labels);
    //点赞
    @POST("miaohong/friends/like")
    Observable<MsgBean> like(@Header("Authorization")String key,
                             @Body UidListBean uid);

    //点踩
    @POST("miaohong/friends/unlike")
    Observable<MsgBean> dislike(@Header("Authorization")String key,
                                @Body UidListBean uids);

    //打招呼
    @GET("miaohong/friends/sayHi")
    Observable<MsgBean> sayHi(@Header("Authorization")String key,
                              @Query("uid")String uid);

    //接受打招呼
    @POST("miaohong/friends/sayHi")
    Observable<ArrayList<ChatGroupBean>> acceptUser(@Header("Authorization")String key,
                                                    @Body UidListBean uid);

    //忽略打招呼
    @HTTP(method = "DELETE", path = "miaohong/friends/sayHi", hasBody = true)
    Observable<MsgBean> ignoreUser(@Header("Authorization")String key,
                                   @Body UidListBean uid);

    //获取黑名单
    @GET("miaohong/user/black")
    Observable<ArrayList<UserBean>> getBlackList(@Header("Authorization")String key);

    //恢复屏蔽的用户
    @POST("miaohong/user/black")
    Observable<MsgBean> recoverUser(@Header("Authorization")String key,
                                    @Body UidListBean uid);
}
