/*
 * Links layout resource ids and root-view tags to concrete ViewDataBinding classes for the
 * androidx data binding library. A layout id is first turned into a local number from 1 to 33
 * through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. It then checks
 * that the root view's tag is the expected "layout/<name>_0" string before it builds the matching
 * binding implementation. getLayoutId goes the other way, from such a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding
 * property id into its name through InnerBrLookup. All tables are static and filled in static
 * initializers, so no setup call has to come before any lookup.
 */
package com.talnovex.newborn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.databinding.ActivityLaunchBindingImpl;
import com.talnovex.newborn.databinding.ActivityMainBindingImpl;
import com.talnovex.newborn.databinding.ActivityWebviewBindingImpl;
import com.talnovex.newborn.databinding.ButtonLayoutBindingImpl;
import com.talnovex.newborn.databinding.FragmentAboutBindingImpl;
import com.talnovex.newborn.databinding.FragmentAgeImgManagerBindingImpl;
import com.talnovex.newborn.databinding.FragmentAgeImgManagerItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentBeachDetailBindingImpl;
import com.talnovex.newborn.databinding.FragmentButtonManagerBindingImpl;
import com.talnovex.newborn.databinding.FragmentButtonManagerItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentChartBindingImpl;
import com.talnovex.newborn.databinding.FragmentChartTopBarBindingImpl;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsBindingImpl;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsDetailItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsDetailOtherItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentDayTableDetailBindingImpl;
import com.talnovex.newborn.databinding.FragmentDetailTopBarBindingImpl;
import com.talnovex.newborn.databinding.FragmentDiaryEditBindingImpl;
import com.talnovex.newborn.databinding.FragmentDiaryListBindingImpl;
import com.talnovex.newborn.databinding.FragmentDiaryListItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentHealthyDetailBindingImpl;
import com.talnovex.newborn.databinding.FragmentHealthyItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentHealthyTopBarBindingImpl;
import com.talnovex.newborn.databinding.FragmentHomeBindingImpl;
import com.talnovex.newborn.databinding.FragmentPhysiologyItemBindingImpl;
import com.talnovex.newborn.databinding.FragmentReportFormBindingImpl;
import com.talnovex.newborn.databinding.FragmentReportFormTopBarBindingImpl;
import com.talnovex.newborn.databinding.FragmentSearchBindingImpl;
import com.talnovex.newborn.databinding.FragmentSharePreviewBindingImpl;
import com.talnovex.newborn.databinding.FragmentTopBarBindingImpl;
import com.talnovex.newborn.databinding.FragmentVaccinesBindingImpl;
import com.talnovex.newborn.databinding.FragmentVaccinesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls one mapper for all bindings in this package; it holds no instance state, so
 * one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 33 with no gaps and deliberately start at 1.
   * SparseIntArray.get returns 0 for a missing key, so the value 0 is left free to mean "not a
   * layout of this mapper", which getDataBinder tests with "> 0".
   */
  private static final int LAYOUT_ACTIVITYLAUNCH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_BUTTONLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTAGEIMGMANAGER = 6;

  private static final int LAYOUT_FRAGMENTAGEIMGMANAGERITEM = 7;

  private static final int LAYOUT_FRAGMENTBEACHDETAIL = 8;

  private static final int LAYOUT_FRAGMENTBUTTONMANAGER = 9;

  private static final int LAYOUT_FRAGMENTBUTTONMANAGERITEM = 10;

  private static final int LAYOUT_FRAGMENTCHART = 11;

  private static final int LAYOUT_FRAGMENTCHARTTOPBAR = 12;

  private static final int LAYOUT_FRAGMENTDAILYSTATISTICS = 13;

  private static final int LAYOUT_FRAGMENTDAILYSTATISTICSDETAILITEM = 14;

  private static final int LAYOUT_FRAGMENTDAILYSTATISTICSDETAILOTHERITEM = 15;

  private static final int LAYOUT_FRAGMENTDAILYSTATISTICSITEM = 16;

  private static final int LAYOUT_FRAGMENTDAYTABLEDETAIL = 17;

  private static final int LAYOUT_FRAGMENTDETAILTOPBAR = 18;

  private static final int LAYOUT_FRAGMENTDIARYEDIT = 19;

  private static final int LAYOUT_FRAGMENTDIARYLIST = 20;

  private static final int LAYOUT_FRAGMENTDIARYLISTITEM = 21;

  private static final int LAYOUT_FRAGMENTHEALTHYDETAIL = 22;

  private static final int LAYOUT_FRAGMENTHEALTHYITEM = 23;

  private static final int LAYOUT_FRAGMENTHEALTHYTOPBAR = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTPHYSIOLOGYITEM = 26;

  private static final int LAYOUT_FRAGMENTREPORTFORM = 27;

  private static final int LAYOUT_FRAGMENTREPORTFORMTOPBAR = 28;

  private static final int LAYOUT_FRAGMENTSEARCH = 29;

  private static final int LAYOUT_FRAGMENTSHAREPREVIEW = 30;

  private static final int LAYOUT_FRAGMENTTOPBAR = 31;

  private static final int LAYOUT_FRAGMENTVACCINES = 32;

  private static final int LAYOUT_FRAGMENTVACCINESITEM = 33;

  /**
   * Maps each R.layout resource id (an arbitrary large int) to one of the small local numbers
   * above, so the switch in getDataBinder can use compact constant cases. The capacity of 33
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every layout that has a case in getDataBinder must also be put here, and the reverse holds
    // too. A layout missing here makes getDataBinder return null for it even though a binding
    // class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.button_layout, LAYOUT_BUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_age_img_manager, LAYOUT_FRAGMENTAGEIMGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_age_img_manager_item, LAYOUT_FRAGMENTAGEIMGMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_beach_detail, LAYOUT_FRAGMENTBEACHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_button_manager, LAYOUT_FRAGMENTBUTTONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_button_manager_item, LAYOUT_FRAGMENTBUTTONMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_chart_top_bar, LAYOUT_FRAGMENTCHARTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_daily_statistics, LAYOUT_FRAGMENTDAILYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_daily_statistics_detail_item, LAYOUT_FRAGMENTDAILYSTATISTICSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_daily_statistics_detail_other_item, LAYOUT_FRAGMENTDAILYSTATISTICSDETAILOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_daily_statistics_item, LAYOUT_FRAGMENTDAILYSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_day_table_detail, LAYOUT_FRAGMENTDAYTABLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_detail_top_bar, LAYOUT_FRAGMENTDETAILTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_diary_edit, LAYOUT_FRAGMENTDIARYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_diary_list, LAYOUT_FRAGMENTDIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_diary_list_item, LAYOUT_FRAGMENTDIARYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_healthy_detail, LAYOUT_FRAGMENTHEALTHYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_healthy_item, LAYOUT_FRAGMENTHEALTHYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_healthy_top_bar, LAYOUT_FRAGMENTHEALTHYTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_physiology_item, LAYOUT_FRAGMENTPHYSIOLOGYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_report_form, LAYOUT_FRAGMENTREPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_report_form_top_bar, LAYOUT_FRAGMENTREPORTFORMTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_share_preview, LAYOUT_FRAGMENTSHAREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_top_bar, LAYOUT_FRAGMENTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_vaccines, LAYOUT_FRAGMENTVACCINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnovex.newborn.R.layout.fragment_vaccines_item, LAYOUT_FRAGMENTVACCINESITEM);
  }

  /**
   * Builds the binding for a layout inflated with a single root view, or returns null when the
   * layout id is not one of this mapper's 33 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home maps to 25 (LAYOUT_FRAGMENTHOME), while an id not put
    // into the table maps to 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks. An unknown id never throws here, even when the view
    // has no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant the view was inflated from, and it is checked
      // against the expected string before any binding is built.
      final Object tag = view.getTag();
      // A known layout with a missing tag is treated as an error rather than as "no binding", so
      // the caller gets an exception instead of a null it might mistake for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. All 33 values the lookup table can return have a case, and
      // each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCH: {
          // The constant string is the receiver of equals, so a tag that is not a String simply
          // fails the test and leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          // Concatenating the tag calls its toString, so the message shows whatever object was
          // found, for example "layout/activity_main_0" if a view from another layout was passed
          // with this id.
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: compare the tag with its own "layout/<name>_0"
        // string, construct the matching BindingImpl from component and view, or throw with that
        // layout's name.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONLAYOUT: {
          if ("layout/button_layout_0".equals(tag)) {
            return new ButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGEIMGMANAGER: {
          if ("layout/fragment_age_img_manager_0".equals(tag)) {
            return new FragmentAgeImgManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_age_img_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGEIMGMANAGERITEM: {
          if ("layout/fragment_age_img_manager_item_0".equals(tag)) {
            return new FragmentAgeImgManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_age_img_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEACHDETAIL: {
          if ("layout/fragment_beach_detail_0".equals(tag)) {
            return new FragmentBeachDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beach_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUTTONMANAGER: {
          if ("layout/fragment_button_manager_0".equals(tag)) {
            return new FragmentButtonManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_button_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUTTONMANAGERITEM: {
          if ("layout/fragment_button_manager_item_0".equals(tag)) {
            return new FragmentButtonManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_button_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTTOPBAR: {
          if ("layout/fragment_chart_top_bar_0".equals(tag)) {
            return new FragmentChartTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSTATISTICS: {
          if ("layout/fragment_daily_statistics_0".equals(tag)) {
            return new FragmentDailyStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSTATISTICSDETAILITEM: {
          if ("layout/fragment_daily_statistics_detail_item_0".equals(tag)) {
            return new FragmentDailyStatisticsDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_statistics_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSTATISTICSDETAILOTHERITEM: {
          if ("layout/fragment_daily_statistics_detail_other_item_0".equals(tag)) {
            return new FragmentDailyStatisticsDetailOtherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_statistics_detail_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSTATISTICSITEM: {
          if ("layout/fragment_daily_statistics_item_0".equals(tag)) {
            return new FragmentDailyStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_statistics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYTABLEDETAIL: {
          if ("layout/fragment_day_table_detail_0".equals(tag)) {
            return new FragmentDayTableDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_table_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILTOPBAR: {
          if ("layout/fragment_detail_top_bar_0".equals(tag)) {
            return new FragmentDetailTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYEDIT: {
          if ("layout/fragment_diary_edit_0".equals(tag)) {
            return new FragmentDiaryEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYLIST: {
          if ("layout/fragment_diary_list_0".equals(tag)) {
            return new FragmentDiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYLISTITEM: {
          if ("layout/fragment_diary_list_item_0".equals(tag)) {
            return new FragmentDiaryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYDETAIL: {
          if ("layout/fragment_healthy_detail_0".equals(tag)) {
            return new FragmentHealthyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYITEM: {
          if ("layout/fragment_healthy_item_0".equals(tag)) {
            return new FragmentHealthyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYTOPBAR: {
          if ("layout/fragment_healthy_top_bar_0".equals(tag)) {
            return new FragmentHealthyTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_top_bar is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.fragment_home gives 25, the tag must equal
        // "layout/fragment_home_0", and then a FragmentHomeBindingImpl is returned; any other
        // non-null tag throws.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSIOLOGYITEM: {
          if ("layout/fragment_physiology_item_0".equals(tag)) {
            return new FragmentPhysiologyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physiology_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFORM: {
          if ("layout/fragment_report_form_0".equals(tag)) {
            return new FragmentReportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFORMTOPBAR: {
          if ("layout/fragment_report_form_top_bar_0".equals(tag)) {
            return new FragmentReportFormTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_form_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREPREVIEW: {
          if ("layout/fragment_share_preview_0".equals(tag)) {
            return new FragmentSharePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPBAR: {
          if ("layout/fragment_top_bar_0".equals(tag)) {
            return new FragmentTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINES: {
          if ("layout/fragment_vaccines_0".equals(tag)) {
            return new FragmentVaccinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccines is invalid. Received: " + tag);
        }
        // Last of the 33 cases. A new layout needs a new constant, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a matching entry in InnerLayoutIdLookup, or
        // the lookups will disagree.
        case  LAYOUT_FRAGMENTVACCINESITEM: {
          if ("layout/fragment_vaccines_item_0".equals(tag)) {
            return new FragmentVaccinesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccines_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper. A null result tells the caller
    // that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts whose inflation produced several root views, keyed on the same layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the tag lookup below
    // from throwing an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int   localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws just as
    // in the single-view method. No layout here has a case that builds a binding from several
    // roots, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: it turns a tag string into the R.layout id it belongs
   * to, and returns 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, because HashMap would accept a null key and the explicit check
    // makes the "not found" result plain.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive. "layout/fragment_home_0" gives
    // R.layout.fragment_home, while "layout/fragment_home_1" or "Layout/fragment_home_0" gives
    // null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing the Integer, which would otherwise throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding property id into its property name, for example 20 to
   * "onClickListener" and 0 to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 28 (29, or a negative
    // number) yields null, not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the base adapters mapper from the
   * androidx data binding library next to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below. The list is a fresh ArrayList, so a
    // caller may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table. As a nested class it is initialized only when sKeys
   * is first touched, so the table is built on the first convertBrIdToString call, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 28 are contiguous, and the capacity of 29 equals that count, so the array is
     * filled without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0, "_all", is kept apart from the real property names. The names from 1 onward are in
      // alphabetical order, and each id must keep its name as listed, because callers pass the
      // numbers, not the strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "age");
      sKeys.put(2, "ageImage");
      sKeys.put(3, "ageString");
      sKeys.put(4, "birthday");
      sKeys.put(5, "buttonInfo");
      sKeys.put(6, "capacity");
      sKeys.put(7, "checked");
      sKeys.put(8, "diaryInfo");
      sKeys.put(9, "duration");
      sKeys.put(10, "endtTime");
      sKeys.put(11, "gather");
      sKeys.put(12, "gatherView");
      sKeys.put(13, "gender");
      sKeys.put(14, "grow");
      sKeys.put(15, "growModel");
      sKeys.put(16, "height");
      sKeys.put(17, "homeModel");
      sKeys.put(18, "month");
      sKeys.put(19, "name");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "physiology");
      sKeys.put(22, "status");
      sKeys.put(23, "totalDuration");
      sKeys.put(24, "totalNum");
      sKeys.put(25, "visibility");
      sKeys.put(26, "visible");
      sKeys.put(27, "weight");
      // Last property id. Adding a property means giving it the next free id and raising the
      // capacity, or the array will grow on insert.
      sKeys.put(28, "year");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup, it is
   * initialized lazily on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 33 rounds up to a table of 64 buckets with a resize threshold of
     * 48 at HashMap's default load factor, so the 33 entries below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must be exactly the string that the matching case in getDataBinder compares
      // against. If one side changes without the other, a tag could resolve to a layout id whose
      // binding check then rejects that same tag.
      sKeys.put("layout/activity_launch_0", com.talnovex.newborn.R.layout.activity_launch);
      sKeys.put("layout/activity_main_0", com.talnovex.newborn.R.layout.activity_main);
      sKeys.put("layout/activity_webview_0", com.talnovex.newborn.R.layout.activity_webview);
      sKeys.put("layout/button_layout_0", com.talnovex.newborn.R.layout.button_layout);
      sKeys.put("layout/fragment_about_0", com.talnovex.newborn.R.layout.fragment_about);
      sKeys.put("layout/fragment_age_img_manager_0", com.talnovex.newborn.R.layout.fragment_age_img_manager);
      sKeys.put("layout/fragment_age_img_manager_item_0", com.talnovex.newborn.R.layout.fragment_age_img_manager_item);
      sKeys.put("layout/fragment_beach_detail_0", com.talnovex.newborn.R.layout.fragment_beach_detail);
      sKeys.put("layout/fragment_button_manager_0", com.talnovex.newborn.R.layout.fragment_button_manager);
      sKeys.put("layout/fragment_button_manager_item_0", com.talnovex.newborn.R.layout.fragment_button_manager_item);
      sKeys.put("layout/fragment_chart_0", com.talnovex.newborn.R.layout.fragment_chart);
      sKeys.put("layout/fragment_chart_top_bar_0", com.talnovex.newborn.R.layout.fragment_chart_top_bar);
      sKeys.put("layout/fragment_daily_statistics_0", com.talnovex.newborn.R.layout.fragment_daily_statistics);
      sKeys.put("layout/fragment_daily_statistics_detail_item_0", com.talnovex.newborn.R.layout.fragment_daily_statistics_detail_item);
      sKeys.put("layout/fragment_daily_statistics_detail_other_item_0", com.talnovex.newborn.R.layout.fragment_daily_statistics_detail_other_item);
      sKeys.put("layout/fragment_daily_statistics_item_0", com.talnovex.newborn.R.layout.fragment_daily_statistics_item);
      sKeys.put("layout/fragment_day_table_detail_0", com.talnovex.newborn.R.layout.fragment_day_table_detail);
      sKeys.put("layout/fragment_detail_top_bar_0", com.talnovex.newborn.R.layout.fragment_detail_top_bar);
      sKeys.put("layout/fragment_diary_edit_0", com.talnovex.newborn.R.layout.fragment_diary_edit);
      sKeys.put("layout/fragment_diary_list_0", com.talnovex.newborn.R.layout.fragment_diary_list);
      sKeys.put("layout/fragment_diary_list_item_0", com.talnovex.newborn.R.layout.fragment_diary_list_item);
      sKeys.put("layout/fragment_healthy_detail_0", com.talnovex.newborn.R.layout.fragment_healthy_detail);
      sKeys.put("layout/fragment_healthy_item_0", com.talnovex.newborn.R.layout.fragment_healthy_item);
      sKeys.put("layout/fragment_healthy_top_bar_0", com.talnovex.newborn.R.layout.fragment_healthy_top_bar);
      sKeys.put("layout/fragment_home_0", com.talnovex.newborn.R.layout.fragment_home);
      sKeys.put("layout/fragment_physiology_item_0", com.talnovex.newborn.R.layout.fragment_physiology_item);
      sKeys.put("layout/fragment_report_form_0", com.talnovex.newborn.R.layout.fragment_report_form);
      sKeys.put("layout/fragment_report_form_top_bar_0", com.talnovex.newborn.R.layout.fragment_report_form_top_bar);
      sKeys.put("layout/fragment_search_0", com.talnovex.newborn.R.layout.fragment_search);
      sKeys.put("layout/fragment_share_preview_0", com.talnovex.newborn.R.layout.fragment_share_preview);
      sKeys.put("layout/fragment_top_bar_0", com.talnovex.newborn.R.layout.fragment_top_bar);
      sKeys.put("layout/fragment_vaccines_0", com.talnovex.newborn.R.layout.fragment_vaccines);
      // HashMap lookups do not depend on the order of these puts, so keeping them in the same
      // order as the local layout numbers only helps when comparing the tables by eye.
      sKeys.put("layout/fragment_vaccines_item_0", com.talnovex.newborn.R.layout.fragment_vaccines_item);
    }
  }
}
