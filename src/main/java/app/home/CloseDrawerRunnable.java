/*
 * Closes every open drawer of the fragment's drawerLayout when run.
 */
package app.home;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvetor.drinkwater.R;

public final class CloseDrawerRunnable implements Runnable {
    public final HomeFragment fragment;

    public CloseDrawerRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((DrawerLayout) this.fragment.findCachedView(R.id.drawerLayout)).closeDrawers();
    }
}
