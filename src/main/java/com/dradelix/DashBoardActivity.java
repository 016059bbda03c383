/*
 * Runs the dashboard screen: a side navigation drawer, a custom header row with menu, back, grid
 * and list icons, and one container (container_dash) whose content is swapped between fragments.
 * onCreate loads the layout, stores the activity and its fragment manager in static fields, builds
 * the drawer and the header, and then shows the home fragment. Each Call... method follows the
 * same steps: get a fragment from its getInstance factory, replace the container with it under the
 * fragment's TAG, and commit. Most of them also push the change onto the back stack so the back
 * icon can pop it. The static fields are shared by every instance and point at the most recently
 * created activity, so the static navigation methods can be called without a reference to it.
 */
package com.dradelix;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradelix.adapter.DrawerAdapter;
import com.dradelix.bean.Productbean;
import com.dradelix.bean.ShopList_bean;
import com.dradelix.fragment.AboutUs_Fragment;
import com.dradelix.fragment.ContectFragment;
import com.dradelix.fragment.CoupanDescription_Fragment;
import com.dradelix.fragment.Coupons_Fragment;
import com.dradelix.fragment.DownloadDescription_Fragment;
import com.dradelix.fragment.Download_Fragment;
import com.dradelix.fragment.EventDescription_Fragment;
import com.dradelix.fragment.EventPagerFragment;
import com.dradelix.fragment.HomeScreenFragment;
import com.dradelix.fragment.PastEventFragment;
import com.dradelix.fragment.ProductDescription_fragment;
import com.dradelix.fragment.ProductDetails_Fragment;
import com.dradelix.fragment.PromotersFragment;
import com.dradelix.fragment.ShopList_Fragment;
import com.dradelix.fragment.ShowAd_Fragment;
import com.dradelix.fragment.SubCatogary_Fragment;
import com.dradelix.fragment.SubscribeFragment;
import com.dradelix.fragment.TeamFrament;
import com.dradelix.fragment.UpcomingEventFragment;
import com.dradelix.fragment.VerifyFragment;

import java.util.ArrayList;

public class DashBoardActivity extends ActionBarActivity {

    /**
     * Set in onCreate. The static Call... methods read this and fm, so they only work after an
     * activity has run onCreate.
     */
    public static Context mContext;
    public static FragmentManager fm;
    /**
     * Drives the menu icon's open/close toggle. openDrawer, closeDrawer and the drawer listener
     * all update it, so swipes are counted as well as taps.
     */
    public boolean isDrawerOpen = false;
    static TextView app_name_tv;
    /**
     * Overwritten by every navigation call, so it always holds the transaction from the latest
     * call.
     */
    static FragmentTransaction ft;
    public static Fragment fragment;
    static DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    LinearLayout lldrawercontent;
    ActionBar actionBar;
    /**
     * Assigned in setActionBarCustom. Being static, they can be toggled from static helpers and
     * from other classes.
     */
    static ImageView back_img, menu_img, gridmenu, listmenu;
    /**
     * Created empty in onCreate and passed to ShopList_Fragment's grid/list methods by the header
     * toggles. Nothing in this class adds items to it.
     */
    ArrayList<ShopList_bean> shoparray;

    ArrayList<Productbean> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_layout);

        // Must be set before initDrawer, because the drawer adapter is built from mContext.
        mContext = this;

        // Assigned before any navigation call, since every Call... method begins a transaction on
        // fm.
        fm = getSupportFragmentManager();
        initDrawer();
        // Must run before the back_img listener below is attached, because back_img is only found
        // here; in the reverse order, back_img would still be null.
        setActionBarCustom();

        // Home is the root screen: its transaction is not added to the back stack, so popping can
        // never go back past it.
        CallHomeScreen();
        shoparray = new ArrayList<ShopList_bean>();

        images = new ArrayList<Productbean>();

        // A tap on the back icon pops one back stack entry. The icon starts hidden, and fragments
        // show or hide it through showbackbutton/hidebackbutton.
        back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackButton();
            }
        });
    }

    public void setActionBarCustom() {
        actionBar = getSupportActionBar();
        // The platform action bar is hidden. The views found below, from dashboard_layout, act as
        // the header instead.
        actionBar.hide();
        app_name_tv = (TextView) findViewById(R.id.app_name_tv);
        menu_img = (ImageView) findViewById(R.id.menu_img);
        back_img = (ImageView) findViewById(R.id.back_img);
        gridmenu = (ImageView) findViewById(R.id.gridmenu);
        listmenu=(ImageView) findViewById(R.id.listmenu);

        back_img.setVisibility(View.GONE);

        menu_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Decides between open and close from the tracked flag rather than by asking the
                // DrawerLayout.
                if (!isDrawerOpen) {
                    openDrawer();
                } else {
                    closeDrawer();
                }

            }
        });

        gridmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // Shows the shop list as a grid, then swaps the icons so that only the list option
               // stays visible. listmenu does the reverse, so after either tap exactly one of the
               // two icons is shown.
               ShopList_Fragment.showgrid(shoparray);
               listmenu.setVisibility(View.VISIBLE);
               gridmenu.setVisibility(View.GONE);
            }
        });

        listmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                ShopList_Fragment.showlist(shoparray);
                gridmenu.setVisibility(View.VISIBLE);
                listmenu.setVisibility(View.GONE);

            }
        });
    }

    /**
     * These show/hide helpers let the current fragment adjust the header icons for its screen.
     */
    public void hideDrawerButton() {
        menu_img.setVisibility(View.GONE);
    }

    public void showbackbutton() {
        back_img.setVisibility(View.VISIBLE);
    }

    public void hidebackbutton() {
        back_img.setVisibility(View.GONE);
    }

    public void showDrawerButton() {
        menu_img.setVisibility(View.VISIBLE);
    }

    public void hidelistmenu(){
        listmenu.setVisibility(View.GONE);
    }

    public void showlistmenu(){
        listmenu.setVisibility(View.VISIBLE);
    }
    public void hidegridmenu(){
        gridmenu.setVisibility(View.GONE);
    }

    public void showgridmenu(){
        gridmenu.setVisibility(View.VISIBLE);
    }

    /**
     * Static so fragments can set the header text. The null check covers calls made before
     * setActionBarCustom has found the view.
     */
    public static void updateTitle(String title) {
        if (app_name_tv != null)
            app_name_tv.setText(title);
    }

    /* Check If drawer is locked closed then unlock it */
    public static void isDrawerLockCheck() {
        // Only a drawer that is locked closed gets unlocked. A drawer that is locked open or
        // already unlocked is left as it is.
        if (mDrawerLayout != null
                && mDrawerLayout
                .getDrawerLockMode(Gravity.LEFT | Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        }

    }

    /* Lock the drawer when needed */
    public static void lockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /* Lock the drawer in the open state */
    public static void unLockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        }
    }

    public void initDrawer() {
        mDrawerList = (ListView) findViewById(R.id.drawer_list);
        lldrawercontent = (LinearLayout) findViewById(R.id.lldrawercontent);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Keeps isDrawerOpen in step when the user opens or closes the drawer by swiping instead
        // of tapping the menu icon. The other two callbacks are left empty.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View view) {

                isDrawerOpen = true;
            }

            @Override
            public void onDrawerClosed(View view) {
                isDrawerOpen = false;
            }
        });
        // Row positions from this adapter are what DraweronitemClick switches on, so reordering
        // the adapter's items changes which screen each row opens.
        mDrawerList.setAdapter(new DrawerAdapter(mContext));
        mDrawerList.setOnItemClickListener(new DraweronitemClick());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No extra state is saved. The static fields are reassigned on the next onCreate.
        super.onSaveInstanceState(outState);

    }

    public void closeDrawer() {

        // The flag is cleared at once. The listener clears it again when the close animation
        // finishes.
        mDrawerLayout.closeDrawer(lldrawercontent);
        isDrawerOpen = false;

    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(lldrawercontent);
        isDrawerOpen = true;
    }

    /**
     * Maps drawer rows 0 to 8 to screens, for example row 2 to coupons and row 8 to subscribe. Any
     * other position opens nothing, but the drawer still closes after every click.
     */
    private class DraweronitemClick implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Writes the tapped position to standard output, for example "item on drawer click at
            // --   3" for the events row.
            System.out.println("item on drawer click at --   " + position);

            switch (position) {
                case 0:

                    CallHomeScreen();

                    break;
                case 1:

                    Callaboutus();

                    break;
                case 2:
                    CallCoupansDetails();
                    break;
                case 3:
                    CalleventPager();
                    break;
                case 4:
                    CallTeam();
                    break;
                case 5:
                    CallDownload();
                    break;
                case 6:
                    CallPromoters();
                    break;
                case 7:
                    CallContect();
                    break;
                case 8:
                    Callsubscribe();
                    break;
                default:
                    break;
            }

            closeDrawer();

        }

    }

    public void CallHomeScreen() {
        fragment = null;
        ft = fm.beginTransaction();

        // The factory also receives the shared context and fragment manager.
        fragment = HomeScreenFragment.getInstance(mContext, fm);
        String title = HomeScreenFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            // The commit only happens when the returned instance is not already added. Otherwise
            // the begun transaction is left uncommitted and the container keeps its current
            // content.
            if (!fragment.isAdded()) {
                ft.commit();
            }
        }

    }

    /**
     * Passes the caller's Bundle to the factory, which lets the screen show what the caller
     * selected.
     */
    public void CallsubcatagoryScreen(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = SubCatogary_Fragment.getInstance(mContext, fm, b);
        String title = SubCatogary_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            // A null name means the entry can only be popped in order. For example, after Home,
            // then subcategory, then shop list, the stack holds two entries: one back tap returns
            // to subcategory and a second returns to Home.
            ft.addToBackStack(null);
            ft.commit();
        }

    }
    /**
     * Opens the shop list with the given Bundle. The grid/list header icons act on this screen
     * through shoparray.
     */
    public void CallShopList(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = ShopList_Fragment.getInstance(mContext, fm, b);
        String title = ShopList_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }

    }

    public void Callaboutus() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = AboutUs_Fragment.getInstance(mContext, fm);
        String title = AboutUs_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);

            ft.addToBackStack(null);
            ft.commit();
        }
    }
    public void CallTeam() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = TeamFrament.getInstance(mContext, fm);
        String title = TeamFrament.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);

            ft.addToBackStack(null);
            ft.commit();
        }
    }
    public void CallContect() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = ContectFragment.getInstance(mContext, fm);
        String title = ContectFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);

            ft.addToBackStack(null);
            ft.commit();
        }
    }
    public void CallPromoters() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = PromotersFragment.getInstance(mContext, fm);
        String title = PromotersFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);

            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Despite its name, this opens ProductDetails_Fragment, while CallProductDetails opens
     * ProductDescription_fragment.
     */
    public void CallProductlist(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = ProductDetails_Fragment.getInstance(mContext, fm, b);
        String title = ProductDetails_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * The images parameter shadows the images field, so the caller's list is the one passed on,
     * not the field.
     */
    public void CallProductDetails(Bundle b, ArrayList<Productbean> images) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = ProductDescription_fragment.getInstance(mContext, fm, b, images);
        String title = ProductDescription_fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void CallCoupansDetails() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = Coupons_Fragment.getInstance(mContext, fm);
        String title = Coupons_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
    /**
     * Static, so it can be called from outside without an activity reference. It relies on the
     * mContext and fm set by the latest onCreate.
     */
    public static void CallCupanDescription(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = CoupanDescription_Fragment.getInstance(mContext, fm, b);
        String title = CoupanDescription_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Opens the event pager, which is drawer row 3.
     */
    public void CalleventPager() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = EventPagerFragment.getInstance(mContext, fm);
        String title = EventPagerFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Not reachable from the drawer; called from elsewhere with no arguments.
     */
    public void CallUcomingevent() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = UpcomingEventFragment.getInstance(mContext, fm);
        String title = UpcomingEventFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public void CallPastevent() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = PastEventFragment.getInstance(mContext, fm);
        String title = PastEventFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Static like CallCupanDescription. It passes both the Bundle and the image list to the
     * factory.
     */
    public static void CallEventDescription(Bundle b,ArrayList<Productbean> images) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = EventDescription_Fragment.getInstance(mContext, fm, b,images);
        String title = EventDescription_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Static and reachable from drawer row 5. It uses the same static mContext and fm as the other
     * static helpers.
     */
    public static void CallDownload() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment =  Download_Fragment.getInstance(mContext, fm);
        String title =  Download_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    public static void Callsubscribe() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment =  SubscribeFragment.getInstance(mContext, fm);
        String title =  SubscribeFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Not mapped to any drawer row, so it is only reached through direct calls.
     */
    public static void Callverify() {
        fragment = null;
        ft = fm.beginTransaction();

        fragment =  VerifyFragment.getInstance(mContext, fm);
        String title =  VerifyFragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
    /**
     * Opens the detail screen for a download entry, using the given Bundle.
     */
    public static void CallDownloadDescription(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = DownloadDescription_Fragment.getInstance(mContext, fm, b);
        String title = DownloadDescription_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
    /**
     * Opens ShowAd_Fragment with the given Bundle and adds it to the back stack like the other
     * detail screens.
     */
    public static void callAdweb(Bundle b) {
        fragment = null;
        ft = fm.beginTransaction();

        fragment = ShowAd_Fragment.getInstance(mContext, fm, b);
        String title = ShowAd_Fragment.TAG;
        if (fragment != null) {
            ft.replace(R.id.container_dash, fragment, title);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
    private void onBackButton()
    {
        // The pop is queued, not run immediately. When the back stack is empty, as it is on the
        // home screen, nothing is popped and the current fragment stays. The back icon's
        // visibility is not changed here.
        fm.popBackStack();
    }



}
