/*
 * Declares the account endpoints as a Retrofit interface: requesting and checking a verification
 * code, setting a password, signing up, and logging in by phone number or through the wechat
 * endpoint. Each method maps to one HTTP request relative to the Retrofit base URL. It returns an
 * RxJava 1 Observable of the converted response, and the request is sent only once that Observable
 * is subscribed.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.TokenBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {
    @GET("miaohong/account/sendverify")
    Observable<MsgBean> getVcode(@Query("cellphone") String cellphone);

    @FormUrlEncoded
    @POST("miaohong/account/checkverify")
    Observable<TokenBean> checkVcode(@Field("cellphone") String cellphone,
                                     @Field("code") String code);

    /**
     * The only account call that carries an Authorization header. The caller passes the complete
     * header value, and the new password travels as a form field.
     */
    @FormUrlEncoded
    @POST("miaohong/account/setpassword")
    Observable<AccountBean> setPassword(@Header("Authorization")String key,
                                        @Field("password") String password);

    @FormUrlEncoded
    @POST("miaohong/account/register")
    Observable<AccountBean> cellphoneSignup(@Field("cellphone") String cellphone,
                                            @Field("code") String code,
                                            @Field("password") String password);

    @FormUrlEncoded
    @POST("miaohong/account/cellphone")
    Observable<AccountBean> cellphoneLogin(@Field("cellphone") String cellphone,
                                           @Field("password") String password);

    @FormUrlEncoded
    @POST("miaohong/account/wechat")
    Observable<AccountBean> weixinLogin(@Field("unionid") String unionid,
                                        @Field("name") String name);
}
