/*
 * Base URLs that Retrofit services resolve their relative endpoint paths against.
 */
package app.api;

public class ApiConstants {
    public static String baseUrl = "https://api.parcel-app.example/";
    public static String directionsUrl = "https://maps.googleapis.com/maps/api/directions/";


}
