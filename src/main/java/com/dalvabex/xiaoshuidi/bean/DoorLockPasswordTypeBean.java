/*
 * Holds the list of password authorization types on offer, each an int code with a display name.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class DoorLockPasswordTypeBean {

    /**
     * Null until set; the getter returns the held list itself.
     */
    private List<AuthTypeChoicesBean> auth_type_choices;

    public List<AuthTypeChoicesBean> getAuth_type_choices() {
        return auth_type_choices;
    }

    public void setAuth_type_choices(List<AuthTypeChoicesBean> auth_type_choices) {
        this.auth_type_choices = auth_type_choices;
    }

    public static class AuthTypeChoicesBean {

        private String auth_type_name;
        private int auth_type;

        @Override
        public String toString() {
            // Prints both fields: a name of abc with code 2 gives
            // AuthTypeChoicesBean{auth_type_name='abc', auth_type=2}.
            return "AuthTypeChoicesBean{" +
                    "auth_type_name='" + auth_type_name + '\'' +
                    ", auth_type=" + auth_type +
                    '}';
        }

        public String getAuth_type_name() {
            return auth_type_name;
        }

        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;
        }

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }
    }
}
