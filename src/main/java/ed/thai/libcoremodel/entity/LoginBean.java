/*
 * Carries the login token and crosses a Parcel as a single string.
 */
package ed.thai.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a login: the token later requests carry.
 */
public class LoginBean implements Parcelable {
    /**
     * Null if the answer had no token or a null string was parcelled.
     */
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    /**
     * The only constructor is protected, so outside code gets instances from CREATOR or through
     * reflective creation.
     */
    protected LoginBean(Parcel in) {
        token = in.readString();
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
