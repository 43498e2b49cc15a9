/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlarex.chongbao;

public class DataBindingInfo {
}
