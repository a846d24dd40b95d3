package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;
import java.util.concurrent.Callable;

import dorvalix.direct.DirectApp;

import kotlin.coroutines.Continuation;

/**
 * Static helpers shared by hand-written code. executeQuery runs a DAO read for a suspend function.
 * As a permission callback it handles the usage-access request: that access is granted only in the
 * system's settings, which open when it is missing.
 */
public class CompatUtils implements RequestCallback {
  /** Hides the soft keyboard shown for view's window. */
  public static void hideKeyboard(Context context, View view) {
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    if (!allGranted) {
      DirectApp.Companion.getApp().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
