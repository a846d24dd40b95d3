/*
 * Builds and posts the app's ongoing notifications: a search shortcut, and a list of recent or
 * starred apps read from JSON stored in AppSettings. Each show function first cancels its fixed id
 * (1 for search, 2 for recent, 3 for starred). It then makes sure the shared low-importance
 * channel exists, and builds and posts on that channel id. The list notification is made of
 * RemoteViews. Its collapsed view stacks rows of item views, and its expanded view holds one row
 * of up to the first six entities. Each item opens that entity's own stored intent.
 */
package app.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import app.floating.EntityTypeTokens
import app.settings.AppSettings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import dorvalix.direct.R
import dorvalix.direct.ui.DirectActivity

/**
 * Type value that selects the recent list; any other value selects the starred list and
 * notification id 3.
 */
private const val RECENT_APPS = 0

/**
 * Cancels a posted notification by id, such as 1, 2 or 3 used below.
 */
fun cancelNotification(context: Context, id: Int) {
  val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  manager.cancel(id)
}

fun showRecentNotification(context: Context, type: Int) {
  val notificationManager = NotificationManagerCompat.from(context)
  // The same id is cancelled here and posted at the end, so each call replaces the previous
  // notification of this type.
  val id = if (type == RECENT_APPS) 2 else 3
  notificationManager.cancel(null, id)
  // Must run before posting, because on API 26 and later a notification on a channel that does not
  // exist is not shown.
  createNotificationChannel(context)
  val intent = Intent(context, DirectActivity::class.java)
  val pendingIntent =
    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
  val jsonAdapter = EntityTypeTokens.recentListType
  // Both lists are parsed with one adapter; a null or empty result returns before posting, so the
  // cancelled notification stays gone.
  val recentEntities = jsonAdapter.fromJson(
    if (type == RECENT_APPS) AppSettings.recentEntityListJson else AppSettings.starEntityListJson
  )
  if (recentEntities == null || recentEntities.isEmpty()) {
    return
  }
  // Collapsed view: contentView holds one or more row layouts, and each item is appended to the
  // current row.
  var contentViewSubLayout =
    RemoteViews(context.packageName, R.layout.notification_sub_layout)
  val contentView =
    RemoteViews(context.packageName, R.layout.notification_layout)
  contentView.addView(R.id.notificationLayout, contentViewSubLayout)
  var count = 0
  for (recentEntity in recentEntities) {
    // count tracks how many items have gone into the current row. For example, entities 1 to 6 go
    // to the first row, and entity 7 starts a second row with count reset to 0.
    if (count < 6) {
      count++
    } else {
      contentViewSubLayout =
        RemoteViews(context.packageName, R.layout.notification_sub_layout)
      contentView.addView(R.id.notificationLayout, contentViewSubLayout)
      count = 0
    }
    val notificationView =
      RemoteViews(context.packageName, R.layout.notificaion_item_layout)
    notificationView.setTextViewText(R.id.notificationItemName, recentEntity.name)
    // An entry whose app is no longer installed is left out.
    val packageInfo =
      runCatching { context.packageManager.getPackageInfo(recentEntity.packageName, 0) }.getOrNull() ?: continue
    val icon = packageInfo.applicationInfo.loadIcon(context.packageManager)
    notificationView.setImageViewBitmap(R.id.notificationItemImg, icon.toBitmap())

    // Tapping an item's root view launches the entity's stored intent rather than DirectActivity.
    val intentItem: Intent = recentEntity.intent
    notificationView.setOnClickPendingIntent(
      R.id.notificationItemRoot,
      PendingIntent.getActivity(context, 0, intentItem, PendingIntent.FLAG_IMMUTABLE)
    )
    contentViewSubLayout.addView(R.id.notificationSubLayout, notificationView)
  }
  // Expanded view: a single row built separately from the collapsed rows, holding at most the
  // first six entities.
  val bigContentViewSubLayout =
    RemoteViews(context.packageName, R.layout.notification_sub_layout)
  recentEntities.forEachIndexed { index, recentEntity ->
    if (index < 6) {
      val notificationView =
        RemoteViews(context.packageName, R.layout.notificaion_item_layout)
      notificationView.setTextViewText(R.id.notificationItemName, recentEntity.name)
      // Uninstalled apps are skipped here too, so the expanded row can show fewer than six items.
      val packageInfo =
        runCatching { context.packageManager.getPackageInfo(recentEntity.packageName, 0) }.getOrNull() ?: return@forEachIndexed
      val icon = packageInfo.applicationInfo.loadIcon(context.packageManager)
      notificationView.setImageViewBitmap(R.id.notificationItemImg, icon.toBitmap())

      val intentItem: Intent = recentEntity.intent
      notificationView.setOnClickPendingIntent(
        R.id.notificationItemRoot,
        PendingIntent.getActivity(context, 0, intentItem, PendingIntent.FLAG_IMMUTABLE)
      )
      bigContentViewSubLayout.addView(R.id.notificationSubLayout, notificationView)
    }
  }


  // Channel id must match the one created in createNotificationChannel.
  val builder = NotificationCompat.Builder(context, "example.direct")
  builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
  builder.setSmallIcon(R.mipmap.ic_launcher)
  // Ongoing and not auto-cancelled, so the notification stays until it is cancelled by id.
  builder.setOngoing(true)
  builder.setAutoCancel(false)
  builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
  builder.setContentIntent(pendingIntent)
  // The expanded layout is only the one row, while the collapsed layout is contentView with all
  // its rows.
  builder.setCustomBigContentView(bigContentViewSubLayout)
  builder.setCustomContentView(contentView)

  NotificationManagerCompat.from(context).notify(if (type == RECENT_APPS) 2 else 3, builder.build())
}

fun showSearchNotification(context: Context) {
  NotificationManagerCompat.from(context).cancel(null, 1)
  createNotificationChannel(context)
  val intent = Intent(context, DirectActivity::class.java)
  val pendingIntent =
    PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
  val builder = NotificationCompat.Builder(context, "example.direct")
  builder.setSmallIcon(context.applicationInfo.icon)
  // Title and text are capped at 5120 characters
  val title = context.getString(R.string.app_name)
  builder.setContentTitle(if (title.length > 5120) title.subSequence(0, 5120) else title)
  val text = context.getString(R.string.click_to_search)
  builder.setContentText(if (text.length > 5120) text.subSequence(0, 5120) else text)
  builder.setOngoing(true)
  builder.setAutoCancel(false)
  // decodeResource returns null when the icon resource cannot be decoded as a bitmap; the
  // notification then gets no large icon.
  var largeIcon: Bitmap? =
    BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon)
  // Before API 27 the large icon is scaled down to the compat size limits
  if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
    val resources = context.resources
    val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
    val maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
    if (largeIcon.width > maxWidth || largeIcon.height > maxHeight) {
      // A uniform scale that fits both limits. For example, a 200x100 icon with 64x64 limits gives
      // min(0.32, 0.64) = 0.32, which yields 64x32 after ceil. Math.max(1, ...) prevents division
      // by zero.
      val scale = Math.min(
        maxWidth.toDouble() / Math.max(1, largeIcon.width),
        maxHeight.toDouble() / Math.max(1, largeIcon.height)
      )
      largeIcon = Bitmap.createScaledBitmap(
        largeIcon,
        Math.ceil(largeIcon.width * scale).toInt(),
        Math.ceil(largeIcon.height * scale).toInt(),
        true
      )
    }
  }
  builder.setLargeIcon(largeIcon)
  builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
  builder.setContentIntent(pendingIntent)
  // Posted under id 1, which was cancelled at the start of this call.
  NotificationManagerCompat.from(context).notify(1, builder.build())
}

fun createNotificationChannel(context: Context) {
  // Channels exist only from API 26; on earlier versions notifications post without one and the
  // builder's channel id is ignored.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

  // name and description
  val name: CharSequence = context.getString(R.string.channel_name)
  val description = context.getString(R.string.channel_description)

  // The id must match the builders' id. Creating a channel that already exists only updates its
  // name and description, so calling this before every post does not reset its settings. Low
  // importance means the notification makes no sound.
  val notificationChannel = NotificationChannel("example.direct", name, NotificationManager.IMPORTANCE_LOW)

  notificationChannel.description = description
  notificationChannel.enableVibration(false)

  val notificationManager =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  notificationManager.createNotificationChannel(notificationChannel)
}
