package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNThread;

/**
 * Stand-in for the OpenVPN for Android library: its tunnel needs a device's VPN service and a
 * VPN server, which can't be had here. startVpn brings up a pretend tunnel that moves no packets
 * and only reports its states, as the library does, through the local broadcast
 * "connectionState" (see OpenVPNThread).
 */
public class OpenVpnApi {

    /**
     * Ignores the config, name and credentials, which the library uses to connect.
     */
    public static void startVpn(Context context, String config, String name, String userName, String password) throws RemoteException {
        OpenVPNThread.start(context);
    }
}
