/*
 * Parcelable, read-only holder of a theme's title, a creator string and three integers: total,
 * today and degree. writeToParcel and the private Parcel constructor share one field order (total,
 * today, degree, title, createBy), which must stay the same on both sides.
 */
package cn.ixtelix.miaohong.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeBean implements Parcelable {
    private int total;
    private int today;
    private int degree;
    private String title;
    private String createBy;

    public String getTitle() {
        return title;
    }

    public int getDegree() {
        return degree;
    }

    public int getToday() {
        return today;
    }

    public int getTotal() {
        return total;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(total);
        parcel.writeInt(today);
        parcel.writeInt(degree);
        parcel.writeString(title);
        parcel.writeString(createBy);
    }

    public static final Creator<ThemeBean> CREATOR
            = new Creator<ThemeBean>() {
        public ThemeBean createFromParcel(Parcel in) {
            return new ThemeBean(in);
        }

        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };

    private ThemeBean(Parcel in) {
        total = in.readInt();
        today = in.readInt();
        degree = in.readInt();
        title = in.readString();
        createBy = in.readString();
    }
}
