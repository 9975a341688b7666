/*
 * Wraps one Realm database, opened by the constructor, and gives callers small insert, lookup,
 * count and delete calls for users, saved match models, AI entries, chats, deletions,
 * notifications, likes and system messages. Every write runs in its own transaction and uses
 * copyToRealmOrUpdate, which inserts a row or replaces the one with the same primary key. Every
 * read that returns objects hands back detached copies, so callers can keep and change them
 * without a transaction. All methods share the single mRealm field, and a Realm instance is bound
 * to the thread that opened it, so calls belong on the thread that built this helper.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;

import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.DeleteModel;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.model.bean.NotifyModel;
import cn.ixtelix.miaohong.model.bean.PageMatchModel;
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.model.bean.UserModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmHelper {
    private static final String DB_NAME = "mRealm.db";

    private Realm mRealm;

    public RealmHelper(Context mContext) {
        // deleteRealmIfMigrationNeeded makes a schema change in any model wipe the stored data
        // instead of migrating it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(mContext)
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .build();
        // The instance stays open for the helper's whole lifetime, and every method below reads
        // and writes through it.
        mRealm = Realm.getInstance(realmConfiguration);
    }



    /**
     * -------------------------基本信息----------------------------------
     *
     */

    public void insertUser(UserModel userModel) {
        mRealm.beginTransaction();
        // Inserting the same user twice keeps one row, holding the fields of the latest call,
        // because the row is replaced by primary key.
        mRealm.copyToRealmOrUpdate(userModel);
        mRealm.commitTransaction();
    }

    //写入缓存中保存的模特模型。
    public void insertMatchModel(PageMatchModel matchModel){
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(matchModel);
        mRealm.commitTransaction();
    }

    public int getMatchModelCount(){
        // Realm returns the count as a long, and the cast assumes fewer than 2^31 rows.
        return (int)mRealm.where(PageMatchModel.class).count();
    }

    public List<PageMatchModel> getAllMatchModel(){
        RealmResults<PageMatchModel> result = mRealm.where(PageMatchModel.class)
                .findAll();
        if (result != null) {
            // copyFromRealm detaches the rows, so the returned list does not update itself and can
            // be read without the Realm.
            return mRealm.copyFromRealm(result);
        } else {
            return null;
        }
    }

    //从缓存删除保存的模特
    public void removeMatchModel(List<String> list){
        // The loop builds an OR chain of uid matches; for ["a","b"] the query becomes uid == "a"
        // or uid == "b". The first flag keeps or() off the first condition. An empty list adds no
        // condition, so every saved match model is deleted.
        RealmQuery<PageMatchModel> query = mRealm.where(PageMatchModel.class);
        boolean first = true;
        for (String uid : list){
            if (!first) {
                query.or();
            }
            query.equalTo("uid",uid);
            first = false;
        }
        // The query runs before the transaction opens, and only the delete itself happens inside
        // the write transaction.
        RealmResults<PageMatchModel> results = query.findAll();
        mRealm.beginTransaction();
        results.deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    public void removeAllMatchModel(){
        RealmResults<PageMatchModel> result = mRealm.where(PageMatchModel.class)
                .findAll();
        mRealm.beginTransaction();
        result.deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * --------------- 保存的用户信息 ----------------------------
     */


    public UserModel getUser(String uid) {
        // findFirst gives null when no row has this uid, and that null is passed straight back to
        // the caller.
        UserModel results = mRealm.where(UserModel.class)
                .equalTo("uid", uid).findFirst();
        if (results != null) {
            return mRealm.copyFromRealm(results);
        } else {
            return null;
        }
    }

    /**
     * -------------------添加 AI  ----------------------------
     */

    public void insertAI(AIBean aiBean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(aiBean);
        mRealm.commitTransaction();
    }

    public AIBean getAI(String id) {
        AIBean results = mRealm.where(AIBean.class)
                .equalTo("id", id).findFirst();
        if (results != null) {
            return mRealm.copyFromRealm(results);
        } else {
            return null;
        }
    }

    /**
     * ----------------- 聊天信息 ---------------------------
     */

    public void addChat(ChatModel chatModel) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(chatModel);
        mRealm.commitTransaction();
    }

    public ChatModel getChat(String id) {
        // Chats are looked up by the friendId field, not by a chat id of their own.
        ChatModel chatModel = mRealm.where(ChatModel.class)
                .equalTo("friendId", id).findFirst();
        if (chatModel != null) {
            return mRealm.copyFromRealm(chatModel);
        } else {
            return null;
        }
    }


    /**
     * ----------------- 删除信息 ---------------------------
     */

    public void addDelete(DeleteModel deleteModel) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(deleteModel);
        mRealm.commitTransaction();
    }

    public boolean isDelete(String id) {
        DeleteModel chatModel = mRealm.where(DeleteModel.class)
                .equalTo("uid", id).findFirst();
        // Only existence matters here: any DeleteModel row with this uid counts as deleted.
        return chatModel != null;
    }

    /**
     * 通知
     */

    public void addNotify(NotifyModel notifyModel) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(notifyModel);
        mRealm.commitTransaction();
    }

    /**
     *
     * @return 是否有通知
     */
    public boolean hasNotify() {

        // hasNotify and getNotifyNum both load the whole NotifyModel result and read its size.
        RealmResults<NotifyModel> results = mRealm.where(NotifyModel.class).findAll();
        return results.size() > 0;
    }

    public  int getNotifyNum() {
        RealmResults<NotifyModel> results = mRealm.where(NotifyModel.class).findAll();
        return  results.size() ;
    }

    public void clearNotify() {
        mRealm.beginTransaction();
        // Removes every NotifyModel row but leaves the other tables alone, unlike clear(), which
        // empties every table in this database.
        mRealm.delete(NotifyModel.class);
        mRealm.commitTransaction();
    }

    public void clear() {
        mRealm.beginTransaction();
        mRealm.deleteAll();
        mRealm.commitTransaction();
    }

    /**
     * ----------------------------喜欢的消息---------------------------------
     */
    public void addLikeModel(LikeModel likeModel){
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(likeModel);
        mRealm.commitTransaction();
    }

    public List<LikeModel> getAllLikeModel(){
        // Sorted on the time field with the largest value first.
        RealmResults<LikeModel> result = mRealm.where(LikeModel.class).findAllSorted("time",Sort.DESCENDING);
        if (result != null) {
            return mRealm.copyFromRealm(result);
        } else {
            return null;
        }
    }

    public int getLikeUnReadCount(){
        // Counts likes whose hasRead is false; readAllLikeNotificationModel brings this count to
        // zero.
        return (int)mRealm.where(LikeModel.class).equalTo("hasRead",false).count();
    }

    public void readAllLikeNotificationModel(){
        RealmResults<LikeModel> result = mRealm.where(LikeModel.class).findAll();
        // The changes go onto detached copies because fields of managed objects may only be set
        // inside a write transaction. The copies are then written back in one transaction that
        // overwrites each row by primary key.
        List<LikeModel> list = mRealm.copyFromRealm(result);
        for (LikeModel likeModel : list){
            likeModel.setHasRead(true);
        }
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
    }

    public void removeAllLikeNotificationModel(){
        RealmResults<LikeModel> result = mRealm.where(LikeModel.class).findAll();
        mRealm.beginTransaction();
        result.deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * --------------------------系统消息--------------------------------------
     */
    public void addNotificationModel(SysNotificationModel model){
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(model);
        mRealm.commitTransaction();
    }

    public List<SysNotificationModel> getAllSysNotificationModel(){
        // Uses the same ordering as getAllLikeModel, with the largest time first.
        RealmResults<SysNotificationModel> result = mRealm.where(SysNotificationModel.class).findAllSorted("time",Sort.DESCENDING);
        if (result != null) {
            return mRealm.copyFromRealm(result);
        } else {
            return null;
        }
    }

    public void readAllSysNotificationModel(){
        RealmResults<SysNotificationModel> result = mRealm.where(SysNotificationModel.class).findAll();
        // Follows the same copy, mark and write-back steps as readAllLikeNotificationModel.
        List<SysNotificationModel> list = mRealm.copyFromRealm(result);
        for (SysNotificationModel sysNotificationModel : list){
            sysNotificationModel.setHasRead(true);
        }
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
    }

    public void removeAllSysNotificationModel(){
        RealmResults<SysNotificationModel> result = mRealm.where(SysNotificationModel.class).findAll();
        mRealm.beginTransaction();
        result.deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    public int getSysNotiCount(){
        // Counts unread system messages, the counterpart of getLikeUnReadCount.
        return (int)mRealm.where(SysNotificationModel.class).equalTo("hasRead",false).count();
    }
}
