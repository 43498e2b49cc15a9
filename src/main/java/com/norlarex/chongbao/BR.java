/*
 * Gives each bindable property name a fixed integer id. InnerBrLookup in DataBinderMapperImpl maps
 * the same numbers back to these names, so any change here must be matched there.
 */
package com.norlarex.chongbao;

public class BR {
  /**
   * Zero is taken by _all, and the named properties use 1 through 23 with no gaps or repeats.
   */
  public static final int _all = 0;

  public static final int aub = 18;

  public static final int activity = 12;

  public static final int code = 11;

  public static final int currentDistrict = 16;

  public static final int dialog = 19;

  public static final int getCodeText = 17;

  public static final int infoBean = 15;

  public static final int isAgree = 21;

  public static final int isCoolDown = 14;

  public static final int isCustomView = 6;

  public static final int item = 3;

  public static final int message = 10;

  public static final int negText = 8;

  public static final int negative_text = 7;

  public static final int newPhone = 20;

  public static final int oldPhone = 13;

  public static final int onTitleClick = 4;

  public static final int phone = 23;

  public static final int posText = 2;

  public static final int tbo = 1;

  public static final int title = 9;

  public static final int view = 22;

  public static final int btnNegativeClick = 5;
}
