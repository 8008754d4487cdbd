/*
 * Declares an empty public class with no fields or methods.
 */
package com.gardavex.RequestAddress;

public class HttpModel {
}
