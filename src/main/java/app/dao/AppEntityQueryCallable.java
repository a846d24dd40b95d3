/*
 * Runs a Room query on the DAO's database and turns each result row into an AppEntity, returning
 * all of them in an ArrayList in cursor order. The DAO provides the database through its __db
 * field, and the caller provides the prepared query. call() takes charge of cleanup: it closes the
 * cursor and releases the query when it finishes, whether it succeeds or fails.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dorvalix.direct.model.entity.AppEntity;

public final class AppEntityQueryCallable implements Callable {
    public final AppDaoImpl appDao;
    public final RoomSQLiteQuery query;

    public AppEntityQueryCallable(AppDaoImpl appDao, RoomSQLiteQuery query) {
        this.appDao = appDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = appDao.__db.query(query);
        ArrayList<AppEntity> list;
        try {
            // Each column index is looked up by name once, before any row is read. If a column is
            // missing, getColumnIndexOrThrow throws IllegalArgumentException and no rows are
            // mapped.
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "version_name");
            int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(cursor, "app_icon");
            int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(cursor, "is_system");
            int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(cursor, "is_install");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_time");
            int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(cursor, "pinyin");
            int _cursorIndexOfExPinyin = CursorUtil.getColumnIndexOrThrow(cursor, "ex_pinyin");
            int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(cursor, "is_star");
            int _cursorIndexOfStarOrder = CursorUtil.getColumnIndexOrThrow(cursor, "star_order");
            int _cursorIndexOfStarTime = CursorUtil.getColumnIndexOrThrow(cursor, "star_time");
            // The list is presized to the row count. A query with no rows returns an empty list,
            // not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text and blob columns are checked with isNull so that SQL NULL becomes a Java
                // null. The numeric columns below are read directly, with no NULL check.
                String packageName = cursor.isNull(_cursorIndexOfPackageName) ? null : cursor.getString(_cursorIndexOfPackageName);
                String appName = cursor.isNull(_cursorIndexOfAppName) ? null : cursor.getString(_cursorIndexOfAppName);
                String versionName = cursor.isNull(_cursorIndexOfVersionName) ? null : cursor.getString(_cursorIndexOfVersionName);
                int versionCode = cursor.getInt(_cursorIndexOfVersionCode);
                byte[] appIcon = cursor.isNull(_cursorIndexOfAppIcon) ? null : cursor.getBlob(_cursorIndexOfAppIcon);
                // SQLite stores these flags as integers, so any nonzero value counts as true. For
                // example, a stored 2 reads as true.
                boolean isSystem = cursor.getInt(_cursorIndexOfIsSystem) != 0;
                boolean isInstall = cursor.getInt(_cursorIndexOfIsInstall) != 0;
                int count = cursor.getInt(_cursorIndexOfCount);
                long lastTime = cursor.getLong(_cursorIndexOfLastTime);
                String pinyin = cursor.isNull(_cursorIndexOfPinyin) ? null : cursor.getString(_cursorIndexOfPinyin);
                String exPinyin = cursor.isNull(_cursorIndexOfExPinyin) ? null : cursor.getString(_cursorIndexOfExPinyin);
                // Unlike is_system and is_install, is_star keeps its raw int value and is not
                // turned into a boolean.
                int isStar = cursor.getInt(_cursorIndexOfIsStar);
                int starOrder = cursor.getInt(_cursorIndexOfStarOrder);
                long starTime = cursor.getLong(_cursorIndexOfStarTime);
                list.add(new AppEntity(packageName, appName, versionName, versionCode, appIcon, isSystem, isInstall, count, lastTime, pinyin, exPinyin, isStar, starOrder, starTime));
            }
        } finally {
            // The finally block runs even when a column lookup or a row mapping throws. The
            // exception then propagates and no list is returned.
            cursor.close();
            query.release();
        }
        return list;
    }
}
