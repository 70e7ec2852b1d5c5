/*
 * Turns an incoming push message into a shown notification and a stored record. onPushReceived
 * checks which fields the message contains and picks one of three branches in a fixed order. It
 * parses numeric fields with a fallback of 0 and builds a CNotification through one of the factory
 * methods, then hands it to the view and to the user repository. Messages that fit no branch, such
 * as those without data or without a title, are neither shown nor stored.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.fcm.AbsPushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.repository.UserRepository;

/**
 * Presenter that handles received push messages.
 */
public class PushMessagePresenter
    extends Presenter<PushMessagePresenter.MVPView, PushMessagePresenter.Navigator> {

  public static final String GROUP_NOTIFICATIONS = "notifications";

  /**
   * Keys looked up in the push data; which of them are present decides the branch taken in
   * onPushReceived.
   */
  public static final String NOTIFICATION_FIELD_ID = "id";
  public static final String NOTIFICATION_FIELD_TYPE = "type";
  public static final String NOTIFICATION_FIELD_PATH = "path";
  public static final String NOTIFICATION_FIELD_ORDER_ID = "idpedido";
  public static final String NOTIFICATION_FIELD_CHAT_ID = "idchat";
  public static final String NOTIFICATION_FIELD_OFFER_ID = "idoferta";
  public static final String NOTIFICATION_FIELD_TITLE = "title";
  /**
   * Read for the notification text but never checked for presence, so a message without it can
   * still match any branch.
   */
  private static final String NOTIFICATION_FIELD_MESSAGE = "message";
  public static final int NOTIFICATION_ID = 1234;

  UserRepository userRepository;

  public PushMessagePresenter(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override public void initialize() {

  }

  @Override public void resume() {
  }

  @Override public void pause() {
  }

  @Override public void destroy() {

  }

  /**
   * When a push is received the app shows a notification. Different types of notifications
   * are handled:
   * <ul>
   * <li>Notification with a path. Shown as a PDF or image notification depending on its
   * type.</li>
   * <li>Offer notification. Shown as a notification for the offer id it contains.</li>
   * <li>Basic notification with a type but no path. Shown as a text notification.</li>
   * </ul>
   * In every case the notification is also saved in the user repository.
   *
   * @param pushMessage A {@link AbsPushMessage} implementation
   */
  public void onPushReceived(AbsPushMessage pushMessage, boolean userInsideApp) {
    boolean hasData = pushMessage.hasData();
    boolean hasTitle = pushMessage.contains(NOTIFICATION_FIELD_TITLE);
    boolean hasId = pushMessage.contains(NOTIFICATION_FIELD_ID);
    boolean hasOfferId = pushMessage.contains(NOTIFICATION_FIELD_OFFER_ID);
    boolean hasType = pushMessage.contains(NOTIFICATION_FIELD_TYPE);
    // The checks run in order. A message with title, id, type and path takes the first branch even
    // if it also has an offer id. A message with an offer id but no path is treated as an offer
    // before the basic branch is tried.
    boolean hasPath = pushMessage.contains(NOTIFICATION_FIELD_PATH);

    // PDF or Image push
    if (hasData && hasTitle && hasId && hasType && hasPath) {
      // If the id or type does not parse, the parse helpers return 0, so the notification is still
      // built, shown and stored.
      long id = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
      String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
      int type = parseIntField(pushMessage.getData(NOTIFICATION_FIELD_TYPE));
      String path = pushMessage.getData(NOTIFICATION_FIELD_PATH);
      String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);
      CNotification n = createNotificationWithType(id, title, text, type, path);
      // A type that is neither PDF nor image shows nothing, but the notification is still stored
      // below.
      if (n.isTypePdf()) {
        view.showPdfNotification(n);
      } else if (n.isTypeImage()) {
        view.showImageNotification(n);
      }
      userRepository.insertNotification(n);
    }

    // Offer push
    else if (hasData && hasTitle && hasOfferId) {
      // The offer branch does not require the id field. Without a parsable id the stored
      // notification gets id 0, while the offer id becomes its item id.
      long id = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
      long offerId = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_OFFER_ID));
      String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
      String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);
      // The view receives the title, not the message text, for the offer notification.
      view.showNotificationForOffer(offerId, title);
      CNotification notification = createNotification(id, offerId, title, text);
      userRepository.insertNotification(notification);
    }

    // Basic push
    else if (hasData && hasTitle && hasId && hasType && !hasPath) {
      String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
      int type = parseIntField(pushMessage.getData(NOTIFICATION_FIELD_TYPE));
      long id = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
      String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);

      // This uses the overload without a path, so the stored notification has no path set.
      CNotification notification = createNotificationWithType(id, title, text, type);
      view.showTextNotification(notification);
      userRepository.insertNotification(notification);
    }
  }

  @NonNull protected CNotification createNotificationWithType(long id, String title, String text,
      int type, String path) {
    CNotification notification = new CNotification();
    notification.setId(id);
    notification.setPath(path);
    notification.setTitle(title);
    notification.setText(text);
    notification.setType(type);
    return notification;
  }

  @NonNull protected CNotification createNotificationWithType(long id, String title, String text,
      int type) {
    CNotification notification = new CNotification();
    notification.setId(id);
    notification.setTitle(title);
    notification.setText(text);
    notification.setType(type);
    return notification;
  }

  /**
   * Sets an item id instead of a type, so offer notifications are stored without a type.
   */
  protected CNotification createNotification(long id, long itemId, String title, String text) {
    CNotification notification = new CNotification();
    notification.setId(id);
    notification.setItemId(itemId);
    notification.setTitle(title);
    notification.setText(text);
    return notification;
  }

  /**
   * Returns 0 for any input that Integer.parseInt rejects, null included; for example "3" gives 3,
   * while "abc" or "" give 0.
   */
  protected int parseIntField(String integer) {
    int id = 0;
    try {
      id = Integer.parseInt(integer);
    } catch (NumberFormatException nfe) {
    }
    return id;
  }

  /**
   * Same fallback for longs: "42" gives 42, while null, "" or a value outside the long range give
   * 0.
   */
  protected long parseLongField(String longField) {
    long id = 0;
    try {
      id = Long.parseLong(longField);
    } catch (NumberFormatException nfe) {
    }
    return id;
  }

  public interface MVPView extends AbsMVPView {

    void showPdfNotification(CNotification notification);

    void showImageNotification(CNotification notification);

    void showNotificationForOffer(long offerId, String text);

    void showNotificationForOrder(long orderId, String text);

    void showTextNotification(CNotification notification);
  }

  public interface Navigator extends AbsNavigator {
  }
}
