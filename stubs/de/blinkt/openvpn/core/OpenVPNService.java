/*
 * A plain class here, unlike the library's VpnService.
 */
package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN library's VPN service (see de.blinkt.openvpn.OpenVpnApi): it keeps
 * the last state that the pretend tunnel reported.
 */
public class OpenVPNService {

    static String status;

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = null;
    }
}
