/*
 * Turns layout resource ids and root view tags into the binding classes for this module's 32
 * layouts, and names binding properties by id. Three static tables work together.
 * INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a local index from 1 to 32,
 * InnerLayoutIdLookup maps each tag string back to its R.layout id, and InnerBrLookup maps
 * property ids 0 to 3 to names. getDataBinder goes from layout id to local index, checks the root
 * view's tag, then constructs the binding. Unknown ids give null or 0 rather than an error, and
 * collectDependencies returns the mappers of other packages.
 */
package ed.thai.abroadV;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.databinding.ActicitySplashBindingImpl;
import ed.thai.abroadV.databinding.ActivityBindPhoneBindingImpl;
import ed.thai.abroadV.databinding.ActivityContactBindingImpl;
import ed.thai.abroadV.databinding.ActivityFeedbackBindingImpl;
import ed.thai.abroadV.databinding.ActivityHistoryBindingImpl;
import ed.thai.abroadV.databinding.ActivityHomeBindingImpl;
import ed.thai.abroadV.databinding.ActivityLoginBindingImpl;
import ed.thai.abroadV.databinding.ActivityReportBindingImpl;
import ed.thai.abroadV.databinding.ActivitySchoolDetailsBindingImpl;
import ed.thai.abroadV.databinding.ActivitySettingBindingImpl;
import ed.thai.abroadV.databinding.ActivityUserInfoBindingImpl;
import ed.thai.abroadV.databinding.ActivityWebBindingImpl;
import ed.thai.abroadV.databinding.CommonDialogBindingImpl;
import ed.thai.abroadV.databinding.CountryTagItemBindingImpl;
import ed.thai.abroadV.databinding.DegreeTagItemBindingImpl;
import ed.thai.abroadV.databinding.DeleteDialogBindingImpl;
import ed.thai.abroadV.databinding.DialogLogoutBindingImpl;
import ed.thai.abroadV.databinding.DialogPrivacyLayoutBindingImpl;
import ed.thai.abroadV.databinding.EditNickDialogBindingImpl;
import ed.thai.abroadV.databinding.FragmentCenterBindingImpl;
import ed.thai.abroadV.databinding.FragmentHomeBindingImpl;
import ed.thai.abroadV.databinding.FragmentQuestionBindingImpl;
import ed.thai.abroadV.databinding.FragmentSchoolBindingImpl;
import ed.thai.abroadV.databinding.GenderDialogBindingImpl;
import ed.thai.abroadV.databinding.HintDialogBindingImpl;
import ed.thai.abroadV.databinding.HistoryItemBindingImpl;
import ed.thai.abroadV.databinding.ItemFaqBindingImpl;
import ed.thai.abroadV.databinding.MajorTagItemBindingImpl;
import ed.thai.abroadV.databinding.PictureVerificationCodeDialogBindingImpl;
import ed.thai.abroadV.databinding.SchemeDialogBindingImpl;
import ed.thai.abroadV.databinding.SchoolItemBindingImpl;
import ed.thai.abroadV.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every method reads the static tables, which are filled
 * once, when the class and its nested classes load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts". The localizedLayoutId > 0 test in both getDataBinder overloads
   * depends on this.
   */
  private static final int LAYOUT_ACTICITYSPLASH = 1;

  /**
   * The indices follow the alphabetical order of the layout names. They serve as values in
   * INTERNAL_LAYOUT_ID_LOOKUP and as switch labels, so they only need to be distinct and above
   * zero.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCONTACT = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYSCHOOLDETAILS = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYUSERINFO = 11;

  private static final int LAYOUT_ACTIVITYWEB = 12;

  private static final int LAYOUT_COMMONDIALOG = 13;

  private static final int LAYOUT_COUNTRYTAGITEM = 14;

  private static final int LAYOUT_DEGREETAGITEM = 15;

  private static final int LAYOUT_DELETEDIALOG = 16;

  private static final int LAYOUT_DIALOGLOGOUT = 17;

  private static final int LAYOUT_DIALOGPRIVACYLAYOUT = 18;

  private static final int LAYOUT_EDITNICKDIALOG = 19;

  private static final int LAYOUT_FRAGMENTCENTER = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTQUESTION = 22;

  private static final int LAYOUT_FRAGMENTSCHOOL = 23;

  private static final int LAYOUT_GENDERDIALOG = 24;

  private static final int LAYOUT_HINTDIALOG = 25;

  private static final int LAYOUT_HISTORYITEM = 26;

  private static final int LAYOUT_ITEMFAQ = 27;

  private static final int LAYOUT_MAJORTAGITEM = 28;

  private static final int LAYOUT_PICTUREVERIFICATIONCODEDIALOG = 29;

  private static final int LAYOUT_SCHEMEDIALOG = 30;

  private static final int LAYOUT_SCHOOLITEM = 31;

  /**
   * The highest index equals the layout count and matches the capacity of 32 given to both layout
   * tables. A new layout needs the next index, an entry in each table and a switch case.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 32;

  /**
   * Keyed by R.layout resource id and read by both getDataBinder overloads. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so put order does not matter, and a capacity
   * of 32 holds every entry without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once at class load. A layout left out of this block makes getDataBinder return null for
    // it, even when a matching switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.acticity_splash, LAYOUT_ACTICITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_school_details, LAYOUT_ACTIVITYSCHOOLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.country_tag_item, LAYOUT_COUNTRYTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.degree_tag_item, LAYOUT_DEGREETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.delete_dialog, LAYOUT_DELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.dialog_privacy_layout, LAYOUT_DIALOGPRIVACYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.edit_nick_dialog, LAYOUT_EDITNICKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.fragment_school, LAYOUT_FRAGMENTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.gender_dialog, LAYOUT_GENDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.hint_dialog, LAYOUT_HINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.major_tag_item, LAYOUT_MAJORTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.picture_verification_code_dialog, LAYOUT_PICTUREVERIFICATIONCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.scheme_dialog, LAYOUT_SCHEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.school_item, LAYOUT_SCHOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ed.thai.abroadV.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are returned, the capacity matching the number of adds. New instances are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry is another package's DataBinderMapperImpl, so lookups can also reach layouts
    // outside this class's tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ed.thai.libcoremodel.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, such as one from a dependency package, gives 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. The root view's tag names
      // the layout variant that was inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root is a hard error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string ending in _0 for its layout, and otherwise
      // throws IllegalArgumentException with the layout name and the tag it received. equals is
      // called on the string literal, so a tag that is not a String fails the match instead of
      // throwing a ClassCastException.
      switch(localizedLayoutId) {
        // The resource, tag and binding class here all use the acticity spelling, so they must
        // change together.
        case  LAYOUT_ACTICITYSPLASH: {
          if ("layout/acticity_splash_0".equals(tag)) {
            return new ActicitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acticity_splash is invalid. Received: " + tag);
        }
        // Every following case repeats one pattern: compare the tag, then either construct the
        // binding from the component and root view or throw.
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLDETAILS: {
          if ("layout/activity_school_details_0".equals(tag)) {
            return new ActivitySchoolDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOG: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYTAGITEM: {
          if ("layout/country_tag_item_0".equals(tag)) {
            return new CountryTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEGREETAGITEM: {
          if ("layout/degree_tag_item_0".equals(tag)) {
            return new DegreeTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for degree_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEDIALOG: {
          if ("layout/delete_dialog_0".equals(tag)) {
            return new DeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYLAYOUT: {
          if ("layout/dialog_privacy_layout_0".equals(tag)) {
            return new DialogPrivacyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNICKDIALOG: {
          if ("layout/edit_nick_dialog_0".equals(tag)) {
            return new EditNickDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_nick_dialog is invalid. Received: " + tag);
        }
        // Fragment layouts take the same path as activity and dialog layouts; only the tag and the
        // binding class differ.
        case  LAYOUT_FRAGMENTCENTER: {
          if ("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOL: {
          if ("layout/fragment_school_0".equals(tag)) {
            return new FragmentSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school is invalid. Received: " + tag);
        }
        case  LAYOUT_GENDERDIALOG: {
          if ("layout/gender_dialog_0".equals(tag)) {
            return new GenderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gender_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HINTDIALOG: {
          if ("layout/hint_dialog_0".equals(tag)) {
            return new HintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEM: {
          if ("layout/history_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_MAJORTAGITEM: {
          if ("layout/major_tag_item_0".equals(tag)) {
            return new MajorTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for major_tag_item is invalid. Received: " + tag);
        }
        // This is the longest tag, and the match is still exact, including the _0 suffix.
        case  LAYOUT_PICTUREVERIFICATIONCODEDIALOG: {
          if ("layout/picture_verification_code_dialog_0".equals(tag)) {
            return new PictureVerificationCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_verification_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEMEDIALOG: {
          if ("layout/scheme_dialog_0".equals(tag)) {
            return new SchemeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheme_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLITEM: {
          if ("layout/school_item_0".equals(tag)) {
            return new SchoolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for school_item is invalid. Received: " + tag);
        }
        // This is the last case, index 32. A local index with no case would fall out of the switch
        // and reach the null return below.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids this class does not map, or for an index that has no case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 before unboxing, so no NullPointerException
    // occurs.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no root tag to check, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, standing for the whole set.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view path: a known layout needs a tagged first view.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in this class this overload ends at the null
      // return after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to names; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Four entries, matching the capacity of 4 exactly, keyed by the property ids that
   * convertBrIdToString receives.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "view");
      sKeys.put(3, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must be exactly the strings that getDataBinder compares against, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every key has the form layout/<name>_0, matching the single variant each switch case
      // accepts.
      sKeys.put("layout/acticity_splash_0", ed.thai.abroadV.R.layout.acticity_splash);
      sKeys.put("layout/activity_bind_phone_0", ed.thai.abroadV.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_contact_0", ed.thai.abroadV.R.layout.activity_contact);
      sKeys.put("layout/activity_feedback_0", ed.thai.abroadV.R.layout.activity_feedback);
      sKeys.put("layout/activity_history_0", ed.thai.abroadV.R.layout.activity_history);
      sKeys.put("layout/activity_home_0", ed.thai.abroadV.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", ed.thai.abroadV.R.layout.activity_login);
      sKeys.put("layout/activity_report_0", ed.thai.abroadV.R.layout.activity_report);
      sKeys.put("layout/activity_school_details_0", ed.thai.abroadV.R.layout.activity_school_details);
      sKeys.put("layout/activity_setting_0", ed.thai.abroadV.R.layout.activity_setting);
      sKeys.put("layout/activity_user_info_0", ed.thai.abroadV.R.layout.activity_user_info);
      sKeys.put("layout/activity_web_0", ed.thai.abroadV.R.layout.activity_web);
      sKeys.put("layout/common_dialog_0", ed.thai.abroadV.R.layout.common_dialog);
      sKeys.put("layout/country_tag_item_0", ed.thai.abroadV.R.layout.country_tag_item);
      sKeys.put("layout/degree_tag_item_0", ed.thai.abroadV.R.layout.degree_tag_item);
      sKeys.put("layout/delete_dialog_0", ed.thai.abroadV.R.layout.delete_dialog);
      sKeys.put("layout/dialog_logout_0", ed.thai.abroadV.R.layout.dialog_logout);
      sKeys.put("layout/dialog_privacy_layout_0", ed.thai.abroadV.R.layout.dialog_privacy_layout);
      sKeys.put("layout/edit_nick_dialog_0", ed.thai.abroadV.R.layout.edit_nick_dialog);
      sKeys.put("layout/fragment_center_0", ed.thai.abroadV.R.layout.fragment_center);
      sKeys.put("layout/fragment_home_0", ed.thai.abroadV.R.layout.fragment_home);
      sKeys.put("layout/fragment_question_0", ed.thai.abroadV.R.layout.fragment_question);
      sKeys.put("layout/fragment_school_0", ed.thai.abroadV.R.layout.fragment_school);
      sKeys.put("layout/gender_dialog_0", ed.thai.abroadV.R.layout.gender_dialog);
      sKeys.put("layout/hint_dialog_0", ed.thai.abroadV.R.layout.hint_dialog);
      sKeys.put("layout/history_item_0", ed.thai.abroadV.R.layout.history_item);
      sKeys.put("layout/item_faq_0", ed.thai.abroadV.R.layout.item_faq);
      sKeys.put("layout/major_tag_item_0", ed.thai.abroadV.R.layout.major_tag_item);
      sKeys.put("layout/picture_verification_code_dialog_0", ed.thai.abroadV.R.layout.picture_verification_code_dialog);
      sKeys.put("layout/scheme_dialog_0", ed.thai.abroadV.R.layout.scheme_dialog);
      sKeys.put("layout/school_item_0", ed.thai.abroadV.R.layout.school_item);
      // Thirty-two entries pass the 24-entry threshold of a capacity-32 HashMap at its default
      // 0.75 load factor, so the map resizes once during this block; lookups are unaffected.
      sKeys.put("layout/toolbar_layout_0", ed.thai.abroadV.R.layout.toolbar_layout);
    }
  }
}
