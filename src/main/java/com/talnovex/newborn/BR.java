/*
 * Assigns each bindable property and layout variable a fixed integer id, numbered from 1 in the
 * names' alphabetical order. Observable models pass these ids to notifyPropertyChanged
 * (ButtonInfo.setName sends BR.name, which is 19), and bindings match them in setVariable.
 */
package com.talnovex.newborn;

public class BR {
  /**
   * Id 0 is reserved: a change notified under it tells bindings that every property of the object
   * may have changed.
   */
  public static final int _all = 0;
  public static final int age = 1;
  public static final int ageImage = 2;
  public static final int ageString = 3;
  public static final int birthday = 4;
  public static final int buttonInfo = 5;
  public static final int capacity = 6;
  public static final int checked = 7;
  public static final int diaryInfo = 8;
  public static final int duration = 9;
  public static final int endtTime = 10;
  public static final int gather = 11;
  public static final int gatherView = 12;
  public static final int gender = 13;
  public static final int grow = 14;
  public static final int growModel = 15;
  public static final int height = 16;
  public static final int homeModel = 17;
  public static final int month = 18;
  public static final int name = 19;
  public static final int onClickListener = 20;
  public static final int physiology = 21;
  public static final int status = 22;
  public static final int totalDuration = 23;
  public static final int totalNum = 24;
  public static final int visibility = 25;
  public static final int visible = 26;
  public static final int weight = 27;
  public static final int year = 28;
}
