/*
 * Static holder for the four main fragments and a registered ChangeFragment callback. Each getter
 * creates its fragment on first use and then returns that same instance.
 */
package com.brivolix.junlv.utils;

import com.brivolix.junlv.fragment.CartFragment;
import com.brivolix.junlv.fragment.HelpFragment;
import com.brivolix.junlv.fragment.HomeFragment;
import com.brivolix.junlv.fragment.MyFragment;

public class GlobalParms {

    public static HomeFragment mHomeFragment;
    public static MyFragment mMyFragment;
    public static CartFragment mCartFragment;
    public static HelpFragment mHelpFragment;

    /**
     * Set through setFragmentSelected and null until then.
     */
    public static ChangeFragment sChangeFragment;


    public static HomeFragment getHomeFragment() {
        // Because the fields are public, code that assigns one directly changes what this getter
        // returns.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment ;
    }


    public static MyFragment getMyFragment() {
        if (mMyFragment == null) {
            mMyFragment = new MyFragment();
        }
        return mMyFragment ;
    }

    public static CartFragment getCartFragment() {
        if (mCartFragment == null) {
            mCartFragment = new CartFragment();
        }
        return mCartFragment ;
    }
    public static HelpFragment getHelpFragment() {
        if (mHelpFragment == null) {
            mHelpFragment = new HelpFragment();
        }
        return mHelpFragment ;
    }


    public static void setFragmentSelected(ChangeFragment changeFragment) {
        sChangeFragment = changeFragment;
    }

}
