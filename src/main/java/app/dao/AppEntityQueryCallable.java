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
        // The query runs on each call() rather than at construction.
        Cursor cursor = appDao.__db.query(query);
        ArrayList<AppEntity> list;
        // The finally block closes the cursor and releases the query even when a column lookup or
        // row read throws.
        try {
            // Indexes are resolved once by name, so column order in the SELECT does not matter; a
            // missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "version_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "app_icon");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_system");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_install");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "last_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "pinyin");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "ex_pinyin");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_star");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "star_order");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "star_time");
            // Sized to the row count; an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text and blob columns are null-checked, so SQL NULL stays null; numeric columns
                // are read directly.
                String packageName = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String appName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String versionName = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                int versionCode = cursor.getInt(columnIndexOrThrow4);
                byte[] appIcon = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getBlob(columnIndexOrThrow5);
                // Any nonzero stored value counts as true, e.g. 1 or 2.
                boolean isSystem = cursor.getInt(columnIndexOrThrow6) != 0;
                boolean isInstall = cursor.getInt(columnIndexOrThrow7) != 0;
                int count = cursor.getInt(columnIndexOrThrow8);
                long lastTime = cursor.getLong(columnIndexOrThrow9);
                String pinyin = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String exPinyin = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                // is_star stays an int, unlike is_system and is_install.
                int isStar = cursor.getInt(columnIndexOrThrow12);
                int starOrder = cursor.getInt(columnIndexOrThrow13);
                long starTime = cursor.getLong(columnIndexOrThrow14);
                list.add(new AppEntity(packageName, appName, versionName, versionCode, appIcon, isSystem, isInstall, count, lastTime, pinyin, exPinyin, isStar, starOrder, starTime));
            }
        } finally {
            cursor.close();
            // Once released, the query must not be used after call() returns.
            query.release();
        }
        return list;
    }
}
