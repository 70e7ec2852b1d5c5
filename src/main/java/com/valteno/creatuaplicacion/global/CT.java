/*
 * Holds shared constants: request and result codes for activity round trips, intent extras and
 * actions, request field names for the server, social network indices, folder names and file
 * extensions.
 */
package com.valteno.creatuaplicacion.global;

public class CT {

  public static final String ENDL = "\n";
  public static final int DEFAULT_REQUEST_TIMEOUT = 30;

  /**
   * These three are not final, so any code can reassign them at runtime; MainModule reads the two
   * ids whenever it has no stored context.
   */
  public static long DEFAULT_USER_ID = 73;
  public static long DEFAULT_APP_ID = 73;
  public static String WHITE = "#ffffff";

  /**
   * These give the starting camera position and zoom level for a map when there is no other
   * position to use.
   */
  public static final double DEFAULT_LAT = 37.165554;
  public static final double DEFAULT_LON = -3.598305;
  public static final float DEFAULT_ZOOM = 14;

  /**
   * Each request code must stay unique among the values passed to startActivityForResult or
   * permission requests, because onActivityResult and the permission callback route responses by
   * this number alone; the values run from 43 to 59 with no repeats.
   */
  public static final int REQUEST_CODE_ADD_CUSTOM_PHOTO = 44;
  public static final int REQUEST_CODE_SELECT_FROM_GALLERY = 45;
  public static final int REQUEST_CODE_EDIT_PHOTO = 46;
  public static final int REQUEST_CODE_DRAW_OVERLAY_PERMISSION = 47;
  public static final int REQUEST_CODE_CAMERA_PERMISSION = 48;
  public static final int REQUEST_CODE_SHARE_EVENT = 49;
  public static final int REQUEST_CODE_LOGIN = 50;
  public static final int REQUEST_CODE_LOCATION_PERMISSION = 51;
  public static final int REQUEST_CODE_REGISTER = 52;
  public static final int REQUEST_CODE_EDIT_EVENT = 53;
  public static final int REQUEST_CODE_NEW_ADDRESS = 54;
  public static final int REQUEST_CODE_OFFER_DETAIL = 55;
  public static final int REQUEST_CODE_EVENT_COMMENTS = 56;
  public static final int REQUEST_CODE_MORE_EVENTS = 57;
  public static final int REQUEST_CODE_TAKE_PHOTO_SYSTEM = 58;
  public static final int REQUEST_CODE_SHARE_COMPANY = 59;
  public static final int REQUEST_CODE_EVENT_DETAIL = 43;

  /**
   * These custom result codes sit above the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so
   * a caller can tell them apart from a normal finish.
   */
  public static final int RESULT_START_OVER = 4;
  public static final int RESULT_GO_TO_CART = 5;

  /**
   * These are fixed web addresses for the landing page and this package's store listing.
   */
  public static final String LANDING_PAGE_URL = "http://www.landing-site.example";
  public static final String GOOGLE_PLAY_URL = "http://play.google.com/store/apps/details?id=com.valteno.creatuaplicacion";
  /**
   * The PACKAGE_ and ID_ constants hold the same three package names in pairs, so code that checks
   * whether an app is installed and code that targets a share intent agree.
   */
  public static final String PACKAGE_TWITTER = "com.twitter.android";
  public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
  public static final String PACKAGE_WHATSAPP = "com.whatsapp";

  public static final String ID_TWITTER = "com.twitter.android";
  public static final String ID_FACEBOOK = "com.facebook.katana";
  public static final String ID_WHATSAPP = "com.whatsapp";

  /**
   * Each action string is a custom intent action, and both use the same package prefix;
   * EXTRA_SURVEY_ID carries the survey to open with READ_SURVEY.
   */
  public static final String EXTRA_SURVEY_ID = "surveyId";
  public static final String ACTION_READ_SURVEY = "com.valteno.creatuaplicacion.tiresur.READ_SURVEY";
  public static final String ACTION_SHOW_EVENT = "com.valteno.creatuaplicacion.tiresur.ACTION_SHOW_EVENT";

  /**
   * Keys for intent extras; a sender and its receiving activity must use the same constant, or the
   * lookup returns nothing.
   */
  public static final String EXTRA_SHARE = "extraPost";
  public static final String EXTRA_CLICKED_INDEX = "clicked_index";
  public static final String EXTRA_IMAGES = "images";
  public static final String EXTRA_IMAGE_OBJECTS = "imageObjects";
  public static final String EXTRA_NEWS_ID = "newsId";
  public static final String EXTRA_GUARD_ID = "guardId";
  public static final String EXTRA_OFFER_ID = "offerId";
  public static final String EXTRA_COUPON_ID = "couponId";
  public static final String EXTRA_BLOG_POST_ID = "blogPostId";
  public static final String EXTRA_PRODUCT_ID = "productId";
  public static final String EXTRA_EVENT_ID = "eventId";
  public static final String EXTRA_NOTIFICATION_ID = "notificationId";
  public static final String EXTRA_USER_ID = "userId";
  public static final String EXTRA_REGISTER_BEHAVIOUR = "registerBehavior";

  /**
   * This literal is used as a GCM token value in place of a real one, for code paths where no
   * token has been obtained.
   */
  public static final String MOCK_GCM = "abc12345";

  public static final String ACTION_CHAT_MESSAGE_PUSH = "chatMessage";

  /**
   * These are parameter names expected by the server API, many in Spanish; changing any value
   * changes the request the server receives.
   */
  public static final String FIELD_GCM_TOKEN = "gcmtoken";
  public static final String FIELD_DEVICE_ID = "deviceId";
  public static final String FIELD_DEVICE_TYPE = "deviceType";
  public static final String FIELD_ENCRYPTED_CODE = "codigoencriptado";
  public static final String FIELD_USER_ENCRYPTED_CODE = "codigoencriptadouser";
  public static final String FIELD_DISTANCE = "distancia";
  public static final String FIELD_LATITUDE = "latitud";
  public static final String FIELD_LONGITUDE = "longitud";
  public static final String FIELD_RATIONS = "raciones";
  public static final String FIELD_DATE = "dateStr";
  public static final String FIELD_CATEGORY = "categoria";
  public static final String FIELD_CATEGORY_ID = "categoria";
  public static final String FIELD_ADDRESS_ID = "direccion";
  public static final String FIELD_PRICE = "precio";
  public static final String FIELD_EVENT_ID = "postId";
  public static final String FIELD_TITLE = "titulo";
  public static final String FIELD_TEXT = "texto";
  public static final String FIELD_MIN_PRICE = "minimo";
  public static final String FIELD_MAX_PRICE = "maximo";
  public static final String FIELD_IMAGE_ID = "idimagen";
  public static final String FIELD_USERNAME = "username";
  public static final String FIELD_PASSWORD = "password";
  public static final String FIELD_EMAIL = "email";
  public static final String FIELD_FULL_NAME= "fullname";
  public static final String FIELD_PHONE_NUMBER = "phonenumber";
  public static final String FIELD_FACEBOOK_ID = "facebookid";
  public static final String FIELD_DESCRIPTION = "description";

  /**
   * Indices for social networks run from 0 to 4, so they can index an array or a switch in this
   * order.
   */
  public static final int FACEBOOK = 0;
  public static final int TWITTER = 1;
  public static final int INSTAGRAM = 2;
  public static final int GOOGLE = 3;
  public static final int YOUTUBE = 4;

  /**
   * PDF_FOLDER names the subfolder App.getPdfDirectory creates inside the app's external files
   * area.
   */
  public static final String PDF_FOLDER = "pdf";
  public static final String PICTURES_FOLDER = "media";

  public static final String EXTENSION_PNG = "png";
  public static final String EXTENSION_JPEG = "jpg";
}
