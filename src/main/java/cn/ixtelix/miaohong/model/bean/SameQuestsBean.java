/*
 * Parcelable holder of one question's id and title, with an answer string and an analysis string
 * on each of the "my" and "friend" sides. writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order: qid, title, myAnswer, friendAnswer, myAnalysis,
 * friendAnalysis.
 */
package cn.ixtelix.miaohong.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SameQuestsBean implements Parcelable {
    private int qid;
    private String title;
    private String myAnalysis;
    private String friendAnalysis;
    private String myAnswer;
    private String friendAnswer;

    public int getQid() {
        return qid;
    }

    public String getTitle() {
        return title;
    }

    public String getMyAnalysis() {
        return myAnalysis;
    }

    public String getFriendAnalysis() {
        return friendAnalysis;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getFriendAnswer() {
        return friendAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(qid);
        parcel.writeString(title);
        parcel.writeString(myAnswer);
        parcel.writeString(friendAnswer);
        parcel.writeString(myAnalysis);
        parcel.writeString(friendAnalysis);
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<SameQuestsBean> CREATOR
            = new Creator<SameQuestsBean>() {
        public SameQuestsBean createFromParcel(Parcel in) {
            return new SameQuestsBean(in);
        }

        public SameQuestsBean[] newArray(int size) {
            return new SameQuestsBean[size];
        }
    };

    private SameQuestsBean(Parcel in) {
        qid = in.readInt();
        title = in.readString();
        myAnswer = in.readString();
        friendAnswer = in.readString();
        myAnalysis = in.readString();
        friendAnalysis = in.readString();
    }
}
