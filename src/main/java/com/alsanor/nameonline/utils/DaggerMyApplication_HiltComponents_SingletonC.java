/*
 * Builds the app's dependency graph as a tree of nested components. The singleton root holds the
 * API module, the shared-preference module and the application context module, and hands itself
 * down to builders for activity-retained, activity, fragment, view, view-with-fragment, service
 * and ViewModel components. Two root objects, a SharedPreference and an ApiService, are each
 * created lazily once per root through DoubleCheck and then reused by the child components.
 * Activities and fragments receive the SharedPreference through their members injectors.
 * ViewModels are constructed by id-switched providers, each with a new ApiRepository over the
 * shared ApiService.
 */
package com.alsanor.nameonline.utils;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alsanor.nameonline.LoginActivity;
import com.alsanor.nameonline.LoginActivity_MembersInjector;
import com.alsanor.nameonline.MainActivity;
import com.alsanor.nameonline.MainActivityViewModel;
import com.alsanor.nameonline.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.MainActivity_MembersInjector;
import com.alsanor.nameonline.SplashScreen;
import com.alsanor.nameonline.announcement.FragmentAnnouncement;
import com.alsanor.nameonline.announcement.FragmentAnnouncement_MembersInjector;
import com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel;
import com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.answer.FragmentAnswer;
import com.alsanor.nameonline.answer.FragmentAnswer_MembersInjector;
import com.alsanor.nameonline.chat.ChatFragment;
import com.alsanor.nameonline.chat.ChatFragment_MembersInjector;
import com.alsanor.nameonline.chat.viewmodel.ChatViewModel;
import com.alsanor.nameonline.chat.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.courses.FragmentCourses;
import com.alsanor.nameonline.courses.FragmentCourses_MembersInjector;
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail;
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail_MembersInjector;
import com.alsanor.nameonline.courses.detail.FragmentCourseEach;
import com.alsanor.nameonline.courses.detail.FragmentCourseEach_MembersInjector;
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel;
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.courses.viewmodel.CourseViewModel;
import com.alsanor.nameonline.courses.viewmodel.CourseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.daily_test.FragmentDailyTest;
import com.alsanor.nameonline.daily_test.FragmentDailyTest_MembersInjector;
import com.alsanor.nameonline.daily_test.FragmentTestInformation;
import com.alsanor.nameonline.daily_test.FragmentTestInformation_MembersInjector;
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest;
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest_MembersInjector;
import com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel;
import com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel;
import com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.daily_test.viewmodel.TestViewModel;
import com.alsanor.nameonline.daily_test.viewmodel.TestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.discussion.FragmentDiscussion;
import com.alsanor.nameonline.discussion.FragmentDiscussion_MembersInjector;
import com.alsanor.nameonline.discussion.create.FragmentCreateDiscussion;
import com.alsanor.nameonline.discussion.create.FragmentCreateDiscussion_MembersInjector;
import com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel;
import com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel;
import com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.home.FragmentHome;
import com.alsanor.nameonline.home.FragmentHome_MembersInjector;
import com.alsanor.nameonline.home.viewmodel.HomeViewModel;
import com.alsanor.nameonline.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.login.FragmentLogin;
import com.alsanor.nameonline.login.viewmodel.LoginViewModel;
import com.alsanor.nameonline.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.module.api.APIModule;
import com.alsanor.nameonline.module.api.APIModule_ProvideApiInterfaceFactory;
import com.alsanor.nameonline.module.api.ApiRepository;
import com.alsanor.nameonline.module.api.ApiService;
import com.alsanor.nameonline.module.preference.SharedPreference;
import com.alsanor.nameonline.module.preference.SharedPreferenceModule;
import com.alsanor.nameonline.module.preference.SharedPreferenceModule_ProvideSharedPreferencesFactory;
import com.alsanor.nameonline.notification.FragmentNotification;
import com.alsanor.nameonline.notification.FragmentNotification_MembersInjector;
import com.alsanor.nameonline.notification.viewmodel.NotificationViewModel;
import com.alsanor.nameonline.notification.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.profile.FragmentProfile;
import com.alsanor.nameonline.profile.FragmentProfileNew;
import com.alsanor.nameonline.profile.FragmentProfileNew_MembersInjector;
import com.alsanor.nameonline.profile.FragmentProfile_MembersInjector;
import com.alsanor.nameonline.profile.account.FragmentEditAccount;
import com.alsanor.nameonline.profile.account.FragmentEditAccount_MembersInjector;
import com.alsanor.nameonline.profile.feedback.FragmentSendFeedback;
import com.alsanor.nameonline.profile.feedback.FragmentSendFeedback_MembersInjector;
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel;
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel;
import com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion;
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion_MembersInjector;
import com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel;
import com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.result.FragmentResult;
import com.alsanor.nameonline.result.FragmentResult_MembersInjector;
import com.alsanor.nameonline.result.viewmodel.ResultViewModel;
import com.alsanor.nameonline.result.viewmodel.ResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.revision.FragmentRevisionQuestion;
import com.alsanor.nameonline.revision.FragmentRevisionQuestion_MembersInjector;
import com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel;
import com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.signup.FragmentSignUp;
import com.alsanor.nameonline.signup.FragmentSignUp_MembersInjector;
import com.alsanor.nameonline.signup.viewmodel.SignUpViewModel;
import com.alsanor.nameonline.signup.viewmodel.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.subscription.FragmentSubscription;
import com.alsanor.nameonline.subscription.FragmentSubscription_MembersInjector;
import com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel;
import com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.teacher.FragmentTeacher;
import com.alsanor.nameonline.teacher.FragmentTeacher_MembersInjector;
import com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel;
import com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.three_d_learn.Fragment3DLearn;
import com.alsanor.nameonline.three_d_learn.Fragment3DLearn_MembersInjector;
import com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel;
import com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.verification.FragmentVerification;
import com.alsanor.nameonline.verification.FragmentVerification_MembersInjector;
import com.alsanor.nameonline.verification.viewmodel.VerificationViewModel;
import com.alsanor.nameonline.verification.viewmodel.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.video.ActivityVideo;
import com.alsanor.nameonline.video.ActivityVideoFree;
import com.alsanor.nameonline.video.ActivityVideoFree_MembersInjector;
import com.alsanor.nameonline.video.ActivityVideo_MembersInjector;
import com.alsanor.nameonline.video.FragmentComment;
import com.alsanor.nameonline.video.FragmentComment_MembersInjector;
import com.alsanor.nameonline.video.FragmentVideo;
import com.alsanor.nameonline.video.FragmentVideoList;
import com.alsanor.nameonline.video.FragmentVideoList_MembersInjector;
import com.alsanor.nameonline.video.FragmentVideo_MembersInjector;
import com.alsanor.nameonline.video.viewmodel.VideoViewModel;
import com.alsanor.nameonline.video.viewmodel.VideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer;
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component. Every child component and builder keeps a reference to this instance and reads
 * its module fields and providers directly, so one root instance defines one set of shared
 * objects. A second root built from a new Builder would create its own separate SharedPreference
 * and ApiService.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC extends MyApplication_HiltComponents.SingletonC {
  /**
   * Read each time the root SwitchingProvider builds an ApiService (case 1). The builder puts a
   * new APIModule here when none was supplied.
   */
  private final APIModule aPIModule;

  /**
   * Supplies both the Context passed to the SharedPreference factory and the Application passed to
   * every activity's ViewModel factory. It is the one module the builder will not create by
   * default.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to every nested builder and provider. As a field initializer it is
   * assigned before the constructor body runs, so it is already non-null when initialize passes it
   * to the SwitchingProviders.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Creates the SharedPreference on the first get() and returns that same object afterwards; every
   * activity and fragment injection below calls get() on it.
   */
  private Provider<SharedPreference> provideSharedPreferencesProvider;

  /**
   * Same lazy-once pattern for ApiService. Each ApiRepository made for a ViewModel wraps the
   * object this returns, so all ViewModels of this root go through one ApiService.
   */
  private Provider<ApiService> provideApiInterfaceProvider;

  /**
   * Used as the receiver of the SharedPreference factory method in case 0 of the root
   * SwitchingProvider.
   */
  private final SharedPreferenceModule sharedPreferenceModule;

  /**
   * Private so that instances come only from Builder.build, which ensures all three modules are
   * non-null. The module fields are assigned before initialize, and the providers it creates read
   * those fields only when get() is first called, so nothing is built during construction.
   */
  private DaggerMyApplication_HiltComponents_SingletonC(APIModule aPIModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      SharedPreferenceModule sharedPreferenceModuleParam) {
    this.sharedPreferenceModule = sharedPreferenceModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.aPIModule = aPIModuleParam;
    initialize(aPIModuleParam, applicationContextModuleParam, sharedPreferenceModuleParam);

  }

  /**
   * Entry point for creating the root; the returned builder starts with all three modules unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck so the first get() builds the object and later
   * calls, from any thread, return the cached one. Ids 0 and 1 must match the cases in
   * SwitchingProvider.get: a mismatched id would build the wrong type behind an unchecked cast,
   * and an unknown id throws AssertionError on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final APIModule aPIModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final SharedPreferenceModule sharedPreferenceModuleParam) {
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreference>(singletonC, 0));
    this.provideApiInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonC, 1));
  }

  /**
   * Each call returns a new builder, and each build of it a new ActivityRetainedCImpl with its own
   * lifecycle provider; only the root's providers are shared between retained components.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call returns a new service builder tied to this root.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Sets nothing on the application and calls no provider, so no SharedPreference or ApiService is
   * created at this point.
   */
  @Override
  public void injectMyApplication(MyApplication myApplication) {
  }

  /**
   * Collects modules for the root. The setters reject null at once through checkNotNull, and build
   * substitutes a new instance for each of the two modules that have no-argument constructors.
   */
  public static final class Builder {
    private APIModule aPIModule;

    private ApplicationContextModule applicationContextModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private Builder() {
    }

    /**
     * Optional. A later call replaces an earlier one, and passing null throws NullPointerException
     * instead of falling back to the default module.
     */
    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    /**
     * Required. If this is never called, build stops at the requirement check before any component
     * exists.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    /**
     * Example: builder().applicationContextModule(m).build() yields a root using m with a new
     * APIModule and a new SharedPreferenceModule. builder().build() alone throws
     * IllegalStateException from checkBuilderRequirement, and nothing is constructed.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      if(aPIModule == null) {
      	this.aPIModule = new APIModule();
      }
      // Placed between the two defaults. No default is made for the context module, so a missing
      // one ends the build here.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(sharedPreferenceModule == null) {
      	this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      return new DaggerMyApplication_HiltComponents_SingletonC(aPIModule, applicationContextModule, sharedPreferenceModule);
    }
  }

  /**
   * One class serves both root bindings and picks what to build from the id it was given. Caching
   * comes from the DoubleCheck wrapper, not from this class, so get() on an unwrapped instance
   * builds a new object each time.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    /**
     * 0 selects SharedPreference and 1 selects ApiService; any other value reaches the default
     * branch.
     */
    private final int id;

    SwitchingProvider(DaggerMyApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.alsanor.nameonline.module.preference.SharedPreference 
        // The context module is read when get() runs, so the SharedPreference is built from the
        // Context held by the ApplicationContextModule that was given to the builder.
        return (T) SharedPreferenceModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonC.sharedPreferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 1: // com.alsanor.nameonline.module.api.ApiService 
        // The ApiService needs only APIModule, so it can be created before, after or without the
        // SharedPreference.
        return (T) APIModule_ProvideApiInterfaceFactory.provideApiInterface(singletonC.aPIModule);

        // Reached only when an id has no case, which shows up as an AssertionError carrying that
        // id on the first get().
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no seed object: a retained component is built from the root alone, so build has no
   * requirement check.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // A fresh retained component per call, which in turn creates its own DoubleCheck lifecycle
      // provider.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * The Service must be set before build. Calling build first throws IllegalStateException, so the
   * required order is service(...) then build().
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // A null Service could not have been stored, because the setter already rejects null, so
      // this check fails only when the setter was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries the whole parent chain (root, retained, activity and fragment) so the resulting
   * component can reach any ancestor. The View must be supplied before build.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Obtained from an activity component and reuses that activity's retained and activity
   * components, so all fragments built from one activity share those parents.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException unless fragment(...) was called first with a non-null
      // Fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Same shape as the fragment builder but for views attached directly to an activity, so the
   * chain stops at the activity component with no fragment in it.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Its parent is the retained component rather than an activity, so the ViewModel component holds
   * no Activity reference through its ancestors. A SavedStateHandle must be set before build.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Each build yields a new ViewModelCImpl, so one SavedStateHandle maps to one set of
      // ViewModel providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Built from a retained component. Activities that share a retained component therefore share
   * its lifecycle provider and the parent of their ViewModel components.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Keeps references to every ancestor but declares no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Its inject methods each give the target fragment the root's shared
   * SharedPreference, and it borrows its ViewModel factory from the owning activity component.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed as the parent when a view-with-fragment builder is created.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so fragment ViewModels are created with the same Application and
     * key set. A new factory and a new ViewModelCBuilder are made on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, so views built from it sit under this fragment
     * and its activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectFragmentLogin(FragmentLogin fragmentLogin) {
    }

  @CanIgnoreReturnValue
  private FragmentAnnouncement injectFragmentAnnouncement2(
      FragmentAnnouncement instance) {
    // Each call invokes get() on the DoubleCheck provider. The first call anywhere creates the
    // SharedPreference, and later calls from this or any other fragment or activity receive that
    // same object.
    FragmentAnnouncement_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Fills the given fragment in place and returns nothing, so callers see the injected field only
   * through the fragment itself.
   */
  @Override
  public void injectFragmentAnnouncement(FragmentAnnouncement fragmentAnnouncement) {
    injectFragmentAnnouncement2(fragmentAnnouncement);
  }

  /**
   * Some public overrides are declared before their helper and some after. Java resolves private
   * methods regardless of declaration order, so this arrangement has no effect on behavior.
   */
  @Override
  public void injectFragmentAnswer(FragmentAnswer fragmentAnswer) {
    injectFragmentAnswer2(fragmentAnswer);
  }

  @CanIgnoreReturnValue
  private FragmentAnswer injectFragmentAnswer2(FragmentAnswer instance) {
    FragmentAnswer_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Returns the same instance it received, so the return value and the argument are
   * interchangeable.
   */
  @CanIgnoreReturnValue
  private ChatFragment injectChatFragment2(ChatFragment instance) {
    ChatFragment_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectChatFragment(ChatFragment chatFragment) {
    injectChatFragment2(chatFragment);
  }

  @CanIgnoreReturnValue
  private FragmentCourses injectFragmentCourses2(FragmentCourses instance) {
    FragmentCourses_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentCourses(FragmentCourses fragmentCourses) {
    injectFragmentCourses2(fragmentCourses);
  }

  /**
   * The course-detail and per-course fragments each get the shared SharedPreference, the one
   * dependency their members injectors set in this component.
   */
  @Override
  public void injectFragmentCourseDetail(FragmentCourseDetail fragmentCourseDetail) {
    injectFragmentCourseDetail2(fragmentCourseDetail);
  }

  @CanIgnoreReturnValue
  private FragmentCourseDetail injectFragmentCourseDetail2(FragmentCourseDetail instance) {
    FragmentCourseDetail_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentCourseEach(FragmentCourseEach fragmentCourseEach) {
    injectFragmentCourseEach2(fragmentCourseEach);
  }

  @CanIgnoreReturnValue
  private FragmentCourseEach injectFragmentCourseEach2(FragmentCourseEach instance) {
    FragmentCourseEach_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The daily-test fragments (this one, test information and question test) are injected the same
   * way. None of them receives an ApiService here; in this component that reaches screens only
   * through the ViewModels built by ViewModelCImpl.
   */
  @Override
  public void injectFragmentDailyTest(FragmentDailyTest fragmentDailyTest) {
    injectFragmentDailyTest2(fragmentDailyTest);
  }

  @CanIgnoreReturnValue
  private FragmentDailyTest injectFragmentDailyTest2(FragmentDailyTest instance) {
    FragmentDailyTest_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentTestInformation(FragmentTestInformation fragmentTestInformation) {
    injectFragmentTestInformation2(fragmentTestInformation);
  }

  @CanIgnoreReturnValue
  private FragmentTestInformation injectFragmentTestInformation2(
      FragmentTestInformation instance) {
    FragmentTestInformation_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentQuestionTest(FragmentQuestionTest fragmentQuestionTest) {
    injectFragmentQuestionTest2(fragmentQuestionTest);
  }

  @CanIgnoreReturnValue
  private FragmentQuestionTest injectFragmentQuestionTest2(FragmentQuestionTest instance) {
    FragmentQuestionTest_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentDiscussion(FragmentDiscussion fragmentDiscussion) {
    injectFragmentDiscussion2(fragmentDiscussion);
  }

  @CanIgnoreReturnValue
  private FragmentDiscussion injectFragmentDiscussion2(FragmentDiscussion instance) {
    FragmentDiscussion_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentCreateDiscussion(FragmentCreateDiscussion fragmentCreateDiscussion) {
    injectFragmentCreateDiscussion2(fragmentCreateDiscussion);
  }

  @CanIgnoreReturnValue
  private FragmentCreateDiscussion injectFragmentCreateDiscussion2(
      FragmentCreateDiscussion instance) {
    FragmentCreateDiscussion_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Injection runs synchronously. If this is the first request for the SharedPreference, it is
   * created on the calling thread during this call.
   */
  @Override
  public void injectFragmentHome(FragmentHome fragmentHome) {
    injectFragmentHome2(fragmentHome);
  }

  @CanIgnoreReturnValue
  private FragmentHome injectFragmentHome2(FragmentHome instance) {
    FragmentHome_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentNotification(FragmentNotification fragmentNotification) {
    injectFragmentNotification2(fragmentNotification);
  }

  @CanIgnoreReturnValue
  private FragmentNotification injectFragmentNotification2(FragmentNotification instance) {
    FragmentNotification_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Both profile fragments, this one and FragmentProfile below, receive the same SharedPreference
   * object from the root provider.
   */
  @Override
  public void injectFragmentProfileNew(FragmentProfileNew fragmentProfileNew) {
    injectFragmentProfileNew2(fragmentProfileNew);
  }

  @CanIgnoreReturnValue
  private FragmentProfileNew injectFragmentProfileNew2(FragmentProfileNew instance) {
    FragmentProfileNew_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentProfile(FragmentProfile fragmentProfile) {
    injectFragmentProfile2(fragmentProfile);
  }

  @CanIgnoreReturnValue
  private FragmentProfile injectFragmentProfile2(FragmentProfile instance) {
    FragmentProfile_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentEditAccount(FragmentEditAccount fragmentEditAccount) {
    injectFragmentEditAccount2(fragmentEditAccount);
  }

  @CanIgnoreReturnValue
  private FragmentEditAccount injectFragmentEditAccount2(FragmentEditAccount instance) {
    FragmentEditAccount_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentSendFeedback(FragmentSendFeedback fragmentSendFeedback) {
    injectFragmentSendFeedback2(fragmentSendFeedback);
  }

  @CanIgnoreReturnValue
  private FragmentSendFeedback injectFragmentSendFeedback2(FragmentSendFeedback instance) {
    FragmentSendFeedback_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The practice, revision and result fragments that follow use the same single-field injection,
   * so they add no parent or scope requirements beyond this fragment component.
   */
  @Override
  public void injectFragmentPracticeQuestion(FragmentPracticeQuestion fragmentPracticeQuestion) {
    injectFragmentPracticeQuestion2(fragmentPracticeQuestion);
  }

  @CanIgnoreReturnValue
  private FragmentPracticeQuestion injectFragmentPracticeQuestion2(
      FragmentPracticeQuestion instance) {
    FragmentPracticeQuestion_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentResult(FragmentResult fragmentResult) {
    injectFragmentResult2(fragmentResult);
  }

  @CanIgnoreReturnValue
  private FragmentResult injectFragmentResult2(FragmentResult instance) {
    FragmentResult_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentRevisionQuestion(FragmentRevisionQuestion fragmentRevisionQuestion) {
    injectFragmentRevisionQuestion2(fragmentRevisionQuestion);
  }

  @CanIgnoreReturnValue
  private FragmentRevisionQuestion injectFragmentRevisionQuestion2(
      FragmentRevisionQuestion instance) {
    FragmentRevisionQuestion_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentSignUp(FragmentSignUp fragmentSignUp) {
    injectFragmentSignUp2(fragmentSignUp);
  }

  @CanIgnoreReturnValue
  private FragmentSignUp injectFragmentSignUp2(FragmentSignUp instance) {
    FragmentSignUp_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentSubscription(FragmentSubscription fragmentSubscription) {
    injectFragmentSubscription2(fragmentSubscription);
  }

  @CanIgnoreReturnValue
  private FragmentSubscription injectFragmentSubscription2(FragmentSubscription instance) {
    FragmentSubscription_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentTeacher(FragmentTeacher fragmentTeacher) {
    injectFragmentTeacher2(fragmentTeacher);
  }

  @CanIgnoreReturnValue
  private FragmentTeacher injectFragmentTeacher2(FragmentTeacher instance) {
    FragmentTeacher_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The provider call is made each time the fragment is injected. Because of DoubleCheck,
   * recreating a fragment injects the existing SharedPreference again and does not create a new
   * one.
   */
  @Override
  public void injectFragment3DLearn(Fragment3DLearn fragment3DLearn) {
    injectFragment3DLearn2(fragment3DLearn);
  }

  @CanIgnoreReturnValue
  private Fragment3DLearn injectFragment3DLearn2(Fragment3DLearn instance) {
    Fragment3DLearn_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentVerification(FragmentVerification fragmentVerification) {
    injectFragmentVerification2(fragmentVerification);
  }

  @CanIgnoreReturnValue
  private FragmentVerification injectFragmentVerification2(FragmentVerification instance) {
    FragmentVerification_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The video-related fragments (comment, video list and video) are injected here. The video
   * activities in the same package are injected by ActivityCImpl.
   */
  @Override
  public void injectFragmentComment(FragmentComment fragmentComment) {
    injectFragmentComment2(fragmentComment);
  }

  @CanIgnoreReturnValue
  private FragmentComment injectFragmentComment2(FragmentComment instance) {
    FragmentComment_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentVideoList(FragmentVideoList fragmentVideoList) {
    injectFragmentVideoList2(fragmentVideoList);
  }

  @CanIgnoreReturnValue
  private FragmentVideoList injectFragmentVideoList2(FragmentVideoList instance) {
    FragmentVideoList_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectFragmentVideo(FragmentVideo fragmentVideo) {
    injectFragmentVideo2(fragmentVideo);
  }

  /**
   * Last fragment helper. Like the others, it sets exactly one field through its members injector
   * and hands the instance back.
   */
  @CanIgnoreReturnValue
  private FragmentVideo injectFragmentVideo2(FragmentVideo instance) {
    FragmentVideo_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }
  }

  /**
   * Component for views attached directly to an activity. It keeps the root, retained and activity
   * references and declares no bindings of its own.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It supplies the ViewModel factory used by the activity and by its
   * fragments, creates fragment and view child builders, and injects the activities that take a
   * SharedPreference.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Assembles the factory from three parts: the Application taken from the root's context
     * module, the set of ViewModel keys, and a new ViewModelCBuilder bound to this activity's
     * retained component. Each call produces a new factory and builder, and only the retained
     * parent is shared between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Each KeyModule factory contributes one entry, 24 calls in all, matching the 24 providers in
     * ViewModelCImpl. ImmutableSet.of keeps one copy of any repeated value. The Hilt factory uses
     * this set to decide which ViewModels it builds, so every key here should have a matching
     * entry in getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscussionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearnViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PracticeQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RevisionQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeacherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A fresh ViewModel component builder with the same retained parent, separate from the one
     * placed inside the factory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the fragment's parent, which is what lets FragmentCImpl
     * delegate its ViewModel factory back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built from this builder get this activity and its retained component as parents,
      // with no fragment between them.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
    }

  /**
   * Activities receive the same SharedPreference object as fragments, because both go through the
   * root's one DoubleCheck provider.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    LoginActivity_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    injectLoginActivity2(loginActivity);
  }

  /**
   * Same single-field injection for the main activity; the helper returns the activity so the
   * public method can discard it.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivity_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  /**
   * The three video activities that follow are injected one after another in the same way, each
   * receiving the root's SharedPreference.
   */
  @CanIgnoreReturnValue
  private ActivityVideoFree injectActivityVideoFree2(ActivityVideoFree instance) {
    ActivityVideoFree_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectActivityVideoFree(ActivityVideoFree activityVideoFree) {
    injectActivityVideoFree2(activityVideoFree);
  }

  @CanIgnoreReturnValue
  private ActivityVideo injectActivityVideo2(ActivityVideo instance) {
    ActivityVideo_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectActivityVideo(ActivityVideo activityVideo) {
    injectActivityVideo2(activityVideo);
  }

  /**
   * Only the SharedPreference is set on the player activity; it obtains no ViewModel dependencies
   * from this method.
   */
  @CanIgnoreReturnValue
  private ActivityVideoPlayer injectActivityVideoPlayer2(ActivityVideoPlayer instance) {
    ActivityVideoPlayer_MembersInjector.injectSharedPreference(instance,
        singletonC.provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void injectActivityVideoPlayer(ActivityVideoPlayer activityVideoPlayer) {
    injectActivityVideoPlayer2(activityVideoPlayer);
  }
  }

  /**
   * Service-level component. It holds only the root reference and exposes no bindings of its own.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * One instance per ViewModelCBuilder.build call. It exposes a map from ViewModel class name to
   * provider, and each provider builds a new ViewModel with a new ApiRepository on every get().
   * Reusing a ViewModel is therefore up to whoever holds the map and not to this component.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 24 provider fields hold plain SwitchingProviders with no DoubleCheck wrapper, unlike the
     * root's providers, so none of them caches what it returns.
     */
    private Provider<AnnouncementViewModel> announcementViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CourseDetailViewModel> courseDetailViewModelProvider;

    private Provider<CourseViewModel> courseViewModelProvider;

    private Provider<CreateDiscussionViewModel> createDiscussionViewModelProvider;

    private Provider<DiscussionViewModel> discussionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LearnViewModel> learnViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<PracticeQuestionViewModel> practiceQuestionViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ResultViewModel> resultViewModelProvider;

    private Provider<RevisionQuestionViewModel> revisionQuestionViewModelProvider;

    private Provider<SendFeedbackViewModel> sendFeedbackViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TeacherViewModel> teacherViewModelProvider;

    private Provider<TestInfoViewModel> testInfoViewModelProvider;

    private Provider<TestQuestionViewModel> testQuestionViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    /**
     * The handle is passed on to initialize. The retained reference ties this component to the
     * retained scope and not to any activity.
     */
    private ViewModelCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Not cached: two ViewModels created here get two ApiRepository objects, and both wrap the
     * single ApiService held by the root.
     */
    private ApiRepository apiRepository() {
      return new ApiRepository(singletonC.provideApiInterfaceProvider.get());
    }

    /**
     * Ids 0 to 23 follow the ViewModel class simple names in sorted order and must line up with
     * the cases in SwitchingProvider.get. For example, id 6 is HomeViewModel in both places, and
     * CourseDetailViewModel (2) sorts before CourseViewModel (3) because 'D' comes before 'V'.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.announcementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.courseDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.courseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.createDiscussionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.discussionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.learnViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.practiceQuestionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.resultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.revisionQuestionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.sendFeedbackViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.teacherViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.testInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.testQuestionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.testViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.verificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
    }

    /**
     * Builds a new immutable map on each call; builderWithExpectedSize(24) only presizes it. A
     * lookup of "com.alsanor.nameonline.home.viewmodel.HomeViewModel" returns
     * homeViewModelProvider, whose get() runs case 6. The raw Provider casts are needed because a
     * Provider<HomeViewModel> is not a Provider<ViewModel> under Java's invariant generics.
     * build() throws IllegalArgumentException if two puts share a key.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24)
          .put("com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel", ((Provider) announcementViewModelProvider))
          .put("com.alsanor.nameonline.chat.viewmodel.ChatViewModel", ((Provider) chatViewModelProvider))
          .put("com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel", ((Provider) courseDetailViewModelProvider))
          .put("com.alsanor.nameonline.courses.viewmodel.CourseViewModel", ((Provider) courseViewModelProvider))
          .put("com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel", ((Provider) createDiscussionViewModelProvider))
          .put("com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel", ((Provider) discussionViewModelProvider))
          .put("com.alsanor.nameonline.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider))
          .put("com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel", ((Provider) learnViewModelProvider))
          .put("com.alsanor.nameonline.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.alsanor.nameonline.MainActivityViewModel", ((Provider) mainActivityViewModelProvider))
          .put("com.alsanor.nameonline.notification.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider))
          .put("com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel", ((Provider) practiceQuestionViewModelProvider))
          .put("com.alsanor.nameonline.profile.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider))
          .put("com.alsanor.nameonline.result.viewmodel.ResultViewModel", ((Provider) resultViewModelProvider))
          .put("com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel", ((Provider) revisionQuestionViewModelProvider))
          .put("com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel", ((Provider) sendFeedbackViewModelProvider))
          .put("com.alsanor.nameonline.signup.viewmodel.SignUpViewModel", ((Provider) signUpViewModelProvider))
          .put("com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider))
          .put("com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel", ((Provider) teacherViewModelProvider))
          .put("com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel", ((Provider) testInfoViewModelProvider))
          .put("com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel", ((Provider) testQuestionViewModelProvider))
          .put("com.alsanor.nameonline.daily_test.viewmodel.TestViewModel", ((Provider) testViewModelProvider))
          .put("com.alsanor.nameonline.verification.viewmodel.VerificationViewModel", ((Provider) verificationViewModelProvider))
          .put("com.alsanor.nameonline.video.viewmodel.VideoViewModel", ((Provider) videoViewModelProvider))
          .build();
    }

    /**
     * Builds ViewModels by id. It holds the ViewModel component so that each case can call
     * apiRepository() on it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Ranges over 0 to 23 as assigned in initialize; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(DaggerMyApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case creates a new ViewModel object, so repeated get() calls on the same provider
        // never return the same instance.
        switch (id) {
          case 0: // com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel 
          return (T) new AnnouncementViewModel(viewModelCImpl.apiRepository());

          case 1: // com.alsanor.nameonline.chat.viewmodel.ChatViewModel 
          return (T) new ChatViewModel(viewModelCImpl.apiRepository());

          case 2: // com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel 
          return (T) new CourseDetailViewModel(viewModelCImpl.apiRepository());

          case 3: // com.alsanor.nameonline.courses.viewmodel.CourseViewModel 
          return (T) new CourseViewModel(viewModelCImpl.apiRepository());

          case 4: // com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel 
          return (T) new CreateDiscussionViewModel(viewModelCImpl.apiRepository());

          case 5: // com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel 
          return (T) new DiscussionViewModel(viewModelCImpl.apiRepository());

          case 6: // com.alsanor.nameonline.home.viewmodel.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.apiRepository());

          case 7: // com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel 
          return (T) new LearnViewModel(viewModelCImpl.apiRepository());

          case 8: // com.alsanor.nameonline.login.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.apiRepository());

          // MainActivityViewModel is in the root package, which is why its map key has no
          // viewmodel segment.
          case 9: // com.alsanor.nameonline.MainActivityViewModel 
          return (T) new MainActivityViewModel(viewModelCImpl.apiRepository());

          case 10: // com.alsanor.nameonline.notification.viewmodel.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.apiRepository());

          case 11: // com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel 
          return (T) new PracticeQuestionViewModel(viewModelCImpl.apiRepository());

          case 12: // com.alsanor.nameonline.profile.viewmodel.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.apiRepository());

          case 13: // com.alsanor.nameonline.result.viewmodel.ResultViewModel 
          return (T) new ResultViewModel(viewModelCImpl.apiRepository());

          case 14: // com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel 
          return (T) new RevisionQuestionViewModel(viewModelCImpl.apiRepository());

          case 15: // com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel 
          return (T) new SendFeedbackViewModel(viewModelCImpl.apiRepository());

          case 16: // com.alsanor.nameonline.signup.viewmodel.SignUpViewModel 
          return (T) new SignUpViewModel(viewModelCImpl.apiRepository());

          case 17: // com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel 
          return (T) new SubscriptionViewModel(viewModelCImpl.apiRepository());

          case 18: // com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel 
          return (T) new TeacherViewModel(viewModelCImpl.apiRepository());

          case 19: // com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel 
          return (T) new TestInfoViewModel(viewModelCImpl.apiRepository());

          case 20: // com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel 
          return (T) new TestQuestionViewModel(viewModelCImpl.apiRepository());

          case 21: // com.alsanor.nameonline.daily_test.viewmodel.TestViewModel 
          return (T) new TestViewModel(viewModelCImpl.apiRepository());

          case 22: // com.alsanor.nameonline.verification.viewmodel.VerificationViewModel 
          return (T) new VerificationViewModel(viewModelCImpl.apiRepository());

          case 23: // com.alsanor.nameonline.video.viewmodel.VideoViewModel 
          return (T) new VideoViewModel(viewModelCImpl.apiRepository());

          // An id outside 0 to 23 ends up here, so a provider added to initialize without a new
          // case fails on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of the activity and ViewModel components. Its one binding is the lifecycle object,
   * created lazily once per retained component.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize from the constructor, so it is set before
     * getActivityRetainedLifecycle can be called on this instance.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerMyApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    /**
     * With DoubleCheck, getActivityRetainedLifecycle returns the same object on every call for
     * this component, while another ActivityRetainedCImpl gets its own.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Every activity component built from this builder points back to this retained component,
     * which is how activities and their ViewModel builders share one retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Provider with a single id, in the same pattern as the root's. Caching is left to the
     * DoubleCheck wrapper set up in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerMyApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // newInstance returns a new lifecycle object each time it is called. The DoubleCheck
          // wrapper is what limits it to one per component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 is assigned in initialize, so reaching this branch means an id was passed
          // that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
