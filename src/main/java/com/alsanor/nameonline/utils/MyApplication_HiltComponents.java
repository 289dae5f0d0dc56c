/*
 * Declares the app's dependency-injection tree as nested Dagger components. Each builder module
 * names one subcomponent, and the component that installs that module becomes its parent:
 * SingletonC, then ActivityRetainedC, ActivityC, FragmentC and ViewWithFragmentC, with ServiceC
 * under the root, ViewModelC under ActivityRetainedC and ViewC under ActivityC. Bindings flow
 * downward, so objects from APIModule and SharedPreferenceModule on the root are visible to every
 * child. The entry-point interfaces each component implements are how the Hilt managers reach
 * builders and view-model factories at runtime.
 */
package com.alsanor.nameonline.utils;

import com.alsanor.nameonline.LoginActivity_GeneratedInjector;
import com.alsanor.nameonline.MainActivityViewModel_HiltModules;
import com.alsanor.nameonline.MainActivity_GeneratedInjector;
import com.alsanor.nameonline.SplashScreen_GeneratedInjector;
import com.alsanor.nameonline.announcement.FragmentAnnouncement_GeneratedInjector;
import com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel_HiltModules;
import com.alsanor.nameonline.answer.FragmentAnswer_GeneratedInjector;
import com.alsanor.nameonline.chat.ChatFragment_GeneratedInjector;
import com.alsanor.nameonline.chat.viewmodel.ChatViewModel_HiltModules;
import com.alsanor.nameonline.courses.FragmentCourses_GeneratedInjector;
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail_GeneratedInjector;
import com.alsanor.nameonline.courses.detail.FragmentCourseEach_GeneratedInjector;
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel_HiltModules;
import com.alsanor.nameonline.courses.viewmodel.CourseViewModel_HiltModules;
import com.alsanor.nameonline.daily_test.FragmentDailyTest_GeneratedInjector;
import com.alsanor.nameonline.daily_test.FragmentTestInformation_GeneratedInjector;
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest_GeneratedInjector;
import com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel_HiltModules;
import com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel_HiltModules;
import com.alsanor.nameonline.daily_test.viewmodel.TestViewModel_HiltModules;
import com.alsanor.nameonline.discussion.FragmentDiscussion_GeneratedInjector;
import com.alsanor.nameonline.discussion.create.FragmentCreateDiscussion_GeneratedInjector;
import com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel_HiltModules;
import com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel_HiltModules;
import com.alsanor.nameonline.home.FragmentHome_GeneratedInjector;
import com.alsanor.nameonline.home.viewmodel.HomeViewModel_HiltModules;
import com.alsanor.nameonline.login.FragmentLogin_GeneratedInjector;
import com.alsanor.nameonline.login.viewmodel.LoginViewModel_HiltModules;
import com.alsanor.nameonline.module.api.APIModule;
import com.alsanor.nameonline.module.preference.SharedPreferenceModule;
import com.alsanor.nameonline.notification.FragmentNotification_GeneratedInjector;
import com.alsanor.nameonline.notification.viewmodel.NotificationViewModel_HiltModules;
import com.alsanor.nameonline.profile.FragmentProfileNew_GeneratedInjector;
import com.alsanor.nameonline.profile.FragmentProfile_GeneratedInjector;
import com.alsanor.nameonline.profile.account.FragmentEditAccount_GeneratedInjector;
import com.alsanor.nameonline.profile.feedback.FragmentSendFeedback_GeneratedInjector;
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel_HiltModules;
import com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel_HiltModules;
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion_GeneratedInjector;
import com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel_HiltModules;
import com.alsanor.nameonline.result.FragmentResult_GeneratedInjector;
import com.alsanor.nameonline.result.viewmodel.ResultViewModel_HiltModules;
import com.alsanor.nameonline.revision.FragmentRevisionQuestion_GeneratedInjector;
import com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel_HiltModules;
import com.alsanor.nameonline.signup.FragmentSignUp_GeneratedInjector;
import com.alsanor.nameonline.signup.viewmodel.SignUpViewModel_HiltModules;
import com.alsanor.nameonline.subscription.FragmentSubscription_GeneratedInjector;
import com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel_HiltModules;
import com.alsanor.nameonline.teacher.FragmentTeacher_GeneratedInjector;
import com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel_HiltModules;
import com.alsanor.nameonline.three_d_learn.Fragment3DLearn_GeneratedInjector;
import com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel_HiltModules;
import com.alsanor.nameonline.verification.FragmentVerification_GeneratedInjector;
import com.alsanor.nameonline.verification.viewmodel.VerificationViewModel_HiltModules;
import com.alsanor.nameonline.video.ActivityVideoFree_GeneratedInjector;
import com.alsanor.nameonline.video.ActivityVideo_GeneratedInjector;
import com.alsanor.nameonline.video.FragmentComment_GeneratedInjector;
import com.alsanor.nameonline.video.FragmentVideoList_GeneratedInjector;
import com.alsanor.nameonline.video.FragmentVideo_GeneratedInjector;
import com.alsanor.nameonline.video.viewmodel.VideoViewModel_HiltModules;
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this class a pure grouping of nested modules and components that
   * is never instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, so ActivityRetainedC is a direct child of the root and
   * inherits its singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityC installs this module, so every FragmentC lives under one activity component and can
   * use its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * SingletonC installs this module, so ServiceC sits directly under the root beside
   * ActivityRetainedC and sees no activity or retained bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityC installs this module, so ViewC hangs off an activity component, not a fragment one.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so ViewWithFragmentC can see fragment bindings that a
   * plain ViewC cannot.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not ActivityC. ViewModelC and the view models it
   * builds therefore see retained and singleton bindings but nothing tied to a single activity
   * instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          APIModule.class,
          SharedPreferenceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ServiceC installs no modules and implements no injector interfaces, so it only carries what
   * SingletonC already provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          AnnouncementViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CourseDetailViewModel_HiltModules.KeyModule.class,
          CourseViewModel_HiltModules.KeyModule.class,
          CreateDiscussionViewModel_HiltModules.KeyModule.class,
          DiscussionViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LearnViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PracticeQuestionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ResultViewModel_HiltModules.KeyModule.class,
          RevisionQuestionViewModel_HiltModules.KeyModule.class,
          SendFeedbackViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TeacherViewModel_HiltModules.KeyModule.class,
          TestInfoViewModel_HiltModules.KeyModule.class,
          TestQuestionViewModel_HiltModules.KeyModule.class,
          TestViewModel_HiltModules.KeyModule.class,
          VerificationViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder, and
    // callers reach it through the retained builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This is the per-activity component. It implements one injector interface for each activity
   * class listed, so an injected activity must have its injector added here. The
   * DefaultViewModelFactories and HiltViewModelFactory entry points give activities their
   * view-model factory setup. The fragment and view builder entry points let children be opened
   * from an activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SplashScreen_GeneratedInjector,
      ActivityVideoFree_GeneratedInjector, ActivityVideo_GeneratedInjector,
      ActivityVideoPlayer_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder, and callers reach it
    // through ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component builds the view models themselves. Each BindsModule adds one class-name-keyed
   * entry to the ViewModel map, and ViewModelFactoriesEntryPoint exposes that map. The list must
   * name the same 24 view models as the KeyModule list in ActivityRetainedC. For example,
   * LearnViewModel_HiltModules.BindsModule puts LearnViewModel under its full class name, and
   * LearnViewModel_Factory then builds it from its ApiRepository provider.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AnnouncementViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CourseDetailViewModel_HiltModules.BindsModule.class,
          CourseViewModel_HiltModules.BindsModule.class,
          CreateDiscussionViewModel_HiltModules.BindsModule.class,
          DiscussionViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LearnViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PracticeQuestionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ResultViewModel_HiltModules.BindsModule.class,
          RevisionQuestionViewModel_HiltModules.BindsModule.class,
          SendFeedbackViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TeacherViewModel_HiltModules.BindsModule.class,
          TestInfoViewModel_HiltModules.BindsModule.class,
          TestQuestionViewModel_HiltModules.BindsModule.class,
          TestViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder, so callers depend
    // on that general type rather than on this nested interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ViewC installs no modules and no injectors; it only passes its ActivityC parent's bindings on
   * to views.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This is the per-fragment component, a child of ActivityC. Each listed injector interface gives
   * one fragment class its injection method, so a fragment absent from this list cannot be
   * injected here. FragmentEntryPoint supplies fragments with their default view-model factory.
   * The builder entry point lets views attached to a fragment open ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentAnnouncement_GeneratedInjector,
      FragmentAnswer_GeneratedInjector, ChatFragment_GeneratedInjector,
      FragmentCourses_GeneratedInjector, FragmentCourseDetail_GeneratedInjector,
      FragmentCourseEach_GeneratedInjector, FragmentDailyTest_GeneratedInjector,
      FragmentTestInformation_GeneratedInjector, FragmentQuestionTest_GeneratedInjector,
      FragmentDiscussion_GeneratedInjector, FragmentCreateDiscussion_GeneratedInjector,
      FragmentHome_GeneratedInjector, FragmentLogin_GeneratedInjector,
      FragmentNotification_GeneratedInjector, FragmentProfileNew_GeneratedInjector,
      FragmentProfile_GeneratedInjector, FragmentEditAccount_GeneratedInjector,
      FragmentSendFeedback_GeneratedInjector, FragmentPracticeQuestion_GeneratedInjector,
      FragmentResult_GeneratedInjector, FragmentRevisionQuestion_GeneratedInjector,
      FragmentSignUp_GeneratedInjector, FragmentSubscription_GeneratedInjector,
      FragmentTeacher_GeneratedInjector, Fragment3DLearn_GeneratedInjector,
      FragmentVerification_GeneratedInjector, FragmentComment_GeneratedInjector,
      FragmentVideoList_GeneratedInjector, FragmentVideo_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Callers reach this builder through FragmentComponentBuilderEntryPoint on ActivityC, which is
     * why ActivityC must install FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC is the leaf of the fragment branch, with no modules and no injectors. It
   * only passes fragment, activity, retained and singleton bindings through to its views.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Only FragmentC exposes this builder, through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
