/*
 * Declares PetLossSearchActivity as an empty class with no behaviour.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

public class PetLossSearchActivity {
}
