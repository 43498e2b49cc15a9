/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements.
 */
package com.scwang.smartrefresh.layout.api;

/** Handle on the layout given to a header or footer when it is set up; headers here need nothing from it. */
public interface RefreshKernel {
}
