/*
 * Holds one page of a school list, made of its paging fields, its entries (ResultBean) and each
 * entry's tags (TagBean), and lets all three levels pass through an Android Parcel. The outer
 * class writes its entries with writeTypedList and rebuilds them through ResultBean.CREATOR.
 * ResultBean writes its tags with writeList and reads them back with TagBean's class loader. A
 * Parcel carries no field names, so at every level writeToParcel, readFromParcel and the Parcel
 * constructor must walk the fields in exactly the same order.
 */
package ed.thai.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SchoolListBean implements Parcelable {

    /**
     * nextPage is an int but previousPage is a String, so they go through writeInt and writeString
     * respectively; changing either type means changing the matching write and both reads.
     */
    private int nextPage;
    private String previousPage;
    private int totalCount;
    private int pageCount;
    private int currentPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * May be null: writeTypedList writes a null list as a marker that createTypedArrayList turns
     * back into null, so null survives a round trip here.
     */
    private List<ResultBean> result;

    /**
     * Leaves every paging number at 0, both flags false and result null until the setters or a
     * Parcel fill them.
     */
    public SchoolListBean() {
    }


    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One school entry. Its tag list is written as a generic list, not a typed one, so each tag
     * travels with its class name and needs TagBean's class loader to be read back.
     */
    public static class ResultBean implements Parcelable {

        private int id;
        private String title;
        private String name;
        private String qs;
        private String thumb;
        private String createdAt;
        private String updatedAt;
        private List<TagBean> tag;

        public ResultBean() {
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQs() {
            return qs;
        }

        public void setQs(String qs) {
            this.qs = qs;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        /**
         * The innermost level, holding only primitives and strings, so its Parcel code writes
         * fields directly with no nested lists.
         */
        public static class TagBean implements Parcelable {

            private int id;
            private String label;;
            private String createdAt;
            private String updatedAt;

            private boolean isAvailable;


            public TagBean() {
            }

            public boolean isIsAvailable() {
                return isAvailable;
            }

            public void setIsAvailable(boolean isAvailable) {
                this.isAvailable = isAvailable;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }


            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor; the same holds for the other
                // two levels.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is id, label, createdAt, updatedAt, then isAvailable as one
                // byte, and both readers below follow this order.
                dest.writeInt(this.id);
                dest.writeString(this.label);
                dest.writeString(this.createdAt);
                dest.writeString(this.updatedAt);
                // A boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
                dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
            }

            /**
             * Refills an existing TagBean in place, overwriting all five fields; it mirrors the
             * Parcel constructor, so a change in field order has to be made here, there and in
             * writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                this.id = source.readInt();
                this.label = source.readString();
                this.createdAt = source.readString();
                this.updatedAt = source.readString();
                this.isAvailable = source.readByte() != 0;
            }

            public TagBean(Parcel in) {
                this.id = in.readInt();
                this.label = in.readString();
                this.createdAt = in.readString();
                this.updatedAt = in.readString();
                this.isAvailable = in.readByte() != 0;
            }

            /**
             * Parcel and readList look up this CREATOR to rebuild a TagBean; createFromParcel
             * hands the Parcel to the constructor above, and newArray only allocates an array of
             * nulls.
             */
            public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
                @Override
                public TagBean createFromParcel(Parcel source) {
                    return new TagBean(source);
                }

                @Override
                public TagBean[] newArray(int size) {
                    return new TagBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings are written in the order title, name, qs, thumb, createdAt, updatedAt after
            // the id, followed by the tag list; both readers repeat this sequence.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeString(this.qs);
            dest.writeString(this.thumb);
            dest.writeString(this.createdAt);
            dest.writeString(this.updatedAt);
            dest.writeList(this.tag);
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.title = source.readString();
            this.name = source.readString();
            this.qs = source.readString();
            this.thumb = source.readString();
            this.createdAt = source.readString();
            this.updatedAt = source.readString();
            // A fresh ArrayList is created before readList appends into it, so tag is never null
            // after a read and any earlier list is dropped.
            this.tag = new ArrayList<TagBean>();
            source.readList(this.tag, TagBean.class.getClassLoader());
        }

        public ResultBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.name = in.readString();
            this.qs = in.readString();
            this.thumb = in.readString();
            this.createdAt = in.readString();
            this.updatedAt = in.readString();
            // Matches readFromParcel, including the new list, so an entry built from a Parcel
            // always has a non-null tag list.
            this.tag = new ArrayList<TagBean>();
            in.readList(this.tag, TagBean.class.getClassLoader());
        }

        /**
         * The outer class passes this CREATOR to createTypedArrayList, which is how entries are
         * rebuilt without class names in the stream.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer order is both flags as bytes, then currentPage, previousPage, nextPage,
        // pageCount, totalCount, then the entries. This differs from the field declaration order,
        // so the readers follow this list, not the fields.
        dest.writeByte(this.isFirstPage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentPage);
        dest.writeString(this.previousPage);
        dest.writeInt(this.nextPage);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.totalCount);
        // writeTypedList writes each entry without its class name, which is why the reader must be
        // given ResultBean.CREATOR explicitly.
        dest.writeTypedList(result);
    }

    public void readFromParcel(Parcel source) {
        this.isFirstPage = source.readByte() != 0;
        this.isLastPage = source.readByte() != 0;
        this.currentPage = source.readInt();
        this.previousPage = source.readString();
        this.nextPage = source.readInt();
        this.pageCount = source.readInt();
        this.totalCount = source.readInt();
        // Builds a new list from ResultBean.CREATOR, replacing any list held before.
        this.result = source.createTypedArrayList(ResultBean.CREATOR);
    }

    public SchoolListBean(Parcel in) {
        this.isFirstPage = in.readByte() != 0;
        this.isLastPage = in.readByte() != 0;
        this.currentPage = in.readInt();
        this.previousPage = in.readString();
        this.nextPage = in.readInt();
        this.pageCount = in.readInt();
        this.totalCount = in.readInt();
        this.result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    /**
     * Delegates to the Parcel constructor; newArray only sizes an empty array.
     */
    public static final Creator<SchoolListBean> CREATOR = new Creator<SchoolListBean>() {
        @Override
        public SchoolListBean createFromParcel(Parcel source) {
            return new SchoolListBean(source);
        }

        @Override
        public SchoolListBean[] newArray(int size) {
            return new SchoolListBean[size];
        }
    };
}
