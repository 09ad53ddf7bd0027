/*
 * FragmentWrapperActivity asks createFragment for the content, and every call returns the same
 * UserInfoFragment, created with the activity.
 */
package com.dorvetor.drinkwater.ui.fragmentuserinfo;

import androidx.fragment.app.Fragment;

import app.ui.activity.FragmentWrapperActivity;
import app.ui.userinfo.UserInfoFragment;

/**
 * Hosts one UserInfoFragment, the first-run profile the splash opens.
 */
public final class UserInfoActivity extends FragmentWrapperActivity {
    public final UserInfoFragment userInfoFragment = new UserInfoFragment();

    @Override
    public Fragment createFragment() {
        return this.userInfoFragment;
    }
}
