/*
 * A reply nested in three levels: the outer item holds a DataBean, which holds a status, a token
 * and a UserBean with the user's id, name, password and email. Every field is private and has only
 * a getter, so nothing in this code sets them.
 */
package add.skc.com.admodule.models;

public class RegisterItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String token;
        /**
         * This inner data is a UserBean, which is a different type from the outer data field's
         * DataBean.
         */
        private UserBean data;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public UserBean getData() {
            return data;
        }
    }

    public static class UserBean {
        private String user_id;
        private String name;
        private String password;
        private String email;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getEmail() {
            return email;
        }
    }
}
