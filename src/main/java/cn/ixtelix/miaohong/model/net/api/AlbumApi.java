/*
 * Declares two authorized album calls: posting a photo by URL and listing photos for a pid.
 */
package cn.ixtelix.miaohong.model.net.api;

import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AlbumApi {
    /**
     * Sends only the image URL as a form field and no file content.
     */
    @FormUrlEncoded
    @POST("miaohong/album/photo")
    Observable<UserPhotoBean> uploadPhoto(@Header("Authorization")String key,
                                          @Field("url") String url);

    @GET("miaohong/album/getphotos")
    Observable<AlbumBean> getAlbum(@Header("Authorization")String key,
                                   @Query("pid") String pid);
}
