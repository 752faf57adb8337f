/*
 * Carries a captcha id and its data string and moves them through an Android Parcel by writing
 * both strings and reading them back in the same order, either into an existing object with
 * readFromParcel or into a new one via the Parcel constructor and CREATOR.
 */
package ed.thai.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VerificationImageBean implements Parcelable {
    private String captchaId;
    private String data;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // captchaId is written first and data second; readFromParcel and the Parcel constructor
        // rely on this order.
        dest.writeString(this.captchaId);
        dest.writeString(this.data);
    }

    public void readFromParcel(Parcel source) {
        this.captchaId = source.readString();
        this.data = source.readString();
    }

    public VerificationImageBean() {
    }

    public VerificationImageBean(Parcel in) {
        this.captchaId = in.readString();
        this.data = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an empty array
     * of the given size.
     */
    public static final Creator<VerificationImageBean> CREATOR = new Creator<VerificationImageBean>() {
        @Override
        public VerificationImageBean createFromParcel(Parcel source) {
            return new VerificationImageBean(source);
        }

        @Override
        public VerificationImageBean[] newArray(int size) {
            return new VerificationImageBean[size];
        }
    };
}
