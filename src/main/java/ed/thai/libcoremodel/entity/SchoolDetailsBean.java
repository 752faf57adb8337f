/*
 * Passes a college's application options through a Parcel as one nested tree. The outer bean
 * writes its favourite flag as a byte and then the detail as a Parcelable; the detail writes its
 * id and three typed lists; each option writes its id and text through the shared Option base.
 * Every reading constructor mirrors its writer field for field, so changing the order on one side
 * alone corrupts everything read after it. The types have getters only and are filled from JSON or
 * from a parcel.
 */
package ed.thai.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A college's details as the consultation dialog needs them, and whether the user has it among
 * the favourites. Parcel order: isFavorite, then collegeDetail.
 */
public class SchoolDetailsBean implements Parcelable {
    private boolean isFavorite;
    private CollegeDetailBean collegeDetail;

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public CollegeDetailBean getCollegeDetail() {
        return collegeDetail;
    }

    /**
     * The college id and the degrees, countries and majors one can apply for. Parcel order:
     * collegeId, supportDegree, supportCountry, supportMajor.
     */
    public static class CollegeDetailBean implements Parcelable {
        /**
         * Lists stay null when the JSON omits them, and a null list survives the parcel round trip
         * as null.
         */
        private int collegeId;
        private List<SupportDegreeBean> supportDegree;
        private List<SupportCountryBean> supportCountry;
        private List<SupportMajorBean> supportMajor;

        public int getCollegeId() {
            return collegeId;
        }

        public List<SupportDegreeBean> getSupportDegree() {
            return supportDegree;
        }

        public List<SupportCountryBean> getSupportCountry() {
            return supportCountry;
        }

        public List<SupportMajorBean> getSupportMajor() {
            return supportMajor;
        }

        /**
         * Each subclass keeps its own CREATOR so that createTypedArrayList builds elements of the
         * right class; the byte layout comes from Option.
         */
        public static class SupportDegreeBean extends Option {
            protected SupportDegreeBean(Parcel in) {
                super(in);
            }

            /**
             * Degree and major expose the text as label and country as name, matching their JSON
             * keys.
             */
            public String getLabel() {
                return text;
            }

            public static final Creator<SupportDegreeBean> CREATOR = new Creator<SupportDegreeBean>() {
                @Override
                public SupportDegreeBean createFromParcel(Parcel source) {
                    return new SupportDegreeBean(source);
                }

                @Override
                public SupportDegreeBean[] newArray(int size) {
                    return new SupportDegreeBean[size];
                }
            };
        }

        public static class SupportCountryBean extends Option {
            protected SupportCountryBean(Parcel in) {
                super(in);
            }

            public String getName() {
                return text;
            }

            public static final Creator<SupportCountryBean> CREATOR = new Creator<SupportCountryBean>() {
                @Override
                public SupportCountryBean createFromParcel(Parcel source) {
                    return new SupportCountryBean(source);
                }

                @Override
                public SupportCountryBean[] newArray(int size) {
                    return new SupportCountryBean[size];
                }
            };
        }

        public static class SupportMajorBean extends Option {
            protected SupportMajorBean(Parcel in) {
                super(in);
            }

            public String getLabel() {
                return text;
            }

            public static final Creator<SupportMajorBean> CREATOR = new Creator<SupportMajorBean>() {
                @Override
                public SupportMajorBean createFromParcel(Parcel source) {
                    return new SupportMajorBean(source);
                }

                @Override
                public SupportMajorBean[] newArray(int size) {
                    return new SupportMajorBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(collegeId);
            // writeTypedList writes the size and then each element's fields with no class name, so
            // the reader must name the matching CREATOR. A null list is written as size -1.
            dest.writeTypedList(supportDegree);
            dest.writeTypedList(supportCountry);
            dest.writeTypedList(supportMajor);
        }

        protected CollegeDetailBean(Parcel in) {
            collegeId = in.readInt();
            // Order and CREATOR must match the writes above. All three options share one layout,
            // so a wrong CREATOR would not fail; it would build the wrong class.
            supportDegree = in.createTypedArrayList(SupportDegreeBean.CREATOR);
            supportCountry = in.createTypedArrayList(SupportCountryBean.CREATOR);
            supportMajor = in.createTypedArrayList(SupportMajorBean.CREATOR);
        }

        public static final Creator<CollegeDetailBean> CREATOR = new Creator<CollegeDetailBean>() {
            @Override
            public CollegeDetailBean createFromParcel(Parcel source) {
                return new CollegeDetailBean(source);
            }

            @Override
            public CollegeDetailBean[] newArray(int size) {
                return new CollegeDetailBean[size];
            }
        };
    }

    /**
     * One choice: an id and its text, which the JSON names label (degree, major) or name
     * (country). Parcel order: id, text.
     */
    public abstract static class Option implements Parcelable {
        private int id;
        /**
         * Gson accepts either label or name as the key for this field, so one field serves all
         * three option kinds.
         */
        @com.google.gson.annotations.SerializedName(value = "label", alternate = "name")
        protected String text;

        /**
         * Reads id before text, mirroring writeToParcel below.
         */
        protected Option(Parcel in) {
            id = in.readInt();
            text = in.readString();
        }

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(text);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes as one byte, 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
        // writeParcelable also records the class name, and a null detail is written so that it
        // reads back as null.
        dest.writeParcelable(collegeDetail, flags);
    }

    protected SchoolDetailsBean(Parcel in) {
        isFavorite = in.readByte() != 0;
        // This class loader resolves the class name recorded above into CollegeDetailBean.
        collegeDetail = in.readParcelable(CollegeDetailBean.class.getClassLoader());
    }

    public static final Creator<SchoolDetailsBean> CREATOR = new Creator<SchoolDetailsBean>() {
        @Override
        public SchoolDetailsBean createFromParcel(Parcel source) {
            return new SchoolDetailsBean(source);
        }

        @Override
        public SchoolDetailsBean[] newArray(int size) {
            return new SchoolDetailsBean[size];
        }
    };
}
