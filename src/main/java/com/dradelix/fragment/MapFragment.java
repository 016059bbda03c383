/*
 * Declares an empty support-library fragment with no view or behaviour.
 */
package com.dradelix.fragment;

import android.support.v4.app.Fragment;

public class MapFragment extends Fragment{

}
