package app.support;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Static helpers shared by hand-written code. executeQuery runs a DAO read for a suspend function.
 */
public class CompatUtils {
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
