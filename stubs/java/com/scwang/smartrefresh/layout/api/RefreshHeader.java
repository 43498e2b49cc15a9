/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements.
 */
package com.scwang.smartrefresh.layout.api;

/** The view above the content that shows the refresh state. */
public interface RefreshHeader extends RefreshPart {
}
