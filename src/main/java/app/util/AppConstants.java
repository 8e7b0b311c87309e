/*
 * Holds shared static values: font asset paths, status and type codes, notification payload keys
 * and values, user-facing error texts and record statuses, plus a parser for comma-separated ints.
 */
package app.util;

public class AppConstants {

    public static String fontBold="fonts/Proxima Nova Alt Bold.otf";
    public static String fontLight="fonts/Proxima Nova Alt Light.otf";
    public static String fontRegular="fonts/ProximaNovaA-Regular.ttf";
    public static String fontThin="fonts/Proxima Nova Thin.otf";
    public  static String STATUS_ONE="1";
    public  static String STATUS_TWO="2";
    public static int REQUEST_CODE=200;
    public  static String messageKey="massage";
    public  static String notificationTypeKey= "notification_TYPE";
    public  static String inAppNotificationType= "inAppNotification";
    public  static String newContentNotificationType= "new_content_notification";
    public static String appName = "Acme Parcel";
    /**
     * Built once when the class loads, so assigning appName later changes neither this text nor
     * serverErrorMessage.
     */
    public  static String networkErrorMessage="Unable to connect with "+appName+" Server. Please Check your internet connection.";
    public static String serverErrorMessage="Could not connect to "+appName+" server";
    public static String networkProblemTitle="Network problem";
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int CODE_ONE = 1;
    public static int CODE_TWO = 2;
    // The dashboard date listeners' field kinds: the from field is CODE_ONE, the to field CODE_TWO.
    public static int FROM_DATE = CODE_ONE;
    public static int TO_DATE = CODE_TWO;
    public  static String selectPictureTitle = "Select Picture";
    public  static String deliveredStatus = "delivered";
    public  static String returnedStatus = "returned";



    /**
     * Splits on commas and parses each piece with Integer.parseInt, which does not trim, so
     * "3,10,7" gives {3, 10, 7}, "3,10," gives {3, 10} because split drops trailing empties, and
     * "3, 10" or an empty string throws NumberFormatException.
     */
    public static int[] parseIntArray( String str) {
        String[] arrayString = str.split(",");
        int[] parsedInts = new int[arrayString.length];
        for (int i = 0; i < arrayString.length; i++) {
            parsedInts[i] = Integer.parseInt(arrayString[i]);
        }
        return parsedInts;
    }



}
