/*
 * Holds a country id and name and crosses a Parcel by writing the id and then the name.
 */
package ed.thai.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country schools can be listed by. Id 0 stands for all countries.
 */
public class CountryBean implements Parcelable {
    private int id;
    private String name;

    /**
     * Leaves id at its default 0, the all-countries value.
     */
    public CountryBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * Reads in the order writeToParcel writes; swapping the two reads would misread every
     * parcelled country.
     */
    protected CountryBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Lets Android rebuild the bean, and arrays of it, from a Parcel.
     */
    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };
}
