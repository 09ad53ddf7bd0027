/*
 * Handles clicks for the home screen's share, rate, menu, change-cup and adjust-target controls.
 * The branch is chosen by an index fixed at construction; HomeFragment passes 0 to 4 for those
 * controls. Each action works through the owning HomeFragment, using its strings, cached views,
 * lazily built dialog views and view model.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvetor.drinkwater.BuildConfig;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

	public final int index;
	public final HomeFragment fragment;

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				// The shared text is share_with_friend_content_1, then the store page URL built
				// from the application id, then share_with_friend_content_2, sent as plain text.
				shareIntent.putExtra(Intent.EXTRA_TEXT, this.fragment.getString(R.string.share_with_friend_content_1) + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + this.fragment.getString(R.string.share_with_friend_content_2));
				shareIntent.setType("text/plain");
				this.fragment.startActivity(shareIntent);
				break;
			case 1:
				Intent rateIntent;
				Uri storeUri;
				// The market scheme opens the store app first. If no activity handles it,
				// startActivity throws ActivityNotFoundException and the same id opens as a web
				// URL instead.
				try {
					storeUri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID);
					Intrinsics.checkExpressionValueIsNotNull(storeUri, "Uri.parse(\"market://deta\u2026ildConfig.APPLICATION_ID)");
					rateIntent = new Intent(Intent.ACTION_VIEW, storeUri);
					this.fragment.startActivity(rateIntent);
				} catch (ActivityNotFoundException e) {
					storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
					Intrinsics.checkExpressionValueIsNotNull(storeUri, "Uri.parse(\"https://play.\u2026ildConfig.APPLICATION_ID)");
					rateIntent = new Intent(Intent.ACTION_VIEW, storeUri);
					this.fragment.startActivity(rateIntent);
				}
				break;
			case 2:
				((DrawerLayout) this.fragment.findCachedView(R.id.drawerLayout)).openDrawer(GravityCompat.START, true);
				break;
			case 3:
				HomeFragment.openCupChooser(this.fragment);
				break;
			case 4:
				ConstraintLayout container = (ConstraintLayout) this.fragment.findCachedView(R.id.container);
				Intrinsics.checkExpressionValueIsNotNull(container, "container");
				// Shows the target editor over the container and wires its cancel and update
				// callbacks before the current target is fetched.
				AppExtensionsKt.addViewMatchParent(container, this.fragment.getEditTargetView());
				this.fragment.getEditTargetView().setOnCancel((new RemoveTargetViewAction(this.fragment)));
				this.fragment.getEditTargetView().setOnUpdateDrinkTarget(new DrinkTargetHandler(this.fragment));
				HomeViewModel model = this.fragment.getHomeViewModel();
				Calendar date = this.fragment.getHomeViewModel().selectedDate;
				SetDrinkTargetAction callBack = new SetDrinkTargetAction(this.fragment);
				Intrinsics.checkParameterIsNotNull(date, "date");
				Intrinsics.checkParameterIsNotNull(callBack, "callBack");
				// The view model and selected date are read on the calling thread before the IO
				// coroutine starts. The coroutine loads the target for that date and hands it to
				// SetDrinkTargetAction.
				AppExtensionsKt.launchIo(c -> GetDrinkTargetCoroutineKt.getDrinkTargetCoroutine(model, date, callBack, c));
				break;
			default:
				// Any index other than 0 to 4 throws a NullPointerException through throw null.
				throw null;
		}

	}

	public HomeClickListener(int index, HomeFragment fragment) {
		this.index = index;
		this.fragment = fragment;
	}


}
