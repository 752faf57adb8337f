package ed.thai.libcoremodel.entity;

/**
 * The signed-in user's profile; user holds the account behind it.
 */
public class UserData {
    private int uId;
    private String nickname;
    private String avatar;
    private boolean male;
    private UserBean user;

    public int getUId() {
        return uId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isMale() {
        return male;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String phone;

        /**
         * Null while a WeChat account has no phone bound.
         */
        public String getPhone() {
            return phone;
        }
    }
}
