/*
 * Empty class with no fields or methods, so nothing here runs.
 */
package com.quarilor.vpnpro;

public class DataBindingInfo {
}
