/*
 * Stand-in for the EasyRefreshLayout library (com.ajguan.library), which no package registry here
 * serves. Own small code written from what this app calls.
 */
package com.ajguan.library;

/** When an {@link EasyRefreshLayout} asks for more: at the list's end, a few rows before it, or never. */
public enum LoadModel {
    COMMON_MODEL,
    ADVANCE_MODEL,
    NONE
}
