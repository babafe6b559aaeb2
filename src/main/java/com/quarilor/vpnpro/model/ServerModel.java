/*
 * Parsed server list: a wrapper whose data list holds one entry per server. Each entry carries a
 * country name, a flag address, VPN configuration text and a login, all exposed through getters
 * only.
 */
package com.quarilor.vpnpro.model;

import java.util.List;

/**
 * The server list that the server-list fetch caches under Config.VPN_SERVERS.
 */
public class ServerModel {

    /**
     * Null until filled. getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String countryName;
        private String countryFlag;
        private String vpnText;
        private String username;
        private String password;

        public String getCountryName() {
            return countryName;
        }

        public String getCountryFlag() {
            return countryFlag;
        }

        public String getVpnText() {
            return vpnText;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
