/*
 * Gathers the app's user-facing use cases behind one object and relays each result to the caller's
 * listener. Each call goes to a remote API source, a local store or both. Reads that have a local
 * copy try one side first and fall back to the other: notifications come from the API and fall
 * back to the database, while the company comes from stored preferences and falls back to the API.
 * Writes that succeed remotely are then mirrored locally, as with push registration, sign-up,
 * login and profile edits. Notifications and the design are also kept in memory, and
 * getNotificationById only sees what getNotifications or insertNotification has put in that cache.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;
import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;
import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;
import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every use-case interface it routes, so callers can hold it as any one of them while
 * all calls share the same in-memory notification and design state.
 */
public class UserRepository implements
        GetNotifications, GetNotificationById, GetDesign, GetCompany, InsertCompany, GetFCMToken,
        IsPushRegistered, RegisterPush, UnregisterPush, GetDeviceId, RegisterUser,
        GetLoggedUser, DeleteLoggedUser, InsertNotification, IsDesktopEntryCreated,
        InsertLoggedUser, InsertComment, Authenticate, EditProfile, GetPointVouchers,
        GetUserComments, GetUserReservations, GetUserAppointments, InsertAppointment,
        InsertReservation, GetAppId, UpdateLoggedUser {

    /**
     * In-memory notification cache. Each non-empty API result or database read replaces it, and
     * both insertNotification variants append to it. It is the only list getNotificationById
     * searches.
     */
    List<CNotification> notifications = new ArrayList<>();
    /**
     * Last design served; getDesign returns it without fetching while it has a template and the
     * cache policy is not dirty.
     */
    Design design =  new Design();
    /**
     * Starts as a NoCachePolicy and is replaced by a TimedCachePolicy after each successful design
     * fetch; getDesign consults it before reusing the cached design.
     */
    CachePolicy designCachePolicy =  new NoCachePolicy();
    String userFcmToken = "";

    /**
     * Remote notification source; the database source below is used when this one returns an empty
     * list, fails or has no connection.
     */
    GetNotifications getNotificationsApiDataSource;
    GetNotifications getNotificationsDataSource;
    GetDesign getDesignDataSource;
    GetCompany getCompanyApiDataSource;
    /**
     * Holds the constructor's getCompanyDB argument; both getCompany variants read from it, and
     * only an incomplete company from it sends the async variant to the API.
     */
    GetCompany getCompanySharedPrefDataSource;
    InsertCompany insertCompanyDataSource;
    GetFCMToken getFcmTokenDataSource;
    IsPushRegistered isPushRegisteredDataSource;
    /**
     * Local push record, written only after registerPushApiDataSource succeeds and always with a
     * null listener.
     */
    RegisterPush registerPushDataSource;
    RegisterPush registerPushApiDataSource;
    UnregisterPush unregisterPushDataSource;
    UnregisterPush unregisterPushApiDataSource;
    GetDeviceId getDeviceIdDataSource;
    RegisterUser registerUserApiDataSource;
    /**
     * Logged-user store used by registration, authentication, reads, updates and delete.
     */
    LoggedUserFacade loggedUserFacade;
    InsertNotification insertNotificationDBDataSource;
    IsDesktopEntryCreated isDesktopEntryCreatedDataSource;
    InsertComment insertCommentApiDataSource;
    /**
     * Separate logged-user writer used by insertLoggedUser, insertLoggedUserAsync and editProfile,
     * rather than the facade.
     */
    InsertLoggedUser insertLoggedUser;
    EditProfile editProfileApiDataSource;
    GetPointVouchers getPointVouchersDataSource;
    GetUserComments getUserCommentsDataSource;
    GetUserReservations getUserReservationsDataSource;
    GetUserAppointments getUserAppointmentsDataSource;
    InsertAppointment insertAppointmentDataSource;
    InsertReservation insertReservationDataSource;
    /**
     * Supplies the app id stamped onto users at registration and login and used by the
     * one-argument getDesign.
     */
    GetAppId getAppIdDataSource;
    Authenticate authenticateDataSource;

    /**
     * Each argument is stored unchanged. The paired API and local arguments for notifications,
     * company, push registration and push unregistration share a type and are told apart only by
     * position. Swapping a pair would send remote calls to the local store and the reverse.
     */
    public UserRepository(GetNotifications getNotificationsApi,
                                  GetNotifications getNotificationsDB,
                                  GetDesign getDesign,
                                  GetCompany getCompanyApi,
                                  GetCompany getCompanyDB,
                                  InsertCompany insertCompanyDB,
                                  GetFCMToken getFcmToken,
                                  IsPushRegistered isPushRegisteredDB,
                                  RegisterPush registerPushDB,
                                  RegisterPush registerPushApi,
                                  UnregisterPush unregisterPushDB,
                                  UnregisterPush unregisterPushApi,
                                  GetDeviceId getDeviceIdSharedPref,
                                  RegisterUser registerUser,
                                  LoggedUserFacade loggedUserFacade,
                                  InsertNotification insertNotificationDB,
                                  IsDesktopEntryCreated isDesktopEntryCreated,
                                  InsertComment insertCommentApi,
                                  InsertLoggedUser insertLoggedUser,
                                  EditProfile editProfile,
                                  GetPointVouchers getPointVouchersDataSource,
                                  GetUserComments getUserCommentsDataSource,
                                  GetUserReservations getUserReservationsDataSource,
                                  GetUserAppointments getUserAppointmentsDataSource,
                                  InsertAppointment insertAppointmentDataSource,
                                  InsertReservation insertReservationDataSource,
                                  GetAppId getAppIdDataSource,
                                  Authenticate authenticate) {

        this.getNotificationsApiDataSource = getNotificationsApi;
        this.getNotificationsDataSource = getNotificationsDB;
        this.getDesignDataSource = getDesign;
        this.getCompanyApiDataSource = getCompanyApi;
        this.getCompanySharedPrefDataSource = getCompanyDB;
        this.insertCompanyDataSource = insertCompanyDB;
        this.getFcmTokenDataSource = getFcmToken;
        this.isPushRegisteredDataSource = isPushRegisteredDB;
        this.registerPushDataSource = registerPushDB;
        this.registerPushApiDataSource = registerPushApi;
        this.unregisterPushDataSource = unregisterPushDB;
        this.unregisterPushApiDataSource = unregisterPushApi;
        this.getDeviceIdDataSource = getDeviceIdSharedPref;
        this.registerUserApiDataSource = registerUser;
        this.loggedUserFacade = loggedUserFacade;
        this.insertNotificationDBDataSource = insertNotificationDB;
        this.isDesktopEntryCreatedDataSource = isDesktopEntryCreated;
        this.insertCommentApiDataSource = insertCommentApi;
        this.insertLoggedUser = insertLoggedUser;
        this.editProfileApiDataSource = editProfile;
        this.getPointVouchersDataSource = getPointVouchersDataSource;
        this.getUserCommentsDataSource = getUserCommentsDataSource;
        this.getUserReservationsDataSource = getUserReservationsDataSource;
        this.getUserAppointmentsDataSource = getUserAppointmentsDataSource;
        this.insertAppointmentDataSource = insertAppointmentDataSource;
        this.insertReservationDataSource = insertReservationDataSource;
        this.getAppIdDataSource = getAppIdDataSource;
        this.authenticateDataSource = authenticate;
    }

    /**
     * Asks the API first. An empty result, an error and no connection all fall back to
     * getNotificationFromDB. The caller therefore sees an error or no-connection callback only
     * when that database read also fails.
     */
    @Override public void getNotifications(User user, final GetNotifications.Listener listener) {
        getNotificationsApiDataSource.getNotifications(user, new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                if (!notifications.isEmpty()) {
                    // The listener is called before the cache is replaced, so a
                    // getNotificationById issued from inside onSuccess still searches the previous
                    // list.
                    listener.onSuccess(notifications);
                    UserRepository.this.notifications = notifications;
                }
                else {
                    // API returned no notifications, fall back to the persisted ones.
                    getNotificationFromDB(listener);
                }
            }

            @Override public void onError(Exception exception) {
                // API call failed, try to return persisted notifications.
                getNotificationFromDB(listener);
            }

            @Override public void onNoInternetAvailable() {
                // No internet, get persisted notifications from DB.
                getNotificationFromDB(listener);
            }
        });
    }

    private void getNotificationFromDB(final GetNotifications.Listener listener) {
        // The database read is not per user: a fresh User is passed, and its errors or
        // no-connection callbacks go straight to the caller.
        getNotificationsDataSource.getNotifications(new User(), new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                // The list becomes the in-memory cache first, so a welcome notification inserted
                // below (on an empty list) lands in the list the listener gets, and in the database.
                UserRepository.this.notifications = notifications;
                createWelcomeNotificationIfCompanyHasWelcomeMessage(getCompany(), notifications);
                listener.onSuccess(notifications);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Adds a welcome notification only when the list is empty and the stored company has a welcome
     * title. Title and text come from the company argument, and the date is the current time in
     * milliseconds. Going through insertNotification both appends to the cache and persists it.
     * For example, an empty database and a company with a welcome title turn the empty list into a
     * one-item list before the listener sees it.
     */
    private void createWelcomeNotificationIfCompanyHasWelcomeMessage(Company company,
                                                                    List<CNotification> notifications) {
        if (notifications.isEmpty() && getCompany().hasWelcomeTitle()) {
            CNotification welcomeNotification = new CNotification();
            welcomeNotification.setText(company.getWelcomeText());
            welcomeNotification.setTitle(company.getWelcomeTitle());
            welcomeNotification.setDate(System.currentTimeMillis());
            this.insertNotification(welcomeNotification);
        }
    }

    /**
     * Linear search of the in-memory cache by id that stops at the first match, so with duplicate
     * ids the earliest entry wins. An empty cache, or one loaded before the notification arrived,
     * gives onError with the id in the message.
     */
    @Override public void getNotificationById(long notificationId, GetNotificationById.Listener listener) {
        boolean popUpFound = false;
        for (int i=0; i<notifications.size() && !popUpFound; i++) {
            CNotification notification = notifications.get(i);
            if (notification.getId() == notificationId) {
                listener.onSuccess(notification);
                popUpFound = true;
            }
        }
        if (!popUpFound) {
            listener.onError(new Exception("CNotification not found: " + notificationId));
        }
    }

    /**
     * Convenience overload that fetches the design for the app id from getAppIdDataSource.
     */
    public void getDesign(GetDesign.Listener listener) {
        getDesign(getAppId(), listener);
    }

    /**
     * Serves the cached design when it has a template. Otherwise it fetches the design for appId,
     * fills a default company name and caches the result. It then installs a fresh
     * TimedCachePolicy, persists a company derived from the design and relays it.
     */
    @Override public void getDesign(long appId, final GetDesign.Listener listener) {
        // A dirty policy resets the cache to the design createEmptyDesign builds before the
        // template check below decides whether to fetch.
        if (designCachePolicy.isCacheDirty()) {
            design = createEmptyDesign();
        }

        if (design.hasTemplate()) {
            listener.onSuccess(design);
        }
        else {
            getDesignDataSource.getDesign(appId, new GetDesign.Listener() {
                @Override public void onSuccess(Design design) {
                    // A missing name and an empty name both get the default.
                    if (!design.hasCompanyName() || design.getCompanyName().isEmpty()) {
                        // Default company name.
                        design.setCompanyName("Sample Company");
                    }
                    UserRepository.this.design = design;

                    // The persisted company carries only the default app id and the two e-mail
                    // addresses from the design; its id is CT.DEFAULT_APP_ID even when appId
                    // differs.
                    Company company = new Company();
                    company.setId(CT.DEFAULT_APP_ID);
                    company.setEmailForReservations(design.getCompanyReservationsEmail());
                    company.setEmailForBookings(design.getCompanyBookingsEmail());

                    // The policy is replaced only on success, so after an error or no connection
                    // the next call checks the earlier policy again.
                    UserRepository.this.designCachePolicy = new TimedCachePolicy(10000L);

                    insertCompanyDataSource.insertCompany(company);
                    listener.onSuccess(UserRepository.this.design);
                }

                @Override public void onError(Exception exception) {
                    listener.onError(exception);
                }

                @Override public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        }
    }

    /**
     * Builds a design with template 0; used both for the dirty-cache reset in getDesign and by
     * clearDesign.
     */
    private Design createEmptyDesign() {
        Design design = new Design();
        design.setTemplate(0);
        return design;
    }

    /**
     * Errors and no-connection from the stored read are passed on without trying the API; only a
     * stored company lacking valid coordinates or schedules triggers requestCompanyFromApi.
     */
    @Override public void getCompany(final GetCompany.Listener listener) {
        // Use the stored company only when it has coordinates and schedules.
        getCompanySharedPrefDataSource.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company company) {
               if (company.hasValidCoordinates() && company.hasSchedules()) {
                   listener.onSuccess(company);
               }
               else {
                   requestCompanyFromApi(listener);
               }
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * The API company is written to the store before the listener is called, so the write is
     * issued even if the listener throws.
     */
    private void requestCompanyFromApi(final GetCompany.Listener listener) {
        getCompanyApiDataSource.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company object) {
                insertCompanyDataSource.insertCompany(object);
                listener.onSuccess(object);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Synchronous read of the stored company only, with no completeness check and no API fallback;
     * the welcome-notification check uses it.
     */
    @Override public Company getCompany() {
        return getCompanySharedPrefDataSource.getCompany();
    }

    /**
     * Relays the store's result unchanged; nothing is fetched from the API here.
     */
    @Override public void insertCompany(final Company u, final InsertCompany.Listener listener) {
        insertCompanyDataSource.insertCompany(u, new InsertCompany.Listener() {
            @Override public void onSuccess(Company object) {
                listener.onSuccess(object);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    @Override public void insertCompany(Company u) {
        insertCompanyDataSource.insertCompany(u);
    }

    @Override public String getFcmToken() {
        return getFcmTokenDataSource.getFcmToken();
    }

    @Override public boolean isPushRegistered() {
        return isPushRegisteredDataSource.isPushRegistered();
    }

    /**
     * The API registration runs first. Only on success is the user it returned recorded locally,
     * and then the caller is told. On error nothing is written locally.
     */
    @Override public void registerPush(User u, final RegisterPush.Listener listener) {
        registerPushApiDataSource.registerPush(u, new RegisterPush.Listener() {
            @Override public void onSuccess(User user) {
                registerPushDataSource.registerPush(user, null);
                listener.onSuccess(user);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Mirror of registerPush: the local record is cleared only after the API unregistration
     * succeeds, and only with the user the API returned.
     */
    @Override public void unregisterPush(User u, final UnregisterPush.Listener listener) {
        unregisterPushApiDataSource.unregisterPush(u, new UnregisterPush.Listener() {
            @Override public void onSuccess(User user) {
                unregisterPushDataSource.unregisterPush(user, null);
                listener.onSuccess(user);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    @Override public String getDeviceId() {
        return getDeviceIdDataSource.getDeviceId();
    }

    /**
     * Copies the server-assigned id and the app id into the caller's user u and stores u as the
     * logged user. The listener receives the API's user object, not u.
     */
    @Override public void registerUser(final User u, final RegisterUser.Listener listener) {
        registerUserApiDataSource.registerUser(u, new RegisterUser.Listener() {
            @Override public void onSuccess(User user) {
                u.setId(user.getId());
                u.setAppId(getAppIdDataSource.getAppId());
                loggedUserFacade.insertLoggedUser(u);
                listener.onSuccess(user);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Removes the logged user through the facade.
     */
    @Override public void delete() {
        loggedUserFacade.delete();
    }

    @Override public User getLoggedUser() {
        return loggedUserFacade.getLoggedUser();
    }

    @Override public boolean isUserLogged() {
        return loggedUserFacade.isUserLogged();
    }

    @Override public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        loggedUserFacade.getLoggedUserAsync(listener);
    }

    /**
     * Appends to the cache before persisting, so getNotificationById finds the notification at
     * once regardless of the write's outcome.
     */
    @Override public void insertNotification(CNotification u) {
        notifications.add(u);
        insertNotificationDBDataSource.insertNotification(u);
    }

    /**
     * Same as the one-argument variant but relays the database result; the cache entry is added
     * before the write and stays if onError is reported.
     */
    @Override public void insertNotification(CNotification u, final InsertNotification.Listener listener) {
        this.notifications.add(u);
        insertNotificationDBDataSource.insertNotification(u, new InsertNotification.Listener() {
            @Override public void onSuccess(CNotification u) {
                listener.onSuccess(u);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * Resets the cached design to createEmptyDesign's, the same reset getDesign applies when the
     * policy is dirty.
     */
    public void clearDesign() {
        design = createEmptyDesign();
    }

    @Override
    public boolean isDesktopEntryCreated() {
        return isDesktopEntryCreatedDataSource.isDesktopEntryCreated();
    }

    @Override
    public void setDesktopEntryCreated(boolean value) {
        isDesktopEntryCreatedDataSource.setDesktopEntryCreated(value);
    }

    @Override
    public void insertLoggedUser(User u) {
        insertLoggedUser.insertLoggedUser(u);
    }

    @Override public void insertLoggedUserAsync(User u, InsertLoggedUser.Listener listener) {
        insertLoggedUser.insertLoggedUser(u);
    }

    @Override
    public void updateLoggedUser(User u) {
        loggedUserFacade.updateLoggedUser(u);
    }

    /**
     * Relays the facade's success or error unchanged.
     */
    @Override public void updateLoggedUserAsync(User u, final UpdateLoggedUser.Listener listener) {
        loggedUserFacade.updateLoggedUserAsync(u, new UpdateLoggedUser.Listener() {
            @Override public void onSuccess(User u) {
                listener.onSuccess(u);
            }

            @Override public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Relays the API result unchanged; comments are neither cached nor stored locally.
     */
    @Override public void insertComment(Comment comment, final InsertComment.Listener listener) {
        insertCommentApiDataSource.insertComment(comment, new InsertComment.Listener() {
            @Override public void onSuccess(Comment comment) {
                listener.onSuccess(comment);
            }

            @Override public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * On success the caller's user gets the app id plus the server's id, city, province, address,
     * name, surname, zip code and image path. It is then stored as the logged user and passed to
     * the listener, so the caller's object and the listener's argument are the same instance.
     * Fields not copied keep the values the caller supplied.
     */
    @Override
    public void authenticate(final User user, final Authenticate.Listener listener) {
        authenticateDataSource.authenticate(user, new Authenticate.Listener() {
            @Override public void onSuccess(User apiUser) {
                user.setAppId(getAppIdDataSource.getAppId());
                user.setId(apiUser.getId());
                user.setCity(apiUser.getCity());
                user.setProvince(apiUser.getProvince());
                user.setAddress(apiUser.getAddress());
                user.setName(apiUser.getName());
                user.setSurname(apiUser.getSurname());
                user.setZipCode(apiUser.getZipCode());
                user.setImagePath(apiUser.getImagePath());

                loggedUserFacade.insertLoggedUser(user);
                listener.onSuccess(user);
            }

            @Override public void onError(Exception e) {
                listener.onError(e);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Stores the submitted user u rather than the API's reply, then hands the API's user to the
     * listener; nothing is stored on error or no connection.
     */
    @Override
    public void editProfile(final User u, final EditProfile.Listener listener) {
        editProfileApiDataSource.editProfile(u, new EditProfile.Listener() {
            @Override public void onSuccess(User user) {
                // Store the edited user locally.
                insertLoggedUser.insertLoggedUser(u);
                listener.onSuccess(user);
            }

            @Override public void onError(Exception exception) {
                listener.onError(exception);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Relays the vouchers and the point total unchanged; this listener reports errors through
     * onFailure rather than onError.
     */
    @Override
    public void getPointVouchers(User user, GetPointVouchers.Listener listener ) {
        getPointVouchersDataSource.getPointVouchers(user, new GetPointVouchers.Listener() {
            @Override
            public void onSuccess(List<PointsVoucher> pointVouchers, int totalPoints) {
                listener.onSuccess(pointVouchers, totalPoints);
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });

    }

    /**
     * This and the following pass-through methods give the caller's listener straight to their
     * source, so results and errors arrive exactly as the source reports them.
     */
    @Override public void getUserComments(User user, GetUserComments.Listener listener) {
        getUserCommentsDataSource.getUserComments(user, listener);
    }

    @Override public void getUserReservations(User user, GetUserReservations.Listener listener) {
        getUserReservationsDataSource.getUserReservations(user, listener);
    }

    @Override public void getUserAppointments(User user, GetUserAppointments.Listener listener) {
        getUserAppointmentsDataSource.getUserAppointments(user, listener);
    }

    @Override public void insertAppointment(Appointment appointment, InsertAppointment.Listener listener) {
        insertAppointmentDataSource.insertAppointment(appointment, listener);
    }

    @Override public void insertReservation(Reservation reservation, InsertReservation.Listener listener) {
        insertReservationDataSource.insertReservation(reservation, listener);
    }

    /**
     * Synchronous app id, the same value registerUser and authenticate read from this source.
     */
    @Override public long getAppId() { return getAppIdDataSource.getAppId(); }

    @Override public void getAppIdAsync(GetAppId.Listener listener) {
        getAppIdDataSource.getAppIdAsync(listener);
    }
}
