/*
 * Acts as a hand-written service locator: each static getter lazily builds one repository from
 * concrete API, database, shared-preference and mock data sources, then keeps returning it until
 * forceClearAllCaches clears the cached instances. Every data source that needs an identity gets a
 * User built by getDefaultUser. That user carries the app id stored in shared preferences only
 * after getUserRepository has saved a context; before that it carries the fixed ids from CT. So
 * call order matters: create the user repository first if the other repositories should use the
 * stored app id. The ids are captured when a repository is built and are not refreshed afterwards.
 */
package com.valteno.creatuaplicacion.global.di;

import android.content.Context;

import com.valteno.creatuaplicacion.datasource.api.AddPointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.AuthenticateApiImpl;
import com.valteno.creatuaplicacion.datasource.api.CreateOrderApiImpl;
import com.valteno.creatuaplicacion.datasource.api.EditProfileApiImpl;
import com.valteno.creatuaplicacion.datasource.api.ExchangePointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetBlogPostsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCompanyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCouponsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetDesignApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetEventsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetGuardsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNewsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNotificationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNumberOfPendingSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOffersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOrderByIdApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPointVouchersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductFamiliesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserAppointmentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserReservationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertAppointmentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertCommentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertReservationApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertSurveyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterUserApiImpl;
import com.valteno.creatuaplicacion.datasource.api.UnregisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.fcm.GetFcmTokenImpl;
import com.valteno.creatuaplicacion.datasource.db.AddToShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.ClearShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteFromShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.InsertNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.device.GetDeviceIdImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetCouponsMockImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetEventsMockImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.InsertCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsDesktopEntryCreatedSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsPushRegisteredSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.datasource.sharedpreference.RegisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.UnregisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;

import java.lang.ref.WeakReference;

/**
 * All state is static and has no locking, so these fields act as process-wide caches.
 */
@SuppressWarnings("WeakerAccess") public class MainModule {

  /**
   * Holding the context through a weak reference keeps this class from pinning an activity in
   * memory. The price is that get() can later return null. It is set only while getUserRepository
   * builds its instance, and forceClearAllCaches does not reset it.
   */
  static WeakReference<Context> appContextRef;
  static UserRepository userRepository;
  static EventRepository eventRepository;
  static NewsRepository newsRepository;
  static GuardRepository guardRepository;
  static OfferRepository offerRepository;
  static CouponRepository couponRepository;
  static CommentRepository commentRepository;
  static ProductRepository productRepository;
  static SurveyRepository surveyRepository;
  static BlogRepository blogRepository;

  /**
   * The context is stored before getDefaultUser runs, so this repository's user already takes its
   * ids from shared preferences, not from the CT defaults. A context passed on later calls is
   * ignored once the repository exists.
   */
  public static UserRepository getUserRepository(Context context) {
    if (userRepository == null) {
      appContextRef = new WeakReference<>(context);
      User user = getDefaultUser();
      // The constructor takes its many sources by position, so their order must match
      // UserRepository's parameter list. LoggedUserFacade is created twice, giving two separate
      // instances over the same context.
      userRepository = new UserRepository(new GetNotificationsApiImpl(user), new GetNotificationDBImpl(), new GetDesignApiImpl(),
          new GetCompanyApiImpl(user), new GetCompanySharedPrefImpl(context), new InsertCompanySharedPrefImpl(context),
          new GetFcmTokenImpl(), new IsPushRegisteredSharedPrefImpl(context), new RegisterPushSharedPrefImpl(context),
          new RegisterPushApiImpl(user), new UnregisterPushApiImpl(user), new UnregisterPushSharedPrefImpl(context),
          new GetDeviceIdImpl(context), new RegisterUserApiImpl(), new LoggedUserFacade(context), new InsertNotificationDBImpl(),
          new IsDesktopEntryCreatedSharedPrefImpl(context), new InsertCommentApiImpl(user), new LoggedUserFacade(context),
          new EditProfileApiImpl(), new GetPointVouchersApiImpl(), new GetUserCommentsApiImpl(), new GetUserReservationsApiImpl(),
          new GetUserAppointmentsApiImpl(), new InsertAppointmentApiImpl(), new InsertReservationApiImpl(), new GetAppIdSharedPrefImpl(context), new AuthenticateApiImpl());
    }
    // Repeated calls return the same instance, built with the first caller's context.
    return userRepository;
  }

  public static EventRepository getEventRepository() {
    User user = getDefaultUser();
    // Like the other getters below, it builds a user on every call, but only passes it to a data
    // source the first time, when the repository is created.
    if (eventRepository == null) {
      // The repository receives both a live API source and a mock source; which one it uses is up
      // to EventRepository.
      eventRepository = new EventRepository(new GetEventsApiImpl(user), new GetEventsMockImpl());
    }
    return eventRepository;
  }

  public static CouponRepository getCouponRepository() {
    User user = getDefaultUser();
    if (couponRepository == null) {
      // Only the coupon list source is tied to a user; the points sources are built without one.
      couponRepository = new CouponRepository(new GetCouponsApiImpl(user), new GetCouponsMockImpl(), new AddPointsApiImpl(), new ExchangePointsApiImpl());
    }
    return couponRepository;
  }

  public static ProductRepository getProductRepository() {
    User user = getDefaultUser();
    if (productRepository == null) {
      // The shopping cart operations use local database sources, while product listing, family
      // listing and orders go to the API.
      productRepository = new ProductRepository(new GetProductsApiImpl(user), new GetProductFamiliesApiImpl(user), new GetShoppingCartDBImpl(), new AddToShoppingCartDBImpl(), new DeleteFromShoppingCartDBImpl(), new ClearShoppingCartDBImpl(), new CreateOrderApiImpl(), new GetOrderByIdApiImpl());
    }
    return productRepository;
  }

  public static SurveyRepository getSurveyRepository() {
    User user = getDefaultUser();
    if (surveyRepository == null) {
      surveyRepository = new SurveyRepository(new GetSurveysApiImpl(user), new InsertSurveyApiImpl(), new GetUserSurveysApiImpl(), new GetNumberOfPendingSurveysApiImpl(user));
    }
    return surveyRepository;
  }

  /**
   * Example: before any getUserRepository call, appContextRef is null, so the user gets id 73 and
   * app id 73 from CT. Afterwards both id and app id take the same value, read from shared
   * preferences.
   */
  private static User getDefaultUser() {
    User user = new User();
    // Both fields read the app id; the user id is not taken from any separate stored user id.
    user.setId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_USER_ID);
    user.setAppId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_APP_ID);
    return user;
  }

  public static NewsRepository getNewsRepository() {
    User user = getDefaultUser();
    if (newsRepository == null) {
      newsRepository = new NewsRepository(new GetNewsApiImpl(user));
    }
    return newsRepository;
  }

  public static GuardRepository getGuardRepository() {
    User user = getDefaultUser();
    if (guardRepository == null) {
      guardRepository = new GuardRepository(new GetGuardsApiImpl(user));
    }
    return guardRepository;
  }

  public static OfferRepository getOfferRepository() {
    User user = getDefaultUser();
    if (offerRepository == null) {
      offerRepository = new OfferRepository(new GetOffersApiImpl(user));
    }
    return offerRepository;
  }

  public static CommentRepository getCommentRepository() {
    User user = getDefaultUser();
    if (commentRepository == null) {
      commentRepository = new CommentRepository(new GetCommentsApiImpl(user));
    }
    return commentRepository;
  }

  public static BlogRepository getBlogRepository() {
    User user = getDefaultUser();
    if (blogRepository == null) {
      blogRepository = new BlogRepository(new GetBlogPostsApiImpl(user));
    }
    return blogRepository;
  }

  /**
   * Drops every cached repository so the next getter call builds fresh ones. Those repositories
   * take their ids from the stored app id, because appContextRef is kept; this is how a changed
   * app id reaches the data sources. The user argument is not read.
   */
  public static void forceClearAllCaches(User user) {
    userRepository = null;
    eventRepository = null;
    couponRepository = null;
    newsRepository = null;
    guardRepository = null;
    offerRepository = null;
    commentRepository = null;
    productRepository = null;
    surveyRepository = null;
    blogRepository = null;
  }
}
