package com.dradelix.Utilites;

public class Webservices {
	public static String HOST_URL = "http://deals-portal.example/webservice/";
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

}
