/*
 * Stand-in for Crashlytics' internal BreadcrumbHandler, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal.breadcrumbs

interface BreadcrumbHandler
