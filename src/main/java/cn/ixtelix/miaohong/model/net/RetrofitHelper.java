/*
 * Wraps the app's remote calls in one helper whose methods return RxJava Observables. Constructing
 * it builds one OkHttpClient with a 50 MB disk cache, fixed timeouts and an interceptor that
 * chooses between network and cache by connectivity. It then builds one Retrofit proxy per
 * endpoint interface from that client. The public methods pass their arguments to those proxies,
 * and a few first build a request object or a string argument. The client and proxy references are
 * static, so every construction rebuilds them and replaces them for all instances.
 */
package cn.ixtelix.miaohong.model.net;

import cn.ixtelix.miaohong.app.Constants;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIClassBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.AllAIBean;
import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.ElectricBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.FaceDescBean;
import cn.ixtelix.miaohong.model.bean.FinishRequest;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.LabelBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.MatchInfoBean;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.bean.OneAnalysisBean;
import cn.ixtelix.miaohong.model.bean.OwnQuestBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.PicFaceBean;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.PicTrainBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;
import cn.ixtelix.miaohong.model.bean.RecentChatBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.bean.SelfOnlyBean;
import cn.ixtelix.miaohong.model.bean.SkillBean;
import cn.ixtelix.miaohong.model.bean.StatusBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.TestBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;
import cn.ixtelix.miaohong.model.bean.TokenBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.net.api.AccountApi;
import cn.ixtelix.miaohong.model.net.api.AlbumApi;
import cn.ixtelix.miaohong.model.net.api.FriendsApi;
import cn.ixtelix.miaohong.model.net.api.MatchApi;
import cn.ixtelix.miaohong.model.net.api.PostApi;
import cn.ixtelix.miaohong.model.net.api.RankingApi;
import cn.ixtelix.miaohong.model.net.api.TaskApi;
import cn.ixtelix.miaohong.model.net.api.UserApi;
import cn.ixtelix.miaohong.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Public methods take the session token as their first argument and pass it on unchanged. None of
 * them sends the request itself: an Observable from the RxJava call adapter only runs the call
 * when it is subscribed.
 */
public class RetrofitHelper {
    /**
     * Base URL shared by every Retrofit instance built below.
     */
    private static final String HOST = Constants.HOST;

    /**
     * Shared HTTP client; it stays null until initOkHttpClient runs, and each getXxxApi builder
     * reads it.
     */
    private static OkHttpClient okHttpClient = null;

    /**
     * Endpoint proxies shared across instances; init assigns each one from its getXxxApi builder
     * on every construction.
     */
    private static AccountApi accountApi = null;
    private static UserApi userApi = null;
    private static AlbumApi albumApi = null;
    private static TaskApi taskApi = null;
    private static MatchApi matchApi = null;
    private static FriendsApi friendsApi = null;
    private static PostApi postApi = null;
    private static RankingApi rankingApi = null;

    /**
     * Each construction runs init again, rebuilding the client, cache and all eight proxies and
     * overwriting the static references that earlier instances also use.
     */
    public RetrofitHelper() {
        init();
    }

    private void init() {
        // The client has to exist first, because every getXxxApi call below passes okHttpClient
        // into its Retrofit builder; reversing the order would give those builders a null client.
        initOkHttpClient();
        accountApi = getAccountApi();
        userApi = getUserApi();
        albumApi = getAlbumApi();
        taskApi = getTaskApi();
        matchApi = getMatchApi();
        friendsApi = getFriendsApi();
        postApi = getPostApi();
        rankingApi = getRankingApi();
    }

    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        /**
         * 设置拦截器
         */
        File cacheFile = new File(Constants.PATH_CACHE);
        // Cache size is 1024 * 1024 * 50 = 52,428,800 bytes (50 MB), stored in the directory named
        // by Constants.PATH_CACHE.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        // Rewrites both the outgoing request and the returned response by connectivity. Offline
        // calls are answered from the disk cache, and online responses are stored but marked stale
        // at once.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, FORCE_CACHE makes OkHttp answer only from the cache and accept any
                // staleness. If nothing is cached, OkHttp returns an unsatisfiable 504 response
                // instead of going to the network.
                if (!SystemUtil.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                } else {
                    // Online, the request goes out with a Connection: close header, which asks the
                    // server to close the connection after this response instead of keeping it
                    // alive for reuse; addHeader appends rather than replaces.
                    request = request.newBuilder()
                            .addHeader("Connection", "close")
                            .build();
                }
                // Connectivity is checked again after the call, so the header rewrite below
                // follows the state at response time, which can differ from the branch taken
                // above.
                Response response = chain.proceed(request);
                if (SystemUtil.isNetworkConnected()) {
                    // A max-age of 0 lets the cache store the response while marking it stale at
                    // once, so the next online request goes back to the server.
                    int maxAge = 0;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
        //设置缓存
        builder.addNetworkInterceptor(cacheInterceptor);
        // The same interceptor is registered twice. As a network interceptor it rewrites responses
        // before the cache stores them. As an application interceptor it sees each request first
        // and can force the cache when offline. Network interceptors do not run for requests
        // answered from the cache alone.
        builder.addInterceptor(cacheInterceptor);
        // Without this call the Cache-Control rewrites above would have no cache to act on.
        builder.cache(cache);
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // Connect timeout is 10 s, and reads and writes each allow 20 s. When a limit is exceeded
        // the call fails and the error reaches the subscriber's onError.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);


        // build freezes the configuration; later changes to builder do not affect okHttpClient.
        okHttpClient = builder.build();
    }

    /**
     * Every getXxxApi method builds its own Retrofit with the same base URL, shared client, Gson
     * converter and RxJava call adapter; only the interface passed to create differs.
     */
    private AccountApi getAccountApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // create returns a proxy that turns each annotated interface method into an HTTP call on
        // the shared client.
        return retrofit.create(AccountApi.class);
    }

    /* Account(public Net)*/

    public Observable<AccountBean> weixinLogin(String unionId, String name) {
        // The union id and name are passed on as given; the sign-in, sign-up and set-password
        // calls in this section all emit AccountBean.
        return accountApi.weixinLogin(unionId, name);
    }

    public Observable<AccountBean> cellPhoneSignin(String phone, String vcode) {
        // The public name cellPhoneSignin maps onto accountApi.cellphoneLogin.
        return accountApi.cellphoneLogin(phone, vcode);
    }

    public Observable<MsgBean> getVcode(String phone) {
        return accountApi.getVcode(phone);
    }

    public Observable<AccountBean> cellphoneSignup(String phone, String vcode, String pwd) {
        return accountApi.cellphoneSignup(phone, vcode, pwd);
    }

    public Observable<TokenBean> checkVcode(String phone, String vcode) {
        return accountApi.checkVcode(phone, vcode);
    }

    public Observable<AccountBean> setPassword(String token, String pwd) {
        return accountApi.setPassword(token, pwd);
    }

    /* User(Net) */

    private UserApi getUserApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(UserApi.class);
    }

    public Observable<UpdateBean> checkVersion(String token, String version) {
        // The platform argument is fixed to the literal "android", so callers supply only the
        // token and their version string.
        return userApi.needUpdate(token, version, "android");
    }

    public Observable<UserBean> getUserInfo(String token, String uid) {
        return userApi.getUserInfo(token, uid);
    }

    /**
     * Although it sits among the user calls, this one goes through postApi, so it depends on
     * getPostApi having run in init.
     */
    public Observable<PostBean> getPostById(String token, int postId) {
        return postApi.getPostById(token, postId);
    }

    public Observable<MyPostsBean> getMyPosts(String token, int page) {
        return userApi.getMyPosts(token, page);
    }

    public Observable<SayHiContainerBean> getSayHiList(String token) {
        // The relation calls that follow here are routed through friendsApi, not userApi.
        return friendsApi.getSayHiList(token);
    }

    public Observable<ArrayList<UserBean>> getBlackList(String token) {
        return friendsApi.getBlackList(token);
    }

    /**
     * like, dislike, ignoreUser and recoverUser send the whole UidListBean in one call and emit
     * MsgBean; acceptUser instead emits a list of chat groups.
     */
    public Observable<MsgBean> like(String token, UidListBean uidListBean) {
        return friendsApi.like(token, uidListBean);
    }

    public Observable<MsgBean> dislike(String token, UidListBean uidListBean) {
        return friendsApi.dislike(token, uidListBean);
    }

    public Observable<MsgBean> ignoreUser(String token, UidListBean uidListBean) {
        return friendsApi.ignoreUser(token, uidListBean);
    }

    public Observable<ArrayList<ChatGroupBean>> acceptUser(String token, UidListBean uidListBean) {
        return friendsApi.acceptUser(token, uidListBean);
    }

    public Observable<MsgBean> recoverUser(String token, UidListBean uidListBean) {
        return friendsApi.recoverUser(token, uidListBean);
    }

    public Observable<MsgBean> setSelfOnly(String token, SelfOnlyBean selfOnlyBean) {
        // Routed through postApi, as are shieldPost and reportPost below.
        return postApi.setSelfOnly(token, selfOnlyBean);
    }

    public Observable<MsgBean> shieldPost(String token, PostIdBean bean) {
        return postApi.shieldPost(token, bean);
    }

    public Observable<MsgBean> reportPost(String token, PostIdBean bean) {
        return postApi.reportPost(token, bean);
    }

    public Observable<MyStatusBean> getMyStatus(String token) {
        return userApi.getMyStatus(token);
    }

    public Observable<MsgBean> editUserInfo(String token, UserBean userBean) {
        return userApi.editUserInfo(token, userBean);
    }

    public Observable<MsgBean> feedback(String token, String feedback) {
        return userApi.feedback(token, feedback);
    }

    public Observable<MsgBean> changePwd(String token, String origin, String newPwd) {
        // Maps onto userApi.changePassword, with the original password passed before the new one.
        return userApi.changePassword(token, origin, newPwd);
    }

    public Observable<AIBean> createAI(String token, String type, String name) {
        return userApi.createAI(token, type, name);
    }

    public Observable<AIBean> getAIinfo(String token, String uid) {
        return userApi.getAIinfo(token, uid);
    }

    public Observable<TestBean> beautyTest(String token, String url) {
        return userApi.beautyTest(token, url);
    }

    public Observable<ArrayList<SkillBean>> getSkillList(String token) {
        return userApi.getSkillList(token);
    }

    public Observable<AIBean> setAIinfo(String token, String name, String grade, String experience, String electric) {
        // grade, experience and electric are passed as strings exactly as given; no conversion or
        // range check happens here.
        return userApi.setAIinfo(token, name, grade, experience, electric);
    }

    public Observable<MsgBean> deleteAI(String token) {
        return userApi.deleteAI(token);
    }

    public Observable<AllAIBean> getAllAI(String token) {
        return userApi.getAllAI(token);
    }

    public Observable<AIClassBean> unlockAI(String token, String aiClass) {
        return userApi.unlockAI(token, aiClass);
    }

    public Observable<AIStatusBean> getAIStatus(String token, String uid) {
        // Maps onto userApi.getAIstatus, whose name differs only in case.
        return userApi.getAIstatus(token, uid);
    }

    public Observable<MsgBean> uploadInstallationId(String token, String installationId){
        return userApi.uploadInstallationId(token,installationId);
    }

    private AlbumApi getAlbumApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(AlbumApi.class);
    }

    /* Album(Net) */
    public Observable<UserPhotoBean> uploadPhoto(String token, String url) {
        return albumApi.uploadPhoto(token, url);
    }

    public Observable<AlbumBean> getAlbum(String token, ArrayList<Integer> list) {
        // Builds a bracketed, comma-separated id string by concatenation. For [3, 7, 12] the loop
        // appends "3,", "7,", then "12" with no trailing comma, giving "[3,7,12]". An empty list
        // yields "[]", and a null list throws at list.size() before any request is built.
        String pid = "[";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                pid += String.valueOf(list.get(i));
            } else {
                pid += String.valueOf(list.get(i)) + ",";
            }
        }
        pid += "]";
        return albumApi.getAlbum(token, pid);
    }

    private TaskApi getTaskApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(TaskApi.class);
    }

    /* Task(Net) */

    //训练颜值相关

    public Observable<PicTrainBean> getTrainPic(String token, int num) {
        // num is forwarded without any bounds check.
        return taskApi.getTrainPic(token, num);
    }

    public Observable<MsgBean> uploadPicScore(String token, PicScoreBean picScoreBean) {
        return taskApi.uploadPicScore(token, picScoreBean);
    }

    public Observable<MsgBean> uploadLabel(String token, ArrayList<String> list) {
        // The caller's list is handed to the LabelBean constructor, and the bean, not the raw
        // list, is passed to taskApi.
        LabelBean labelBean = new LabelBean(list);
        return taskApi.uploadLabel(token, labelBean);
    }

    //颜值检测

    public Observable<PicTestBean> getTestPic(String token) {
        return taskApi.getTestPic(token);
    }

    //人格访谈训练

    public Observable<QuestionTrainBean> getTrainQuestions(String token, int num) {
        return taskApi.getTrainQuestions(token, num);
    }

    public Observable<MsgBean> uploadQuestionAnswer(String token, AnswerBean bean) {
        return taskApi.uploadQuestionAnswer(token, bean);
    }

    public Observable<MsgBean> resetTrain(String token) {
        return taskApi.resetTrain(token);
    }

    public Observable<TaskListBean> getTaskList(String token){
        return taskApi.getTaskList(token);
    }

    public Observable<QuestionBean> getQuestion(String token,String qid){
        return taskApi.getQuestion(token,qid);
    }

    public Observable<ChargeBean> createCharge(String token, String uid) {
        // createCharge takes a uid, while getChargeStatus and changeCharge name the charge by an
        // id string; all three emit ChargeBean.
        return taskApi.createCharge(token, uid);
    }

    public Observable<ChargeBean> getChargeStatus(String token, String id) {
        return taskApi.getChargeStatus(token, id);
    }

    public Observable<ChargeBean> changeCharge(String token, String id, int percent) {
        // percent is an int passed on as is; no range check happens here.
        return taskApi.changeCharge(token, id, percent);
    }

    public Observable<MsgBean> randomCharge(String token) {
        return taskApi.randomCharge(token);
    }

    public Observable<MsgBean> randomMoney(String token){
        return taskApi.randomMoney(token);
    }


    public Observable<StatusBean> checkOnline(String token, String uid) {
        // Sits among the task calls but is routed through friendsApi.
        return friendsApi.checkOnline(token, uid);
    }

    public Observable<RecommendBean> randomRecommend(String token) {
        // Routed through taskApi and emits a RecommendBean.
        return taskApi.randomRecommend(token);
    }

    private MatchApi getMatchApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(MatchApi.class);
    }

    /* Match(Net) */

    //主页匹配流程

    public Observable<MatchBean> getMatches(String token, int num) {
        // The public name getMatches maps onto matchApi.getMatch.
        return matchApi.getMatch(token, num);
    }

    public Observable<MatchInfoBean> getMatchInfo(String token, int pid) {
        return matchApi.getMatchInfo(token, pid);
    }


    /**
     * Sends the same MatchParamBean type that getMatchParam below emits.
     */
    public Observable<MatchBean> getNewMatch(String token,MatchParamBean bean){
        return matchApi.getNewMatch(token,bean);
    }

    public Observable<ArrayList<PageMatchBean>> getTenMatchUsers(String token){
        // Sits among the match calls but is routed through friendsApi.
        return friendsApi.getTenMatchUsers(token);
    }

    public Observable<MatchParamBean> getMatchParam(String token){
        return matchApi.getMatchParam(token);
    }


    private FriendsApi getFriendsApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(FriendsApi.class);
    }


    /* Friends(Net) */

    public Observable<FriendListBean> getFriendList(String token, String type, int page) {
        // type and page are forwarded without validation.
        return friendsApi.getFriendList(token, type, page);
    }


    public Observable<RecentChatBean> getRecentChat(String token, long timestamp) {
        // The timestamp is passed on as a long with no conversion.
        return friendsApi.getRecentChat(token, timestamp);
    }


    public Observable<ArrayList<ArticleBean>> getArticle(String token, int num) {
        // Sits among the friend calls but is sent through taskApi.
        return taskApi.getArticle(token, num);
    }

    public Observable<ArrayList<PageMatchBean>> getLikeList(String token) {
        return friendsApi.getLikeList(token);
    }

    public Observable<ChatGroupBean> joinChat(String token, String uid) {
        return friendsApi.joinChat(token, uid);
    }

    public Observable<MsgBean> sayHi(String token, String uid) {
        return friendsApi.sayHi(token, uid);
    }

    public Observable<MsgBean> switchAIAuto(String token, String uid, int status) {
        return friendsApi.switchAIAuto(token, uid, status);
    }

    public Observable<MsgBean> deleteChat(String token, String uid) {
        return friendsApi.deleteChat(token, uid);
    }

    public Observable<MsgBean> beginAutoTalk(String token, String uid, String begin) {
        // The public name beginAutoTalk maps onto friendsApi.autoTalk, with begin passed as a
        // string.
        return friendsApi.autoTalk(token, uid, begin);
    }

    public Observable<MsgBean> updateChat(String token, String uid) {
        return friendsApi.updateChat(token, uid);
    }

    public Observable<AnalysisResultBean> getAnalysis(String token,String uid){
        return friendsApi.getAnalysis(token,uid);
    }

    public Observable<ArrayList<SameQuestsBean>> getCommenList(String token,String uid){
        return friendsApi.getCommenList(token,uid);
    }

    public Observable<ElectricBean> finishQuests(String token, String cid, ArrayList<Integer> list){
        // Fills a new FinishRequest with the conversation id and the list of quest ids, so callers
        // pass plain values and never build the bean themselves. The call emits an ElectricBean
        // rather than a MsgBean.
        FinishRequest finishRequest = new FinishRequest();
        finishRequest.setConversationId(cid);
        finishRequest.setQuests(list);
        return friendsApi.finishQuests(token,finishRequest);
    }

    public Observable<OwnQuestBean> getOwnQuest(String token,String uid){
        return friendsApi.getOwnQuest(token,uid);
    }

    public Observable<OneAnalysisBean> getOneAnalysis(String token,String uid,String qid){
        return friendsApi.getOneAnalysis(token,uid,qid);
    }

    public Observable<ArrayList<ChatGroupBean>> getChatList(String token, String type){
        // The type string is forwarded unchanged and the reply is a list of ChatGroupBean.
        return friendsApi.getChatList(token,type);
    }


    private PostApi getPostApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(PostApi.class);
    }

    /* Post(Net) */

    public Observable<ThemeBean> createTheme(String token,String title){
        // createTheme and getTheme both take only a title and both emit ThemeBean.
        return postApi.createTheme(token,title);
    }

    public Observable<ThemeBean> getTheme(String token,String title){
        return postApi.getTheme(token,title);
    }

    public Observable<ThemeListBean> getThemeList(String token, ThemeRequestBean requestBean){
        return postApi.getThemeList(token,requestBean);
    }

    public Observable<PostBean> postTopic(String token,PostRequestBean requestBean){
        return  postApi.postTopic(token,requestBean);
    }

    public Observable<PostListBean> getPostList(String token,PostGetBean getBean){
        return postApi.getPostList(token,getBean);
    }

    public Observable<MsgBean> deletePost(String token,int postId){
        // postId is an int here, as in getPostById.
        return postApi.deletePost(token,postId);
    }

    public Observable<MsgBean> changePostLikeStatus(String token,LikeRequestBean likeRequestBean){
        // This call and changeRankingLikeStatus below both take a LikeRequestBean but go to
        // different proxies, postApi and rankingApi.
        return postApi.changeLikeStatus(token,likeRequestBean);
    }

    private RankingApi getRankingApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(RankingApi.class);
    }

    /* Ranking(Net) */

    public Observable<RankingBean> uploadRankingPhoto(String token, String url){
        // The photo is passed by URL string and the reply is a RankingBean.
        return rankingApi.uploadRankingPhoto(token,url);
    }

    public Observable<ArrayList<EntryBean>> getRanking(String token){
        return rankingApi.getRanking(token);
    }

    public Observable<ArrayList<EntryBean>> getRandomRankingPhotos(String token){
        // The public name maps onto rankingApi.getRandomPhoto.
        return rankingApi.getRandomPhoto(token);
    }

    public Observable<MsgBean> changeRankingLikeStatus(String token,LikeRequestBean likeRequestBean){
        return rankingApi.changeLikeStatus(token,likeRequestBean);
    }

    public Observable<ConfirmBean> isConfirm(String token){
        // isConfirm maps onto rankingApi.isRanking and emits ConfirmBean.
        return rankingApi.isRanking(token);
    }

    public Observable<MsgBean> confirmRanking(String token,int id){
        // The int id is passed unchanged, and the reply is a MsgBean.
        return rankingApi.confirmRanking(token,id);
    }

    /* Real Auth */

    public Observable<FaceDescBean> realAuth(String token, PicFaceBean picFaceBean){
        // Real-auth requests go through taskApi, sending the PicFaceBean and emitting a
        // FaceDescBean.
        return taskApi.realAuth(token,picFaceBean);
    }


}
