package ed.thai.libcoremodel.entity;

import java.util.List;

/**
 * The contact dictionary: its first child holds the phone number, the second the name of the chat
 * picture on the static host.
 */
public class ContactBean {
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
