/*
 * Holds the int ids of the bindable variables and properties. Each name maps to one id, the ids
 * run from 0 upward with no gap, and after _all the names are in alphabetical order.
 */
package com.dratavan.erban;

/**
 * The ids of the bindable variables and properties, as the binding classes and the mapper number them.
 */
public class BR {
  /**
   * Id 0, which the data binding library uses to mean every property of a bound object at once.
   */
  public static final int _all = 0;

  public static final int carInfo = 1;

  public static final int click = 2;

  public static final int gameInfo = 3;

  public static final int giftBean = 4;

  public static final int hasAnimationEffect = 5;

  public static final int headWearInfo = 6;

  public static final int isExper = 7;

  public static final int item = 8;

  public static final int ktvModel = 9;

  public static final int memberInfo = 10;

  public static final int monsterInfo = 11;

  public static final int position = 12;

  public static final int roomInfo = 13;

  public static final int select_position = 14;

  public static final int tagInfo = 15;

  public static final int teamInfo = 16;

  public static final int transactionRecordInfo = 17;

  public static final int user = 18;

  public static final int userInfo = 19;

  public static final int viewmodel = 20;
}
