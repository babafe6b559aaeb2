/*
 * An empty type that declares no fields or methods of its own.
 */
package com.quarilor.vpnpro.model;

public class SpeedTestResultPojo {
}
