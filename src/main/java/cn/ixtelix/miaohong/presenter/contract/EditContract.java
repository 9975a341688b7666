/*
 * Declares the profile-editing contract: the presenter loads album photos by id, uploads a photo
 * from a local path, saves user info and fetches a user's data. The album load, the photo upload
 * and the info upload each have their own success and fail pair on the View, so a screen can tell
 * which of them failed.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;

import java.util.ArrayList;

public interface EditContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * photoIds selects the photos; getAlbumSucess receives them together as one AlbumBean.
         */
        void getAlbum(String userId,ArrayList<Integer> photoIds);

        void uploadAlbum(String uId,String path);

        void uploadInfo(String uId,UserBean bean);

        void getUserInfo(String userId, String objId);
    }

    interface View extends BaseView{
        void getAlbumSucess(AlbumBean albumBean);

        void getAlbumFail();

        void uploadAlbumSuccess(UserPhotoBean userPhotoBean);

        void uploadAlbumFail();

        void uploadSuccess();

        void uploadFail();

        void onSuccess(UserBean bean);
    }
}
