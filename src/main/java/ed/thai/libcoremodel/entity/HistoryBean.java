/*
 * Getter-only data holder nesting a page's entries, each entry's college list and each college's
 * tags. Nothing here enforces the one-element college list, so code taking its first element must
 * handle a null or empty list.
 */
package ed.thai.libcoremodel.entity;

import java.util.List;

/**
 * One page of favourites or browsing history. Each entry has its own id (used to delete it) and
 * the college it refers to, as a one-element list.
 */
public class HistoryBean {
    private int totalCount;
    private List<ResultBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The entry's own id, distinct from the id of the college inside it.
         */
        private int id;
        private List<CollegeBean> college;

        public int getId() {
            return id;
        }

        public List<CollegeBean> getCollege() {
            return college;
        }

        /**
         * Fields keep whatever the server sent; absent keys leave strings and lists null and the
         * id 0.
         */
        public static class CollegeBean {
            private int id;
            private String name;
            private String thumb;
            private String qs;
            private List<TagBean> tag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getQs() {
                return qs;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean {
                private String label;

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
