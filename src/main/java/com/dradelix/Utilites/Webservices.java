/*
 * Holds the endpoint URLs as public static strings, each formed by appending a fixed script name
 * to the base host.
 */
package com.dradelix.Utilites;

public class Webservices {
	// The system property dradelix.host points the app at another server, such as the stub in stubs/.
	public static String HOST_URL = System.getProperty("dradelix.host", "https://deals-portal.example/webservice/");
    /**
     * These fields are computed once, when the class initializes, so reassigning HOST_URL
     * afterward leaves every endpoint on the old host; the property must be set before Webservices
     * is first touched. HOST_URL must keep its trailing slash, since each script name is appended
     * with no separator.
     */
    public static String Bannerlist_URL = HOST_URL+"banner_list.php";
	public static String Itemslist_URL = HOST_URL+"home.php";
	public static String citylist_URL = HOST_URL+"city_list.php";
	public static String arealist_URL = HOST_URL+"area_list.php";
	public static String catogarylist_URL = HOST_URL+"category_list.php";
	public static String subcatogarylist_URL = HOST_URL+"subcategory_list.php";
	public static String sliderlist_URL = HOST_URL+"slider_list.php";
	public static String shoplist_URL = HOST_URL+"search.php";
	public static String Productlist_URL = HOST_URL+"product_list.php";
	public static String Coupans_URL = HOST_URL+"deal_list.php";
	public static String Events_URL = HOST_URL+"event_list.php";
	public static String Downloads_URL = HOST_URL+"magazine_list.php";
	public static String subscribe_URL = HOST_URL+"subscribe.php";
    public static String verify_URL = HOST_URL+"subscribe_mobile_verification.php";
	public static String aboutus_URL = HOST_URL+"about_us.php";
	public static String team_URL = HOST_URL+"photo_gallery.php";
	public static String promoters_URL = HOST_URL+"promoters.php";
	public static String contact_URL = HOST_URL+"contact_us.php";

}
