package app.support;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Process;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;
import java.util.concurrent.Callable;

import app.toast.ToastHelper;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;

import kotlin.coroutines.Continuation;

/**
 * Static helpers shared by hand-written code. executeQuery runs a DAO read for a suspend function.
 * As a permission callback it handles the usage-access request: that access is granted only in the
 * system's settings, which open when it is missing; once it is granted, the package most recently
 * used before this app (usage events of the last day) goes to hintText.
 */
public class CompatUtils implements RequestCallback {
  private final MutableLiveData<String> hintText;

  public CompatUtils(MutableLiveData<String> hintText) {
    this.hintText = hintText;
  }

  /** Hides the soft keyboard shown for view's window. */
  public static void hideKeyboard(Context context, View view) {
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    Context app = DirectApp.Companion.getApp();
    // The request reports the permission denied to an ordinary app; the settings' grant is the app op.
    if (!allGranted && app.getSystemService(AppOpsManager.class).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
        Process.myUid(), app.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
      DirectApp.Companion.getApp().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      return;
    }
    long now = System.currentTimeMillis();
    UsageEvents events = app.getSystemService(UsageStatsManager.class).queryEvents(now - DateUtils.DAY_IN_MILLIS, now);
    UsageEvents.Event event = new UsageEvents.Event();
    String last = null;
    while (events.getNextEvent(event)) {
      if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND && !event.getPackageName().equals(app.getPackageName())) {
        last = event.getPackageName();
      }
    }
    if (last != null) {
      hintText.postValue(last);
    } else {
      ToastHelper.INSTANCE.showRes(R.string.no_recent_app);
    }
  }

  /**
   * Runs callable on Room's query executor (or at once when already inside a transaction) and
   * resumes continuation with its result; cancelling the coroutine cancels signal. This is
   * CoroutinesRoom.execute with inTransaction = false, as Room generates for a suspend @Query.
   */
  public static <R> Object executeQuery(RoomDatabase db, CancellationSignal signal,
      Callable<R> callable, Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, false, signal, callable, continuation);
  }
}
