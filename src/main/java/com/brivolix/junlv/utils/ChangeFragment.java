/*
 * Callback with one int-taking method, registered through GlobalParms.setFragmentSelected.
 */
package com.brivolix.junlv.utils;

public interface ChangeFragment {

    void changge(int i);

}
