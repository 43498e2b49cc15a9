/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no package
 * registry here serves. Own small code written from what this app calls and implements.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves. Translate: it takes its own place above or below the content and
 * pushes the content aside, which is what this stand-in's layout does.
 */
public enum SpinnerStyle {
    Translate
}
